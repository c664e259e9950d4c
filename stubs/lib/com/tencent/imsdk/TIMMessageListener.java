package com.tencent.imsdk;

import java.util.List;

/** Stand-in for the IM SDK's new-message listener. */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
