package com.ixvador.qijianghelp.event;

import com.tencent.imsdk.TIMGroupTipsElem;

/** A group tip (someone joined or left a chat room). */
public class GroupTipsEvent {
    private final TIMGroupTipsElem elem;

    public GroupTipsEvent(TIMGroupTipsElem elem) {
        this.elem = elem;
    }

    public TIMGroupTipsElem getElem() {
        return elem;
    }
}
