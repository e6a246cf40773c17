// Stand-in for the LKaleidoscope image picker (com.xuanluo.lkaleidoscope.loader), written for this app from its call
// sites: how the picker shows its messages.
package com.xuanluo.lkaleidoscope.loader;

import android.content.Context;

public interface LKaleidoToastShow {

    void showLkToast(Context context, String msg);
}
