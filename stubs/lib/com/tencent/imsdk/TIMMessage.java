package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the IM SDK's message: its elements, sender and conversation. */
public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    String sender;
    String senderName;
    TIMConversationType conversationType;
    String peer;
    long seq;
    boolean self;

    public void addElement(TIMElem elem) {
        elems.add(elem);
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public String getSender() {
        return sender;
    }

    public long getSeq() {
        return seq;
    }

    public boolean isSelf() {
        return self;
    }

    public String getSenderName() {
        return senderName;
    }

    /** The conversation: the group, or for a C2C message the other user. */
    public String getPeer() {
        return peer;
    }

    public TIMConversationType getConversationType() {
        return conversationType;
    }
}
