/*
 * Hosts the home screen: a three-page NoScrollViewPager (square, message, me) kept in step with a
 * bottom navigation bar, plus a fourth bar item that opens a publish-type dialog instead of a
 * page. initView wires the listeners and looks up the bar items. initData fills the pager and asks
 * MainPresenter to save the device token, load the ad filter values and check the app version. The
 * presenter answers through the IMainView callbacks, which store filter values in LoginSp, offer
 * an update download, or send a merchant to a certification or publish page. Page and bar item
 * stay synced both ways: a page change selects the item, and selecting an item moves the pager.
 */
package com.ixbevo.closerange.page.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseFragmentAdapter;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.AdFilterBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.home.fragment.MeCenterFragment;
import com.ixbevo.closerange.page.home.fragment.MessageTestFragment;
import com.ixbevo.closerange.page.home.fragment.SquareHomeFragment;
import com.ixbevo.closerange.page.home.iview.IMainView;
import com.ixbevo.closerange.page.home.presenter.MainPresenter;
import com.ixbevo.closerange.page.place.activity.MerchantCertificationActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeTestActivity;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.update.TDevice;
import com.ixbevo.closerange.update.UpdateService;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.utils.PackageUtils;
import com.ixbevo.closerange.widget.NoScrollViewPager;
import com.ixbevo.closerange.widget.dialog.PlaceChangeDialog;
import com.ixbevo.closerange.widget.dialog.UpdateDialog;
import com.ixbevo.closerange.widget.notifyallpages.IListener;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;
import com.umeng.commonsdk.utils.UMUtils;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Registered with ListenerManager as an IListener in initView and removed in onDestroy, so
 * notifyAllActivity can reach it only while the activity lives.
 */
public class MainActivity extends MvpActivity<IMainView, MainPresenter> implements IMainView,
				   ViewPager.OnPageChangeListener, BottomNavigationView.OnNavigationItemSelectedListener,
				   BottomNavigationView.OnNavigationItemReselectedListener,IListener {
	
	@BindView(R.id.main_viewPager)
	public NoScrollViewPager mMainViewPager;
	
	@BindView(R.id.main_bottomNavigation)
	BottomNavigationView mMainBottomNavigation;
	/**
	 * The fragment order in this adapter (square 0, message 1, me 2) is the index that
	 * onPageSelected and onNavigationItemSelected both hard-code, so adding or reordering
	 * fragments means changing both switches.
	 */
	private BaseFragmentAdapter<MvpLazyFragment> mPagerAdapter;
	
	/**
	 * menuPlace is looked up but has no page. Selecting it opens the dialog of showDialog.
	 */
	private BottomNavigationItemView menuSquare, menuMessage, menuMe, menuPlace;
	private ActionBar mActionBar;
	
	/**
	 * Publish kinds that the enter methods below put under JUMP_DATA_PLACE_TYPE when opening
	 * PlaceNoticeActivity or PlaceNoticeTestActivity.
	 */
	public static final int PLACE_NORMAL = 0;
	public static final int PLACE_AD = 1;
	public static final int PLACE_AWARD = 2;
	public static final String JUMP_DATA_PLACE_TYPE = "jumpDataPlaceType";
	/**
	 * Kept so that reselecting the square item can call onRefresh on the same instance the adapter
	 * shows.
	 */
	private SquareHomeFragment mSquareHomeFragment;
	
	@Override
	protected MainPresenter createPresenter() {
		return new MainPresenter(this, this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registerListtener call of initView, so the manager no longer holds this
		// activity.
		ListenerManager.getInstance().unRegisterListener(this);
		MyApplication.getInstance().unBindLocationService();
		MyApplication.getInstance().unBindWebSocketServiece();
		
	}
	
	@Override
	protected void initView() {
		ListenerManager.getInstance().registerListtener(this);
		
		mMainViewPager.addOnPageChangeListener(this);
		// A null tint list lets the bar draw each icon in its own colors rather than one shared
		// tint.
		mMainBottomNavigation.setItemIconTintList(null);
		mMainBottomNavigation.setOnNavigationItemSelectedListener(this);
		mMainBottomNavigation.setOnNavigationItemReselectedListener(this);
		menuSquare =
			(BottomNavigationItemView) mMainBottomNavigation.findViewById(R.id.menu_home_square);
		menuMessage =
			(BottomNavigationItemView) mMainBottomNavigation.findViewById(R.id.menu_home_message);
		menuPlace =
			(BottomNavigationItemView) mMainBottomNavigation.findViewById(R.id.menu_home_place);
		menuMe =
			(BottomNavigationItemView) mMainBottomNavigation.findViewById(R.id.menu_home_me);
		
		// Attaches a badge with number 0 to the square item; its drag listener does nothing.
		new QBadgeView(getActivity()).setGravityOffset(15, 0, true)
			.bindTarget(menuSquare)
			.setBadgeNumber(0)
			.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
				@Override
				public void onDragStateChanged(int dragState, Badge badge, View targetView) {
				}
			});
	}
	
	@Override
	protected void initData() {
		mActionBar = getSupportActionBar();
		if (mActionBar != null) {
			mActionBar.hide();
		}
		// Together with hiding the action bar, the fullscreen flag takes the status bar off the
		// home screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		String deviceToken = UMUtils.getDeviceToken(this);
		String userIds = LoginSp.getInstance().getSpUserId(this);
		// Passes the device token from UMUtils, together with the user id stored in LoginSp, to
		// the presenter.
		mPresenter.saveDeviceToken(deviceToken, userIds);
		
		mSquareHomeFragment = SquareHomeFragment.newInstance();
		
		// 初始化ViewPager
		mPagerAdapter = new BaseFragmentAdapter<>(this);
		mPagerAdapter.addFragment(mSquareHomeFragment);
		mPagerAdapter.addFragment(MessageTestFragment.newInstance());
		mPagerAdapter.addFragment(MeCenterFragment.newInstance());
		
		mMainViewPager.setAdapter(mPagerAdapter);
		// 所有页面都保留在内存中
		mMainViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
		mPresenter.getAdPlaceFilterInfo();
		mPresenter.getAppVersion();
	}
	
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	}
	
	@Override
	public void onPageSelected(int position) {
		// setSelectedItemId also runs onNavigationItemSelected, which then asks the pager for the
		// page it already shows. Positions outside 0 to 2 are ignored.
		switch (position) {
			case 0:
				mMainBottomNavigation.setSelectedItemId(R.id.menu_home_square);
				break;
			case 1:
				mMainBottomNavigation.setSelectedItemId(R.id.menu_home_message);
				break;
			case 2:
				mMainBottomNavigation.setSelectedItemId(R.id.menu_home_me);
				break;
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	
	}
	
	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_home_square:
				// Animates only between neighbouring pages: from 1 to 0 it slides, while from 2 to
				// 0 it jumps with no animation.
				mMainViewPager.setCurrentItem(0, mMainViewPager.getCurrentItem() == 1);
				break;
			case R.id.menu_home_message:
				// Page 1 sits next to both other pages, so a move to it from 0 or 2 always
				// animates.
				mMainViewPager.setCurrentItem(1,
					mMainViewPager.getCurrentItem() == 0 || mMainViewPager.getCurrentItem() == 2);
				break;
			case R.id.menu_home_me:
				mMainViewPager.setCurrentItem(2, mMainViewPager.getCurrentItem() == 1);
				break;
			case R.id.menu_home_place:
				// 发布 has no page: it opens the dialog, and false keeps the item unselected.
				showDialog();
				return false;
			default:
				// Unhandled ids return false so the item is not shown as selected.
				return false;
		}
		// Returning true marks the tapped item as selected in the bar.
		return true;
	}
	
	@Override
	public void onNavigationItemReselected(@NonNull MenuItem item) {
		// Tapping the square item again while it is shown refreshes that fragment; reselecting any
		// other item does nothing.
		if (item.getItemId() == R.id.menu_home_square) {
			if (EmptyUtils.isNotEmpty(mSquareHomeFragment)) {
				mSquareHomeFragment.onRefresh();
			}
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}
	
	/**
	 * 选择发布类型的弹窗，登录后跳不同的页面
	 */
	private void showDialog() {
		// Each option acts only when MyUtils.isLogin is true, and only then dismisses, so without
		// a login the dialog stays open. The ad option opens no page itself; it asks the presenter
		// for the merchant's review state.
		new PlaceChangeDialog.Builder(this).setAdClickListener(new PlaceChangeDialog.Builder.OnPostAdListener() {
			@Override
			public void onAdClickListener(Dialog dialog) {
				//广告
				if (MyUtils.isLogin(getActivity())) {
					mPresenter.getMerChantInfo();
					dialog.dismiss();
				}
			}
			
			@Override
			public void onRedEnevlopePostListener(Dialog dialog) {
				// 红包
				if (MyUtils.isLogin(getActivity())) {
					// The red envelope option opens PlaceNoticeTestActivity through
					// enterTestRedEnevlope, not PlaceNoticeActivity through enterRedEnevlope.
					enterTestRedEnevlope();
					dialog.dismiss();
				}
				
			}
			
			@Override
			public void onPostNormalListener(Dialog dialog) {
				
				//免费
				if (MyUtils.isLogin(getActivity())) {
					enterPostNormal();
					dialog.dismiss();
				}
			}
		}).show();
	}
	
	
	/**
	 * 审核的商户是否审核通过 已通过就跳转到广告，免费页面，
	 *
	 * @param data
	 */
	@Override
	public void loadMechantReView(MerChantReViewBean data) {
		// Status 0 opens certification with the bean attached, 1 opens the ad publish page, and 2
		// opens certification with no bean. Null data, an empty status or any other value opens
		// nothing.
		if (data != null && EmptyUtils.isNotEmpty(data.getStatus())) {
			switch (data.getStatus()) {
				case 0:
					// 审核中
					enterStandByMerChantPage(data);
					break;
				case 1:
					//审核通过
					enterAdPostPage();
					break;
				case 2:
					// 未提示或审核不通过
					enterMerChantPage();
					break;
			}
		}
	}
	
	/**
	 * 免费去赚
	 */
	public void enterPostNormal() {
		Intent intent = new Intent(this, PlaceNoticeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(JUMP_DATA_PLACE_TYPE, PLACE_NORMAL);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	private void enterStandByMerChantPage(MerChantReViewBean data) {
		Intent i = new Intent(this, MerchantCertificationActivity.class);
		// The whole bean travels under the key "sign"; this putExtra overload compiles only if
		// MerChantReViewBean is Parcelable or Serializable.
		i.putExtra("sign", data);
		startActivity(i);
	}
	
	private void enterMerChantPage() {
		Intent intent = new Intent(this, MerchantCertificationActivity.class);
		startActivity(intent);
	}
	
	@Override
	public void loadMechantReViewFailed(String msg) {
		// Only a failure whose message contains this fixed text leads to certification; every
		// other failure message is ignored.
		if (msg.contains("您还未提交过商户认证")) {
			enterMerChantPage();
		}
	}
	
	/**
	 * 获取广告金额，红包相关等筛选项
	 *
	 * @param data
	 */
	@Override
	public void loadFilterInfo(AdFilterBean data) {
		// Each value is written to LoginSp only when it is non-empty, so a missing field leaves
		// what LoginSp already holds.
		if (EmptyUtils.isNotEmpty(data)) {
			// 平台默认单个广告实际金额
			if (EmptyUtils.isNotEmpty(data.getAPPMeiRenGuangGaoShiJiJinE())) {
				LoginSp.getInstance()
					.setSpRedEnvelopeAvdamount(getApplicationContext(), data.getAPPMeiRenGuangGaoShiJiJinE());
			}
			
			// 平台默认单个广告预估金额
			if (EmptyUtils.isNotEmpty(data.getAPPMeiRenGuangGaoJinE())) {
			}
			
			// 红包覆盖范围限制
			if (EmptyUtils.isNotEmpty(data.getHongBaoFuGaiFanWei())) {
				LoginSp.getInstance()
					.setSpRedEnvelopeRange(getApplicationContext(), data.getHongBaoFuGaiFanWei());
			}
			
			// 最小红包个数
			if (EmptyUtils.isNotEmpty(data.getHongBaoZuiXiaoGeShu())) {
				LoginSp.getInstance()
					.setSpRedEnvelopeNumber(getApplicationContext(), data.getHongBaoZuiXiaoGeShu());
			}
			
		}
	}
	
	@Override
	public void loadVersionInfo(String downUrl) {
		// A null or empty download url means no update dialog is shown.
		if (EmptyUtils.isNotEmpty(downUrl)) {
			showVersionDialog(downUrl);
		}
	}
	
	@Override
	public String getVersion() {
		// Version name of this package, exposed through the IMainView contract.
		return PackageUtils.getVersionName(this);
	}
	
	private void enterAdPostPage() {
		Intent intent = new Intent(this, PlaceNoticeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(JUMP_DATA_PLACE_TYPE, PLACE_AD);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	public void enterRedEnevlope() {
		Intent intent = new Intent(this, PlaceNoticeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(JUMP_DATA_PLACE_TYPE, PLACE_AWARD);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	
	/**
	 * 进入本地测试的红包界面
	 */
	public void enterTestRedEnevlope() {
		// Puts the same extras as enterRedEnevlope (PLACE_AWARD) but opens
		// PlaceNoticeTestActivity.
		Intent intent = new Intent(this, PlaceNoticeTestActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt(JUMP_DATA_PLACE_TYPE, PLACE_AWARD);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Binds the @BindView fields through MainActivity_ViewBinding; until this runs,
		// mMainViewPager and mMainBottomNavigation are null.
		ButterKnife.bind(this);
	}
	
	public void showVersionDialog(String downUrl) {
		new UpdateDialog.Builder(this).setOnButtonClickListener(new UpdateDialog.Builder.OnButtonClickListener() {
			@Override
			public void onSureListener(Dialog dialog) {
				startDownload(downUrl);
				dialog.dismiss();
			}
		}).show();
	}
	
	private void startDownload(String downLoadUrl) {
		// Starts UpdateService with the url under "downUrl" only when TDevice reports storage as
		// ready; otherwise it shows a toast and nothing is downloaded.
		if (TDevice.isSdcardReady()) {
			Intent intent = new Intent(this, UpdateService.class);
			intent.putExtra("downUrl", downLoadUrl);
			startService(intent);
		} else {
			ToastUtils.show("存储暂时不可用，检查后重试");
		}
	}
	
	@Override
	protected int getTitleBarId() {
		// Returns 0 instead of a view id, because MainActivity binds no title bar.
		return 0;
	}
	
	// 单例发送消息过来
	@Override
	public void notifyAllActivity(String data) {
		// Only the message "main" acts. It selects the message item through onPageSelected(1),
		// whose setSelectedItemId moves the pager to page 1 through onNavigationItemSelected.
		if (data.equals("main")) {
			if (EmptyUtils.isNotEmpty(mMainBottomNavigation)) {
				onPageSelected(1);
			}
			
		}
	}
}
