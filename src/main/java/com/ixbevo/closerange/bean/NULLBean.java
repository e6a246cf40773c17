/*
 * Empty class with no fields or methods, so any instance is interchangeable.
 */
package com.ixbevo.closerange.bean;

public class NULLBean {
}
