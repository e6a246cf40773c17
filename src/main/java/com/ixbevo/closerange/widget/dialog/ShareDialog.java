/*
 * Presents a share sheet at the bottom of the screen, as wide as the window. Its four layout rows
 * and its cancel button are handled in onClick, which calls an OnShareListener callback where one
 * is wired and then dismisses. The builder registers itself with ImageLoaderListenerManager. When
 * notified, it sets state to 1, and that int is what onWxShare and onQQShare receive, so 0 means
 * no notification has arrived yet. The constructor also builds a grid-backed ShareAdapter over
 * ShareBean items, with its own item-click routing by position. The title, description and URL
 * setters only store strings on the builder.
 */
package com.ixbevo.closerange.widget.dialog;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.notifyimageload.IImageLoaderListener;
import com.ixbevo.closerange.widget.notifyimageload.ImageLoaderListenerManager;

import java.util.ArrayList;
import java.util.List;

/**
 *   用户分享弹框
 */
public final class ShareDialog {


    /**
     * Binds each ShareBean to one XTextView, using the name as its text and placing the icon above
     * it as a top compound drawable.
     */
    private static class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

        /**
         * Holds only the view bound most recently; each convert call overwrites it, so it is not a
         * per-row reference.
         */
        private XTextView tvshare;

        public ShareAdapter(int layoutResId, @Nullable List<ShareBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareBean item) {
            tvshare = helper.getView(R.id.dialog_item_share);
            // An empty name or a null icon is skipped rather than cleared, so a recycled cell
            // keeps whatever text or drawable it showed before.
            if(!StringUtils.isEmpty(item.getShareName())){
                tvshare.setText(item.getShareName());
            }
            if(item.getShareIcon()!=null){
                tvshare.setCompoundDrawablesWithIntrinsicBounds(null,item.getShareIcon(),null,null);
            }
        }
    }

    /**
     * Pairs a display name with its icon for one grid cell; both are set only through the
     * constructor.
     */
    private static class ShareBean {

        //分享平台
        private String mSharePlatform;
        //分享平台名称
        private String mShareName;
        //分享平台图标
        private Drawable mShareIcon;

        private ShareBean(Drawable sharedIcon,String name) {
            this.mShareIcon = sharedIcon;
            this.mShareName = name;
        }

        private Drawable getShareIcon(){
            return mShareIcon;
        }


        private String getShareName() {
            return mShareName;
        }
    }





    public static final class Builder extends BaseDialogFragment.Builder<Builder>
            implements BaseQuickAdapter.OnItemClickListener, IImageLoaderListener, View.OnClickListener {

        //分享监听
        private OnShareListener mOnShareListener;
        //分享标题
        private String mShareTitle;
        //分享描述
        private String mShareDescription;
        //分享连接
        private String mShareUrl;
        //WeChat 微信
        private LinearLayout mWeChat;
        //WeChatZoom 朋友圈
        private LinearLayout mWeChatZoom;
        //QQ
        private LinearLayout mQQ;
        //QQZoom QQ空间
        private LinearLayout mQQZoom;
        //分享取消
        private Button mCancel;
        //分享平台列表
        private XRecyclerView mXRecyclerView;
        //适配器
        private ShareAdapter mShareAdapter;
        //图片是否下载成功
        private int state = 0;

        /**
         * setContentView comes first so the findViewById calls below have views to resolve. Window
         * placement follows, then registration with ImageLoaderListenerManager, so
         * notifyLoaderListener can set state before the user taps a share target.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_share);
            mWeChat = findViewById(R.id.dialog_share_we_chat_ll);
            mWeChatZoom = findViewById(R.id.dialog_share_firend_ll);
            mQQ = findViewById(R.id.dialog_share_qq_ll);
            mQQZoom = findViewById(R.id.dialog_share_qqzoom_ll);
            mCancel = findViewById(R.id.dialog_share_cancle_btn);
            mWeChat.setOnClickListener(this);
            mWeChatZoom.setOnClickListener(this);
            mQQ.setOnClickListener(this);
            mQQZoom.setOnClickListener(this);
            mCancel.setOnClickListener(this);
            // 设置动画
            setAnimStyle(R.style.BottomAnimStyle);
            // 设置位置
            setGravity(Gravity.BOTTOM);
            //设置宽高
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            //注册监听
            ImageLoaderListenerManager.getInstance().registerListtener(this);
            // The grid is created in code rather than taken from the layout, filling its parent's
            // width and wrapping its content in height.
            mXRecyclerView = new XRecyclerView(activity);
            mXRecyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_white_color));
            mXRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //设置分享
            List<ShareBean> shareBeans = new ArrayList<>();
            // List order must match the switch in onItemClick: index 0 fires onWxShare and index 1
            // fires onQQShare, so reordering this list changes which callback each cell triggers.
            shareBeans.add(new ShareBean(getDrawable(R.drawable.weixin),"微信分享"));
            shareBeans.add(new ShareBean(getDrawable(R.drawable.qq),"支付宝分享"));
            shareBeans.add(new ShareBean(getDrawable(R.drawable.weibo),"微博分享"));
            shareBeans.add(new ShareBean(getDrawable(R.drawable.qq),"QQ分享"));
            mShareAdapter = new ShareAdapter(R.layout.item_share, shareBeans);
            mShareAdapter.setOnItemClickListener(this);
            // The span count equals the item count, so four items give four columns in a single
            // row.
            mXRecyclerView.setLayoutManager(new GridLayoutManager(activity,shareBeans.size()));
            mXRecyclerView.setAdapter(mShareAdapter);
        }


        /**
         * 设置分享的标题
         * @param mShareTitle
         * @return
         */
        private Builder setShareTitle(String mShareTitle) {
            // This setter is private, unlike the other setters, so it cannot be chained from
            // outside ShareDialog.
            this.mShareTitle = mShareTitle;
            return this;
        }

        /**
         * 设置描述
         * @param mShareDescription
         * @return
         */
        public Builder setShareDescription(String mShareDescription) {
            this.mShareDescription = mShareDescription;
            return this;
        }

        /**
         * 设置链接
         * @param mShareUrl
         * @return
         */
        public Builder setShareUrl(String mShareUrl) {
            this.mShareUrl = mShareUrl;
            return this;
        }


        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
             // Cases 2 and 3 dismiss without any callback; with no listener set, positions 0 and 1
             // also only dismiss.
             switch (position){
                 case 0:
                     if(mOnShareListener!=null){
                         mOnShareListener.onWxShare(state);
                     }
                     dismiss();
                     break;
                 case 1:
                     if(mOnShareListener!=null){
                         mOnShareListener.onQQShare(state);
                     }
                     dismiss();
                     break;
                 case 2:
                     dismiss();
                     break;
                 case 3:
                     dismiss();
                     break;
                 default:
                     break;
             }
        }

        @Override
        public void notifyLoaderListener(String url) {
            // The URL argument is ignored and state is never reset, so once any load is reported,
            // every later share call passes 1.
            this.state =1;
        }


        @Override
        public void onClick(View v) {
            // The two zone rows and cancel only dismiss. There is no default branch, so unmatched
            // ids do nothing.
            switch (v.getId()){
                //微信分享
                case R.id.dialog_share_we_chat_ll:
                    if(mOnShareListener!=null){
                        mOnShareListener.onWxShare(state);
                    }
                    dismiss();
                    break;
                //微信朋友圈
                case R.id.dialog_share_firend_ll:
                    dismiss();
                    break;
                //QQ
                case R.id.dialog_share_qq_ll:
                    if(mOnShareListener!=null){
                        mOnShareListener.onQQShare(state);
                    }
                    dismiss();
                    break;
                //QQ空间
                case R.id.dialog_share_qqzoom_ll:
                    dismiss();
                    break;
                case R.id.dialog_share_cancle_btn:
                    dismiss();
                    break;
            }
        }

        /**
         * 设置监听
         * @param listener
         * @return
         */
        public Builder setOnShareListener(OnShareListener listener){
             this.mOnShareListener = listener;
             return this;
        }

        /**
         * 设置分享的图片
         * @param imageUrl
         * @return
         */

        public Builder setShareImage(String imageUrl){


            return this;
        }

        /**
         * Both callbacks receive the builder's state: 0 until notifyLoaderListener has run, then
         * 1.
         */
        public interface OnShareListener{

            void onWxShare(int state);

            void onQQShare(int state);
        }
    }
}
