/*
 * Gives BankCardAddPresenter the entered card number, holder name, holder ID and phone, and takes
 * back the server message once a card has been added.
 */
package com.ixbevo.closerange.page.purse.iview;

public interface IBankCardAddView {
    String getBankInfo();

    String getCardNum();

    String getCKRName();

    String getCKRId();

    String getBankPhone();

    void enterSelBank();

    void enterAddBankCardOver(String msg);
}
