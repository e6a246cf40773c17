/*
 * Bottom dialog for writing a comment, with a text box, an optional image, an anonymity checkbox
 * and a keyboard toolbar. The Builder constructor binds the views, hides three toolbar items and
 * shows the anonymity row according to a stored user flag. Taps are routed to OnListener to send a
 * comment or pick a photo. The host answers a photo pick by calling setIllustration on the builder
 * it receives. Sending does not dismiss the dialog; the host gets the Dialog so it can close it.
 */
package com.ixbevo.closerange.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.KeyboardUtils;
import com.ixbevo.closerange.widget.CheckBoxToolLayout;
import com.ixbevo.closerange.widget.ImageToolLayout;
import com.ixbevo.closerange.widget.easy.XButton;
import com.ixbevo.closerange.widget.easy.XEditText;
import com.ixbevo.closerange.widget.easy.XImageView;

/**
 * @className :CommentDialog
 * @describe ：发表评论
 */
public final class CommentDialog {

    public interface OnListener{
        /**
         * Receives the dialog, the raw text, the anonymity checkbox state and the image URL, which
         * is null if none was ever set and "" after the image was removed.
         */
        void onSendComment(Dialog dialog, String comment, boolean isHideName, String illustrationUrl);

        //选择图片
        void onSelphoto(CommentDialog.Builder builder);


        }


    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        private LinearLayout mLlComment;         //评论
        private XEditText mEtComment;            //评论
        private XButton mBtnSend ;            //发送按钮
        private XImageView mIvIllustration;      //插图
        /**
         * Null until setIllustration runs; set to "" when the user taps the image to remove it.
         */
        private String illustrationUrl;
        private String name;



        private ImageToolLayout mItlKeyBoardUp;     //键盘展开
        private CheckBoxToolLayout mItlIncognito;   //匿名
        private CheckBoxToolLayout mkeyBoardIncognito;   //键盘匿名
        private CheckBoxToolLayout mItlSecretBase;  //秘密基地
        private ImageToolLayout mItlAward;          //打赏
        private ImageToolLayout mItlEmoji;          //表情
        private ImageToolLayout mItlAthe;           //@他
        private ImageToolLayout mItlImg;            //图片
        private ImageToolLayout mItlKeyboardDown;   //键盘收起
        private LinearLayout mLinearIncongnitoCbx;


        private OnListener mOnListener;//监听器



        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_comment);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

            //bind id
            mLlComment = findViewById(R.id.dialog_comment_ll_comment);
            mEtComment = findViewById(R.id.dialog_comment_et_comment);
            mBtnSend = findViewById(R.id.dialog_comment_btn_send);
            mIvIllustration = findViewById(R.id.dialog_comment_iv_illustration);

            mItlKeyBoardUp = findViewById(R.id.view_keyboardToolBar_keyboardUp);
            mItlIncognito = findViewById(R.id.dialog_comment_toolBar_incognito);
            mkeyBoardIncognito = findViewById(R.id.view_keyboardToolBar_incognito);
            mItlSecretBase = findViewById(R.id.view_keyboardToolBar_secretBase);
            mItlAward = findViewById(R.id.view_keyboardToolBar_award);
            mItlEmoji = findViewById(R.id.view_keyboardToolBar_emoji);
            mItlAthe = findViewById(R.id.view_keyboardToolBar_atHe);
            mItlImg = findViewById(R.id.view_keyboardToolBar_img);
            mItlKeyboardDown = findViewById(R.id.view_keyboardToolBar_keyboardDown);
            mLinearIncongnitoCbx = findViewById(R.id.linear_incognito_cbx);
            //隐藏view
            mkeyBoardIncognito.setVisibility(View.GONE);
            mItlSecretBase.setVisibility(View.GONE);
            mItlAward.setVisibility(View.GONE);

            //set listener
            mBtnSend.setOnClickListener(this);
            mIvIllustration.setOnClickListener(this);
            mItlKeyBoardUp.setOnClickListener(this);
            mItlIncognito.setOnClickListener(this);
            mItlSecretBase.setOnClickListener(this);
            mItlEmoji.setOnClickListener(this);
            mItlAthe.setOnClickListener(this);
            mItlImg.setOnClickListener(this);
            mItlKeyboardDown.setOnClickListener(this);

            //显示:0隐藏:1显示
           int isanonymous = LoginSp.getInstance().getSpUserIsanonymous(getActivity());
            if (isanonymous == 0) {
                mLinearIncongnitoCbx.setVisibility(View.GONE);
            }
            if (isanonymous == 1) {
                mLinearIncongnitoCbx.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onClick(View v) {
            // Taps on the anonymity checkbox, secret base and emoji have no branch here, so this
            // method does nothing for them.
            int vId = v.getId();
            if(vId == R.id.dialog_comment_btn_send){  //发送评论
                // setListener must be called before the user can tap send or the image tool,
                // because mOnListener is used here without a null check. The text is passed
                // untrimmed.
                mOnListener.onSendComment(getDialog(),mEtComment.getText().toString(),mItlIncognito.getChecked(),illustrationUrl);
            }else if(vId == R.id.dialog_comment_iv_illustration){ // 删除插图
                mIvIllustration.setVisibility(View.GONE);
                // Cleared to "" rather than null, so a later send reports an empty string.
                illustrationUrl = "";
            }else if(vId == R.id.view_keyboardToolBar_atHe){

            }else if(vId == R.id.view_keyboardToolBar_img){ //选择图片
               // Passes this builder so the host can call setIllustration once a photo is chosen.
               mOnListener.onSelphoto(this);

            }else if(vId == R.id.view_keyboardToolBar_keyboardDown){ //收起键盘
                KeyboardUtils.hideKeyboard(mEtComment);

            }else if(vId == R.id.view_keyboardToolBar_keyboardUp){

                KeyboardUtils.showKeyboard(mEtComment);

            }
        }


        /**
         * 设置评论图片
         * 设置插图
         */
        public Builder setIllustration(String path){
            // Example: setIllustration("a.jpg") shows the image view, loads the picture through
            // loadGlideImage, and the next send reports "a.jpg".
            illustrationUrl = path;
            mIvIllustration.setVisibility(View.VISIBLE);
            mIvIllustration.loadGlideImage(path);
            return this;
        }

        /**
         * 评论用户名字
         */
        public Builder setName(String user){
            name = user;
            // Example: setName("Tom") sets the hint to "回复@Tom"; a name that EmptyUtils treats as
            // empty gives "回复评论".
            if(EmptyUtils.isNotEmpty(user)){
                mEtComment.setHint("回复@"+user);
            }else{
                mEtComment.setHint("回复评论");
            }
            return this;
        }

        public Builder setListener(OnListener l){
            mOnListener = l;
            return this;
        }
    }
}
