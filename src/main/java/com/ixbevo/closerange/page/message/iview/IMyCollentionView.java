/*
 * Declares the callbacks a collection list screen provides. It loads CollectionBean lists, reacts
 * to uncollect, delete, shield and follow results, and opens report, share and follow dialogs.
 */
package com.ixbevo.closerange.page.message.iview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbevo.closerange.bean.CollectionBean;

import java.util.List;

public interface IMyCollentionView {
   void loadMyCollectionInfo(List<CollectionBean> list);

    void loadCancelMyCollectionInfo();

    void loadDelContent(int position);

    //举报
    void enterReportPage(String userId);

    void loadShieldUserSuccessInfo();

    void loadAttentionSuccessInfo();

    void loadCancelAttentionUserInfo();

    /**
     * Receives the row's item together with its adapter and position, so the dialog's outcome can
     * be tied back to that one row.
     */
    void showAttentionDialog(CollectionBean item, BaseQuickAdapter adapter, int position);

    void showShareDialog(CollectionBean item);

    void loadCollectionArticle();
}
