/*
 * Fills the works tab at pager position 0 with the user's videos of type "works". After each load
 * it calls the RefreshVideoNum callback, if one is set, so the tab count can follow the list.
 */
package com.ixvador.qijianghelp.fragment;

import com.ixvador.qijianghelp.view.ViewPagerForScrollView;

/** The works tab: the user's own videos. */
public class MyVideoFragment extends VideoListFragment {
    private RefreshVideoNum refreshVideoNum;

    public interface RefreshVideoNum {
        void videoNum();
    }

    public MyVideoFragment(ViewPagerForScrollView pager, String userId, String mineType) {
        super(pager, 0, userId);
    }

    public void setRefreshVideoNum(RefreshVideoNum refreshVideoNum) {
        this.refreshVideoNum = refreshVideoNum;
    }

    @Override
    protected String type() {
        return "works";
    }

    /** The count on the tab follows the list. */
    @Override
    protected void onLoaded() {
        // With no callback set, loads still happen but nothing hears about them.
        if (refreshVideoNum != null) {
            refreshVideoNum.videoNum();
        }
    }
}
