/*
 * Builds and submits a location-tagged red-envelope notice made of text, up to nine uploaded
 * photos, a category, an envelope count and an amount, then pays for it through WeChat. Text
 * watchers on the amount and count fields keep the displayed total current, and the type toggle
 * switches the form between normal and random mode and relabels it. Photos picked in a gallery are
 * uploaded with OssUtils, appended to ninePhotoInfoBeans and redrawn through mHandler. Submitting
 * runs canPost, which checks the amount and the daily-limit state set by loadToastInfo. It then
 * calls the presenter's addByRedEnvelope, and a release result starts WeChat pay, whose success
 * leads to payQuery.
 */
package com.ixbevo.closerange.page.place.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.cuieney.sdk.rxpay.RxPay;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.bean.PlaceNoticeBean;
import com.ixbevo.closerange.bean.PostToastInfoBean;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.helper.MaxTextLengthFilter;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.oss.OssUtils;
import com.ixbevo.closerange.page.place.iview.IRedEnevlopeReleaseView;
import com.ixbevo.closerange.page.place.presenter.IRedEnevlopeReleasePresenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.ixbevo.closerange.widget.edittext.NoticeEditText;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;
import com.xuanluo.lkaleidoscope.ui.LKaleidoGridShowActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view for the presenter, as the photo grid's delegate, as the click listener, and
 * as the TextWatcher for the amount field. The count field gets its own anonymous watcher in
 * initView.
 */
public class PlaceNoticeTestActivity extends MvpActivity<IRedEnevlopeReleaseView, IRedEnevlopeReleasePresenter> implements IRedEnevlopeReleaseView,
        NinePhotoLayout.Delegate, View.OnClickListener, TextWatcher {

    /**
     * Type codes held in REDENVELOPETYPE. setRedEnevlopeContent only moves between PLACE_NORMAL
     * and PLACE_AD, and every amount branch treats any non-normal value as random mode.
     */
    public static final int PLACE_NORMAL = 0;
    public static final int PLACE_AD = 1;
    public static final int PLACE_AWARD = 2;
    @BindView(R.id.place_notice_et_notice)
    NoticeEditText mPlaceNoticeEtNotice;
    @BindView(R.id.place_notice_ninePhoto)
    NinePhotoLayout mPlaceNoticeNinePhoto;
    @BindView(R.id.place_title_toast)
    XTextView mPlaceTitleToast;
    @BindView(R.id.place_red_enevlope_average_xtv)
    XTextView mPlaceRedEnevlopeAverageXtv;
    @BindView(R.id.place_red_enevlope_changesort_xtv)
    XTextView mPlaceRedEnevlopeChangesortXtv;
    @BindView(R.id.place_red_enevlope_sumbit_xbtn)
    XButton mPlaceRedEnevlopeSumbitXbtn;
    @BindView(R.id.place_notice_titleBar)
    TitleBar mPlaceNoticeTitleBar;
    @BindView(R.id.place_gradRedEnevlope_type)
    XTextView mPlaceGradRedEnevlopeType;
    @BindView(R.id.place_gradRedEnevlope_detail)
    XTextView mPlaceGradRedEnevlopeDetail;
    @BindView(R.id.place_notice_releasered_number)
    ClearEditText mPlaceNoticeReleaseredNumber;
    @BindView(R.id.place_notice_releasered_money)
    ClearEditText mPlaceNoticeReleaseredMoney;
    @BindView(R.id.place_notice_redenevlope_amount_limit_title)
    XTextView mPlaceNoticeRedenevlopeAmountLimitTitle;
    @BindView(R.id.place_notice_redenevlope_amount_limitdetail_title)
    XTextView mPlaceNoticeRedenevlopeAmountLimitdetailTitle;
    @BindView(R.id.place_notice_redenevlope_range_title)
    XTextView mPlaceNoticeRedenevlopeRangeTitle;
    @BindView(R.id.place_notice_redenevlope_detail_title)
    XTextView mPlaceNoticeRedenevlopeDetailTitle;
    @BindView(R.id.replace_notice_redenevlope_rang_unit)
    XTextView mReplaceNoticeRedenevlopeRangUnit;


    /**
     * Last location fix, read in initData or lazily in saveNowData; it stays null when the
     * location service has no fix.
     */
    private AMapLocation mAMapLocation;
    private InputTextHelper mInputTextHelper;
    /**
     * Category id returned by ChooseAndAddSortActivity and exposed through getSortType; null until
     * a category is chosen.
     */
    private String kind;


    public interface setNineLayout {
        void onData(List<String> selectedImages);
    }

    private setNineLayout mSetNineLayout;
    /**
     * Backing list for the photo grid. Upload success appends to it, a delete removes from it by
     * position, and its size sets how many more images the gallery may select.
     */
    private List<NinePhotoInfoBean> ninePhotoInfoBeans = new ArrayList<>();



    private int REDENVELOPETYPE = PLACE_NORMAL;
    /**
     * Daily-limit flag from loadToastInfo; a value of 1 makes canPost refuse submission.
     */
    private int state = 0;


    /**
     * The handler is created with no Looper argument, so it runs on the thread that builds the
     * activity. Routing the upload callback's refresh through it makes setData run on that thread,
     * whichever thread the upload listener calls back on.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            mPlaceNoticeNinePhoto.setData(ninePhotoInfoBeans);
            return false;
        }
    });

    @Override
    protected void initView() {
        mPlaceNoticeNinePhoto.setDelegate(this);
        mPlaceRedEnevlopeChangesortXtv.setOnClickListener(this);
        mPlaceRedEnevlopeSumbitXbtn.setOnClickListener(this);
        // The helper is given the submit button and the notice, amount and count fields, so the
        // button's state follows those three inputs.
        mInputTextHelper = new InputTextHelper(mPlaceRedEnevlopeSumbitXbtn);
        mInputTextHelper.addViews(mPlaceNoticeEtNotice);
        mInputTextHelper.addViews(mPlaceNoticeReleaseredMoney);
        mInputTextHelper.addViews(mPlaceNoticeReleaseredNumber);
        mPlaceGradRedEnevlopeType.setOnClickListener(this);
        mPlaceNoticeReleaseredMoney.setFilters(new InputFilter[]{new MaxTextLengthFilter(10, true, "")});
        mPlaceNoticeReleaseredMoney.addTextChangedListener(this);
        // Mirrors the amount watcher from the count side. With count "3" and amount "2", normal
        // mode shows "2" and random mode shows "6.0". If either field is empty, the placeholder
        // string is shown.
        mPlaceNoticeReleaseredNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (EmptyUtils.isNotEmpty(getMoney())) {
                        if (REDENVELOPETYPE == PLACE_NORMAL) {//普通红包
                            mPlaceRedEnevlopeAverageXtv.setText(getMoney());
                        } else {//拼手气红包
                            showRandomTotal();
                        }
                    } else {
                        mPlaceRedEnevlopeAverageXtv.setText(getString(R.string.placeAward_nullMoney));
                    }
                } else {
                    mPlaceRedEnevlopeAverageXtv.setText(getString(R.string.placeAward_nullMoney));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // If the count is still empty, the raw amount is shown whatever the type, so typing "5"
        // shows "5" until a count is entered.
        if (s.length() > 0) {
            if (EmptyUtils.isNotEmpty(mPlaceNoticeReleaseredNumber.getText().toString())) {
                if (REDENVELOPETYPE == PLACE_NORMAL) {//普通红包
                    mPlaceRedEnevlopeAverageXtv.setText(getMoney());
                } else {//拼手气红包
                    showRandomTotal();
                }
            } else {
                mPlaceRedEnevlopeAverageXtv.setText(getMoney());
            }
        } else {
            mPlaceRedEnevlopeAverageXtv.setText(getString(R.string.placeAward_nullMoney));
        }
    }

    /**
     * Shows the random type's total, amount × count; partial input such as a lone "." shows the
     * placeholder.
     */
    private void showRandomTotal() {
        // Tracing amount "2.5" and count "4": the product 10.0f is turned into the text "10.0".
        try {
            Float amount = Float.parseFloat(getMoney());
            int num = Integer.parseInt(getNum());
            mPlaceRedEnevlopeAverageXtv.setText(amount * num + "");
        } catch (NumberFormatException e) {
            mPlaceRedEnevlopeAverageXtv.setText(getString(R.string.placeAward_nullMoney));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void initData() {
        // The answer arrives in loadToastInfo, which sets state and the banner text that canPost
        // relies on.
        mPresenter.getPageTitleToast();
        // The location is read once here, and only if both the service and its last fix exist.
        // Otherwise mAMapLocation stays null; saveNowData reads the service again and leaves the
        // address fields empty when there is still no fix.
        if (EmptyUtils.isNotEmpty(MyApplication.getInstance().getLocationService()) && EmptyUtils.isNotEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            mAMapLocation = MyApplication.getInstance().getLocationService().getaMapLocation();
        }

        // Binds the shared list so later edits to it can be redrawn with setData.
        mPlaceNoticeNinePhoto.setData(ninePhotoInfoBeans);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_notice_test;
    }


    @Override
    protected int getTitleBarId() {
        return R.id.place_notice_titleBar;
    }

    @Override
    protected IRedEnevlopeReleasePresenter createPresenter() {
        return new IRedEnevlopeReleasePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills every @BindView field; each view access in this class depends on this binding.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemClickAddNewPhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        // Opens the gallery limited to the remaining slots, and the chosen images are uploaded
        // before they appear.
        addImageView();
    }

    @Override
    public void onItemClickDeletePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        // The grid is always fed from ninePhotoInfoBeans, so its positions match the list indexes
        // and removing by position deletes the tapped photo.
        ninePhotoInfoBeans.remove(position);
        mPlaceNoticeNinePhoto.setData(ninePhotoInfoBeans);
    }

    @Override
    public void onItemLongClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    //提供上传成功后的回调
    @Override
    public void loadPhotoSuccessInfo(List<String> mData) {

        // Forwards upload results only when a listener has been set and the list is non-empty.
        if (mSetNineLayout != null && mData != null && mData.size() > 0) {
            mSetNineLayout.onData(mData);
        }

    }


    @Override
    public void loadReleaseSuccessInfo(PayBean data) {
        // Only the prepay id goes to WeChat. The order number stays in data for the status query
        // after a successful payment.
        JsonObject payParam = new JsonObject();
        payParam.addProperty("prepayId", data.getPrepayId());

        new RxPay(getActivity())
                .requestWXpay(payParam.toString())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean pay_success) throws Exception {

                        Logger.d("微信支付状态：" + pay_success);
                        // A false result, as in a cancelled or failed payment, only logs, so no
                        // status query is made and placeOver is never reached.
                        if (pay_success) { // 付款成功
                            //查询支付状态
                            mPresenter.payQuery(data.getOutTradeNo());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.d("微信支付状态：" + throwable.getMessage());

                    }
                });

    }

    @Override
    public void loadToastInfo(PostToastInfoBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            // Stores the server status for canPost. An empty message falls back to a fixed banner
            // text about the daily posting limit.
            state = EmptyUtils.isEmpty(Integer.valueOf(data.getRedMap().getStatus())) ? 0 : data.getRedMap().getStatus();
            mPlaceTitleToast.setText(EmptyUtils.isEmpty(data.getRedMap().getMsg()) ? "红包商家发布每天只能发十次，每次间隔两个小时，及时向附近的推荐您的商品，让您快人一步" : data.getRedMap().getMsg());
        }

    }

    @Override
    public String getContent() {
        // The notice text is trimmed, so text made only of spaces becomes an empty string.
        return mPlaceNoticeEtNotice.getText().toString().trim();
    }

    @Override
    public String getSortType() {
        return kind;
    }

    @Override
    public Float getReleaseMoney() {
        try {
            // In normal mode the field holds the total. In random mode it holds the amount per
            // envelope, so count "3" and amount "2" release 6.0.
            if (REDENVELOPETYPE == PLACE_NORMAL) {//普通红包
                return Float.parseFloat(getMoney());
            } else {//拼手气红包
                return Integer.parseInt(getNum()) * Float.valueOf(Float.parseFloat(getMoney()));
            }
        } catch (NumberFormatException e) {
            // Partial input such as a lone "." counts as 0, below the minimum.
            return 0f;
        }
    }

    @Override
    public int getRedNum() {
        return Integer.parseInt(mPlaceNoticeReleaseredNumber.getText().toString());
    }

    @Override
    public List<String> getPhotos() {
        // Photos come from the grid's own data, not from ninePhotoInfoBeans.
        return mPlaceNoticeNinePhoto.getData();
    }

    @Override
    public void addImageView() {
        // Allows only the remaining slots, so with 4 photos shown the gallery may pick 5 more.
        getLKaleidoscope().setSelectLimit(9 - ninePhotoInfoBeans.size());
        startActivityForResult(LKaleidoGridShowActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent intent) {
                // Any other result, such as a cancelled pick, leaves the grid unchanged.
                if (resultCode == RESULT_OK && intent != null) {
                    ArrayList resultList = new ArrayList<>();
                    // Selected images come back under the "jumpDataSelOkImg" extra and are passed
                    // to the uploader as-is.
                    resultList = intent.getExtras().getParcelableArrayList("jumpDataSelOkImg");

                    OssUtils mOssUtils = OssUtils.getInstance(getApplicationContext());
                    mOssUtils.uploadFiles(resultList);
                    mOssUtils.setPushStateListener(new OssUtils.OnPushStateListener() {
                        @Override
                        public void onSuccess(List<String> images) {
                            Logger.e("图片的链接" + images.get(0));
                            // Each returned link becomes a grid entry, appended after any photos
                            // already present.
                            for (int i = 0; i < images.size(); i++) {
                                NinePhotoInfoBean infoBean = new NinePhotoInfoBean(images.get(i));
                                Logger.e("返回的图片链接:" + images.get(i));
                                ninePhotoInfoBeans.add(infoBean);
                            }
                            // The message only triggers the refresh in mHandler, so its what value
                            // of 0 carries no meaning.
                            mHandler.sendEmptyMessage(0);
                        }
                    });

                }
            }
        });
    }

    @Override
    public PlaceNoticeBean saveNowData() {
        PlaceNoticeBean mPlaceNoticeBean = new PlaceNoticeBean();
        //定位信息
        if (mAMapLocation == null && MyApplication.getInstance().getLocationService() != null) {
            mAMapLocation = MyApplication.getInstance().getLocationService().getaMapLocation();
        }
        // With no fix, every address and coordinate field of the bean is left unset.
        if (getMapLocation() != null) {
            mPlaceNoticeBean.setProvince(getMapLocation().getProvince());
            mPlaceNoticeBean.setCity(getMapLocation().getCity());
            mPlaceNoticeBean.setDistrict(getMapLocation().getDistrict());
            mPlaceNoticeBean.setStreet(getMapLocation().getStreet());
            mPlaceNoticeBean.setAddress(getMapLocation().getStreetNum());
            mPlaceNoticeBean.setPoi(getMapLocation().getPoiName());
            mPlaceNoticeBean.setLat(getMapLocation().getLatitude() + "");
            mPlaceNoticeBean.setLon(getMapLocation().getLongitude() + "");
        }

        //发布信息
        mPlaceNoticeBean.setContent(getContent());
        mPlaceNoticeBean.setPics(getPhotos());
        // The type, anonymity, distance and effect values are the same for every notice from this
        // screen.
        mPlaceNoticeBean.setType(0);
        mPlaceNoticeBean.setAnonymoustype(false);
        mPlaceNoticeBean.setDistancetype(false);
        mPlaceNoticeBean.setRedEnvelopeEffect("红包发布");
        return mPlaceNoticeBean;
    }

    @Override
    public AMapLocation getMapLocation() {
        return mAMapLocation;
    }

    @Override
    public int getRedEnevlopeType() {
        return REDENVELOPETYPE;
    }

    @Override
    public String getNum() {
        return mPlaceNoticeReleaseredNumber.getText().toString();
    }

    @Override
    public String getMoney() {
        return mPlaceNoticeReleaseredMoney.getText().toString();
    }

    @Override
    public void placeOver(PayQueryBean data, String outTradeNo) {
        ToastUtils.show("发布成功");
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id to the type toggle, the category picker or the submit button.
        switch (v.getId()) {

            case R.id.place_gradRedEnevlope_type:
                setRedEnevlopeContent();
                break;
            case R.id.place_red_enevlope_changesort_xtv:
                enterSortChoice();
                break;
            case R.id.place_red_enevlope_sumbit_xbtn:
                // The presenter is called only after canPost passes.
                if (canPost()) {//提交信息的判断
                    mPresenter.addByRedEnvelope();
                }
                break;
        }
    }


    public Boolean canPost() {
        // The amount check runs first and uses the computed total. In random mode 0.5 per envelope
        // with count 3 gives 1.5 and passes, while normal mode with 0.5 fails. Unparsable input
        // counts as 0 and fails.
        if (getReleaseMoney() < 1) {//金额最低判断
            toast(String.format(getString(R.string.toast_AwardLow), "1"));
            return false;
        }
        // The daily-limit check uses state, which stays 0 until loadToastInfo has set it.
        if (state == 1) {//红包发布总次数判断
            toast("今日红包发布次数已用完");
            return false;
        }

        return true;
    }


    /**
     * Flips between the two modes and rewrites the type label and the field titles. Random mode
     * asks for a number of envelopes and an amount per envelope, and normal mode asks for a number
     * of people and a total. Any other value leaves the form unchanged.
     */
    private void setRedEnevlopeContent() {
        switch (REDENVELOPETYPE) {
            case PLACE_NORMAL:
                // The watchers read REDENVELOPETYPE only when text changes, so the shown total
                // keeps its old meaning until a field is edited again.
                REDENVELOPETYPE = PLACE_AD;
                mPlaceGradRedEnevlopeDetail.setText("所有光顾成员随机抢红包(红包金额最低:1元)。");
                mPlaceGradRedEnevlopeType.setText("随机抢");
                mPlaceNoticeRedenevlopeRangeTitle.setText("红包个数");
                mPlaceNoticeRedenevlopeDetailTitle.setText("总共发几个红包");
                mReplaceNoticeRedenevlopeRangUnit.setText("个");
                mPlaceNoticeRedenevlopeAmountLimitTitle.setText("单个红包");
                mPlaceNoticeRedenevlopeAmountLimitdetailTitle.setText("单个红包金额");
                break;
            case PLACE_AD:
                REDENVELOPETYPE = PLACE_NORMAL;
                mPlaceGradRedEnevlopeDetail.setText("所有光顾成员普通红包。");
                mPlaceGradRedEnevlopeType.setText("普通红包");
                mPlaceNoticeRedenevlopeRangeTitle.setText("影响人数");
                mPlaceNoticeRedenevlopeDetailTitle.setText("最低一元");
                mReplaceNoticeRedenevlopeRangUnit.setText("人");
                mPlaceNoticeRedenevlopeAmountLimitTitle.setText("投放金额");
                mPlaceNoticeRedenevlopeAmountLimitdetailTitle.setText("最低1元");
                break;
        }
    }

    /*
   添加分类
   **/
    private void enterSortChoice() {
        // The result code is ignored: any returned intent sets kind, even to null when no id extra
        // is present.
        startActivityForResult(ChooseAndAddSortActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {

                if (data != null) {
                    String name = data.getExtras().getString("name");
                    kind = data.getExtras().getString("id");

                    // The label keeps its previous text when the returned name is empty.
                    if (!StringUtils.isEmpty(name)) {
                        mPlaceRedEnevlopeChangesortXtv.setText(name);
                    }

                }

            }
        });
    }


    @Override
    public void afterTextChanged(Editable s) {

    }


}
