/*
 * Offers three certification choices and opens the matching page for each: real-name goes to
 * IdLegalizeActivity, organization to OrganizationCertificationActivity and shop to
 * MerchantCertificationActivity. onCreate sets the layout and binds the views, then registers this
 * activity as the click listener on the three rows. It also makes the title bar's left button
 * finish the page.
 */
package com.ixbevo.closerange.page.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.page.place.activity.MerchantCertificationActivity;
import com.ixbevo.closerange.widget.easy.XImageView;

public class OfficialCertificationActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.offical_certification_title_tb)
    TitleBar officalCertificationTitleTb;

    @BindView(R.id.certification_organ_rl)
    RelativeLayout certificationOrganRl;
    @BindView(R.id.certification_organ_title_xiv)
    XImageView certificationOrganTitleXiv;
    @BindView(R.id.certification_shop_rl)
    RelativeLayout certificationShopRl;
    @BindView(R.id.certification_shop_title_xiv)
    XImageView certificationShopTitleXiv;
    @BindView(R.id.certification_realname_ll)
    RelativeLayout certificationRealnameLl;
    @BindView(R.id.certification_realname_title_xiv)
    XImageView certificationRealnameTitleXiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_certification);
        // Binding must follow setContentView, because the views are looked up in the content that
        // call installs.
        ButterKnife.bind(this);
        certificationRealnameLl.setOnClickListener(this);
        certificationShopRl.setOnClickListener(this);
        certificationOrganRl.setOnClickListener(this);
        // Only the left button acts, closing the page; taps on the title and the right button are
        // ignored.
        officalCertificationTitleTb.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Chooses the target page by the tapped view's id; any other id falls through to default
        // and does nothing.
        switch (view.getId()) {
            //实名认证
            case R.id.certification_realname_ll:
                enterRealNameCertificationPage();
            break;
            //创建企业
            case R.id.certification_organ_rl:
                enterOragnCertificationPage();
                break;
            case R.id.certification_shop_rl:
                //创建商家
                enterShopCertificationPage();
                break;
                default:
        }
    }

    /**
     * 实名认证页面
     */
    private void enterRealNameCertificationPage() {
        // Each of the three helpers starts its page on top of this one without finishing it, so
        // back returns here.
        startActivity(new Intent(OfficialCertificationActivity.this, IdLegalizeActivity.class));
    }

    /**
     * 商家认证页面
     */
    private void enterShopCertificationPage() {
        startActivity(new Intent(OfficialCertificationActivity.this, MerchantCertificationActivity.class));
    }

    /**
     * 团体认证页面
     */
    private void enterOragnCertificationPage() {
        startActivity(new Intent(OfficialCertificationActivity.this, OrganizationCertificationActivity.class));
    }


}
