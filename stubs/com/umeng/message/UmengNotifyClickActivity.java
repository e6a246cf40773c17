// Stand-in for the Umeng push SDK (com.umeng.message): the activity a notification click opens; it reports
// the click of the message it was opened with.
package com.umeng.message;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String body = getIntent().getStringExtra("body");
        if (body != null) {
            try {
                UTrack.getInstance(this).trackMsgClick(new UMessage(new JSONObject(body)));
            } catch (JSONException ignored) {
                // not a push message
            }
        }
    }
}
