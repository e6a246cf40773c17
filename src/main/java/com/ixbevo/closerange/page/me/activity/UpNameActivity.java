/*
 * Lets the user change their nickname. Tapping the title bar's right button asks the presenter to
 * submit it, and the presenter reads the text through getName. On success the activity saves the
 * name in LoginSp, returns it to its caller as the "name" extra with RESULT_OK, broadcasts
 * "updata" to other pages and closes.
 */
package com.ixbevo.closerange.page.me.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.IUpNameView;
import com.ixbevo.closerange.page.me.presenter.UpNamePresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.widget.Toast;
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;

/**
 * @ Effect : 更新名字
 */

public class UpNameActivity extends MvpActivity<IUpNameView, UpNamePresenter> implements IUpNameView {
    @BindView(R.id.me_upName_titleBar)
    TitleBar        mMeUpNameTitleBar;
    @BindView(R.id.me_upName_et_Name)
    ClearEditText   mMeUpNameEtName;
    @Override
    protected UpNamePresenter createPresenter() {
        return new UpNamePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_up_name;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_upName_titleBar;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The base class's right-click handling runs first, then the update request starts.
        mPresenter.upUserDetail();
    }

    /*==================== I UP NAME VIEW =====================*/
    @Override
    public String getName() {
        // Returns the field's text as typed, with no trimming, so an empty field gives an empty
        // string.
        return mMeUpNameEtName.getText().toString();
    }

    @Override
    public void upUserDetailOk(String msg,String name) {
        Toast.showToast(getActivity(),msg);
        // The nickname is saved before the broadcast, so any page that reloads from LoginSp on
        // "updata" sees the new value.
        LoginSp.getInstance().setSpNickname(this,name);
        Intent intent = new Intent();
        // UserVitaeActivity.clickName reads this "name" extra to refresh its row.
        intent.putExtra("name",name);
        // The result must be set before finish() for the caller's callback to receive it.
        setResult(RESULT_OK, intent);
        ListenerManager.getInstance().sendBroadCast("updata");
        finish();
    }
    /*==================== I UP NAME VIEW =====================*/

}
