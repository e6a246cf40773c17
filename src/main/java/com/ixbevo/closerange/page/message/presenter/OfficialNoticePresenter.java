/*
 * Loads one page of official notices. getOfficialNotice reads the page number from the view and
 * asks IOfficialNoticeModel for that page. It casts the reply data to OfficialNoticeBean and
 * passes it to loadOfficialNoticeInfo. A failed request leaves the view uncalled.
 */
package com.ixbevo.closerange.page.message.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.OfficialNoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.message.iview.IOfficialNoticeView;
import com.ixbevo.closerange.page.message.model.IOfficialNoticeModel;

public class OfficialNoticePresenter extends MvpPresenter {
    private IOfficialNoticeView mIOfficialNoticeView;
    private IOfficialNoticeModel mIOfficialNoticeModel;

    public OfficialNoticePresenter(IOfficialNoticeView iOfficialNoticeView, MvpActivity mvpActivity) {
        mIOfficialNoticeView = iOfficialNoticeView;
        mIOfficialNoticeModel = new IOfficialNoticeModel(mvpActivity);
    }

    public void getOfficialNotice() {
        // The page number is read when the call starts, so changing it in the view afterwards does
        // not affect this request.
        mIOfficialNoticeModel.getNoticeList(mIOfficialNoticeView.getPageNum(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                OfficialNoticeBean officialNoticeBean = (OfficialNoticeBean) baseBean.getData();
                mIOfficialNoticeView.loadOfficialNoticeInfo(officialNoticeBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }
}
