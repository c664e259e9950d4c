package com.tencent.qcloud.tim.uikit;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for TUIKit's entry point over the IM SDK stand-in (see TIMManager). */
public class TUIKit {
    private static final Map<IMEventListener, TIMMessageListener> listeners = new HashMap<>();

    /** Signs the IM user in on the app's server with the app's token, or out with an empty one. */
    public static void login(String serverUrl, String userSig) {
        TIMManager.getInstance().login(serverUrl, userSig);
    }

    public static void addIMEventListener(final IMEventListener listener) {
        TIMMessageListener bridge = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                listener.onNewMessages(msgs);
                return false;
            }
        };
        listeners.put(listener, bridge);
        TIMManager.getInstance().addMessageListener(bridge);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        TIMManager.getInstance().removeMessageListener(listeners.remove(listener));
    }
}
