/*
 * Extends Umeng's UmengNotifyClickActivity and only sets the activity_mipush_test layout, after
 * super.onCreate has run.
 */
package com.ixbevo.closerange.page.message.activity;

import android.os.Bundle;

import com.ixbevo.closerange.R;
import com.umeng.message.UmengNotifyClickActivity;

public class MipushTestActivity extends UmengNotifyClickActivity {

    private static String TAG = MipushTestActivity.class.getName();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mipush_test);
    }
}
