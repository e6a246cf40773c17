/*
 * Shows a red envelope notice: the sender's avatar, name and message come from Intent extras, with
 * a grab button, a details link and a back arrow. The grab button sends the envelope id to the
 * presenter. Its result comes back through redEnvelopeGrabOver, which opens the detail screen with
 * the grabbed amount and mode 0. The details link opens the same screen in mode 1, with the amount
 * and result flag this screen was given. The presenter reads the notice record back through
 * getNoticeInfo.
 */
package com.ixbevo.closerange.page.square.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.bean.NoticeDetailBean;
import com.ixbevo.closerange.bean.RedEnvelopeGrabBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.square.iview.IRedEnvrlopeNoticieView;
import com.ixbevo.closerange.page.square.presenter.RedEnvrlopeNoticiePresenter;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;

public class RedEnvrlopeNoticeActivity extends MvpActivity<IRedEnvrlopeNoticieView, RedEnvrlopeNoticiePresenter> implements View.OnClickListener,
        IRedEnvrlopeNoticieView {

    /**
     * Extra keys for the sender's user record, the notice record, an amount string and a result
     * flag.
     */
    public static final String JUMP_DATA_USER_ID = "jumpDataUserID";
    public static final String JUMP_NOTICE_USER_ID = "jumpNoticeUserID";
    public static final String RED_MONEY = "redmoney";
    public static final String IS_RED_MONEY_RESULT = "isRedMoneyResult";
    @BindView(R.id.red_envrlope_btn)
    Button mRedEnvrlopeBtn;
    @BindView(R.id.red_envrlope_img)
    XImageView mRedEnvrlopeImg;
    @BindView(R.id.red_envrlope_tv_redid)
    XTextView mRedEnvrlopeTvRedid;
    @BindView(R.id.red_envrlope_tv_notice)
    XTextView mRedEnvrlopeTvNotice;
    @BindView(R.id.red_envrlope_tv_art)
    XTextView mRedEnvrlopeTvArt;
    @BindView(R.id.red_envrlope_img_back)
    ImageView mRedEnvrlopeImgBack;
    /**
     * Despite the names, receiveUserId holds the sender's user record (avatar, nickname), and
     * noticeUserId holds the whole notice record.
     */
    private NoticeBean.UserBean receiveUserId;
    private NoticeDetailBean noticeUserId;
    private String mRedmoney;
    private boolean mResult;
    /**
     * Holds the IS_RED_MONEY_RESULT flag, which is false when the extra is absent.
     */
    private boolean mMResult;
    private String redMoeny;

    @Override
    protected RedEnvrlopeNoticiePresenter createPresenter() {
        return new RedEnvrlopeNoticiePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envrlope_notice;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Builds the Intent the detail activity reads in its initView. It does nothing without a
     * notice record, or when the record lacks an envelope id or an envelope object, so the detail
     * screen only ever receives a record with both.
     */
    private void enterRedEnvelopeDetail(String redMoney,int isRedEnvrlope, boolean result) {

        if (noticeUserId == null) {
            return;
        }

        if (StringUtils.isEmpty(noticeUserId.getRedEnvelopeId())
                || noticeUserId.getRedEnvelope() == null) {
            return;
        }
        Intent intent = new Intent(this, RedEnvelopeDtailInfoActivity.class);
        // The content id passed on is the notice's own id, not its envelope id.
        intent.putExtra(RedEnvelopeDtailInfoActivity.JUMP_DATA_NCOUNENT_ID, noticeUserId.getId());
        intent.putExtra(RedEnvelopeDtailInfoActivity.JUMP_DATA_REDENVELOPE_INFO, noticeUserId);
        intent.putExtra(RedEnvelopeDtailInfoActivity.JUMP_DATA_REDENVELOPE_NAME, redMoney);
        intent.putExtra(RedEnvelopeDtailInfoActivity.IS_RED_ENVRLOPE, isRedEnvrlope);
        intent.putExtra(RedEnvelopeDtailInfoActivity.JUMP_DATA_IS_REDRESULT, result);
        startActivity(intent);
    }

    @Override
    public NoticeDetailBean getNoticeInfo() {
        return noticeUserId;
    }

    @Override
    protected void initView() {
        // Extras are read only when present; otherwise every field here stays null or false.
        if (getIntent().getExtras() != null) {
            this.receiveUserId = (NoticeBean.UserBean) getIntent().getExtras().getSerializable(JUMP_DATA_USER_ID);
            this.noticeUserId = (NoticeDetailBean) getIntent().getExtras().getSerializable(JUMP_NOTICE_USER_ID);
            this.mRedmoney = getIntent().getStringExtra(RED_MONEY);
            this.mMResult = getIntent().getBooleanExtra(IS_RED_MONEY_RESULT,false);
        }
        if (receiveUserId != null) {
            if (!StringUtils.isEmpty(receiveUserId.getAvatarUrl())) {
                // The avatar is loaded with rounded corners of radius 10. Each of the three values
                // is set only when non-empty, so the layout defaults stay otherwise.
                mRedEnvrlopeImg.loadGlideRoundImage(receiveUserId.getAvatarUrl(), 10);
            }
            if (!StringUtils.isEmpty(receiveUserId.getNickName())) {
                // Reads "<nickname>的红包", that is "<nickname>'s red envelope".
                mRedEnvrlopeTvRedid.setText(receiveUserId.getNickName() + "的红包");
            }
            if (!StringUtils.isEmpty(noticeUserId.getContent())) {
                mRedEnvrlopeTvArt.setText(noticeUserId.getContent());
            }
        }

        mRedEnvrlopeBtn.setOnClickListener(this);
        mRedEnvrlopeTvNotice.setOnClickListener(this);
        mRedEnvrlopeImgBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.red_envrlope_btn:
                // The grab result arrives asynchronously in redEnvelopeGrabOver.
                String redEnvelopeId = noticeUserId.getRedEnvelopeId();
                mPresenter.redEnvelopeGrab(redEnvelopeId);
                break;
            case R.id.red_envrlope_tv_notice:
                // Mode 1 with the caller's amount and flag; the detail screen enlarges the text
                // only when that flag is true.
                enterRedEnvelopeDetail(mRedmoney, 1, mMResult);
                break;
            case R.id.red_envrlope_img_back:
                onBackPressed();
                break;
            default:
        }
    }
    @Override
    public void redEnvelopeGrabOver(RedEnvelopeGrabBean o,String redMoney) {
        // Mode 0 makes the detail screen show the grabbed amount enlarged whatever the result flag
        // is. The amount is turned into text with toString.
        enterRedEnvelopeDetail(o.getMoney().toString(), 0, o.isResult());
    }
}
