/*
 * Settings screen for one chat partner, whose id and name arrive as intent extras. initData reads
 * the extras and restores the pin and hide switches from MessageUtils, which is keyed by the
 * partner and the logged-in user. Toggling pin writes the state straight to that store and
 * broadcasts "message". Toggling hide goes to the presenter, and addShieldUser and delShieldUser
 * write the shield flag. Blacklisting asks for confirmation before the presenter call. Removing a
 * friend deletes local message data and returns to MainActivity. Complaint opens ComplaintActivity
 * with the partner id.
 */
package com.ixbevo.closerange.page.message.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.db.MessageUtils;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.home.activity.MainActivity;
import com.ixbevo.closerange.page.message.iview.IChatMoreView;
import com.ixbevo.closerange.page.message.presenter.ChatMorePresenter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.SettingBar;
import com.ixbevo.closerange.widget.dialog.XDiagLog;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XSwitchButton;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;

public class ChatMoreActivity extends MvpActivity<IChatMoreView, ChatMorePresenter> implements IChatMoreView {
    @BindView(R.id.message_chatMore_titleBar)
    TitleBar mMessageChatMoreTitleBar;
    @BindView(R.id.message_chatMore_switch_topping)
    XSwitchButton mMessageChatMoreSwitchTopping;
    @BindView(R.id.message_chatMore_switch_toHeHide)
    XSwitchButton mMessageChatMoreSwitchToHeHide;
    @BindView(R.id.message_chatMore_bar_addBlackList)
    SettingBar mMessageChatMoreBarAddBlackList;
    @BindView(R.id.message_chatMore_btn_removeFriend)
    XButton mMessageChatMoreBtnRemoveFriend;
    @BindView(R.id.message_chatMore_tv_complaint)
    XTextView mMessageChatMoreTvComplaint;

    /**
     * Extra keys that callers must use to pass the partner; the id key is also reused when opening
     * ComplaintActivity.
     */
    public static final String JUMP_DATA_USER_ID = "jumpDataUserID";
    public static final String JUMP_DATA_USER_NAME = "jumpDataUserName";

    /**
     * Stays null when the intent carries no extras; getUserId_2 then returns null.
     */
    private String receiveUserId;
    private String receiveUserName;
    /**
     * True only while initData sets the hide switch in code, so that restoring saved state does
     * not look like a user toggle.
     */
    private boolean restoringShieldState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_chat_more;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.message_chatMore_titleBar;
    }


    @Override
    protected ChatMorePresenter createPresenter() {
        return new ChatMorePresenter(this, this);
    }

    @Override
    protected void initView() {
        // Each pin toggle stores 1 or 0 for the pair (partner id, own id) and then broadcasts
        // "message" so that ListenerManager subscribers refresh.
        mMessageChatMoreSwitchTopping.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MessageUtils.upDateUserTopState(getUserId_2(), LoginSp.getInstance().getSpUserId(getApplicationContext()), ChatMoreActivity.this.getApplicationContext(), 1);
                } else {
                    MessageUtils.upDateUserTopState(getUserId_2(), LoginSp.getInstance().getSpUserId(getApplicationContext()), ChatMoreActivity.this.getApplicationContext(), 0);
                }
                ListenerManager.getInstance().sendBroadCast("message");
            }
        });
        mMessageChatMoreSwitchToHeHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Returns early during the restore in initData, so loading a saved state of true
                // does not send a fresh shield request.
                if (restoringShieldState) {
                    return;
                }
                if (isChecked) {
                    // Only the presenter is called here; the local flag is written in
                    // addShieldUser or delShieldUser.
                    mPresenter.shieldUser();
                } else {
                    mPresenter.delShieldUser();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // getString with a default of "" turns a missing key into an empty string, and isNotEmpty
        // below rejects it.
        if (getIntent().getExtras() != null) {
            receiveUserId = getIntent().getExtras().getString(JUMP_DATA_USER_ID, "");
            receiveUserName = getIntent().getExtras().getString(JUMP_DATA_USER_NAME, "");
        }
        if (EmptyUtils.isNotEmpty(receiveUserId)) {
            // A null stored state is treated as false when the switch is set: null gives false,
            // while TRUE gives true.
            Boolean userTopState = MessageUtils.getUserTopState(receiveUserId, LoginSp.getInstance().getSpUserId(this));
            Boolean shieldState = MessageUtils.getShieldState(receiveUserId, LoginSp.getInstance().getSpUserId(this));
            mMessageChatMoreSwitchTopping.setChecked(EmptyUtils.isEmpty(userTopState) ? false : userTopState);
            // The flag wraps setChecked tightly; it must be reset afterwards, or every later user
            // toggle of the hide switch would be ignored.
            restoringShieldState = true;
            mMessageChatMoreSwitchToHeHide.setChecked(EmptyUtils.isEmpty(shieldState) ? false : shieldState);
            restoringShieldState = false;
        }
    }


    @OnClick({R.id.message_chatMore_bar_addBlackList, R.id.message_chatMore_btn_removeFriend, R.id.message_chatMore_tv_complaint})
    public void onClick(View view) {
        // Dispatches on the ids listed in @OnClick; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.message_chatMore_bar_addBlackList:
                clickAddBlackList();
                break;
            case R.id.message_chatMore_btn_removeFriend:
                deleteFriend();
                break;
            case R.id.message_chatMore_tv_complaint:
                enterComplaint();
                break;
        }
    }

    /**
     * des:删除好友
     */
    private void deleteFriend() {
        //删除消息表的好友信息
        MessageUtils.delete2UserMsgData(LoginSp.getInstance().getSpUserId(this), getUserId_2());
        // Subscribers are told about the deleted conversation before the app jumps home; "main" is
        // then broadcast and this screen is closed.
        ListenerManager.getInstance().sendBroadCast("message");
        //返回首页
        startActivity(new Intent(this, MainActivity.class));
        ListenerManager.getInstance().sendBroadCast("main");
        finish();
    }

    /**
     * Partner id accessor from IChatMoreView, used by every pin and shield write in this class.
     */
    @Override
    public String getUserId_2() {
        return receiveUserId;
    }


    @Override
    public void enterComplaint() {
        Intent intent = new Intent(this, ComplaintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(JUMP_DATA_USER_ID, receiveUserId);
        intent.putExtras(bundle);
        // The result callback is empty, so nothing is done when the complaint screen returns.
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {

            }
        });
    }

    @Override
    public void clickAddBlackList() {
        // The dialog appears only when a name is known; with an empty name the tap does nothing.
        // The name fills the format placeholder in the dialog text.
        if (EmptyUtils.isNotEmpty(receiveUserName)) {
            String title = String.format(getString(R.string.chat_addBlackList_dialogTxt), receiveUserName);
            new XDiagLog.Builder(getActivity())
                    .setMessage(title)
                    .setListener(new XDiagLog.OnListener() {

                        @Override
                        public void onConfirm(Dialog dialog) {
                            // Only confirm calls the presenter; cancel does nothing here.
                            mPresenter.blacklistAdd();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    }).show();
        }
    }

    @Override
    public void blacklistAddOk(String msg) {
        // Shows the message from the blacklist call as a toast.
        toast(msg);
    }

    @Override
    public void addShieldUser() {
        // 1 marks the partner as shielded for the logged-in user; delShieldUser below writes 0 to
        // clear it.
        MessageUtils.updataShieldState(getUserId_2(), LoginSp.getInstance().getSpUserId(getApplicationContext()), ChatMoreActivity.this.getApplicationContext(), 1);
    }

    @Override
    public void delShieldUser() {
        MessageUtils.updataShieldState(getUserId_2(), LoginSp.getInstance().getSpUserId(getApplicationContext()), ChatMoreActivity.this.getApplicationContext(), 0);
    }

}
