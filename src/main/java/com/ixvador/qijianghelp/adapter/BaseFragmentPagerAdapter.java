/*
 * Pager adapter that serves a fixed, caller-owned list of fragments, one page per fragment.
 */
package com.ixvador.qijianghelp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages from a list of fragments. */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // With this behavior only the fragment on the current page is brought to RESUMED; the
        // other loaded pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept by reference, so the pager reads whatever that list holds when it asks
        // for an item or a count.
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
