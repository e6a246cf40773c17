/*
 * View for editing a published notice: it supplies the new text, the pictures and the original
 * notice, then receives the update result.
 */
package com.ixbevo.closerange.page.place.iview;

import com.ixbevo.closerange.bean.NoticeBean;

import java.util.List;

public interface AdEditView {
    String getEditContent();
    List<String> getPics();
    NoticeBean getContent();
    //加载失败
    void loadUpdateFailed(String msg);
    //发布加载成功
    void loadUpdateSuccess();

    void clickAddPhoto();
}
