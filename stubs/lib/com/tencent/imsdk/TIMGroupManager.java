/*
 * Each group call posts to the app server through TIMManager rather than to Tencent's IM service.
 */
package com.tencent.imsdk;

/** Stand-in for the IM SDK's group manager. */
public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    public void createGroup(String groupId, String name, TIMCallBack callBack) {
        TIMManager.getInstance().call("group/create", callBack, "groupId", groupId, "name", name);
    }

    public void applyJoinGroup(String groupId, TIMCallBack callBack) {
        TIMManager.getInstance().call("group/join", callBack, "groupId", groupId);
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        TIMManager.getInstance().call("group/quit", callBack, "groupId", groupId);
    }

    public void deleteGroup(String groupId, TIMCallBack callBack) {
        TIMManager.getInstance().call("group/dismiss", callBack, "groupId", groupId);
    }
}
