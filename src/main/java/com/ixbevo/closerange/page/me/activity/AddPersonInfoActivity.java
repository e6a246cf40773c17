/*
 * Profile setup screen that collects a name, a sex value and an optional avatar, then submits
 * them. Tapping the icon opens an image picker limited to one image, and the picked file goes to
 * the presenter's updateImage. loadUserIcon keeps the first URL it receives in avatarurl. Submit
 * calls updateUserInfo, and the getters here supply the name, sex, id and avatar. loadSetUserInfo
 * then asks for the user detail, and getUserDetailOk saves it, broadcasts "login" and moves to
 * MainActivity.
 */
package com.ixbevo.closerange.page.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.me.iview.AddPersonInfoView;
import com.ixbevo.closerange.page.me.presenter.AddPersonInfoPersenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;
import com.xuanluo.lkaleidoscope.bean.LKaleidoImageBean;
import com.xuanluo.lkaleidoscope.ui.LKaleidoGridShowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddPersonInfoActivity extends MvpActivity<AddPersonInfoView, AddPersonInfoPersenter> implements AddPersonInfoView, View.OnClickListener {
    /**
     * Stays null when the intent has no "targetUserId" extra; getUserId_2 returns it unchanged.
     */
    private String userId = null;
    @BindView(R.id.me_addpersoninfo_icon)
    HandImageView mMeAddpersoninfoIcon;
    @BindView(R.id.me_addpersoninfo_name)
    ClearEditText mMeAddpersoninfoName;
    @BindView(R.id.me_addpersoninfo_choice_nan)
    LinearLayout mMeAddpersoninfoChoiceNan;
    @BindView(R.id.me_addpersoninfo_choice_nv)
    LinearLayout mMeAddpersoninfoChoiceNv;
    @BindView(R.id.me_addpersoninfo_sumbit)
    XButton mMeAddpersoninfoSumbit;

    /**
     * 0 after tapping nan, 1 after tapping nv. It starts at 0, so submitting without any tap sends
     * 0.
     */
    private int sex = 0;

    //上传头像成功后的地址,待填写个人信息时上传数据用
    private String avatarurl = null;
    @BindView(R.id.me_addpersoninfo_nan_xiv)
    XImageView mMeAddpersoninfoNanXiv;
    @BindView(R.id.me_addpersoninfo_nan_xtv)
    XTextView mMeAddpersoninfoNanXtv;
    @BindView(R.id.me_addpersoninfo_nv_xiv)
    XImageView mMeAddpersoninfoNvXiv;
    @BindView(R.id.me_addpersoninfo_nv_xtv)
    XTextView mMeAddpersoninfoNvXtv;
    private InputTextHelper mInputTextHelper;

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_person_info;
    }

    @Override
    protected void initView() {
        // InputTextHelper links the submit button to the name field.
        mInputTextHelper = new InputTextHelper(mMeAddpersoninfoSumbit);
        mInputTextHelper.addViews(mMeAddpersoninfoName);
        // All four clickable views share this activity as their listener, so onClick must handle
        // each of their ids.
        mMeAddpersoninfoChoiceNan.setOnClickListener(this);
        mMeAddpersoninfoChoiceNv.setOnClickListener(this);
        mMeAddpersoninfoSumbit.setOnClickListener(this);
        mMeAddpersoninfoIcon.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the key is absent, which leaves userId null.
        if (EmptyUtils.isNotEmpty(getIntent())) {
            userId = getIntent().getStringExtra("targetUserId");
        }
    }

    @Override
    protected AddPersonInfoPersenter createPresenter() {
        return new AddPersonInfoPersenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_addpersoninfo_choice_nan:

                // getUserSex reads only this field; the call after it changes the look and nothing
                // else.
                sex = 0;
                setStateChoiceNan();

                break;
            case R.id.me_addpersoninfo_choice_nv:
                sex = 1;
                setStateChoiceNv();
                break;
            case R.id.me_addpersoninfo_sumbit:
                mPresenter.updateUserInfo();

                Intent intent = new Intent(AddPersonInfoActivity.this, MainActivity.class);
                intent.putExtra("loginname", mMeAddpersoninfoName.getText().toString());
                // The nickname is saved locally here, right after the request is sent and without
                // waiting for its reply.
                LoginSp.getInstance().setSpNickname(this , mMeAddpersoninfoName.getText().toString());
                break;
            case R.id.me_addpersoninfo_icon:
                clickHand();
                break;
        }
    }

    /**
     * Runs for nv (sex 1) and switches both icons, both backgrounds and both text colours
     * together. setStateChoiceNan is its mirror with the other drawables and colours, so each tap
     * resets both options.
     */
    private void setStateChoiceNv() {
        mMeAddpersoninfoNanXiv.setImageResource(R.drawable.nan);
        mMeAddpersoninfoNvXiv.setImageResource(R.drawable.nv_normal);
        mMeAddpersoninfoChoiceNan.setBackground(getResources().getDrawable(R.drawable.bg_add_person_info_nan_selected));
        mMeAddpersoninfoChoiceNv.setBackground(getResources().getDrawable(R.drawable.bg_add_person_info_nv_selected));
        mMeAddpersoninfoNanXtv.setTextColor(getResources().getColor(R.color.font_color_sex_nan));
        mMeAddpersoninfoNvXtv.setTextColor(getResources().getColor(R.color.font_white_color));
    }

    private void setStateChoiceNan() {
        mMeAddpersoninfoNanXiv.setImageResource(R.drawable.nan_normal);
        mMeAddpersoninfoNvXiv.setImageResource(R.drawable.nv);
        mMeAddpersoninfoChoiceNan.setBackground(getResources().getDrawable(R.drawable.bg_add_personinfo_nan));
        mMeAddpersoninfoChoiceNv.setBackground(getResources().getDrawable(R.drawable.bg_add_personinfo_nv));
        mMeAddpersoninfoNanXtv.setTextColor(getResources().getColor(R.color.font_white_color));
        mMeAddpersoninfoNvXtv.setTextColor(getResources().getColor(R.color.font_color_sex_nv));
    }


    @Override
    public String getUserName() {
        // The name is trimmed, so a name of only spaces becomes an empty string.
        return mMeAddpersoninfoName.getText().toString().trim();
    }

    @Override
    public int getUserSex() {
        return sex;
    }

    @Override
    public String getUserId_2() {
        return userId;
    }


    @Override
    public String getUserAvatarUrl() {
        return avatarurl;
    }

    @Override
    public void loadSetUserInfo() {
        //设置用户信息成功 再来获取用户信息。
        mPresenter.getUserDetail();
    }

    //接受到头像信息 url
    @Override
    public void loadUserIcon(List<String> userIcon) {
        // Only the first URL is used. A null or empty list leaves avatarurl and the icon as they
        // were, so an earlier avatar is kept.
        if (EmptyUtils.isNotEmpty(userIcon) && userIcon.size() > 0) {
            avatarurl = userIcon.get(0);
            mMeAddpersoninfoIcon.loadGlideImage(userIcon.get(0));
        }
    }

    @Override
    public void getUserDetailOk(GetUserDetailBean getUserDetailBean) {
        // The detail is stored before the broadcast, so anything reacting to "login" can already
        // read the saved user.
        LoginSp.getInstance().saveUserInfo(getActivity(), getUserDetailBean);
        Log.e("用户的id", getUserDetailBean.getId());
        ListenerManager.getInstance().sendBroadCast("login");
        // -1 is Activity.RESULT_OK, telling a caller that started this screen for a result that
        // setup finished. finish then removes the screen so Back does not return to it.
        setResult(-1);
        startActivity(MainActivity.class);
        finish();
    }

    public void clickHand() {
        // Picker options: at most one image, single selection, and a plain circle marker instead
        // of numbered marks.
        getLKaleidoscope()
                .setSelectLimit(1)//设置 了  最多能选择几个
                .setRadioMode(true)
                .setCircleDimmed(true)
        ;//设置是否显示已数字1  2  3  4这样排列选择图片  还是  单纯显示小圆圈。
        //跳转到图片列表界面
        this.startActivityForResult(LKaleidoGridShowActivity.class, new BaseActivity.ActivityCallback() {

            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // Cancelling the picker, or a result with no data, does nothing; only RESULT_OK
                // with data leads to an upload.
                if (resultCode == RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    ArrayList<LKaleidoImageBean> lKaleidoImageBeans = bundle.getParcelableArrayList("jumpDataSelOkImg");
                    // The first selected image's path becomes the file to upload; with a limit of
                    // one it is the only one.
                    final File imgfiles = new File(lKaleidoImageBeans.get(0).getPath());
                    mPresenter.updateImage(imgfiles);
                }
            }
        });
    }
}
