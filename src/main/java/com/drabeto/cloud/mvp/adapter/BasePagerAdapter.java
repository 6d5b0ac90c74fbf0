package com.drabeto.cloud.mvp.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Serves a fixed array of fragments to a ViewPager, page n being fragments[n]. The array is held
 * as passed, not copied.
 */
public class BasePagerAdapter extends FragmentStatePagerAdapter {

    private Fragment[] mFragmentList;

    public BasePagerAdapter(@NonNull FragmentManager fm, Fragment... fragments) {
        super(fm);
        mFragmentList = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions outside the array throw ArrayIndexOutOfBoundsException.
        return mFragmentList[position];
    }

    @Override
    public int getCount() {
        // A null array gives an empty pager.
        return mFragmentList == null ? 0 : mFragmentList.length;
    }

    public void setFragmentList(Fragment[] fragments) {
        // Does not call notifyDataSetChanged, so the pager sees the new array only after the
        // caller notifies it.
        this.mFragmentList = fragments;
    }
}
