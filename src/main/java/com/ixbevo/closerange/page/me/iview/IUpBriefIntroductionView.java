/*
 * Contract for editing the bio: it supplies the text and receives the update result.
 */
package com.ixbevo.closerange.page.me.iview;

public interface IUpBriefIntroductionView {

    String getBrief();
    void upUserDetailOk(String message, String str);
}
