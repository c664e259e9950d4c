/*
 * Home tab that loads videos of type "follow", with no pager and no user id.
 */
package com.ixvador.qijianghelp.fragment.home;

import com.ixvador.qijianghelp.fragment.VideoListFragment;

/** 关注: videos of the users followed. */
public class FollowFragment extends VideoListFragment {
    public FollowFragment() {
        super(null, 0, null);
    }

    @Override
    protected String type() {
        return "follow";
    }
}
