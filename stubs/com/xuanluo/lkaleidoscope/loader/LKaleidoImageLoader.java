// Stand-in for the LKaleidoscope image picker (com.xuanluo.lkaleidoscope.loader), written for this app from its call
// sites: how the picker draws an image file into a grid cell (the app supplies a Glide one).
package com.xuanluo.lkaleidoscope.loader;

import android.content.Context;
import android.widget.ImageView;

public interface LKaleidoImageLoader {

    /** Draws the image file at path (absolute) into imageView. */
    void displayImage(Context context, String path, ImageView imageView);
}
