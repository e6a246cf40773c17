/*
 * A generic type with no members; T is not used inside the class.
 */
package com.ixbevo.closerange.bean;

public class TestBean<T> {
}
