/*
 * Declares no fields or methods, so it carries no data of its own.
 */
package com.ixbevo.closerange.bean;

public class RedEnvelopeDetailInfoBean {
}
