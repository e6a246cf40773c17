/*
 * Shows the claim details of one red envelope. It reads the envelope record, an optional heading
 * text and two mode flags from the launching Intent, shows the sender's avatar and title, then
 * asks the presenter for the claim list. The presenter pulls its request values back through this
 * view's getters: the content id, the envelope record, the envelope type, and paging and query
 * fields. The answer comes back through getRedEnvelopeDetailInfo, which fills the list adapter and
 * the claimed-count summary. That adapter is built in initView, so the request sent from initData
 * relies on initView having run first.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.bean.NoticeDetailBean;
import com.ixbevo.closerange.bean.RedEnvelopeReceiveDetailInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.square.adapter.RedEnvelopeDetailInfoAdapter;
import com.ixbevo.closerange.page.square.iview.IRedEnvelopeDetailInfoView;
import com.ixbevo.closerange.page.square.presenter.IRedEnvelopeDetailInfoPresenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RedEnvelopeDtailInfoActivity extends MvpActivity<IRedEnvelopeDetailInfoView, IRedEnvelopeDetailInfoPresenter>
        implements IRedEnvelopeDetailInfoView, View.OnClickListener {

    /**
     * Intent extra keys. The notice screen puts the content id, the serialized envelope record,
     * the heading text, the int mode and the boolean result flag under these names.
     */
    public static final String JUMP_DATA_NCOUNENT_ID = "counentId";
    public static final String JUMP_DATA_REDENVELOPE_INFO = "redEnvelopeInfo";
    public static final String JUMP_DATA_REDENVELOPE_NAME = "redName";
    public static final String JUMP_DATA_IS_REDRESULT = "redIsResult";
    public static final String IS_RED_ENVRLOPE = "isRedEnvrlope";
    public static final String IS_RED_RESULT = "isRedResult";
    @BindView(R.id.square_redEnvelopeDetail_title_tv)
    XTextView mSquareRedEnvelopeDetailTitleTv;
    @BindView(R.id.square_redEnvelopeDetail_icon_iv)
    XImageView mSquareRedEnvelopeDetailIconIv;
    @BindView(R.id.square_redEnvelopeDetail_redTotal_tv)
    XTextView mSquareRedEnvelopeDetailRedTotalTv;
    @BindView(R.id.square_redEnvelopeDetail_showInfo_recycle)
    XRecyclerView mSquareRedEnvelopeDetailShowInfoRecycle;
    @BindView(R.id.red_dtailinfo_tv)
    XTextView mRedDtailinfoTv;
    @BindView(R.id.red_envrlope_img_back)
    ImageView mRedEnvrlopeImgBack;

    //红包信息
    private NoticeDetailBean redEnvelopeInfo = null;
    /**
     * These query and paging fields are never assigned in this class, so the presenter receives
     * null for each of them through the getters below.
     */
    private String countentId = null;
    private String start = null;
    private String end = null;
    private String pageSize = null;
    private String pageNo = null;
    /**
     * Defaults to "0" and is overwritten with the envelope's own type in getQueryType when that
     * type is non-empty.
     */
    private String type = "0";
    private String name = null;
    private String sex = null;
    private String state = null;


    private RedEnvelopeDetailInfoAdapter mRedEnvelopeDetailInfoAdapter;
    /**
     * Heading text taken from JUMP_DATA_REDENVELOPE_NAME; it stays null when that extra is empty.
     */
    private String value;
    /**
     * Mode from the caller: the notice screen passes 0 after a grab and 1 from its details link,
     * and the value is -1 when the extra is absent.
     */
    private int isRedEnvrlope;
    private boolean isRedResult;

    @Override
    protected IRedEnvelopeDetailInfoPresenter createPresenter() {
        return new IRedEnvelopeDetailInfoPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelope_dtail_info;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            this.countentId = getIntent().getExtras().getString(JUMP_DATA_NCOUNENT_ID);
            this.redEnvelopeInfo = (NoticeDetailBean) getIntent().getExtras().getSerializable(JUMP_DATA_REDENVELOPE_INFO);
            // The heading text is copied only when it is non-empty, so an empty extra leaves value
            // null.
            if (EmptyUtils.isNotEmpty(getIntent().getExtras().getString(JUMP_DATA_REDENVELOPE_NAME))){
                value = getIntent().getExtras().getString(JUMP_DATA_REDENVELOPE_NAME);
            }

            // The default -1 means that, with no extra, the mode-0 branch in initData never fires.
            isRedEnvrlope = getIntent().getExtras().getInt(IS_RED_ENVRLOPE,-1);
            isRedResult = getIntent().getExtras().getBoolean(JUMP_DATA_IS_REDRESULT);
        }

        if (redEnvelopeInfo.getUser().getAvatarUrl() != null) {
            mSquareRedEnvelopeDetailIconIv.loadGlideImage(redEnvelopeInfo.getUser().getAvatarUrl());
        }

        // The adapter starts with an empty list, and rows arrive later through
        // getRedEnvelopeDetailInfo.
        this.mRedEnvelopeDetailInfoAdapter = new RedEnvelopeDetailInfoAdapter(R.layout.item_redenvelope_detail, new ArrayList<>());

        mSquareRedEnvelopeDetailShowInfoRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSquareRedEnvelopeDetailShowInfoRecycle.setAdapter(mRedEnvelopeDetailInfoAdapter);

        mRedEnvrlopeImgBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        if (redEnvelopeInfo!=null){
            // The title reads "来自<nickname>的红包" ("red envelope from <nickname>"), or is blank when
            // the nickname is empty.
            mSquareRedEnvelopeDetailTitleTv.setText(EmptyUtils.isEmpty(redEnvelopeInfo.getUser().getNickName()) ? "" :
                    "来自"+redEnvelopeInfo.getUser().getNickName()+"的红包");
        }

        // The result of this call is delivered to getRedEnvelopeDetailInfo.
        mPresenter.getRedEnvelopeDetail();

        // Either flag shows the heading text in the info view at size 22; if both hold, the same
        // text is set twice. For example, after a grab the caller passes mode 0 and the grabbed
        // amount, so the amount is shown enlarged.
        if (isRedResult){
            mRedDtailinfoTv.setText(value);
            mRedDtailinfoTv.setTextSize(22);
        }
        if (isRedEnvrlope == 0){
            mRedDtailinfoTv.setText(value);
            mRedDtailinfoTv.setTextSize(22);
        }
    }

    @Override
    public void getRedEnvelopeDetailInfo(RedEnvelopeReceiveDetailInfoBean redEnvelopeReceiveDetailInfo) {

        // A null response or a null list leaves both the adapter and the summary untouched.
        if (redEnvelopeReceiveDetailInfo == null || redEnvelopeReceiveDetailInfo.getData() == null) {
            return;
        }
        this.mRedEnvelopeDetailInfoAdapter.addData(redEnvelopeReceiveDetailInfo.getData());
        // The summary is shown only when the surplus count and surplus money are both non-empty,
        // yet its text uses the claimed and total values. For example, claimed 3 of 10 and 12.5 of
        // 50 gives "已领取3/10个,共计12.50元/50元", with the total money appended as is.
        if (EmptyUtils.isNotEmpty(redEnvelopeReceiveDetailInfo.getSurplusNum()) && EmptyUtils.isNotEmpty(redEnvelopeReceiveDetailInfo.getSurplusMoney())) {
            mSquareRedEnvelopeDetailRedTotalTv.setText("已领取" + redEnvelopeReceiveDetailInfo.getFrozenNum() + "/" + redEnvelopeReceiveDetailInfo.getNum() + "个,共计" +
                    doubleToString(redEnvelopeReceiveDetailInfo.getFrozenMoney()) + "元/" + redEnvelopeReceiveDetailInfo.getMoney() + "元");
        }
        // setNewData replaces the adapter contents with this same list, so the rows just appended
        // are not doubled. An empty list skips this step.
        if (redEnvelopeReceiveDetailInfo.getData().size()>0){
            mRedEnvelopeDetailInfoAdapter.setNewData(redEnvelopeReceiveDetailInfo.getData());
        }
    }

    /**
     * Formats with at least one integer digit and exactly two decimals, padding with zeros: 12.5
     * becomes "12.50" and 3 becomes "3.00". DecimalFormat rounds HALF_EVEN by default.
     */
    public static String doubleToString(double num){
        //使用0.00不足位补0
        return new DecimalFormat("0.00").format(num);
    }

    @Override
    public NoticeDetailBean getRequestInfo() {
        if (redEnvelopeInfo == null) {
            return null;
        }
        return redEnvelopeInfo;
    }

    @Override
    public String getCountentId() {
        // An empty content id is reported to the presenter as null rather than as an empty string.
        if (StringUtils.isEmpty(countentId)) {
            return null;
        }
        return countentId;
    }

    @Override
    public String getPageNo() {
        return pageNo;
    }

    @Override
    public String getPageSizeA() {
        return pageSize;
    }

    @Override
    public String getQueryStart() {
        return start;
    }

    @Override
    public String getQueryEnd() {
        return end;
    }

    @Override
    public String getQuerySex() {
        return sex;
    }

    @Override
    public String getQueryName() {
        return name;
    }

    @Override
    public String getQueryState() {
        return state;
    }

    @Override
    public String getQueryType() {
        // A non-empty envelope type replaces the default and stays stored in the field, so later
        // calls return it even without the record.
        if (redEnvelopeInfo != null && !StringUtils.isEmpty(redEnvelopeInfo.getRedEnvelope().getType())) {
            type = redEnvelopeInfo.getRedEnvelope().getType();
        }
        return type;
    }

    @Override
    public void onClick(View view) {
        // The back arrow leaves through onBackPressed, and any other id is ignored.
        switch (view.getId()){
            case R.id.red_envrlope_img_back:
                onBackPressed();
                break;
            default:
        }
    }
}
