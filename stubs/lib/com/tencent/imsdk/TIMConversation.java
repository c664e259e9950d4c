package com.tencent.imsdk;

import java.util.List;

/** Stand-in for the IM SDK's conversation: a user (C2C) or a group. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public void sendMessage(TIMMessage message, TIMCallBack callBack) {
        TIMManager.getInstance().send(type, peer, message, callBack);
    }

    /** The conversation's messages, oldest first. */
    public void getMessages(TIMValueCallBack<List<TIMMessage>> callBack) {
        TIMManager.getInstance().history(type, peer, callBack);
    }
}
