/*
 * Screen contract that displays a bound phone number and advances to the next step.
 */
package com.ixbevo.closerange.page.me.iview;

public interface IBindingPhoneLegalizeView {

    void showBindingPhoneNum(String phoneNum);

    void enterNextStep();

}
