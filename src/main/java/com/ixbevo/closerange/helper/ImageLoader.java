/*
 * Static Glide helpers that load an image URL or a drawable resource into an ImageView. Resource
 * ids are first turned into android.resource URIs, so they go through the same string-based paths
 * as network URLs. getRequestBuilder is the main path: disk caching of transformed results, a
 * low-resolution thumbnail, a cross-fade, and the shared placeholder and error options. The circle
 * and round variants build their own requests and skip the thumbnail.
 */
package com.ixbevo.closerange.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.ixbevo.closerange.R;

public class ImageLoader {

  public static final String ANDROID_RESOURCE = "android.resource://";

  /**
   * The loading and error constants point to the same image.
   */
  public static final int IMAGE_LOADING = R.mipmap.loading_image;
  public static final int IMAGE_ERROR = R.mipmap.loading_image;

  public static Uri resourceIdToUri(Context context,int resourceId){
    return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + "/" + resourceId);
  }

  public static RequestOptions mRequestOptions(){
    // A new options object is built on each call. Placeholder and error both show the loading
    // image, and the disk cache stores only the transformed resource.
    RequestOptions requestOptions=new RequestOptions();
    requestOptions.placeholder(R.mipmap.loading_image);
    requestOptions.error(R.mipmap.loading_image);
    //策略缓存
    requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    return requestOptions;
  }


  public static void display(Context context, int resId, ImageView imageView) {
    Uri uri=resourceIdToUri(context,resId);
    // The URI is passed on as a string, so resource images get the same thumbnail, cross-fade and
    // caching as URLs.
    display(context,uri.toString(),imageView);
  }

  public static void display(Context context, String imageUrl, ImageView imageView) {
    getRequestBuilder(context,imageUrl).into(imageView);
  }

  /**
   * Same cross-fade and shared options as display, but the full image is loaded directly, with no
   * thumbnail request first.
   */
  public static void displayNoThumbnail(Context context, String url, ImageView imageView) {
    Glide.with(context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(mRequestOptions())
            .into(imageView);
  }



  public static void displayCircle(Context context,int resourceId,ImageView imageView) {
    Uri uri=resourceIdToUri(context,resourceId);
    displayCircle(context,uri.toString(),imageView);
  }

  public static void displayCircle(Context context,String imageUrl, ImageView imageView) {
    // Only the circle crop is applied, so this path shows no placeholder or error image and uses
    // Glide's default disk caching.
    Glide.with(context)
            .load(imageUrl)
            .transforms(new CircleCrop())
            .into(imageView);
  }

  public static void displayRound(Context context,String imageUrl, ImageView imageView,int radius) {
    // RoundedCorners takes its radius in pixels.
    RoundedCorners roundedCorners = new RoundedCorners(radius);
    //通过RequestOptions扩展功能
    Glide.with(context)
            .load(imageUrl)
            .transforms(new CircleCrop())
            .apply(RequestOptions.bitmapTransform(roundedCorners))
            .into(imageView);
  }









  public static RequestBuilder<?> getRequestBuilder(Context context, String imageUrl){
    DrawableCrossFadeFactory drawableCrossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
    return  Glide.with(context)
            .load(imageUrl)
            //缓存策略：只缓存转换过后的图片
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .thumbnail(0.1f)
            .transition(DrawableTransitionOptions.withCrossFade().crossFade(500))
            .listener(new RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
              {
                // Returning false lets Glide go on and show the error drawable on the target
                // itself.
                return false;
              }

              @Override
              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
              {
                // Returning false lets Glide set the loaded drawable on the target and run the
                // cross-fade transition.
                return false;
              }
            })
            .apply(mRequestOptions());
  }

}
