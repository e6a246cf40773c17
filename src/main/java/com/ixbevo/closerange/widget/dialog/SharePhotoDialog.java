/*
 * Shows a dialog at the bottom of the screen, as wide as the window and as tall as its content,
 * that previews a Bitmap in an ImageView and offers two buttons. Neither button dismisses the
 * dialog itself. Both pass the current Dialog to the OnButtonListener, leaving the close decision
 * to it, and with no listener set the buttons do nothing. setPhotos can be called any time after
 * construction, since the image view is found in the constructor.
 */
package com.ixbevo.closerange.widget.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseDialogFragment;

/**
 *  用户分享生成的图片
 */
public class SharePhotoDialog {



    public static final class Builder extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private OnButtonListener mListener;

        private Button mBtn;

        private Button mBtnCancel;

        private ImageView mShowPhoto;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_share_photo);
            // 设置动画
            setAnimStyle(R.style.IOSAnimStyle);
            // 设置位置
            setGravity(Gravity.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mBtn = findViewById(R.id.dialog_share_photo_btn);
            mBtnCancel = findViewById(R.id.dialog_share_photo_cancel_btn);
            mShowPhoto = findViewById(R.id.dialog_share_photo_show_iv);
            mBtnCancel.setOnClickListener(this);
            mBtn.setOnClickListener(this);
        }


        /**
         * 设置Bitemap
         * @param bitmap
         * @return
         */
        public Builder setPhotos(Bitmap bitmap){
            // A null bitmap is ignored, so the view keeps whatever it already shows.
            if(mShowPhoto!=null&&bitmap!=null){
                mShowPhoto.setImageBitmap(bitmap);
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            // Both buttons pass getDialog() so the callback can dismiss the dialog or keep it
            // open; unmatched ids fall to default.
            switch (v.getId()){
                //生成图片
                case R.id.dialog_share_photo_btn:
                     if(mListener!=null){
                         mListener.onShare(getDialog());
                     }
                    break;
                //取消
                case R.id.dialog_share_photo_cancel_btn:
                    if(mListener!=null){
                        mListener.onCancel(getDialog());
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * 设置监听
         * @param listener
         * @return
         */
        public Builder setOnButtonListener(OnButtonListener listener){
             this.mListener =listener;
             return this;
        }

        /**
         * onShare receives only the dialog, unlike the ShareImageDialog version, which also passes
         * the content view.
         */
        public interface OnButtonListener{
            /**
             * 生成图片
             * @param dialog
             */
            void onShare(Dialog dialog);

            void onCancel(Dialog dialog);
        }
    }


}
