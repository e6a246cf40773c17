/*
 * Shows the user's profile and lets each part be changed by tapping its row: avatar, nickname, sex
 * and brief introduction. The values come from LoginSp. A new avatar is picked from an image grid
 * and turned into bytes. The presenter uploads it, upHandImgOk passes the returned URL back
 * through replaceHandImg, and replaceHandImageOk stores it and broadcasts "updata". Name and brief
 * open child activities and refresh their row on return. Sex is picked from a menu dialog and
 * saved through the presenter, and replaceSexOk stores it and broadcasts.
 */
package com.ixbevo.closerange.page.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.bean.GetUploadInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.IUserVitaeView;
import com.ixbevo.closerange.page.me.presenter.UserVitaePresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.DataUtils;
import com.ixbevo.closerange.utils.FileUtils;
import com.ixbevo.closerange.widget.SettingBar;
import com.ixbevo.closerange.widget.dialog.MenuDialog;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;
import com.xuanluo.lkaleidoscope.bean.LKaleidoImageBean;
import com.xuanluo.lkaleidoscope.ui.LKaleidoGridShowActivity;

import java.util.ArrayList;

/**
 * @ Effect : 个人资料的展示修改
 */

public class UserVitaeActivity extends MvpActivity<IUserVitaeView, UserVitaePresenter> implements IUserVitaeView {
    @BindView(R.id.me_userVitae_titleBar)
    TitleBar          mMeUserVitaeTitleBar;

    @Override
    protected UserVitaePresenter createPresenter() {
        return new UserVitaePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_user_vitae;

    }


    @Override
    protected void initView() {
        // Fills every row from the stored values when the view is first set up.
        showUserInfo();
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_userVitae_titleBar;
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all four rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.me_userVitae_bar_BriefIntroduction,R.id.me_userVitae_bar_hand,R.id.me_userVitae_bar_name,R.id.me_userVitae_bar_sex})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.me_userVitae_bar_BriefIntroduction:
                clickBriefIntroduction();
                break;
            case R.id.me_userVitae_bar_hand:
                clickHand();
                break;
            case R.id.me_userVitae_bar_name:
                clickName();
                break;
            case R.id.me_userVitae_bar_sex:
                clickSex();
                break;
            default:
                break;
        }
    }

    /*==================== I USER VITAE VIEW =====================*/
    @Override
    public void clickHand() {
        // The picker is limited to one image in single-choice mode, which is why only the first
        // entry of the result list is used below.
        getLKaleidoscope().setSelectLimit(1).setRadioMode(true).setCircleDimmed(true);
        startActivityForResult(LKaleidoGridShowActivity.class, new ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == RESULT_OK && data!=null){
                    // "jumpDataSelOkImg" is the extra under which the picker returns its selected
                    // images.
                    ArrayList<LKaleidoImageBean> mList = data.getExtras().getParcelableArrayList("jumpDataSelOkImg");
                    // The chosen file's bytes arrive through the callback, and only then is the
                    // upload started.
                    FileUtils.changImg2Byte(getActivity(), mList.get(0).getPath(), new FileUtils.OnChangImg2Byte() {
                        @Override
                        public void changImg2ByteOver(byte[] node) {
                            mPresenter.subHandIMG(node);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void clickName() {
        // UpNameActivity has already saved the nickname to LoginSp, so only the row's text needs
        // updating here.
        startActivityForResult(UpNameActivity.class, new ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == RESULT_OK && data!=null){
                    /*刷新页面数据*/
                    String name = data.getStringExtra("name");
                    mMeUserVitaeBarName.setRightText(name);
                }
            }
        });
    }

    @Override
    public void clickSex() {
        new MenuDialog.Builder(this)
                .setList(new String[]{getString(R.string.sex_boy_txt), getString(R.string.sex_girl_txt)})
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String data) {
                        // data is the chosen label, for example the boy string at position 0,
                        // which is also the sex value sent (0 男 / 1 女).
                        mMeUserVitaeBarSex.setRightText(data);
                        // The row shows the new label at once, before the presenter reports
                        // success. The stored sex changes only in replaceSexOk.
                        mPresenter.replaceSex(position);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    @Override
    public void clickBriefIntroduction() {
        startActivityForResult(UpBriefIntroductionActivity.class, new ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // Only the result code is checked. The new text is re-read from LoginSp, so it
                // shows whatever the child activity saved there.
                if (resultCode == RESULT_OK){
                    showBrief();
                }
            }
        });

    }
    /**
     * These rows are also bound by UserVitaeActivity_ViewBinding, which attaches their click
     * listeners.
     */
    @BindView(R.id.me_userVitae_iv_hand)
    HandImageView     mMeUserVitaeIvHand;
    @BindView(R.id.me_userVitae_bar_hand)
    SettingBar mMeUserVitaeBarHand;
    @BindView(R.id.me_userVitae_bar_name)
    SettingBar mMeUserVitaeBarName;
    /**
     * This line declares two fields: the sex row and the brief-introduction row.
     */
    @BindView(R.id.me_userVitae_bar_sex)
    SettingBar mMeUserVitaeBarSex;@BindView(R.id.me_userVitae_bar_BriefIntroduction)
    SettingBar mMeUserVitaeBarBriefIntroduction;
    @Override
    public void showBrief() {
        mMeUserVitaeBarBriefIntroduction.setRightText(LoginSp.getInstance().getSpUserSign(getActivity()));

    }

    @Override
    public void showUserInfo() {
        mMeUserVitaeIvHand.loadGlideImage(LoginSp.getInstance().getSpUserAvatarurl(getActivity()));
        // The stored sex value sets both the avatar's paint colour here and, through DataUtils,
        // the sex row's text below.
        mMeUserVitaeIvHand.setPaintColor(LoginSp.getInstance().getSpUserSex(getActivity()));
        mMeUserVitaeBarName.setRightText(LoginSp.getInstance().getSpNickname(getActivity()));
        mMeUserVitaeBarSex.setRightText(DataUtils.getSexString(getActivity(), LoginSp.getInstance().getSpUserSex(getActivity())));
        showBrief();
    }

    @Override
    public void upHandImgOk(GetUploadInfoBean node) {
        // The uploaded URL is shown and stored right away. replaceHandImg then sends it on, and
        // replaceHandImageOk stores the URL it receives again.
        mMeUserVitaeIvHand.loadGlideImage(node.getAccessUrl());
        LoginSp.getInstance().setSpAvatarurl(this,node.getAccessUrl());
        mPresenter.replaceHandImg(node.getAccessUrl());
    }

    @Override
    public void replaceHandImageOk(String s) {
        LoginSp.getInstance().setSpAvatarurl(this,s);
        // "updata" is the same broadcast UpNameActivity sends after a name change.
        ListenerManager.getInstance().sendBroadCast("updata");
    }

    @Override
    public void replaceSexOk(int sex) {
        LoginSp.getInstance().setSpUserSex(this,sex);
        ListenerManager.getInstance().sendBroadCast("updata");
    }
    /*==================== I USER VITAE VIEW =====================*/

}
