/*
 * FragmentPagerAdapter for an image-preview pager whose page count is the size of mFragments. The
 * activity constructor uses the support fragment manager and the fragment constructor uses the
 * child fragment manager, so pages belong to the host passed in.
 */
package com.ixbevo.closerange.page.square.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixbevo.closerange.page.square.fragment.ImgPreviewVPFragment;

import java.util.ArrayList;
import java.util.List;

public class ImgPreviewVpAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty, and getCount reads its size.
     */
    private List<ImgPreviewVPFragment> mFragments = new ArrayList<>();
    private Context mContext;

    public ImgPreviewVpAdapter(FragmentManager fm) {
        super(fm);
    }


    public ImgPreviewVpAdapter(FragmentActivity fragment) {
        this(fragment.getSupportFragmentManager());
    }

    public ImgPreviewVpAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
