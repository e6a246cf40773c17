/*
 * Shows a result screen whose title, icon, message and button text come from the starting Intent's
 * extras, and closes with RESULT_OK when its button is tapped. initData reads the four JUMP_DATA_
 * keys, and OverDisplayActivity_ViewBinding delivers the button click to onClick.
 */
package com.ixbevo.closerange.page.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.home.iview.IOverDisplayView;
import com.ixbevo.closerange.page.home.presenter.OverDisplayPresenter;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XImageView;

public class OverDisplayActivity extends MvpActivity<IOverDisplayView, OverDisplayPresenter> implements IOverDisplayView {
	
	@BindView(R.id.home_overDisplay_titleBar)
	TitleBar mHomeOverDisplayTitleBar;
	
	@BindView(R.id.home_overDisplay_iv_icon)
	XImageView mHomeOverDisplayIvIcon;
	
	@BindView(R.id.home_overDisplay_tv_overTxt)
	TextView mHomeOverDisplayTvOverTxt;
	
	@BindView(R.id.home_overDisplay_btn_over)
	XButton mHomeOverDisplayBtnOver;
	
	/**
	 * Keys a caller puts in the Intent extras; each one is optional.
	 */
	public static final String JUMP_DATA_IS_OK = "jumpDataIsOk";
	public static final String JUMP_DATA_CONTENT = "jumpDataContent";
	public static final String JUMP_DATA_TITLE = "jumpDataTitle";
	public static final String JUMP_DATA_BTN = "jumpDataBtn";
	
	@Override
	protected OverDisplayPresenter createPresenter() {
		return new OverDisplayPresenter(this, this);
	}
	
	@Override
	protected void initView() {
	
	}
	
	@Override
	protected void initData() {
		// With no extras at all, every view keeps whatever the layout sets.
		if (getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			String title = bundle.getString(JUMP_DATA_TITLE, "");
			// A missing flag counts as success, so the success icon shows unless false is passed.
			// Missing strings become empty text.
			boolean isOk = bundle.getBoolean(JUMP_DATA_IS_OK, true);
			String content = bundle.getString(JUMP_DATA_CONTENT, "");
			String btn = bundle.getString(JUMP_DATA_BTN, "");
			mHomeOverDisplayTitleBar.setTitle(title);
			if (isOk) {
				mHomeOverDisplayIvIcon.setImageResource(R.mipmap.tijiaochenggong_jianbian_xiaolan);
			} else {
				mHomeOverDisplayIvIcon.setImageResource(R.mipmap.connect_idfa);
			}
			mHomeOverDisplayTvOverTxt.setText(content);
			mHomeOverDisplayBtnOver.setText(btn);
		}
	}
	
	@OnClick({R.id.home_overDisplay_btn_over})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.home_overDisplay_btn_over:
				// A caller that used startActivityForResult receives RESULT_OK before this screen
				// closes.
				setResult(RESULT_OK);
				finish();
				break;
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_home_over_display;
	}
	
	@Override
	protected int getTitleBarId() {
		return R.id.home_overDisplay_titleBar;
	}
	
}
