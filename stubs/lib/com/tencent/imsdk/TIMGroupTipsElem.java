package com.tencent.imsdk;

/** Stand-in for the IM SDK's group tip: who joined or left. */
public class TIMGroupTipsElem extends TIMElem {
    private final TIMGroupTipsType tipsType;
    private final String opUser;

    public TIMGroupTipsElem(TIMGroupTipsType tipsType, String opUser) {
        type = TIMElemType.GroupTips;
        this.tipsType = tipsType;
        this.opUser = opUser;
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public String getOpUser() {
        return opUser;
    }
}
