/*
 * Callbacks a WeChat login screen provides: profile data in, bound-phone result or failure message
 * out.
 */
package com.ixbevo.closerange.wxapi.iview;

import com.ixbevo.closerange.bean.WeChatBindPhoneBean;
import com.ixbevo.closerange.bean.WeChatInfo;

public interface IWXEntryView {

    WeChatInfo getWXInfo();

    void login(WeChatBindPhoneBean tBase);

    void onFiale(String message);
}
