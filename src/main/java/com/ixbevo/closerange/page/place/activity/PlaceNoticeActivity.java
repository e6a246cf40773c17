/*
 * Runs the screen for composing and publishing a notice, made of text, up to nine uploaded photos,
 * a category and a location. The placeType extra picks the title bar text and what the right
 * button does. A normal notice is sent straight through the presenter. Ad and award notices are
 * packed into a PlaceNoticeBean and handed to a follow-up screen, and this page closes once that
 * screen returns RESULT_OK. Picker callbacks fill the shared fields that placeCondition and
 * saveNowData later read, such as the photo list, sortId, distanceType, showName and locationData.
 * loadToastInfo sets state, which can block publishing.
 */
package com.ixbevo.closerange.page.place.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.PlaceNoticeBean;
import com.ixbevo.closerange.bean.PostToastInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.oss.OssUtils;
import com.ixbevo.closerange.page.place.iview.IPlaceNoticeView;
import com.ixbevo.closerange.page.place.presenter.PlaceNoticePresenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.KeyboardUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.CheckBoxToolLayout;
import com.ixbevo.closerange.widget.ImageToolLayout;
import com.ixbevo.closerange.widget.Toast;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.NoticeEditText;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;
import com.xuanluo.lkaleidoscope.ui.LKaleidoGridShowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 通告发布页面
 */
public class PlaceNoticeActivity extends MvpActivity<IPlaceNoticeView, PlaceNoticePresenter>
        implements IPlaceNoticeView, NinePhotoLayout.Delegate {

    /********************************** 常量 **********************************/
    public static final String JUMP_DATA_PLACE_TYPE = "jumpDataPlaceType";// 跳转发布通告类型
    /**
     * These values come from the JUMP_DATA_PLACE_TYPE extra, and both type2Show and onRightClick
     * switch on them; any other value leaves the title unset and makes the right button do
     * nothing.
     */
    public static final int PLACE_NORMAL = 0;// 普通通告
    public static final int PLACE_AD = 1;// 广告通告
    public static final int PLACE_AWARD = 2;// 隐藏奖励通告

    /*************************************** 控件 ***************************************/
    @BindView(R.id.place_notice_titleBar)
    TitleBar mPlaceNoticeTitleBar;
    /**
     * getPlace reads the text from here, and placeCondition requires it to be non-empty and at
     * least three characters long.
     */
    @BindView(R.id.place_notice_et_notice)
    NoticeEditText mPlaceNoticeEtNotice;
    /**
     * Its add, delete and click callbacks arrive in this activity because initView sets it as the
     * delegate.
     */
    @BindView(R.id.place_notice_ninePhoto)
    NinePhotoLayout mPlaceNoticeNinePhoto;
    @BindView(R.id.view_keyboardToolBar_img)
    ImageToolLayout mViewKeyboardToolBarImg;
    /**
     * Hidden in initView and never shown again on this page.
     */
    @BindView(R.id.view_keyboardToolBar_award)
    ImageToolLayout mViewKeyboardToolBarAward;
    @BindView(R.id.view_keyboardToolBar_atHe)
    ImageToolLayout mViewKeyboardToolBarAtHe;
    @BindView(R.id.view_keyboardToolBar_emoji)
    ImageToolLayout mViewKeyboardToolBarEmoji;
    @BindView(R.id.view_keyboardToolBar_keyboardUp)
    ImageToolLayout mViewKeyboardToolBarKeyboardUp;
    @BindView(R.id.view_keyboardToolBar_keyboardDown)
    ImageToolLayout mViewKeyboardToolBarKeyboardDown;
    @BindView(R.id.place_notice_tv_expiryDate)
    TextView mPlaceNoticeTvExpiryDate;
    @BindView(R.id.place_notice_tv_location)
    TextView mPlaceNoticeTvLocation;
    @BindView(R.id.view_keyboardToolBar_secretBase)
    CheckBoxToolLayout mViewKeyboardToolBarSecretBase;
    /**
     * Read by getIncognito, which saveNowData sends as the anonymous flag.
     */
    @BindView(R.id.view_keyboardToolBar_incognito)
    CheckBoxToolLayout mViewKeyboardToolBarIncognito;
    /**
     * loadToastInfo fills this with the server message or a built-in fallback.
     */
    @BindView(R.id.place_notice_title_toast)//title提示
            XTextView mPlaceNoticeTitleToast;

    /**
     * Stays PLACE_NORMAL when the activity starts with no extras.
     */
    private int placeType = PLACE_NORMAL;// 发布类型
    /**
     * Backs the photo grid; uploads append to it, deletions remove from it by position, and its
     * size caps the picker so the total never passes nine.
     */
    private List<NinePhotoInfoBean> ninePhotoInfoBeans = new ArrayList<>();

    /**
     * Holds the id returned by the category picker and stays null until one comes back;
     * getArticleSort exposes it.
     */
    private String sortId = null;
    private List<String> photos = null;
    /**
     * Copied once in initData from the application's location service. It stays null if the
     * service or its location is empty, and then ad and award notices cannot pass placeCondition.
     */
    private AMapLocation mAMapLocation;// 当前定位bean
    /**
     * Non-null only after the address picker returns state 2. saveNowData prefers it over
     * mAMapLocation for every address field.
     */
    private PoiItem locationData = null;// 选择的定位信息

    /**
     * Once loadToastInfo sets this to 1, placeCondition rejects every publish attempt with the
     * daily-limit toast.
     */
    private int state = 0;// 发布状态，1 为今日次数已用完
    /**
     * getSecretBase reports true only for 1, while getDistanceType hands out the raw value.
     */
    private int distanceType = 0;// 位置类型，1 为远地，2 为选择的位置
    private int showName = 0;// 是否显示自己名字，非 0 为显示

    /**
     * ADJUST_RESIZE shrinks the window when the soft keyboard opens, instead of panning the
     * content under it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //键盘挤占和位置联动
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PlaceNoticePresenter createPresenter() {
        return new PlaceNoticePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_notice;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.place_notice_titleBar;
    }

    @Override
    protected void initView() {
        getStatusBarConfig()
                .keyboardEnable(true)
                .init();// 设置状态栏属性

        // Routes the grid's add, delete, click and long-click events to the delegate methods in
        // this class.
        mPlaceNoticeNinePhoto.setDelegate(this);
        mViewKeyboardToolBarAward.setVisibility(View.GONE);// 广告，默认隐藏

        // Focuses the text field so the user can start typing without tapping it first.
        mPlaceNoticeEtNotice.setFocusable(true);
        mPlaceNoticeEtNotice.setFocusableInTouchMode(true);
        mPlaceNoticeEtNotice.requestFocus();
    }

    @Override
    protected void initData() {
        // The reply arrives through loadToastInfo, which also sets the daily-limit state.
        mPresenter.getPageTitleToast();//title提示
        //初始化图片
        mPlaceNoticeNinePhoto.setData(ninePhotoInfoBeans);

        // 发布数据
        if (getIntent().getExtras() != null)
            placeType = getIntent().getExtras().getInt(JUMP_DATA_PLACE_TYPE, 0);//默认普通类型通告

        // 保存的数据，和地图联动獲取已定位信息
        if (EmptyUtils.isNotEmpty(MyApplication.getInstance().getLocationService())
                && EmptyUtils.isNotEmpty(MyApplication.getInstance().getLocationService().getaMapLocation()))
            mAMapLocation = MyApplication.getInstance().getLocationService().getaMapLocation();
        //类型处理
        type2Show();
    }

    /**
     * 类型处理
     */
    private void type2Show() {
        // Every type sets its own title. Only the ad and award types also get a next-step right
        // title, because those continue to another screen.
        switch (placeType) {
            case PLACE_NORMAL:// 普通通告
                mPlaceNoticeTitleBar.setTitle(getString(R.string.postStyle_normal));
                break;
            case PLACE_AD:// 广告
                mPlaceNoticeTitleBar.setTitle(getString(R.string.postStyle_ad));
                mPlaceNoticeTitleBar.setRightTitle(getString(R.string.nextStep));
                break;
            case PLACE_AWARD:// 隐藏奖励
                mPlaceNoticeTitleBar.setTitle(getString(R.string.postStyle_award));
                mPlaceNoticeTitleBar.setRightTitle(getString(R.string.nextStep));
                break;
            default:
                break;
        }
        // 监听title的点击事件
        mPlaceNoticeTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // A normal notice is checked without needing a location and is posted directly. Ad
                // and award notices require a location and then move on to their follow-up
                // screens.
                switch (placeType) {
                    case PLACE_NORMAL:// 普通通告
                        if (placeCondition(false))
                            mPresenter.addByNoRedEnvelope(0);

                        break;
                    case PLACE_AD:// 广告
                        if (placeCondition(true))
                            enterAdRange();

                        break;
                    case PLACE_AWARD:// 隐藏奖励
                        if (placeCondition(true))
                            enterHideAward();

                        break;
                }
            }
        });
    }

    //处理点击事件
    @OnClick({R.id.place_notice_tv_expiryDate, R.id.place_notice_tv_location,// 选择分类，选择地址
            R.id.view_keyboardToolBar_img, R.id.view_keyboardToolBar_atHe,// 相册，@
            R.id.view_keyboardToolBar_keyboardUp, R.id.view_keyboardToolBar_keyboardDown, R.id.view_keyboardToolBar_emoji// 键盘收起与显示,  表情
            , R.id.view_keyboardToolBar_secretBase, R.id.view_keyboardToolBar_incognito})// 远地，是否匿名
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.place_notice_tv_expiryDate:// 选择分类
                // sortId is replaced by whatever id comes back, even a null one, but the label
                // changes only when the returned name is non-empty.
                startActivityForResult(ChooseAndAddSortActivity.class, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {
                        if (data != null) {
                            String name = data.getExtras().getString("name");
                            sortId = data.getExtras().getString("id");
                            if (!StringUtils.isEmpty(name)) {
                                mPlaceNoticeTvExpiryDate.setText(name);// 更新选择分类数据
                            }
                        }
                    }
                });

                break;
            case R.id.place_notice_tv_location:// 选择地址

                // The picker returns a state value in the extras and, for a chosen place, a
                // PoiItem under "poidata".
                startActivityForResult(NearAddressActivity.class, new BaseActivity.ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {
                        if (data != null) {
                            // Only a result code of 0 is applied. Any other code leaves the
                            // earlier location choice and its label as they were.
                            if (resultCode == 0) {
                                distanceType = data.getIntExtra("state", 0);
                                // Only a chosen place stores a POI and turns on showName. For
                                // other values any earlier pick is cleared, along with its label.
                                if (distanceType == 2) {
                                    showName = 1;
                                    locationData = data.getParcelableExtra("poidata");
                                } else {
                                    showName = 0;
                                    locationData = null;
                                }
                                // Without a POI the label goes back to the default prompt text,
                                // even if it had been showing an earlier pick.
                                if (EmptyUtils.isNotEmpty(locationData))
                                    mPlaceNoticeTvLocation.setText(locationData.getTitle());
                                else
                                    mPlaceNoticeTvLocation.setText("选择位置");

                            }
                        }
                    }
                });

                break;
            case R.id.view_keyboardToolBar_img:// 相册

                break;
            case R.id.view_keyboardToolBar_atHe:// @ he
                break;
            case R.id.view_keyboardToolBar_keyboardUp:// 显示键盘
                KeyboardUtils.showKeyboard(mPlaceNoticeEtNotice);// 显示键盘
                break;
            case R.id.view_keyboardToolBar_keyboardDown:// 隐藏键盘
                KeyboardUtils.hideKeyboard(mPlaceNoticeEtNotice);// 隐藏键盘
                break;
            case R.id.view_keyboardToolBar_emoji:// 表情
                break;
        }
    }

    //点击事件
    @Override
    public void onItemClickAddNewPhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean bean, List<NinePhotoInfoBean> arrayList) {
        // Tapping the add tile opens the image picker through clickAddPhoto.
        clickAddPhoto();
    }

    /**
     * Built on the looper of the thread that creates the activity, so the grid refresh runs there
     * even when the upload callback does not. Returning false lets the Handler's own handleMessage
     * run as well.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mPlaceNoticeNinePhoto.setData(ninePhotoInfoBeans);
            return false;
        }
    });

    /**
     * 添加照片
     */
    @Override
    public void clickAddPhoto() {
        // The limit is the space left in the grid; for example, 4 existing photos leave 9 - 4 = 5
        // to pick.
        getLKaleidoscope().setSelectLimit(9 - ninePhotoInfoBeans.size()); // 设置相册选取的文件数量

        startActivityForResult(LKaleidoGridShowActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // The picker returns the selected images under this key, and they are passed
                    // as-is to the uploader.
                    ArrayList arrayList = data.getExtras().getParcelableArrayList("jumpDataSelOkImg");
                    OssUtils instance = OssUtils.getInstance(getApplicationContext());
                    instance.uploadFiles(arrayList);
                    instance.setPushStateListener(new OssUtils.OnPushStateListener() {
                        @Override
                        public void onSuccess(List<String> url) {
                            Logger.e("图片的链接" + url.get(0));
                            // Each returned URL becomes a new tile appended after the existing
                            // ones, in the order the list gives them.
                            for (int i = 0; i < url.size(); i++) {
                                NinePhotoInfoBean ninePhotoInfoBean = new NinePhotoInfoBean(url.get(i));
                                Logger.e("返回的图片链接:" + url.get(i));
                                ninePhotoInfoBeans.add(ninePhotoInfoBean);
                            }
                            mHandler.sendEmptyMessage(0);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onItemClickDeletePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> data) {
        // Removes by the grid's position, so this list must stay in the same order as the grid.
        // The grid is then rebuilt from the list.
        ninePhotoInfoBeans.remove(position);
        mPlaceNoticeNinePhoto.setData(ninePhotoInfoBeans);
    }

    @Override
    public void onItemClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> data) {

    }

    @Override
    public void onItemLongClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> data) {

    }

    @Override
    public String getPlace() {
        // Returns the raw text without trimming, so spaces count toward placeCondition's
        // three-character minimum.
        return mPlaceNoticeEtNotice.getText().toString();
    }

    @Override
    public List<String> getPhotos() {
        return mPlaceNoticeNinePhoto.getData();
    }

    @Override
    public void placeOver(String name, int type) {
        // Fills the placeOver string resource with the name and type. It then reports RESULT_OK to
        // the caller before closing.
        String format = String.format(getResources().getString(R.string.toast_placeOver), name + "", type);
        Toast.showToast(getActivity(), format);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 发布条件判断
     *
     * @param showLocationToast 是否需要定位信息
     */
    private boolean placeCondition(boolean showLocationToast) {
        // Checks run in this order and the first failure shows its toast and returns false. For
        // example, "ab" passes the empty check but fails the length check.
        if (EmptyUtils.isEmpty(getPlace())) {// 必须有通告
            toast(getString(R.string.pleaseEdit_notice));
            return false;
        }

        if (getPlace().length() < 3) {// 必须至少3个字
            toast(getString(R.string.pleaseEdit_noticeMin));
            return false;
        }

        // Normal notices pass false here, so they can be published without any cached location.
        if (this.getMapLocation() == null && showLocationToast) {// 必须获得位置信息
            toast(getString(R.string.pleaseEdit_location));
            return false;
        }

        if (state == 1) {// 限制次数
            toast("今日发布次数已用完");
            return false;
        }

        return true;
    }

    /**
     * 获取当前通告的所有数据
     *
     * @return 当前数据对象
     */
    private PlaceNoticeBean saveNowData() {
        // Every address field comes from the chosen POI if there is one, otherwise from the
        // current location. With a POI, street and address are sent as "0", and district comes
        // from getAdName.
        PlaceNoticeBean mPlaceInfo = new PlaceNoticeBean();
        mPlaceInfo.setProvince(EmptyUtils.isEmpty(getChoicePoiInfo()) ?
                getMapLocation().getProvince() : getChoicePoiInfo().getProvinceName());
        mPlaceInfo.setCity(EmptyUtils.isEmpty(getChoicePoiInfo()) ?
                getMapLocation().getCity() : getChoicePoiInfo().getCityName());
        mPlaceInfo.setDistrict(EmptyUtils.isEmpty(getChoicePoiInfo()) ?
                getMapLocation().getDistrict() : getChoicePoiInfo().getAdName());
        mPlaceInfo.setStreet(EmptyUtils.isEmpty(getChoicePoiInfo()) ?
                getMapLocation().getStreet() : "0");
        mPlaceInfo.setAddress(EmptyUtils.isEmpty(getChoicePoiInfo()) ?
                getMapLocation().getStreetNum() : "0");
        mPlaceInfo.setPoi(EmptyUtils.isEmpty(getChoicePoiInfo()) ?
                getMapLocation().getPoiName() : getChoicePoiInfo().getTitle());
        // Coordinates become strings by concatenation with an empty string, so a latitude of 30.5
        // is sent as "30.5".
        mPlaceInfo.setLat(EmptyUtils.isEmpty(getChoicePoiInfo()) ?
                getMapLocation().getLatitude() + "" : getChoicePoiInfo().getLatLonPoint().getLatitude() + "");
        mPlaceInfo.setLon(EmptyUtils.isEmpty(getChoicePoiInfo()) ?
                getMapLocation().getLongitude() + "" : getChoicePoiInfo().getLatLonPoint().getLongitude() + "");
        mPlaceInfo.setContent(getPlace());
        mPlaceInfo.setPics(getPhotos());
        // The anonymous flag comes from the incognito checkbox, and the distance type is true only
        // when the address picker returned state 1.
        mPlaceInfo.setAnonymoustype(getIncognito());
        mPlaceInfo.setDistancetype(getSecretBase());

        return mPlaceInfo;
    }

    /**
     * Packs the data as type 1 like enterAdRange, but uses plain startActivity, so no result comes
     * back and this page stays open.
     */
    public void enterAdPlaceFilterPage() {
        PlaceNoticeBean mPlaceInfo = saveNowData();
        mPlaceInfo.setType(1);

        Intent intent = new Intent(PlaceNoticeActivity.this, AdPlaceFilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("jumpDataPlaceInfo", mPlaceInfo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void enterHideAward() {
        // Award notices are sent as type 0.
        PlaceNoticeBean mPlaceInfo = saveNowData();
        mPlaceInfo.setType(0);

        Intent intent = new Intent(PlaceNoticeActivity.this, HideAwardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("jumpDataPlaceInfo", mPlaceInfo);
        intent.putExtras(bundle);
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // Passes the follow-up screen's success to this page's caller and closes, so the
                // caller sees a single finished publish.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public void enterAdRange() {
        PlaceNoticeBean mPlaceInfo = saveNowData();
        // Ad notices are sent as type 1 and go to the range screen.
        mPlaceInfo.setType(1);

        Intent intent = new Intent(PlaceNoticeActivity.this, AdRangeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("jumpDataPlaceInfo", mPlaceInfo);
        intent.putExtras(bundle);
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public void showNowLocationPOI() {
        // Changes the label only when a cached location exists; otherwise the current text stays.
        if (EmptyUtils.isNotEmpty(mAMapLocation)) {
            mPlaceNoticeTvLocation.setText(mAMapLocation.getAoiName());
        }
    }

    @Override
    public AMapLocation getMapLocation() {
        return mAMapLocation;
    }

    @Override
    public PoiItem getChoicePoiInfo() {
        return locationData;
    }

    @Override
    public boolean getIncognito() {
        return mViewKeyboardToolBarIncognito.getChecked();
    }

    @Override
    public boolean getSecretBase() {
        // Only state 1 from the address picker counts as true; 0 and 2 both give false.
        return distanceType == 1 ? true : false;
    }

    @Override
    public String getArticleSort() {
        return sortId;
    }

    @Override
    public void getUploadImageInfo(List<String> url) {
        // Passes the URLs on only when a listener has been set and the list has at least one
        // entry.
        if (mSetNineLayout != null && url != null && url.size() > 0) {
            mSetNineLayout.onData(url);
        }
    }

    @Override
    public void loadToastInfo(PostToastInfoBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            // A missing status counts as 0, which leaves publishing allowed.
            state = EmptyUtils.isEmpty(bean.getNoRedMap().getStatus()) ? 0 : bean.getNoRedMap().getStatus();
            // Shows the server's message when it has one, and otherwise a built-in fallback text.
            mPlaceNoticeTitleToast.setText(EmptyUtils.isEmpty(bean.getNoRedMap().getMsg()) ? "\u666e\u901a\u53d1\u5e03\u6bcf\u5929\u53ea\u80fd\u53d1\u5e03\u56db\u6b21\uff0c\u6bcf\u6b21\u95f4\u9694\u56db\u4e2a\u5c0f\u65f6\uff0c\u53ca\u65f6\u4e86\u89e3\u8eab\u8fb9\u7684\u4e0d\u4e00\u6837" : bean.getNoRedMap().getMsg());
        }
    }

    /**
     * Callback that getUploadImageInfo uses to hand on uploaded image URLs.
     */
    public interface setNineLayout{
        void onData(List<String> url);
    }
    private setNineLayout mSetNineLayout;

    @Override
    public int getDistanceType() {
        return distanceType;
    }

    @Override
    public boolean getShowNameState() {
        // showName is 1 only while a chosen place is set; picking another option resets it to 0.
        return showName == 0 ? false : true;
    }
}
