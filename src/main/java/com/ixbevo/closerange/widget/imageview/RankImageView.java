/*
 * Badge view that shows either a membership level icon or a real-name verification icon. It picks
 * the drawable from a level or verification code plus a sex code. setLevel only swaps the image,
 * while setLegalize also toggles visibility. Both setters treat sex 0 as male and every other
 * value as female.
 */
package com.ixbevo.closerange.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XImageView;

/**
 * @describe 等级与认证标识ImageView
 */
public class RankImageView extends XImageView {

    private Context mContext;

    public RankImageView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Only this constructor, the one Android uses when inflating from XML attributes, applies
     * CENTER scaling; the other two keep whatever scale type the superclass sets.
     */
    public RankImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public RankImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    private void initView(AttributeSet attrs) {
        setScaleType(ImageView.ScaleType.CENTER);
    }

    /**
     * The icon number is level + 1, so level 0 maps to vip1 and level 5 to vip6; for example
     * setLevel(2, 1) shows vip3_nv. A level outside 0..5 matches no case and leaves the current
     * image untouched.
     */
    public void setLevel(int level, int sex) {
        boolean isBoy = sex == 0;
        switch (level) {
            case 0:
                if (isBoy) {
                    this.setImageResource(R.mipmap.vip1_nan);
                } else {
                    this.setImageResource(R.mipmap.vip1_nv);
                }
                break;
            case 1:
                if (isBoy) {
                    this.setImageResource(R.mipmap.vip2_nan);
                } else {
                    this.setImageResource(R.mipmap.vip2_nv);
                }
                break;
            case 2:
                if (isBoy) {
                    this.setImageResource(R.mipmap.vip3_nan);
                } else {
                    this.setImageResource(R.mipmap.vip3_nv);
                }
                break;
            case 3:
                if (isBoy) {
                    this.setImageResource(R.mipmap.vip4_nan);
                } else {
                    this.setImageResource(R.mipmap.vip4_nv);
                }
                break;
            case 4:
                if (isBoy) {
                    this.setImageResource(R.mipmap.vip5_nan);
                } else {
                    this.setImageResource(R.mipmap.vip5_nv);
                }
                break;
            case 5:
                if (isBoy) {
                    this.setImageResource(R.mipmap.vip6_nan);
                } else {
                    this.setImageResource(R.mipmap.vip6_nv);
                }
                break;
        }
    }

    public void setLegalize(int legalize, int sex) {
        // Only the value 1 counts as verified; 0, negative or any other code falls to the hidden
        // branch.
        boolean isLegalize = legalize == 1;
        boolean isBoy = sex == 0;

        if (isLegalize) {
            // 实名认证 1 是  0 否
            this.setVisibility(VISIBLE);
            if (isBoy) {
                this.setImageResource(R.mipmap.renzheng_nan);
            } else {
                this.setImageResource(R.mipmap.yirenzheng_nv);
            }
        } else {

            // The verified branch sets the view back to VISIBLE, so a view hidden here is shown
            // again on a later verified call.
            this.setVisibility(GONE);
        }
    }
}
