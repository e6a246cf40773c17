/*
 * Receives WeChat SDK responses for this app and finishes the WeChat login or open-id binding.
 * initView creates the API object and hands the launching intent to it, and onNewIntent does the
 * same for later intents, which leads to onResp. An accepted login code is routed by the stored
 * WeChat state: state 0 exchanges the code for a token, fetches user info and asks the presenter
 * to log in, and other states except -1 only store the open id. The presenter answers through
 * login or onFiale, and every failure path shows a toast and finishes the activity.
 */
package com.ixbevo.closerange.wxapi;

import android.content.Intent;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.WeChatBindPhoneBean;
import com.ixbevo.closerange.bean.WeChatInfo;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.activity.ChatorQQBindPhoneActivity;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.OkHttpUtils;
import com.ixbevo.closerange.wxapi.iview.IWXEntryView;
import com.ixbevo.closerange.wxapi.presenter.IEntryPresenter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends MvpActivity<IWXEntryView, IEntryPresenter> implements IWXAPIEventHandler, IWXEntryView {

    /**
     * Set in initView; onNewIntent uses it, so it must be created before a new intent arrives.
     */
    private IWXAPI wxapi;
    /**
     * Holds the last login response, cast from the generic response only when its type matches
     * WX_LOGIN.
     */
    private SendAuth.Resp resp;

    @Override
    protected IEntryPresenter createPresenter() {
        return new IEntryPresenter(this, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // WX_LOGIN is the instance field declared below with value 1; being an instance field it
        // is already set when callbacks run.
        if (resp.getType() == WX_LOGIN) {//微信登录回调
            this.resp = (SendAuth.Resp) resp;
            switch (this.resp.errCode) {
                case BaseResp.ErrCode.ERR_OK://用户同意
                    String code = String.valueOf(this.resp.code);

                    Log.e("lysWx:", "onResp: auth code received");

                    // A missing or -1 state means no login or binding is pending, so the activity
                    // just closes.
                    if (EmptyUtils.isNotEmpty(LoginSp.getInstance().getWeChatState(this)) && LoginSp.getInstance().getWeChatState(this) != -1) {
                        if (LoginSp.getInstance().getWeChatState(this) == 0) {

                            getAccessToken(code);
                        } else {

                            getAccessWeChatInfo(code);
                        }
                    } else {
                        overridePendingTransition(0, R.anim.activity_out_translate);
                        finish();
                    }
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                    overridePendingTransition(0, R.anim.activity_out_translate);
                    finish();

                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                    overridePendingTransition(0, R.anim.activity_out_translate);
                    finish();
                    break;
            }
        } else if (resp.getType() == 0) {

            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:

                    if (resp.getType() == 2) {
                        overridePendingTransition(0, R.anim.activity_out_translate);
                        finish();
                    }
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                    break;
            }
        } else if (resp.getType() == 2) {
            Log.e("WXEntryActivity页面错误原因", ">>>errCode = " + resp.errCode);
            overridePendingTransition(0, R.anim.activity_out_translate);
            finish();
        }
    }

    /**
     * Filled after the user-info request succeeds; read through getWXInfo and by onFiale.
     */
    private WeChatInfo mWeChatInfo = null;
    private int WX_LOGIN = 1;

    /**
     * 获取openId并保存
     *
     * @param code
     */
    private void getAccessWeChatInfo(String code) {

        // The access_token value is not kept; the lookup only sends a response lacking that key
        // into the catch branch together with a missing openid.
        OkHttpUtils.get(HttpClient.getBaseUrl() + "sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject.getString("access_token");
                    String openId = jsonObject.getString("openid");
                    // The open id is saved before finishing, and this success path closes without
                    // the exit animation.
                    LoginSp.getInstance().setWeChatOpenId(getActivity(), openId);
                    WXEntryActivity.this.finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("登录失败");
                    WXEntryActivity.this.overridePendingTransition(0, R.anim.activity_out_translate);
                    WXEntryActivity.this.finish();
                }
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show("登录失败");
                WXEntryActivity.this.overridePendingTransition(0, R.anim.activity_out_translate);
                WXEntryActivity.this.finish();
            }
        });

    }

    /**
     * 获取accesstoken和openId
     *
     * @param code
     */
    private void getAccessToken(String code) {

        OkHttpUtils.get(HttpClient.getBaseUrl() + "sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code", new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                String access_token = null;
                String openId = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    access_token = jsonObject.getString("access_token");
                    openId = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show("登录失败");
                    WXEntryActivity.this.overridePendingTransition(0, R.anim.activity_out_translate);
                    WXEntryActivity.this.finish();
                    // Returning here stops the user-info request from being sent with null token
                    // and open id.
                    return;
                }

                //拿到access_token和openid之后调用微信提供的接口获取用户信息
                OkHttpUtils.get(HttpClient.getBaseUrl() + "sns/userinfo?access_token=" + access_token + "&openid=" + openId, new OkHttpUtils.ResultCallback<WeChatInfo>() {
                    @Override
                    public void onSuccess(WeChatInfo response) {
                        // Stored before the presenter call so getWXInfo and onFiale can see the
                        // fetched user info.
                        mWeChatInfo = response;
                        mPresenter.LoginByWeChat();
                        Log.e("数据", response.getCountry() + response.getHeadimgurl() + response.getNickname());
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtils.show("登录失败");
                        WXEntryActivity.this.overridePendingTransition(0, R.anim.activity_out_translate);
                        WXEntryActivity.this.finish();
                    }
                });

            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.show("登录失败");
                WXEntryActivity.this.overridePendingTransition(0, R.anim.activity_out_translate);
                WXEntryActivity.this.finish();
            }
        });

    }

    @Override
    public void onReq(BaseReq req) {

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, and handleIntent dispatches it to onReq
        // or onResp.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxentry;
    }

    @Override
    protected void initView() {
        // Creates the API with the app id and signature checking off, then processes the intent
        // that started this activity.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void login(WeChatBindPhoneBean beginLoginFrom) {
        // On a successful login the bind info is saved, RESULT_OK is set and the main screen is
        // opened before this activity closes.
        LoginSp.getInstance().savWeChatBindPhoneInfo(getActivity(), beginLoginFrom);
        setResult(RESULT_OK);
        startActivity(MainActivity.class);
        overridePendingTransition(R.anim.activity_in_scale, R.anim.activity_out_translate);
        finish();
    }

    @Override
    public WeChatInfo getWXInfo() {
        return mWeChatInfo;
    }

    @Override
    public void onFiale(String msg) {

        // Only the not-bound-phone message with user info present opens the phone binding screen,
        // passing the info as the "chatInfo" extra; any other failure just closes.
        if (msg.contains("您还没有绑定手机号") && getWXInfo() != null) {
            Intent intent = new Intent(this, ChatorQQBindPhoneActivity.class);
            intent.putExtra("chatInfo", getWXInfo());
            startActivity(intent);
            overridePendingTransition(R.anim.activity_in_translate, R.anim.activity_out_translate);
            finish();
        } else {
            overridePendingTransition(0, R.anim.activity_out_translate);
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending toast so it does not outlive the activity.
        ToastUtils.cancel();
    }
}
