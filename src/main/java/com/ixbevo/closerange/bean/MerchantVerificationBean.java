/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.ixbevo.closerange.bean;

public class MerchantVerificationBean {
}
