/*
 * Starts a WeChat login: creates and registers an IWXAPI and sends a SendAuth request for the
 * user-info scope. If WeChat is not installed, it shows a toast and sends nothing. The outcome is
 * not returned to this method.
 */
package com.ixbevo.closerange.utils;

import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxLoginUtils {

    private static IWXAPI iwxapi; // 全局

    /**
     * 微信登录
     * @param context
     */
    public static void WxLogin(Context context){
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID",true);
        // 将应用的appId注册到微信
        iwxapi.registerApp("YOUR_WX_APP_ID");
        if (!iwxapi.isWXAppInstalled()){
            ToastUtils.show("您还没有安装微信");
            return;
        }
        // 发送授权请求
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks the user to grant access to their WeChat profile.
        req.scope = "snsapi_userinfo";
        req.state = "test_login"; // 用于保证请求和回调的状态一致，防止csrf攻击，state可以是一个固定字符串
        iwxapi.sendReq(req);
    }

}
