/*
 * Screen for submitting an organization certification: the user types a name and phone number and
 * picks one proof image. The image is uploaded through OssUtils before the presenter can send the
 * request. The URL returned by the upload is kept in url, which both gates the submit button and
 * is what getImage gives the presenter. The presenter is created with this activity as its view,
 * and the getters below supply the form values and location. A Handler carries the preview update
 * back onto the thread that created the activity.
 */
package com.ixbevo.closerange.page.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.oss.OssUtils;
import com.ixbevo.closerange.page.me.iview.OrganCertificationView;
import com.ixbevo.closerange.page.me.presenter.OrganCertificationPresenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.xuanluo.lkaleidoscope.ui.LKaleidoGridShowActivity;

import java.util.ArrayList;
import java.util.List;

public class OrganizationCertificationActivity extends MvpActivity<OrganCertificationView, OrganCertificationPresenter> implements OrganCertificationView, View.OnClickListener {
    @BindView(R.id.organization_certification_toolbar_tb)
    TitleBar organizationCertificationToolbarTb;
    @BindView(R.id.organization_certification_name_cet)
    ClearEditText organizationCertificationNameCet;
    @BindView(R.id.organization_certification_phone_cet)
    ClearEditText organizationCertificationPhoneCet;
    @BindView(R.id.organization_certification_prove_xiv)
    XImageView organizationCertificationProveXiv;
    @BindView(R.id.organization_certification_prove_ll)
    LinearLayout organizationCertificationProveLl;
    @BindView(R.id.organization_certification_sumbit_xbt)
    XButton organizationCertificationSumbitXbt;

    /**
     * Given the submit button and the two text fields only; the proof image is not part of it, so
     * onClick checks url separately.
     */
    private InputTextHelper mInputTextHelper;
    /**
     * URL of the uploaded proof image; stays null until an upload reports success, and a later
     * successful upload replaces it.
     */
    private String url;

    @Override
    protected OrganCertificationPresenter createPresenter() {
        return new OrganCertificationPresenter(this, this);
    }

    @Override
    protected void initView() {
        mInputTextHelper = new InputTextHelper(organizationCertificationSumbitXbt);
        mInputTextHelper.addViews(organizationCertificationNameCet);
        mInputTextHelper.addViews(organizationCertificationPhoneCet);
        organizationCertificationSumbitXbt.setOnClickListener(this);
        organizationCertificationProveLl.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.organization_certification_prove_ll:
                addImageView();
                break;
            case R.id.organization_certification_sumbit_xbt:
                // Submitting needs both a login and an uploaded image: a logged-out user is sent
                // to LoginActivity, and with no url yet only a toast asking for a picture is
                // shown.
                if (MyUtils.isLogin(this)) {
                    if (EmptyUtils.isNotEmpty(url)) {
                        mPresenter.upDateOrganCertification();
                    } else {
                        ToastUtils.show("请选择图片");
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    public void addImageView() {
        // Limits the picker to one image, matching the single url this screen keeps.
        getLKaleidoscope().setSelectLimit(1);
        startActivityForResult(LKaleidoGridShowActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        ArrayList<String> stringList = new ArrayList<>();
                        Bundle bundle = data.getExtras();
                        // The picker returns its selection under the jumpDataSelOkImg extra; the
                        // whole list is handed to the upload, though only the first resulting URL
                        // is used.
                        ArrayList path = bundle.getParcelableArrayList("jumpDataSelOkImg");

                        //将文件上传到oss图片服务器
                        OssUtils ossUtils = OssUtils.getInstance(getApplicationContext());
                        ossUtils.uploadFiles(path);
                        ossUtils.setPushStateListener(new OssUtils.OnPushStateListener() {
                            @Override
                            public void onSuccess(List<String> urls) {
                                // Only the first returned URL is kept; it is stored in url at
                                // once, while the preview is drawn later through the handler.
                                Logger.e("图片的链接" + urls.get(0));
                                url = urls.get(0);
                                Message message = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("url", urls.get(0));
                                message.setData(bundle);
                                // The URL is posted to handler rather than loaded into the image
                                // view here, so the view is updated on the handler's thread.
                                handler.sendMessage(message);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the activity, the main thread for an Android activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EmptyUtils.isNotEmpty(msg)) {
                String url = msg.getData().getString("url");
                organizationCertificationProveXiv.loadGlideImage(url);
            }
        }
    };

    @Override
    public void loadUpDateOrganInfoSuccess() {
        ToastUtils.show("资料已提交，请等待审核");
        // Closes the screen once the presenter reports that the submission went through.
        finish();

    }

    @Override
    public String getOrganName() {
        // Returns the text as typed, without trimming.
        return organizationCertificationNameCet.getText().toString();
    }

    @Override
    public String getOrganPhone() {
        return organizationCertificationPhoneCet.getText().toString();
    }

    @Override
    public String getImage() {
        return url;
    }

    @Override
    public AMapLocation getAMapLocation() {
        // If the location service is not available yet or has no location, this asks the
        // application to bind the service and returns null, so callers must handle a null
        // location. A later call can return the location once the service is bound.
        if (EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService())
                || EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            MyApplication.getInstance().bindLocationService();
            return null;
        }
        return MyApplication.getInstance().getLocationService().getaMapLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_certification;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.organization_certification_toolbar_tb;
    }
}
