/*
 * Serves a given list of MvpLazyFragment pages to a pager.
 */
package com.ixbevo.closerange.page.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixbevo.closerange.mvp_base.MvpLazyFragment;

import java.util.List;

public class FmPagerAdapter extends FragmentPagerAdapter {
    private List<MvpLazyFragment> fragmentList;

    public FmPagerAdapter(List<MvpLazyFragment> list, FragmentManager fm) {
        super(fm);
        this.fragmentList = list;
    }

    @Override
    public int getCount() {
        // A null or empty list yields a count of 0. The pager requests getItem only for positions
        // below the count, so a null list is never indexed.
        return fragmentList == null || fragmentList.isEmpty() ? 0 : fragmentList.size();
    }

    @Override
    public Fragment getItem(int pos) {
        return fragmentList.get(pos);
    }
}
