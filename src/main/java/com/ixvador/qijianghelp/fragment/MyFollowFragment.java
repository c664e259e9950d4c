/*
 * Fills the collect tab: the base list loads type "collect" for the given user and sits at pager
 * position 1.
 */
package com.ixvador.qijianghelp.fragment;

import com.ixvador.qijianghelp.view.ViewPagerForScrollView;

/** The collect tab: videos the user collected. */
public class MyFollowFragment extends VideoListFragment {
    public MyFollowFragment(ViewPagerForScrollView pager, String userId) {
        super(pager, 1, userId);
    }

    @Override
    protected String type() {
        return "collect";
    }
}
