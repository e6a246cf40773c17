/*
 * Routes the LKaleidoscope library's toast requests to the app's own Toast widget, passing the
 * context and message through unchanged.
 */
package com.ixbevo.closerange.helper;

import android.content.Context;

import com.ixbevo.closerange.widget.Toast;
import com.xuanluo.lkaleidoscope.loader.LKaleidoToastShow;

public class LKaleidoscopeToastShow implements LKaleidoToastShow{
  @Override
  public void showLkToast(Context context, String msg) {
    Toast.showToast(context, msg);
  }
}
