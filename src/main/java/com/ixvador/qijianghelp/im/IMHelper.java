/*
 * Wraps the Tencent IM SDK for live-room work. Create, join and delete go through group-manager
 * callbacks, and room messages travel as LiveMsgBean objects serialized to JSON inside a custom
 * element. Results reach screens through EventBus, not return values: roomCallBack posts a
 * ChatRoomEvent with a success flag, while log only writes failures. Incoming group tips are
 * forwarded only after init has added its listener.
 */
package com.ixvador.qijianghelp.im;

import com.google.gson.Gson;
import com.ixvador.qijianghelp.event.ChatRoomEvent;
import com.ixvador.qijianghelp.event.GroupTipsEvent;
import com.ixvador.qijianghelp.utils.UserHelper;
import com.koloce.kulibrary.utils.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** The live chat rooms over IM: a room is a group whose id is the anchor's user id. */
public class IMHelper {

    /** Group tips are posted as GroupTipsEvent. */
    public static void init() {
        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onNewMessages(List<TIMMessage> msgs) {
                // Every element of every new message is checked. A message with several group-tips
                // elements posts one event per element, and elements of other types are ignored.
                for (TIMMessage message : msgs) {
                    for (int i = 0; i < message.getElementCount(); i++) {
                        if (message.getElement(i).getType() == TIMElemType.GroupTips) {
                            EventBus.getDefault().post(new GroupTipsEvent((TIMGroupTipsElem) message.getElement(i)));
                        }
                    }
                }
            }
        });
    }

    /** Opens the room; ChatRoomEvent type 1 tells how it went. */
    public static void createChatRoom(String groupId) {
        // The group id doubles as the group name.
        TIMGroupManager.getInstance().createGroup(groupId, groupId, roomCallBack(1));
    }

    /** Enters the room; ChatRoomEvent type 2 tells how it went. */
    public static void joinChatRoom(String groupId) {
        TIMGroupManager.getInstance().applyJoinGroup(groupId, roomCallBack(2));
    }

    public static void dismissGroup(String groupId) {
        // Deletion results are only logged, so callers hear no event either way.
        TIMGroupManager.getInstance().deleteGroup(groupId, log("dismissGroup"));
    }

    /** Room texts go as "textmessage" live messages, the kind the rooms show. */
    public static void sendTextMessage(String text, String groupId) {
        sendCustomMessage(new LiveMsgBean("textmessage", UserHelper.getUserId(), "", text, "", UserHelper.getNickName()), groupId);
    }

    public static void sendCustomMessage(LiveMsgBean bean, String groupId) {
        TIMCustomElem elem = new TIMCustomElem();
        // The bean is encoded as UTF-8 JSON bytes, and receivers must decode the same way to
        // rebuild a LiveMsgBean.
        elem.setData(new Gson().toJson(bean).getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        // The group conversation is looked up by id on every send, and failures are only logged
        // under "send".
        TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId).sendMessage(message, log("send"));
    }

    /** Tells the anchor's room that the live has ended. */
    public static void finishLiving() {
        // The target group is the signed-in user's own id, which under the room-id rule is the
        // room that user anchors.
        sendCustomMessage(new LiveMsgBean("anchorquit", UserHelper.getUserId(), "", "", "", UserHelper.getNickName()), UserHelper.getUserId());
    }

    /**
     * The type is captured per call, so one factory serves both create (1) and join (2). The error
     * code and description are not passed on; only the flag is.
     */
    private static TIMCallBack roomCallBack(final int type) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                EventBus.getDefault().post(new ChatRoomEvent(type, false));
            }

            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new ChatRoomEvent(type, true));
            }
        };
    }

    private static TIMCallBack log(final String what) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // For example, a failed send logs "send failed: " followed by the SDK code and
                // description, and successes log nothing.
                LogUtils.e("IMHelper", what + " failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
            }
        };
    }
}
