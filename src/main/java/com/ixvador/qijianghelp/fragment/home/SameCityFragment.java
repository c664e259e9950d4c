/*
 * Home tab that loads type "city" with no pager or user id; each LocationEvent reloads it.
 */
package com.ixvador.qijianghelp.fragment.home;

import com.ixvador.qijianghelp.fragment.VideoListFragment;

/** 同城: videos from the located city. */
public class SameCityFragment extends VideoListFragment {
    public SameCityFragment() {
        super(null, 0, null);
    }

    @Override
    protected String type() {
        return "city";
    }
}
