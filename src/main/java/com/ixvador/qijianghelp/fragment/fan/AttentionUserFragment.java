package com.ixvador.qijianghelp.fragment.fan;

/** The users the signed-in user follows. */
public class AttentionUserFragment extends FanFragment {
    @Override
    protected String type() {
        return "follows";
    }
}
