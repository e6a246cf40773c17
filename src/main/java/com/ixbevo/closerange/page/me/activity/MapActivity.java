/*
 * Shows an AMap 2D map view under a title bar and closes when the title bar is clicked. The layout
 * is set and bound in onCreate before mMeMap.onCreate, and each later lifecycle event is forwarded
 * to the map view.
 */
package com.ixbevo.closerange.page.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;

public class MapActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.me_map)
    com.amap.api.maps2d.MapView mMeMap;
    @BindView(R.id.map_title_tb)
    TitleBar mMapTitleTb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        mMeMap.onCreate(savedInstanceState);
        initListener();
    }

    private void initListener() {
        // The listener is on the whole title bar, so a click anywhere on it reaches onClick.
        mMapTitleTb.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMeMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMeMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMeMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mMeMap.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_title_tb:
                // The case falls through into an empty default, so nothing else runs after finish.
                finish();
            default:
        }
    }
}
