/*
 * Supplies the current notice and receives a grab result with its red envelope id.
 */
package com.ixbevo.closerange.page.square.iview;

import com.ixbevo.closerange.bean.NoticeDetailBean;
import com.ixbevo.closerange.bean.RedEnvelopeGrabBean;

public interface IRedEnvrlopeNoticieView {

    NoticeDetailBean getNoticeInfo();

    void redEnvelopeGrabOver(RedEnvelopeGrabBean bean, String redEnvelopId);
}
