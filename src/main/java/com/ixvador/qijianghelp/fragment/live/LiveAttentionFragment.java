/*
 * Fills the shared video list with the "live_follow" kind and turns a row tap into opening that
 * row's live, keyed by the row's user id.
 */
package com.ixvador.qijianghelp.fragment.live;

import com.ixvador.qijianghelp.activity.live.LivePullActivity;
import com.ixvador.qijianghelp.fragment.VideoListFragment;

/** Followed anchors who are live; a tap opens the live. */
public class LiveAttentionFragment extends VideoListFragment {
    public LiveAttentionFragment() {
        super(null, 0, null);
    }

    @Override
    protected String type() {
        // NearbyFragment overrides only this kind, so it keeps the same tap handling.
        return "live_follow";
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> LivePullActivity.invoke(mActivity, dataList.get(position).getUserId()));
    }
}
