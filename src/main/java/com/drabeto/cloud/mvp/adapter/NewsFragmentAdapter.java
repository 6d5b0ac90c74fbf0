/*
 * Serves a list of fragments to a ViewPager and lets the whole list be swapped at runtime.
 * setFragments removes the old fragments from the FragmentManager before installing the new list,
 * and getItemPosition forces the pager to rebuild every page.
 */
package com.drabeto.cloud.mvp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class NewsFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Kept so setFragments can remove the old fragments.
     */
    private FragmentManager fm;

    private List<Fragment> mlist;

    public NewsFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fm = fm;
        this.mlist = list;

    }


    @Override
    public Fragment getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public void setFragments(List<Fragment> list) {
        //解决切换适配器的时候的缓存问题
        if (mlist != null) {
            // FragmentPagerAdapter finds fragments by tag and reuses them, so without removal the
            // old instances would be shown for the new list.
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : mlist) {
                ft.remove(f);
            }
            ft.commit();
            // Runs the removal synchronously so it is finished before the pager rebuilds its
            // pages.
            fm.executePendingTransactions();
        }
        this.mlist = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemPosition(Object object) {
        // Treats every existing page as gone, so notifyDataSetChanged recreates all pages from the
        // current list.
        return POSITION_NONE;
    }
}
