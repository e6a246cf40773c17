/*
 * Edits an existing notice's text and pictures and sends the result back through AdEditPresenter.
 * initData takes the notice from the "content" intent extra. It fills the text field and the
 * nine-photo grid, and copies the notice's picture URLs into ninePhotoInfoBeans, the list that
 * later grid refreshes are built from. Adding pictures opens the picker limited to the free slots,
 * uploads the picks with OssUtils and appends the returned URLs; deleting removes an entry by grid
 * position. The title bar's right button checks the input and asks the presenter to update, which
 * reads getContent, getEditContent and getPics and ends in loadUpdateSuccess or loadUpdateFailed.
 */
package com.ixbevo.closerange.page.place.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.oss.OssUtils;
import com.ixbevo.closerange.page.place.iview.AdEditView;
import com.ixbevo.closerange.page.place.presenter.AdEditPresenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.edittext.NoticeEditText;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;
import com.xuanluo.lkaleidoscope.ui.LKaleidoGridShowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告编辑内容
 */
public class AdEditContentActivity extends MvpActivity<AdEditView, AdEditPresenter> implements AdEditView, NinePhotoLayout.Delegate {


    @BindView(R.id.place_adedit_titleBar)
    TitleBar mPlaceAdeditTitleBar;
    @BindView(R.id.place_adedit_et_notice)
    NoticeEditText mPlaceAdeditEtNotice;
    @BindView(R.id.place_adedit_ninePhoto)
    NinePhotoLayout mPlaceAdeditNinePhoto;
    private NoticeBean mNoticeBean;
    /**
     * Picture URLs shown in the grid, kept in the grid's order so that a grid position indexes it
     * directly; seeded in initLayoutInfo and changed only by uploads and deletions.
     */
    private List<String> ninePhotoInfoBeans = new ArrayList<>();
    /**
     * Created without a Looper, so it posts to the thread that constructs the activity; uploads
     * hand their results here so the grid is refreshed on that thread rather than inside the
     * upload callback.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Redraws the whole grid from ninePhotoInfoBeans; the message's contents are ignored.
            mPlaceAdeditNinePhoto.setData2String(ninePhotoInfoBeans, false);
            return false;
        }
    });

    @Override
    protected void initView() {
        mPlaceAdeditNinePhoto.setDelegate(this);
    }

    @Override
    public void onItemClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemClickAddNewPhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        clickAddPhoto();
    }

    @Override
    public void onItemClickDeletePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        // The position comes from the grid, which is filled from this list or from the same
        // pictures, so it names the same entry here.
        ninePhotoInfoBeans.remove(position);
        mPlaceAdeditNinePhoto.setData2String(ninePhotoInfoBeans, false);
    }

    @Override
    public void onItemLongClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }


    @Override
    public void clickAddPhoto() {
        // Caps the picker at the slots left out of nine; for example, 3 pictures already shown
        // allow 6 more.
        getLKaleidoscope().setSelectLimit(9 - ninePhotoInfoBeans.size());
        startActivityForResult(LKaleidoGridShowActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // A cancelled picker, or one that returns no data, leaves the pictures as they
                // are.
                if (resultCode == RESULT_OK && data != null) {
                    //拿到图片数据
                    ArrayList list = data.getExtras().getParcelableArrayList("jumpDataSelOkImg");
                    OssUtils mOssUtils = OssUtils.getInstance(getApplicationContext());
                    mOssUtils.uploadFiles(list);
                    mOssUtils.setPushStateListener(new OssUtils.OnPushStateListener() {
                        @Override
                        public void onSuccess(List<String> object) {
                            Logger.e("图片的链接" + object.get(0));
                            // Uploaded URLs are appended after the existing ones, so new pictures
                            // appear at the end of the grid.
                            ninePhotoInfoBeans.addAll(object);
                            mHandler.sendEmptyMessage(0);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Yields null when the extra is missing; then nothing is shown and the right-button
            // check refuses to update.
            mNoticeBean = (NoticeBean) getIntent().getSerializableExtra("content");
        }
        initLayoutInfo();
    }

    private void initLayoutInfo() {
        if (EmptyUtils.isNotEmpty(mNoticeBean)) {
            // A notice without content shows an empty field instead of null.
            mPlaceAdeditEtNotice.setText(EmptyUtils.isEmpty(mNoticeBean.getContent()) ? "" : mNoticeBean.getContent());
            if (EmptyUtils.isNotEmpty(mNoticeBean.getPics()) && mNoticeBean.getPics().size() > 0) {
                mPlaceAdeditNinePhoto.setData2String(mNoticeBean.getPics(), false);
                // Seeding the list with the shown pictures keeps later additions and deletions in
                // step with the grid.
                ninePhotoInfoBeans.addAll(mNoticeBean.getPics());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_edit_content;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.place_adedit_titleBar;
    }

    @Override
    protected AdEditPresenter createPresenter() {
        return new AdEditPresenter(this, this);
    }


    /**
     * Read by the presenter when updating; this is the notice from the intent and may be null.
     */
    @Override
    public NoticeBean getContent() {
        return mNoticeBean;
    }

    @Override
    public String getEditContent() {
        return mPlaceAdeditEtNotice.getText().toString();
    }

    @Override
    public List<String> getPics() {
        // Taken from the grid itself rather than from ninePhotoInfoBeans, so the update sends
        // exactly what is displayed.
        return mPlaceAdeditNinePhoto.getData();
    }

    @Override
    public void loadUpdateSuccess() {
        // A successful update closes the screen; a failure keeps it open and shows the message as
        // a toast.
        finish();
    }

    @Override
    public void loadUpdateFailed(String msg) {
        toast(msg);
    }


    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The text is checked before the notice, so an empty text is reported even when no notice
        // was passed; the presenter runs only when both are present.
        if (EmptyUtils.isEmpty(getEditContent())) {
            toast("文章的内容不能为空");
            return;
        }
        if (EmptyUtils.isEmpty(getContent())) {
            toast("无法编辑");
            return;
        }
        mPresenter.upDateContent();
    }

}
