/*
 * One bank card record: its id, the bank name and the card number, all strings and read only
 * through getters.
 */
package com.ixbevo.closerange.bean;

public class UserBankInfoBean {
    private String id;
    private String bankName;
    private String cardNo;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }
}
