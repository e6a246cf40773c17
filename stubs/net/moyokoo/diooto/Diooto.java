// Stand-in for Diooto (net.moyokoo.diooto), written for this app from its call sites: a full-screen picture viewer (a
// Dialog with a ViewPager of SketchImageViews) opened at a given position; a tap on a picture closes it.
package net.moyokoo.diooto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import me.panpf.sketch.SketchImageView;

public class Diooto {

    private final Context mContext;
    private String[] mUrls = new String[0];
    private boolean mImmersive;
    private int mPosition;
    private OnLoadPhotoBeforeShowBigImageListener mListener;

    public Diooto(Context context) {
        mContext = context;
    }

    public Diooto urls(String[] urls) {
        mUrls = urls;
        return this;
    }

    /** Only DiootoConfig.PHOTO is offered, so the type changes nothing. */
    public Diooto type(int type) {
        return this;
    }

    /** Full screen without the status bar. */
    public Diooto immersive(boolean immersive) {
        mImmersive = immersive;
        return this;
    }

    public Diooto position(int position) {
        mPosition = position;
        return this;
    }

    /** The thumbnails only anchor Diooto's zoom animation, which this viewer does not play. */
    public Diooto views(RecyclerView recyclerView, int imageViewId) {
        return this;
    }

    public Diooto loadPhotoBeforeShowBigImage(OnLoadPhotoBeforeShowBigImageListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        final Dialog dialog = new Dialog(mContext, mImmersive
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        ViewPager pager = new ViewPager(dialog.getContext());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                SketchImageView view = new SketchImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                if (mListener != null) {
                    mListener.loadView(view, position);
                } else {
                    view.displayImage(mUrls[position]);
                }
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(mPosition, false);
        dialog.setContentView(pager);
        dialog.show();
    }

    public interface OnLoadPhotoBeforeShowBigImageListener {

        void loadView(SketchImageView view, int position);
    }
}
