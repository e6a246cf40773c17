/*
 * View contract for a red envelope receipt list: its String getters supply the content id, filters
 * and paging that IRedEnvelopeDetailInfoModel.getRedEnvelopeGrabDetailInfo takes, and
 * getRedEnvelopeDetailInfo receives the result.
 */
package com.ixbevo.closerange.page.square.iview;

import com.ixbevo.closerange.bean.NoticeDetailBean;
import com.ixbevo.closerange.bean.RedEnvelopeReceiveDetailInfoBean;

public interface IRedEnvelopeDetailInfoView {



    NoticeDetailBean getRequestInfo();

    void getRedEnvelopeDetailInfo(RedEnvelopeReceiveDetailInfoBean mReceiveDetailInfoBean);

    String getCountentId();

    String getQueryStart();

    String getQueryEnd();

    String getQueryName();

    String getQueryType();

    String getQuerySex();

    String getQueryState();

    String getPageNo();

    String getPageSizeA();
}
