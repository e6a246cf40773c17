/*
 * Lets the user file a complaint against another user. The target user's id comes from the intent
 * extras, the complaint types come from MyUtils.getComplaintTypeList shown in a four-column grid,
 * the text comes from an edit field, and the photos are kept in a list shown by a NinePhotoLayout.
 * The send button checks the text length and then calls the presenter's complaintAdd. The
 * IComplaintView getters expose the user id, the adapter's selected type tags and the text.
 * complaintAddOK shows the message, returns RESULT_OK and closes the screen.
 */
package com.ixbevo.closerange.page.message.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.message.adapter.ComplaintTypeAdapter;
import com.ixbevo.closerange.page.message.iview.IComplaintView;
import com.ixbevo.closerange.page.message.presenter.ComplaintPresenter;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.widget.GridViewSpaceDecoration;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 投诉功能
 */
public class ComplaintActivity extends MvpActivity<IComplaintView, ComplaintPresenter> implements IComplaintView, NinePhotoLayout.Delegate {
    /**
     * Extra key for the id of the user being complained about; initData reads it as a String.
     */
    public static final String JUMP_DATA_USER_ID = "jumpDataUserID";
    @BindView(R.id.message_complaint_titleBar)
    TitleBar mMessageComplaintTitleBar;
    @BindView(R.id.message_complaint_rv_type)
    XRecyclerView mMessageComplaintRvType;
    @BindView(R.id.message_complaint_et_complaint)
    XEditText mMessageComplaintEtComplaint;
    @BindView(R.id.message_complaint_ninepL_photo)
    NinePhotoLayout mMessageComplaintNinepLPhoto;
    @BindView(R.id.message_complaint_btn_send)
    XButton mMessageComplaintBtnSend;
    private ComplaintTypeAdapter mComplaintTypeAdapter;
    /**
     * Backing list for the photo grid. The add and delete callbacks change it and then hand it
     * back to the layout with setData.
     */
    private List<NinePhotoInfoBean> ninePhotoInfoBeans = new ArrayList<>();
    private InputTextHelper mInputTextHelper;

    /**
     * Stays null if the intent has no extras at all; becomes "" if extras exist but lack the key.
     */
    private String receiveUserId;

    @Override
    protected ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_complaint;
    }


    @Override
    protected int getTitleBarId() {
        return R.id.message_complaint_titleBar;
    }

    @Override
    protected void initView() {
        mMessageComplaintNinepLPhoto.setDelegate(this);
        // The helper is built around the send button, and the edit field is registered with it.
        // Its views are removed again in onDestroy.
        mInputTextHelper = new InputTextHelper(mMessageComplaintBtnSend);
        mInputTextHelper.addViews(mMessageComplaintEtComplaint);
        mComplaintTypeAdapter = new ComplaintTypeAdapter(R.layout.item_message_complaint_type, MyUtils.getComplaintTypeList());
        // Adds spacing of 16 between grid cells; the helper is given getActivity() as its context.
        mMessageComplaintRvType.addItemDecoration(new GridViewSpaceDecoration(getActivity(), 16));
        mMessageComplaintRvType.setLayoutManager(new GridLayoutManager(this, 4));
        mMessageComplaintRvType.setAdapter(mComplaintTypeAdapter);

    }

    @Override
    protected void initData() {
        // getExtras returns null when the launcher put no extras, so the guard avoids a
        // NullPointerException.
        if (getIntent().getExtras() != null) {
            receiveUserId = getIntent().getExtras().getString(JUMP_DATA_USER_ID, "");
        }
        // Hands the layout the list, empty at this point, so the grid starts with no photos.
        mMessageComplaintNinepLPhoto.setData(ninePhotoInfoBeans);
    }

    @OnClick(R.id.message_complaint_btn_send)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_complaint_btn_send:
                //投诉
                if (getComplaint().length() < 3) {
                    toast(getString(R.string.pleaseEdit_complaintMin));
                } else {
                    mPresenter.complaintAdd();
                }
                break;
        }
    }

    @Override
    public void onItemClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemLongClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    /**
     * 添加
     */
    @Override
    public void onItemClickAddNewPhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        // Each tap adds exactly one photo, because the loop runs once. It picks an entry of
        // MyUtils.getImages at a random index in [0, images.length). Random.nextInt throws
        // IllegalArgumentException if the array is empty.
        String[] images = MyUtils.getImages();
        for (int i = 0; i < 1; i++) {
            int index = new Random().nextInt(images.length);
            NinePhotoInfoBean ninePhotoInfoBean = new NinePhotoInfoBean(images[index]);
            ninePhotoInfoBeans.add(ninePhotoInfoBean);

        }
        // The whole list is passed again after adding, so the layout shows the new item.
        mMessageComplaintNinepLPhoto.setData(ninePhotoInfoBeans);
    }

    /**
     * 删除
     */
    @Override
    public void onItemClickDeletePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        // position indexes ninePhotoInfoBeans directly, so it must match the layout's order; an
        // out-of-range position throws IndexOutOfBoundsException.
        ninePhotoInfoBeans.remove(position);
        mMessageComplaintNinepLPhoto.setData(ninePhotoInfoBeans);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views registered on the helper in initView.
        mInputTextHelper.removeViews();
    }

    @Override
    public String getUserID() {
        return receiveUserId;
    }

    @Override
    public List<Integer> getType() {
        // Returns whatever tags the type adapter currently has selected; the list may be empty if
        // none are chosen.
        return mComplaintTypeAdapter.getSelTag();
    }

    @Override
    public String getComplaint() {
        return mMessageComplaintEtComplaint.getText().toString();
    }

    @Override
    public void complaintAddOK(String message) {
        toast(message);
        // RESULT_OK tells the launching screen that a complaint was filed, before finish closes
        // this one.
        setResult(RESULT_OK);
        finish();
    }
}
