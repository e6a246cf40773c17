/*
 * Menu screen with entries for official notice, footprint, collection, posts and attention, each
 * opening another activity. For most entries both the row layout and its text view get the same
 * listener, so tapping either opens the same page; footprint has only its text view. Every click
 * first checks login through MyUtils, and when the user is not logged in it opens LoginActivity
 * instead. The screen has no presenter and loads no data.
 */
package com.ixbevo.closerange.page.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.widget.easy.XTextView;

public class CollectionAttentionShareChoiceActivity extends MvpActivity implements View.OnClickListener {


  @BindView(R.id.message_history_title)
  TitleBar mMessageHistoryTitle;
  @BindView(R.id.message_official_notice_rl)
  RelativeLayout mMessageOfficialNoticeRl;
  @BindView(R.id.message_official_notice)
  XTextView mMessageOfficialNotice;
  @BindView(R.id.message_hstorical_footprint)
  XTextView mMessageHstoricalFootprint;
  @BindView(R.id.message_collection_rl)
  RelativeLayout mMessageCollectionRl;
  @BindView(R.id.message_collection_xtv)
  XTextView mMessageCollectionXtv;
  @BindView(R.id.message_post_rl)
  RelativeLayout mMessagePostRl;
  @BindView(R.id.message_post_xtv)
  XTextView mMessagePostXtv;
  @BindView(R.id.message_attention_me)
  XTextView mMessageAttentionMe;
  @BindView(R.id.message_attention_rl)
  RelativeLayout mMessageAttentionRl;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_collection_attention_share_choice;
  }

  @Override
  protected MvpPresenter createPresenter() {
    return null;
  }

  @Override
  protected int getTitleBarId() {
    return R.id.message_history_title;
  }


  @Override
  protected void initView() {
    // The title is set in code here, not taken from the layout.
    mMessageHistoryTitle.setTitle(R.string.message_collection);
    // The activity itself is the listener for all nine views, and onClick tells them apart by id.
    mMessageOfficialNotice.setOnClickListener(this);
    mMessageHstoricalFootprint.setOnClickListener(this);
    mMessageCollectionXtv.setOnClickListener(this);
    mMessagePostXtv.setOnClickListener(this);
    mMessageAttentionMe.setOnClickListener(this);
    mMessageOfficialNoticeRl.setOnClickListener(this);
    mMessagePostRl.setOnClickListener(this);
    mMessageCollectionRl.setOnClickListener(this);
    mMessageAttentionRl.setOnClickListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields against this activity after the base onCreate has run.
    ButterKnife.bind(this);
  }

  @Override
  protected void initData() {


  }


  @Override
  public void onClick(View v) {
    // The login check comes before the switch, so no entry can open without a logged-in user.
    if (MyUtils.login(this)){
      switch (v.getId()) {
        case R.id.message_official_notice:
        case R.id.message_official_notice_rl:
          // Official notice and attention both open MyAttentionActivity and differ only by the
          // "type" extra: 0 here and 1 for attention.
          enterOfficialNoticePage(0);
          break;
        // The footprint entry opens MyShareActivity and is reachable only from its text view,
        // since its row has no listener.
        case R.id.message_hstorical_footprint:
          enterHstoricalFootprint();
          break;
        case R.id.message_collection_rl:
        case R.id.message_collection_xtv:
          enterCollentionPage();
          break;
        case R.id.message_post_rl:
        case R.id.message_post_xtv:
          enterMyPostPage();
          break;
        case R.id.message_attention_rl:
        case R.id.message_attention_me:
          enterOfficialNoticePage(1);
          break;
      }
    }else {
      // Any tap while logged out leads here, whichever entry was touched.
      startActivity(LoginActivity.class);
    }
  }


  /**
   * des:进入帖子页面
   */
  private void enterMyPostPage() {
    startActivity(MyPostActivity.class);
  }

  /**
   * des:进入收藏页面
   */
  private void enterCollentionPage() {
  startActivity(MyCollectionActivity.class);
  }

  /**
   * des:进入足迹页面
   */
  private void enterHstoricalFootprint() {
    startActivity(MyShareActivity.class);
  }

  /**
   * des:进入关注页面
   */
  private void enterOfficialNoticePage(int type) {
    Intent intent = new Intent(this, MyAttentionActivity.class);
    // Passed under the key "type" for MyAttentionActivity to read.
    intent.putExtra("type", type);
    startActivity(intent);
  }
}
