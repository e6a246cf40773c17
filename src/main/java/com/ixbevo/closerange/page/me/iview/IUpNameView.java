/*
 * Contract for editing the name: it supplies the text and receives the update result.
 */
package com.ixbevo.closerange.page.me.iview;

public interface IUpNameView {

    String getName();
    void upUserDetailOk(String message, String str);
}
