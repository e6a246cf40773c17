/*
 * Shows the phone number bound to the account and offers a button to change it. initView reads the
 * number from LoginSp and formats it into the binding_newPhone string for the text view. The
 * button's onClick opens BindingPhoneLegalizeActivity. The number is read only in initView.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.IBindingPhoneView;
import com.ixbevo.closerange.page.me.presenter.BindingPhonePresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XTextView;

public class BindingPhoneActivity extends MvpActivity<IBindingPhoneView, BindingPhonePresenter>
        implements IBindingPhoneView{

    @BindView(R.id.me_bindingPhone_titleBar)
    TitleBar mMeBindingPhoneTitleBar;

    @BindView(R.id.me_bindingPhone_tv_phone)
    XTextView mMeBindingPhoneTvPhone;

    @BindView(R.id.me_bindingPhone_tv_upPhone)
    XButton mMeBindingPhoneTvUpPhone;

    @OnClick({R.id.me_bindingPhone_tv_upPhone})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.me_bindingPhone_tv_upPhone :
                enterUpPhone();
                break;
        }

    }

    @Override
    protected BindingPhonePresenter createPresenter() {
        return new BindingPhonePresenter(this ,this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_bindingPhone_titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_binding_phone;
    }

    @Override
    protected void initView() {
        // Runs in initView, after the views are bound, because showBindingPhoneNum writes to the
        // bound text view.
        showBindingPhoneNum(LoginSp.getInstance().getSpUserCellphone(getActivity()));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showBindingPhoneNum(String bindingPhoneNum) {
        // The stored number is inserted into the string resource's placeholder, so the wording
        // around it comes from the resource.
        String newPhoneNum = String.format(getString(R.string.binding_newPhone) , bindingPhoneNum);
        mMeBindingPhoneTvPhone.setText(newPhoneNum);

    }

    @Override
    public void enterUpPhone() {
        startActivity(BindingPhoneLegalizeActivity.class);
    }
}
