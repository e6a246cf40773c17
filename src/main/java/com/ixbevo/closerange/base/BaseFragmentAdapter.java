/*
 * Page positions are list indexes, and the fragments belong to the activity's support fragment
 * manager rather than to a parent fragment.
 */
package com.ixbevo.closerange.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments added in page order.
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    /**
     * getAllFragment hands out this list itself; changes made through it reach the pager only
     * after notifyDataSetChanged.
     */
    private final List<F> mFragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    public void addFragment(F fragment) {
        mFragments.add(fragment);
    }

    @NonNull
    @Override
    public F getItem(int position) {
        // A position past the added fragments throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public List<F> getAllFragment() {
        return mFragments;
    }
}
