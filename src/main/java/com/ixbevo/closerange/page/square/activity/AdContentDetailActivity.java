/*
 * Shows the detail of one user ad post, which arrives as a serialized NoticeBean under the intent
 * extra "content". initView reads that bean once and fillLayoutInfo copies it into the views: a
 * review-status badge, the rejection reason row, the text, a photo grid, and the author's name and
 * avatar. The same bean is handed to the presenter through getContent. Tapping the avatar opens
 * UserHomeCenterActivity for the post's author.
 */
package com.ixbevo.closerange.page.square.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.square.iview.AdContentDetailView;
import com.ixbevo.closerange.page.square.presenter.AdContentDetailPresenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;
import com.ixbevo.closerange.widget.textview.NoticeTextView;

/** 类 名: AdContentDetailActivity
 * 包 名: com.ixbevo.closerange.page.square.activity
 * <p>
 * 描 述: 用户广告动态详情 */
public class AdContentDetailActivity extends MvpActivity<AdContentDetailView, AdContentDetailPresenter> implements AdContentDetailView, View.OnClickListener {
    /**
     * Set only in initView from the "content" extra. It stays null when the extra is absent, and
     * then fillLayoutInfo only hides the reason row.
     */
    private NoticeBean  mNoticeBean;  // 动态item 对象
    @BindView(R.id.square_adcontentDetail_icon_hiv)
    HandImageView       mSquareAdcontentDetailIconHiv;
    @BindView(R.id.square_adcontentDetail_name_xtv)
    XTextView           mSquareAdcontentDetailNameXtv;
    @BindView(R.id.square_adcontentDetail_contentstate_xtv)
    XTextView           mSquareAdcontentDetailContentstateXtv;
    @BindView(R.id.square_adcontentDetail_titleBar)
    TitleBar            mSquareAdcontentDetailTitleBar;
    @BindView(R.id.square_adcontentDetail_refuse)
    XTextView           mSquareAdcontentDetailRefuse;
    @BindView(R.id.square_adcontentDetail_refuse_ll)
    LinearLayout        mSquareAdcontentDetailRefuseLl;
    @BindView(R.id.square_adcontentDetail_tv_notice)
    NoticeTextView      mSquareAdcontentDetailTvNotice;
    @BindView(R.id.square_adcontentDetail_ninePhotoView)
    NinePhotoLayout     mSquareAdcontentDetailNinePhotoView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_content_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.square_adcontentDetail_titleBar;
    }

    @Override
    protected void initView() {
        // The bean must be read before fillLayoutInfo, because every value shown comes from it.
        // The avatar listener is attached even with no bean, since enterUserDetail checks for that
        // case itself.
        if (getIntent() != null) {
            mNoticeBean = (NoticeBean) getIntent().getSerializableExtra("content");
        }
        fillLayoutInfo();
        mSquareAdcontentDetailIconHiv.setOnClickListener(this);
    }

    /** method desc ：填充布局各控件信息 */
    private void fillLayoutInfo() {
        if (mNoticeBean != null) {
            // Only isDel 3 counts as rejected: it gets a red "审核不通过" badge and a visible reason
            // row. Both isDel 2 and any other value get the black "审核中" badge with the reason row
            // hidden.
            if (mNoticeBean.getIsDel() == 2) {
                mSquareAdcontentDetailRefuseLl.setVisibility(View.GONE);
                mSquareAdcontentDetailContentstateXtv.setText("审核中");
                mSquareAdcontentDetailContentstateXtv.setTextColor(Color.BLACK);
                mSquareAdcontentDetailContentstateXtv.setBackground(getDrawable(R.drawable.user_home_bg_adstate));
            } else if (mNoticeBean.getIsDel() == 3) {
                mSquareAdcontentDetailContentstateXtv.setText("审核不通过");
                mSquareAdcontentDetailContentstateXtv.setTextColor(Color.RED);
                mSquareAdcontentDetailContentstateXtv.setBackground(getDrawable(R.drawable.bg_adcontentdetail_refuse));
                mSquareAdcontentDetailRefuseLl.setVisibility(View.VISIBLE);
                // An empty reason still shows the row, just with blank text, so the rejected
                // layout stays consistent.
                mSquareAdcontentDetailRefuse.setText(EmptyUtils.isEmpty(mNoticeBean.getReason()) ? "" : mNoticeBean.getReason());
            } else {
                mSquareAdcontentDetailRefuseLl.setVisibility(View.GONE);
                mSquareAdcontentDetailContentstateXtv.setText("审核中");
                mSquareAdcontentDetailContentstateXtv.setTextColor(Color.BLACK);
                mSquareAdcontentDetailContentstateXtv.setBackground(getDrawable(R.drawable.user_home_bg_adstate));
            }
            mSquareAdcontentDetailTvNotice.setText(EmptyUtils.isEmpty(mNoticeBean.getContent()) ? "" : mNoticeBean.getContent());
            // The grid is filled only for a non-empty picture list. Otherwise it keeps whatever
            // content the layout gives it.
            if (EmptyUtils.isNotEmpty(mNoticeBean.getPics()) && mNoticeBean.getPics().size() > 0) {
                mSquareAdcontentDetailNinePhotoView.setData2String(mNoticeBean.getPics(), false);
            }
            // Name and avatar are set only when the bean has a user. An empty avatar URL skips the
            // load and leaves the image view's default picture.
            if (EmptyUtils.isNotEmpty(mNoticeBean.getUser())) {
                mSquareAdcontentDetailNameXtv.setText(EmptyUtils.isEmpty(mNoticeBean.getUser().getNickName()) ? "" : mNoticeBean.getUser().getNickName());
                if (EmptyUtils.isNotEmpty(mNoticeBean.getUser().getAvatarUrl())) {
                    mSquareAdcontentDetailIconHiv.loadGlideImage(mNoticeBean.getUser().getAvatarUrl());
                }
            }
        } else {
            // With no bean, only the reason row is hidden; every other view keeps its layout
            // defaults.
            mSquareAdcontentDetailRefuseLl.setVisibility(View.GONE);
        }
    }

    /**  method desc ：初始化数据 */
    @Override
    protected void initData() {

    }

    /**  method desc ：创建Presenter */
    @Override
    protected AdContentDetailPresenter createPresenter() {
        return new AdContentDetailPresenter(this, this);
    }

    /**  method desc ：获取被点击item内容 */
    @Override
    public NoticeBean getContent() {
        // Returns the bean read in initView, which may be null if no "content" extra was passed.
        return mNoticeBean;
    }

    /**  method desc ：单击监听事件 */
    @Override
    public void onClick(View view) {
        // Only the avatar id is handled, since it is the one view given this listener in initView.
        switch (view.getId()) {
            case R.id.square_adcontentDetail_icon_hiv: // 广场动态item头像
                enterUserDetail();
                break;
            default:
                break;
        }
    }

    /**  method desc ：进入用户详细页面 */
    private void enterUserDetail() {
        // Nothing happens when there is no bean. Otherwise the whole user object, not just an id,
        // goes under the key "jumpDataUserID" for the next screen to read.
        if (EmptyUtils.isNotEmpty(getContent())) {
            Intent intent = new Intent(this, UserHomeCenterActivity.class);
            intent.putExtra("jumpDataUserID",getContent().getUser());
            startActivity(intent);
        }
    }
}
