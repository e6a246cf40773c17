/*
 * Screen contract that shows a phone number and moves on to a phone-update screen.
 */
package com.ixbevo.closerange.page.me.iview;

public interface IBindingPhoneView {

    void showBindingPhoneNum(String phoneNum);

    void enterUpPhone();

}
