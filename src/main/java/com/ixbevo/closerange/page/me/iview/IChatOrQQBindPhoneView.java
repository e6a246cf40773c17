/*
 * Contract for binding a phone number to a third-party account. The presenter reads the account
 * info, phone number and SMS code from the screen. It calls back once the code has been sent and
 * again once binding succeeds, passing the bind result bean.
 */
package com.ixbevo.closerange.page.me.iview;

import com.ixbevo.closerange.bean.WeChatBindPhoneBean;
import com.ixbevo.closerange.bean.WeChatInfo;

public interface IChatOrQQBindPhoneView {

    /**
     * 获取用户信息
     */
    WeChatInfo getUserInfo();

    /**
     * 获取手机号码
     */
    String getPhoneNumber();

    /**
     * 发送短信验证码
     */
    void sendMessage();

    /**
     * 发送短信成功
     */
    void sendBindSmsSuceess();

    /**
     * 绑定手机号码
     */
    void bindPhoneNumber();

    /**
     * 获取短信验证码
     */
    String getVerifyCode();

    /**
     * 绑定成功
     */
    void bindSuccess(WeChatBindPhoneBean bean);

}
