/*
 * Fills the love tab: the base list loads type "love" for the given user and sits at pager
 * position 2.
 */
package com.ixvador.qijianghelp.fragment;

import com.ixvador.qijianghelp.view.ViewPagerForScrollView;

/** The love tab: videos the user liked. */
public class MyLoveFragment extends VideoListFragment {
    public MyLoveFragment(ViewPagerForScrollView pager, String userId) {
        super(pager, 2, userId);
    }

    @Override
    protected String type() {
        return "love";
    }
}
