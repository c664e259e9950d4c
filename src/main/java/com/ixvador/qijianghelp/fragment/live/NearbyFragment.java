package com.ixvador.qijianghelp.fragment.live;

/** Anchors live in the located city. */
public class NearbyFragment extends LiveAttentionFragment {
    @Override
    protected String type() {
        return "live_nearby";
    }
}
