/*
 * The pages are the fragments of the given list, read at each call, and only the current page is
 * resumed.
 */
package com.koloce.kulibrary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** Stand-in for kulibrary's KFragmentAdapter: a ViewPager's pages from a list of fragments. */
public class KFragmentAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public KFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
