package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/** Stand-in for TUIKit's event listener: messages other users sent. */
public abstract class IMEventListener {
    public void onNewMessages(List<TIMMessage> msgs) {
    }
}
