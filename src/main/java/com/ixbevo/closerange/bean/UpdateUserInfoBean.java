package com.ixbevo.closerange.bean;

/** The registration answer carries the same account fields as the login answer. */
public class UpdateUserInfoBean extends LoginByCellphoneBean {
}
