/*
 * Shows a picker image from a local path. Glide loads the File, center-crops it to fill the
 * ImageView and sets it there, so path must name a file.
 */
package com.ixbevo.closerange.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xuanluo.lkaleidoscope.loader.LKaleidoImageLoader;

import java.io.File;

/**
 * Draws the picker's image files with Glide.
 */
public class GlideImageLoader implements LKaleidoImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(new File(path))
                .centerCrop()
                .into(imageView);
    }
}
