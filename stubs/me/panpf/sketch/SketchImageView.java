// Stand-in for Sketch (me.panpf.sketch), written for this app from its call sites: an ImageView that loads an image URL
// through Glide.
package me.panpf.sketch;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class SketchImageView extends AppCompatImageView {

    public SketchImageView(Context context) {
        super(context);
    }

    /** Sketch's corner mark telling where an image came from (memory, disk, net) is a debugging aid; not drawn here. */
    public void setShowImageFromEnabled(boolean showImageFromEnabled) {
    }

    public void displayImage(String uri) {
        Glide.with(this).load(uri).into(this);
    }
}
