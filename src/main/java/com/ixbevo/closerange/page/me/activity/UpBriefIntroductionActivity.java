/*
 * Screen for editing the user's short introduction. It loads the saved text from LoginSp into the
 * input, shows the title bar's submit button only while the input has text, and on submit asks the
 * presenter to update the user unless the text still equals the saved one. When the presenter
 * reports success, the new text is saved to LoginSp and the screen closes with RESULT_OK.
 */
package com.ixbevo.closerange.page.me.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.IUpBriefIntroductionView;
import com.ixbevo.closerange.page.me.presenter.UpBriefIntroductionPresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.widget.Toast;
import com.ixbevo.closerange.widget.edittext.ClearEditText;

/**
 * 功能：更新简介
 */
public class UpBriefIntroductionActivity extends MvpActivity<IUpBriefIntroductionView, UpBriefIntroductionPresenter> implements IUpBriefIntroductionView, TextWatcher {
    @BindView(R.id.me_upBriefintroduction_titleBar)
    TitleBar mMeUpBriefintroductionTitleBar;
    @BindView(R.id.me_upBriefintroduction_et_briefintroduction)
    ClearEditText mMeUpBriefintroductionEtBriefintroduction;//简介

    @Override
    protected UpBriefIntroductionPresenter createPresenter() {
        return new UpBriefIntroductionPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Hidden at first; onTextChanged shows it once the input holds text.
        mMeUpBriefintroductionTitleBar.getRightView().setVisibility(View.GONE);
        mMeUpBriefintroductionEtBriefintroduction.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        // If the text listener from initView is already attached, this setText fires
        // onTextChanged, so a non-empty saved introduction shows the submit button.
        mMeUpBriefintroductionEtBriefintroduction.setText(LoginSp.getInstance().getSpUserSign(getActivity()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_up_briefintroduction;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_upBriefintroduction_titleBar;
    }

    @Override
    public String getBrief() {
        // Returns the live text of the input, used by the comparison in onRightClick and exposed
        // through the view interface.
        return mMeUpBriefintroductionEtBriefintroduction.getText().toString();
    }

    @Override
    public void upUserDetailOk(String msg,String newBrief) {
        // The message shown is the one the presenter passes in.
        Toast.showToast(getActivity(), msg);
        //缓存
        LoginSp.getInstance().setSpUserSign(getActivity(),newBrief);

        //更新完成
        setResult(Activity.RESULT_OK);
        // Saving newBrief to LoginSp first means a later visit compares against the updated text.
        finish();
    }


    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Unchanged text is not sent: with "hi" saved and "hi" in the box, only a prompt is shown.
        if (LoginSp.getInstance().getSpUserSign(getActivity()).equals(getBrief())) {
            toast(getString(R.string.pleaseEdit_newBrief));
            return;
        }
        //提交跟新
        mPresenter.upUserDetail();
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // Any non-empty text shows the submit button, and clearing the box hides it again.
        if (cs.toString().length() > 0) {
            mMeUpBriefintroductionTitleBar.getRightView().setVisibility(View.VISIBLE);
        } else {
            mMeUpBriefintroductionTitleBar.getRightView().setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


}
