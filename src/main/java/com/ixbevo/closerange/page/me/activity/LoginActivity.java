/*
 * Runs the password login screen. The user-id and password fields feed LoginPresenter, which
 * reports success through loginOver or an error message through loginFailed. After a successful
 * login, the login bean is stored, the web socket is bound and the user's details are fetched.
 * getUserDetailOk then stores the details, broadcasts "login" to other pages, returns RESULT_OK
 * and closes. The passwordless screen, opened for a result, joins the same path at the socket
 * step, while WeChat login is handed to WxLoginUtils and the Weibo and QQ buttons only show a
 * toast.
 */
package com.ixbevo.closerange.page.me.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.LoginByCellphoneBean;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.ILoginView;
import com.ixbevo.closerange.page.me.presenter.LoginPresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.WxLoginUtils;
import com.ixbevo.closerange.widget.ImageToolLayout;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.PsdEditText;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 登录页面
 */
public class LoginActivity extends MvpActivity<ILoginView, LoginPresenter>
        implements ILoginView, CustomAdapt {
    @BindView(R.id.me_login_titleBar)
    TitleBar mMeLoginTitleBar;
    @BindView(R.id.me_login_et_userId)
    XEditText mMeLoginEtUserId;  //电话号码或者用户名
    @BindView(R.id.me_login_et_psd)
    PsdEditText mMeLoginEtPsd;  //密码
    @BindView(R.id.me_login_tv_Register)
    XTextView mMeLoginTvRegister;   //前往注册
    @BindView(R.id.me_login_tv_loginPassage)
    XTextView mMeLoginTvLoginPassage;  //前往免密码登录
    @BindView(R.id.me_login_btn_login)
    Button mMeLoginBtnLogin;     //登录
    @BindView(R.id.me_login_tv_psdForget)
    TextView mMeLoginTvPsdForget;   //密码找回
    @BindView(R.id.me_login_iv_weiboLogin)
    ImageToolLayout mMeLoginIvWeiboLogin;  //微博登录
    @BindView(R.id.me_login_iv_qqLogin)
    ImageToolLayout mMeLoginIvQqLogin;   //qq登录

    @BindView(R.id.me_login_iv_weixinLogin)
    ImageToolLayout mMeLoginIvWeixinLogin;  //微信登录
    /**
     * Drives the login button from the fields added in initView: the user-id field and the
     * password field.
     */
    private InputTextHelper mInputTextHelper;

    @Override
    protected LoginPresenter createPresenter() {
        // The activity is passed as the ILoginView, through which the presenter can read
        // getPhoneNum and getPsd and deliver its callbacks.
        return new LoginPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_login;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_login_titleBar;
    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes AutoSize scale this screen by its height, using the 667 dp design
        // height from getSizeInDp.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    protected void initView() {
        // Created in initView and released in onDestroy; both views passed here must already be
        // bound.
        mInputTextHelper = new InputTextHelper(mMeLoginBtnLogin);
        mInputTextHelper.addViews(mMeLoginEtUserId, mMeLoginEtPsd);
    }

    @Override
    protected void initData() {

    }

    /**
     * 监听
     */
    @OnClick({R.id.me_login_tv_Register, R.id.me_login_tv_loginPassage, R.id.me_login_btn_login,
            R.id.me_login_tv_psdForget, R.id.me_login_iv_weiboLogin, R.id.me_login_iv_qqLogin,
            R.id.me_login_iv_weixinLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.me_login_tv_Register:   //前往注册
                enterRegister();
                break;
            case R.id.me_login_tv_loginPassage:   //前往免密码登录
                enterLoginPassage();
                break;
            case R.id.me_login_btn_login:   //点击登录
                // Starts the password login; the outcome comes back as loginOver or loginFailed.
                mPresenter.loginByCellphone();
                break;
            case R.id.me_login_tv_psdForget:   //密码找回
                enterPsdForget();
                break;
            case R.id.me_login_iv_weiboLogin:   //微博登录
                enterWeiboLogin();
                break;
            case R.id.me_login_iv_qqLogin:   //qq登录
                enterQQLogi();
                break;

            case R.id.me_login_iv_weixinLogin:   //weixin登录
                enterWeixinLogin();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 不需要的时候移除掉View
        mInputTextHelper.removeViews();
    }

    @Override
    public String getPhoneNum() {
        // The phone number or user name is trimmed, but getPsd returns the password exactly as
        // typed.
        return mMeLoginEtUserId.getText().toString().trim();
    }

    @Override
    public String getPsd() {
        return mMeLoginEtPsd.getText().toString();
    }

    @Override
    public void enterRegister() {
        startActivity(RegisterActivity.class);
    }

    @Override
    public void enterLoginPassage() {
        startActivityForResult(LoginPassageActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // Any other result code, such as the user backing out, leaves this screen open
                // without fetching details.
                if (resultCode == RESULT_OK) {
                    MyApplication.getInstance().bindWebSocketServiece();
                    mPresenter.getUserDetail();
                }
            }
        });
    }

    @Override
    public void enterPsdForget() {
        startActivity(PasswordForgetActivity.class);
    }

    @Override
    public void enterWeiboLogin() {
        ToastUtils.show("功能暂未开通");
    }

    @Override
    public void enterQQLogi() {
        ToastUtils.show("功能暂未开通");
    }

    @Override
    public void enterWeixinLogin() {
        // The WeChat state is reset to 0 before the WeChat request starts; no callback for that
        // request is registered in this class.
        LoginSp.getInstance().setWeChatState(this, 0);
        WxLoginUtils.WxLogin(getActivity());
    }

    @Override
    public void getUserDetailOk(GetUserDetailBean bean) {
        // Saving comes before the broadcast, so listeners reacting to "login" see the stored
        // profile if they read it from LoginSp.
        LoginSp.getInstance().saveUserInfo(getActivity(), bean);
        Log.e("用户的id",bean.getId());
        //发送广播，修改用户信息
        ListenerManager.getInstance().sendBroadCast("login");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loginOver(LoginByCellphoneBean bean) {
        // The login bean is stored first, so the socket binding and the details request that
        // follow both run after it is saved.
        LoginSp.getInstance().save(getActivity(), bean);
        // socket绑定
        MyApplication.getInstance().bindWebSocketServiece();
        //获取用户信息
        mPresenter.getUserDetail();
    }

    @Override
    public void loginFailed(String errMsg) {
        // The presenter's error text is shown unchanged as a toast; the fields and button stay as
        // they were.
        toast(errMsg);
    }
}
