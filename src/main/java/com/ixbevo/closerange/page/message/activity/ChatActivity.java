/*
 * Runs a one-to-one chat screen: it reads the partner's id, name and avatar from the launching
 * intent, pages stored messages into a list through the presenter, and sends text or one picked
 * image over the app's WebSocket service. Outgoing text goes to the presenter, and a pending
 * callback built from the same edit text is kept until the presenter reports success through
 * loadSendMsgSuccess. Picked images are shown and saved at once as a local-path row, then turned
 * into bytes and uploaded, and the returned access URL is sent on as a chat image. Incoming socket
 * messages reach the list only when their opponent id matches this chat's partner, and a local
 * block-list check runs before any text send. The socket listener registered in initData is
 * removed in onDestroy, which also shuts down and unbinds the service if its socket is unusable.
 */
package com.ixbevo.closerange.page.message.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.GetUploadInfoBean;
import com.ixbevo.closerange.db.MessageDb;
import com.ixbevo.closerange.db.MessageUtils;
import com.ixbevo.closerange.helper.InputTextHelper;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.message.adapter.ChatMessageAdapter;
import com.ixbevo.closerange.page.message.iview.IChatView;
import com.ixbevo.closerange.page.message.presenter.ChatPresenter;
import com.ixbevo.closerange.page.square.activity.ImgPreviewActivity;
import com.ixbevo.closerange.socket.WebSocketService;
import com.ixbevo.closerange.socket.request.MessageRequest;
import com.ixbevo.closerange.socket.response.MessageResponse;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.FileUtils;
import com.ixbevo.closerange.utils.TimeUtils;
import com.ixbevo.closerange.widget.ChatRecyclerView;
import com.ixbevo.closerange.widget.CheckBoxToolLayout;
import com.ixbevo.closerange.widget.ImageToolLayout;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.edittext.ChatMsgEdittext;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuanluo.lkaleidoscope.bean.LKaleidoImageBean;
import com.xuanluo.lkaleidoscope.ui.LKaleidoGridShowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own presenter view, socket listener and list item click listener, so the presenter,
 * the application object and the adapter all call back into this instance.
 */
public class ChatActivity extends MvpActivity<IChatView, ChatPresenter> implements IChatView, MyApplication.OnSocketListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.message_chat_titleBar)
    TitleBar mMessageChatTitleBar;
    @BindView(R.id.message_chat_rv_msg)
    ChatRecyclerView mMessageChatRvMsg;
    @BindView(R.id.message_chat_reView_msg)
    XSmartRefreshLayout mMessageChatReViewMsg;
    @BindView(R.id.message_chat_et_content)
    ChatMsgEdittext mMessageChatEtContent;
    @BindView(R.id.view_keyboardToolBar_keyboardUp)
    ImageToolLayout mViewKeyboardToolBarKeyboardUp;
    @BindView(R.id.view_keyboardToolBar_img)
    ImageToolLayout mViewKeyboardToolBarImg;
    @BindView(R.id.view_keyboardToolBar_incognito)
    CheckBoxToolLayout mViewKeyboardToolBarIncognito;
    @BindView(R.id.view_keyboardToolBar_secretBase)
    CheckBoxToolLayout mViewKeyboardToolBarSecretBase;
    @BindView(R.id.view_keyboardToolBar_emoji)
    ImageToolLayout mViewKeyboardToolBarEmoji;
    @BindView(R.id.view_keyboardToolBar_atHe)
    ImageToolLayout mViewKeyboardToolBarAtHe;
    @BindView(R.id.view_keyboardToolBar_keyboardDown)
    ImageToolLayout mViewKeyboardToolBarKeyboardDown;
    @BindView(R.id.view_keyboardToolBar_award)
    ImageToolLayout mViewKeyboardToolBarAward;
    @BindView(R.id.message_chat_rv_main)
    RelativeLayout mMessageChatRvMain;
    @BindView(R.id.message_chat_btn_send)
    Button mMessageChatBtnSend;
    @BindView(R.id.message_chat_bar_tool)
    LinearLayout mMessageChatBarTool;
    private InputTextHelper mInputTextHelper;
    private ChatMessageAdapter mAdapter;
    /**
     * Reset to 0 at the start of every text send; nothing else in this class reads or changes it.
     */
    public int socketBackState = 0;
    /**
     * Intent extra keys read in initData; a missing key yields an empty string rather than null.
     */
    public static final String JUMP_DATA_USER_ID = "jumpDataUserId";
    public static final String JUMP_DATA_USER_NAME = "jumpDataUserName";
    public static final String JUMP_DATA_USER_HAND = "jumpDataUserHand";
    private boolean keyBoardShown = false;
    /**
     * Baseline visible window height for keyboard detection; 0 means no layout has been measured
     * yet, so the first layout pass stores its height as the baseline.
     */
    private int rootViewVisibleHeight = 0;
    /**
     * Stays 0 in this class and is only exposed to the presenter through getType.
     */
    private int type = 0;


    @Override
    protected ChatPresenter createPresenter() {
        // Passes this activity twice, once as the context and once as the IChatView the presenter
        // reports back to.
        return new ChatPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_chat;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.message_chat_titleBar;
    }

    @Override
    protected void initView() {
        // Lets the status bar helper resize the layout for the soft keyboard, which is what makes
        // the visible-frame check in viewChangeListener see a height change.
        getStatusBarConfig().keyboardEnable(true).init();
        viewChangeListener();
        mViewKeyboardToolBarIncognito.setVisibility(View.GONE);
        mViewKeyboardToolBarSecretBase.setVisibility(View.GONE);
        mViewKeyboardToolBarAtHe.setVisibility(View.GONE);
        // The helper is bound to the send button and is released with removeViews in onDestroy.
        mInputTextHelper = new InputTextHelper(mMessageChatBtnSend);
        //添加view 判断是否能发送
        mInputTextHelper.addViews(mMessageChatEtContent);
        mAdapter = new ChatMessageAdapter();
        // A plain vertical layout where list order is display order, so index size - 1 is the
        // newest row that rvScrollToDown targets.
        mMessageChatRvMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMessageChatRvMsg.addItemDecoration(new RVSpaceDecoration(getActivity(), 15));
        mMessageChatRvMsg.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mViewKeyboardToolBarKeyboardUp.setVisibility(View.GONE);

        mViewKeyboardToolBarIncognito.setVisibility(View.GONE);
        mViewKeyboardToolBarSecretBase.setVisibility(View.GONE);
        mViewKeyboardToolBarEmoji.setVisibility(View.GONE);
        mViewKeyboardToolBarAtHe.setVisibility(View.GONE);
        mViewKeyboardToolBarKeyboardDown.setVisibility(View.GONE);
        mViewKeyboardToolBarAward.setVisibility(View.GONE);

    }

    /**
     * 界面加载完毕监听弹出时间判断是否软键盘收起弹出
     */
    private void viewChangeListener() {
        // Runs on every layout pass of the message list, so it must return early when the height
        // has not really changed.
        mMessageChatRvMsg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // 应用可以显示的区域。此处包括应用占用的区域，包括标题栏不包括状态栏
                Rect r = new Rect();
                // The visible frame shrinks by the keyboard height while the keyboard is open, so
                // comparing frame heights stands in for a keyboard event.
                mMessageChatRvMsg.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                }
                // 应用可以显示的区域高度和之前的一样，说明键盘的弹出状态没有改变
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // 根视图显示高度变小超过200,可以看做是键盘显示
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    Logger.d("键盘显示");
                    rootViewVisibleHeight = visibleHeight;
                    rvScrollToDown();
                    return;
                }
                // 根视图显示高度变大超过200,可以看做是键盘隐藏
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    Logger.d("键盘隐藏");
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Without extras the three receiver fields stay null and the title is left unchanged.
        if (getIntent().getExtras() != null) {
            receiveUserId = getIntent().getExtras().getString(JUMP_DATA_USER_ID, "");
            receiveUserName = getIntent().getExtras().getString(JUMP_DATA_USER_NAME, "");
            receiveUserHand = getIntent().getExtras().getString(JUMP_DATA_USER_HAND, "");
            mMessageChatTitleBar.setTitle(receiveUserName);

        }

        // Requests the first page of history; loadMsg below receives the result.
        mPresenter.loadMsg();
        // Registers for pushed socket messages, delivered to onMessageResponse; onDestroy removes
        // it.
        MyApplication.getInstance().addOnSocketListener(this);

    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        // Only pull-down refresh is used, and each pull asks the presenter for the next, older
        // page.
        mMessageChatReViewMsg.setEnableLoadMore(false);
        mMessageChatReViewMsg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadMsg();
            }
        });
    }


    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        enterChatMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the edit text watched since initView.
        mInputTextHelper.removeViews();
        MyApplication.getInstance().delOnSocketListener(this);
        // Shuts down and unbinds the service only when it exists and its socket reports
        // unavailable; a working socket is left bound for other screens.
        if (getWebSocketService() != null) {
            if (!getWebSocketService().checkSocketAvailable()) {
                getWebSocketService().prepareShutDown();
                MyApplication.getInstance().unBindWebSocketServiece();
            }
        }
    }

    private String receiveUserId;
    private String receiveUserName;
    private String receiveUserHand;

    @Override
    public String getUserId_2() {
        return receiveUserId;
    }

    public String getUserName() {
        return receiveUserName;
    }

    @Override
    public String getReceiveUserName() {
        return receiveUserName;
    }

    @Override
    public String getReceiveUserHand() {
        return receiveUserHand;
    }

    @Override
    public String getEditContent() {
        // Read fresh on each call, so callers must read it before the field is cleared.
        return mMessageChatEtContent.getText().toString();
    }

    @Override
    public WebSocketService getWebSocketService() {
        // May be null until bindWebSocketServiece has been called on the application object.
        return MyApplication.getInstance().getWebSocketServiece();
    }

    @Override
    public void enterChatMore() {
        Intent intent = new Intent(this, ChatMoreActivity.class);
        Bundle bundle = new Bundle();
        // Uses the literal keys given here, not the JUMP_DATA constants of this class; any result
        // from the next screen is ignored.
        bundle.putString("jumpDataUserID", getUserId_2());
        bundle.putString("jumpDataUserName", getUserName());
        intent.putExtras(bundle);
        startActivityForResult(intent, new ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {

            }
        });

    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public void loadMsg(List<MessageDb> list) {
        // Read before nextPage() is called, so only the first page load scrolls to the bottom;
        // older pages loaded by refresh keep the current position.
        boolean shouldScroll = getPageNum() == 1;
        // A null list counts as zero messages, which also ends further paging below.
        int msgListSize = (list == null ? 0 : list.size());
        nextPage();
        mMessageChatReViewMsg.finishRefresh();
        // Each item is inserted at index 0 in turn, so a page of a, b, c ends up as c, b, a above
        // the rows already shown.
        for (int i = 0; i < msgListSize; i++) {
            mAdapter.addData(0,list.get(i));
        }
        // A short page means no older history: for example 12 rows turns pull-to-refresh off,
        // while exactly 20 keeps it on for another page.
        if(msgListSize<20){
            mMessageChatReViewMsg.setEnableRefresh(false);
            mMessageChatReViewMsg.finishRefreshWithNoMoreData();
        }
        if (shouldScroll)
            rvScrollToDown();

    }

    /**
     * Sender fields come from the stored login values and receiver fields from the intent extras;
     * sendMsg and sendImg start from this.
     */
    private MessageRequest sendGetUserInfo() {
        MessageRequest userMsg = new MessageRequest();
        //发送人信息
        userMsg.setUserId(LoginSp.getInstance().getSpUserId(getActivity()));
        userMsg.setUserNickName(LoginSp.getInstance().getSpNickname(getActivity()));
        userMsg.setUserAvatarUrl(LoginSp.getInstance().getSpAvatarurl(getActivity()));
        //接收人信息
        userMsg.setToUserId(getUserId_2());
        userMsg.setToUserNickName(getReceiveUserName());
        userMsg.setToUserAvatarUrl(getReceiveUserHand());
        return userMsg;
    }

    @Override
    public void sendMsg() {
        MessageRequest userMsg = new MessageRequest();
        //获取接收人信息 加上消息内容 消息类型 消息创建时间
        userMsg = sendGetUserInfo();
        userMsg.setContent(getEditContent());
        userMsg.setContentType(0);
        userMsg.setCreateTime(TimeUtils.getNowMills());
        Logger.e("发送消息前", "发送消息前");
        socketBackState = 0;
        // With a service present the send happens only if its socket is available; otherwise the
        // user just sees a connection error toast and the text stays in the field.
        if (EmptyUtils.isNotEmpty(getWebSocketService())) {
            if (getWebSocketService().checkSocketAvailable()) {
                Logger.e("webSocket连接的时候", "发送消息");
                mPresenter.sendChatMsg(getEditContent());
                //01.更新界面 02.更新数据库
                upDataDataBase();
                mMessageChatEtContent.setText("");
            } else {
                ToastUtils.show("连接错误");

            }
        } else {
            // With no service the bind is tried once and checked straight away; if the service is
            // still null nothing is sent and no toast is shown.
            MyApplication.getInstance().bindWebSocketServiece();
            Logger.e("开启sevice的时候", "发送消息");
            if (EmptyUtils.isNotEmpty(getWebSocketService())) {
                if (getWebSocketService().checkSocketAvailable()) {
                    Logger.e("开启有sevice的时候", "发送消息");
                    Logger.e("开启有sevice的 ", "发送消息");
                    mPresenter.sendChatMsg(getEditContent());
                    //01.更新界面 02.更新数据库
                    upDataDataBase();
                    mMessageChatEtContent.setText("");
                } else {
                    ToastUtils.show("连接错误");

                }

            }

        }


    }

    /**
     * 发送数据库数据
     */
    private void upDataDataBase() {
        MessageResponse messageResponse = new MessageResponse();
        messageResponse.setContent(getEditContent());
        // The id is the current time in milliseconds as text.
        messageResponse.setId("" + TimeUtils.getNowMills());
        //消息的发送人信息

        messageResponse.setUserAvatarUrl(LoginSp.getInstance().getSpUserAvatarurl(this));
        messageResponse.setUserId(LoginSp.getInstance().getSpUserId(this));
        messageResponse.setUserNickName(LoginSp.getInstance().getSpNickname(this));
        //消息的接收人信息
        messageResponse.setToUserAvatarUrl(getReceiveUserHand());
        messageResponse.setToUserId(getUserId_2());
        messageResponse.setToUserNickName(getReceiveUserName());
        messageResponse.setCreateTime(TimeUtils.getNowMills());
        messageResponse.setType(1);
        messageResponse.setSignedStatus(0);
        // 消息排序的话要传自己的userID 描述是给谁消息的userId
        MessageDb messageDb = MessageUtils.beanChange(LoginSp.getInstance().getSpUserId(this), messageResponse);
        Logger.e(messageDb.getContent() + "userid:" + messageDb.getUserId() + "popid:" + messageDb.getPrincipalUserId() + "oppId" + messageDb.getOpponentUserID() + "touserID" + messageDb.getToUserId() + "jumpid" + messageDb.getJumpId());
        //接受发送成功后更新UI
        mOnAdapterInsertDataListener = new OnAdapterInsertDataListener() {
            @Override
            public void onInsertData() {

                // When run, it adds the row to the list, stores it and scrolls down only if the
                // socket check fails at that moment.
                if (!getWebSocketService().checkSocketAvailable()) {
                    Logger.e("socket不通的时候添加到聊天页面");
                    mAdapter.addData(messageDb);
                    MessageUtils.insertOrReplaceData(messageDb);
                    rvScrollToDown();

                }
            }
        };

    }

    @Override
    public void sendImg(String url) {
        MessageRequest userMsg = new MessageRequest();
        userMsg = sendGetUserInfo();
        userMsg.setContent(url);
        userMsg.setContentType(1);
        userMsg.setCreateTime(TimeUtils.getNowMills());
        // Unlike sendMsg, the socket's availability is not checked here; only the presence of the
        // service is.
        if (EmptyUtils.isNotEmpty(getWebSocketService())) {
            mPresenter.sendChatUrlImage(url);
        } else {
            MyApplication.getInstance().bindWebSocketServiece();
            if (EmptyUtils.isNotEmpty(getWebSocketService())) {
                mPresenter.sendChatUrlImage(url);
            }
        }


    }

    @Override
    public void sendImageSuccess() {

    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void loadSendMsgSuccess() {
        //发送成功的界面更新
        if (mOnAdapterInsertDataListener != null) {
            // Runs the callback stored by the most recent upDataDataBase call; before any text
            // send it is null and nothing happens.
            mOnAdapterInsertDataListener.onInsertData();
        }
    }

    @Override
    public void loadSuccessUploadImageInfo(List<String> resultImageUrlList) {
        // Only the first URL is sent; a null or empty list is ignored.
        if (resultImageUrlList != null && resultImageUrlList.size() > 0) {
            mPresenter.sendChatImage(resultImageUrlList.get(0));
        }
    }

    @Override
    public void rvScrollToDown() {
        // Guarding an empty list avoids scrolling to position -1; with 5 rows it scrolls to
        // position 4.
        if (mAdapter.getData().size() != 0) {
            mMessageChatRvMsg.scrollToPosition(mAdapter.getData().size() - 1);
        }

    }

    @Override
    public void clickPhoto() {
        // Limits the picker to one image, so only result index 0 is used below.
        getLKaleidoscope().setSelectLimit(1).setFreeStyleCrop(true);
        startActivityForResult(LKaleidoGridShowActivity.class, new ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<LKaleidoImageBean> result = data.getExtras().getParcelableArrayList("jumpDataSelOkImg");
                    //先在本地页面显示
                    sendLocailImg(result.get(0).getPath());
                    File imgPath = new File(result.get(0).getPath());
                    // Conversion reports back through a callback, and the bytes are then handed to
                    // the presenter for upload.
                    FileUtils.changImg2Byte(getActivity(), result.get(0).getPath(), new FileUtils.OnChangImg2Byte() {
                        @Override
                        public void changImg2ByteOver(byte[] imgByte) {
                            mPresenter.sendPhoto(imgByte);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a sent row whose content is the local file path and whose content type is 7, which
     * onItemClick treats like an image.
     */
    private void sendLocailImg(String path) {
        MessageResponse messageResponse = new MessageResponse();
        messageResponse.setContent(path);
        messageResponse.setId("" + TimeUtils.getNowMills());
        //消息的发送人信息

        messageResponse.setUserAvatarUrl(LoginSp.getInstance().getSpUserAvatarurl(this));
        messageResponse.setUserId(LoginSp.getInstance().getSpUserId(this));
        messageResponse.setUserNickName(LoginSp.getInstance().getSpNickname(this));
        //消息的接收人信息
        messageResponse.setToUserAvatarUrl(getReceiveUserHand());
        messageResponse.setToUserId(getUserId_2());
        messageResponse.setToUserNickName(getReceiveUserName());
        messageResponse.setCreateTime(TimeUtils.getNowMills());
        messageResponse.setContentType(7);
        messageResponse.setType(1);
        MessageDb messageDb = MessageUtils.beanChange(LoginSp.getInstance().getSpUserId(this), messageResponse);
        // 消息排序的话要传自己的userID 描述是给谁消息的userId
        MessageUtils.insertOrReplaceData(messageDb);
        mAdapter.addData(messageDb);
    }

    @Override
    public void sendPhotoOver(GetUploadInfoBean bean) {
        // Forwards the uploaded file's access URL as the image message content.
        mPresenter.sendChatImage(bean.getAccessUrl());

    }

    private OnLocalImageInsertDbListener mOnLocalImageInsertDbListener;
    private OnAdapterInsertDataListener mOnAdapterInsertDataListener = null;


    @OnClick({R.id.view_keyboardToolBar_keyboardUp, R.id.message_chat_btn_send,
            R.id.view_keyboardToolBar_incognito, R.id.view_keyboardToolBar_secretBase,
            R.id.view_keyboardToolBar_emoji, R.id.view_keyboardToolBar_img})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.message_chat_btn_send:
                // The block-list check runs before any text leaves the device; when it fails, a
                // notice row is added locally instead.
                if (CanContact()) {
                    sendMsg();
                }

                break;
            case R.id.view_keyboardToolBar_keyboardUp:

                break;

            case R.id.view_keyboardToolBar_emoji:

                break;
            case R.id.view_keyboardToolBar_img:
                clickPhoto();

                break;
            default:
                break;
        }
    }

    /**
     * 判断是否能聊天
     */
    private boolean CanContact() {
        // Three block states are checked in order 0, 1, 2 against the partner and own user ids;
        // the first one that matches posts its notice and returns false.
        if (MessageUtils.getUserBlackState(getUserId_2(), LoginSp.getInstance().getSpUserId(this), 0)) {
            //插入聊天页面
            setBlackInfoToContent("你被对方加入黑名单,无法通讯");
            return false;
        }
        // State 1 is the only case that uses the notice saying the current user blocked the
        // partner.
        if (MessageUtils.getUserBlackState(getUserId_2(), LoginSp.getInstance().getSpUserId(this), 1)) {
            setBlackInfoToContent("你已经把对方加入黑名单,无法通讯");
            return false;
        }
        if (MessageUtils.getUserBlackState(getUserId_2(), LoginSp.getInstance().getSpUserId(this), 2)) {
            setBlackInfoToContent("你被对方加入黑名单,无法通讯");
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Rows are read back from the adapter's own data, so the position must match the list as
        // shown.
        MessageDb messageDb = (MessageDb) adapter.getData().get(position);
        /**
         * 区别点击的是什么
         * 直接在点击跳转区别点击的类型
         */
        switch (messageDb.getType()) {
            case 0:

                break;
            case 1:
                switch (messageDb.getContentType()) {
                    case 0:

                        break;
                    case 1:
                    case 7:
                        if (EmptyUtils.isNotEmpty(messageDb.getContent())) {
                            List<NinePhotoInfoBean> photoInfoBeans = new ArrayList<>();
                            // Wraps the single image as a one-item list at index 0 for the preview
                            // screen.
                            NinePhotoInfoBean photoInfoBean = new NinePhotoInfoBean(0, messageDb.getContent());
                            photoInfoBeans.add(photoInfoBean);
                            enterPhotoPreview(view, 0, 1, photoInfoBeans);
                        }

                        break;
                    default:
                        break;

                }
                break;
        }


    }

    /**
     * 相当于点击了图片咯
     *
     * @param view
     * @param interiorPosition
     * @param listPosition
     * @param models
     */
    private void enterPhotoPreview(View view, int interiorPosition, int listPosition, List<NinePhotoInfoBean> models) {
        // Passes listPosition under "jumpDataPosition" and interiorPosition under
        // "jumpDataListPosition"; the call from onItemClick sends 1 and 0.
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        //即将要浏览图片的输入位置
        bundle.putInt("jumpDataPosition", listPosition);
        //当前该照片在所有照片中的所在位置用户切换动画
        bundle.putInt("jumpDataListPosition", interiorPosition);
        // The cast only holds for ArrayList inputs, which is what onItemClick builds.
        bundle.putParcelableArrayList("jumpDataModels", (ArrayList<? extends Parcelable>) models);
        intent.putExtras(bundle);
        startActivityForResult(intent, new ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {

            }
        });
    }

    @Override
    public void onMessageResponse(MessageDb messageDb, MessageResponse messageResponse) {
        //消息来了判断是不是在聊天页面
        if (messageDb.getOpponentUserID().equals(getUserId_2())) {
            Logger.e("聊天页面通知userId:" + messageResponse.getUserId() + "SpUserId:" + LoginSp.getInstance().getSpUserId(this));
            addMessageToChat(messageDb);
        }
    }

    /**
     * 插入聊天页面
     *
     * @param item
     */
    private void addMessageToChat(MessageDb item) {
        // Appended at the end, so the newest pushed message is the last row and the scroll below
        // shows it.
        mAdapter.addData(item);
        rvScrollToDown();

    }

    /**
     * Lets upDataDataBase leave work to be done once the presenter reports a successful send.
     */
    public interface OnAdapterInsertDataListener {
        void onInsertData();
    }


    /**
     * Builds a local notice row that looks like an outgoing message from the current user, adds it
     * to the list only and does not write it through MessageUtils.
     */
    public void setBlackInfoToContent(String info) {
        MessageResponse messageResponse = new MessageResponse();
        messageResponse.setContent(info);
        messageResponse.setId("" + TimeUtils.getNowMills());
        //消息的发送人信息

        messageResponse.setUserAvatarUrl(LoginSp.getInstance().getSpUserAvatarurl(this));
        messageResponse.setUserId(LoginSp.getInstance().getSpUserId(this));
        messageResponse.setUserNickName(LoginSp.getInstance().getSpNickname(this));
        //消息的接收人信息
        messageResponse.setToUserAvatarUrl(getReceiveUserHand());
        messageResponse.setToUserId(getUserId_2());
        messageResponse.setToUserNickName(getReceiveUserName());
        messageResponse.setCreateTime(TimeUtils.getNowMills());
        messageResponse.setType(1);
        messageResponse.setSignedStatus(0);
        // 消息排序的话要传自己的userID 描述是给谁消息的userId
        MessageDb messageDb = MessageUtils.beanChange(LoginSp.getInstance().getSpUserId(this), messageResponse);
        mAdapter.addData(messageDb);
    }

    public interface OnLocalImageInsertDbListener {
        void onInsertImage();
    }
}
