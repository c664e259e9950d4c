/*
 * Home tab that loads type "recommend", with no pager and no user id.
 */
package com.ixvador.qijianghelp.fragment.home;

import com.ixvador.qijianghelp.fragment.VideoListFragment;

/** 推荐: every video. */
public class RecommendFragment extends VideoListFragment {
    public RecommendFragment() {
        super(null, 0, null);
    }

    @Override
    protected String type() {
        return "recommend";
    }
}
