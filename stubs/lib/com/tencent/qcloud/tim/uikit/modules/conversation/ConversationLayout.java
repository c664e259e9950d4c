package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * Stand-in for TUIKit's ConversationLayout: a title bar over the signed-in user's conversations,
 * which the server keeps (newest first, pinned ones on top); new messages reload the list.
 */
public class ConversationLayout extends LinearLayout {
    private final TextView titleBar;
    private final ConversationListLayout list;
    private boolean listening;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        titleBar.setText("会话");
        addView(titleBar);
        list = new ConversationListLayout(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initDefault() {
        if (!listening) {
            listening = true;
            // Any batch of new messages reloads the whole list from the server, rather than
            // updating the affected rows in place.
            TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
                @Override
                public boolean onNewMessages(List<TIMMessage> msgs) {
                    load();
                    return false;
                }
            });
        }
        load();
    }

    public ConversationListLayout getConversationList() {
        return list;
    }

    public View getTitleBar() {
        return titleBar;
    }

    /**
     * The position is ignored here. The server gets the opposite of the row's current top flag, so
     * a pinned row is unpinned and the reverse, and the list then reloads.
     */
    public void setConversationTop(int position, ConversationInfo info) {
        update("conversation/top", info, "top", String.valueOf(!info.isTop()));
    }

    public void deleteConversation(int position, ConversationInfo info) {
        update("conversation/delete", info);
    }

    private void update(String path, ConversationInfo info, String... extra) {
        String[] params = new String[extra.length + 4];
        params[0] = "type";
        params[1] = info.isGroup() ? "Group" : "C2C";
        params[2] = "peer";
        params[3] = info.getId();
        System.arraycopy(extra, 0, params, 4, extra.length);
        TIMManager.getInstance().request(path, new TIMValueCallBack<JsonElement>() {
            // Failures are dropped without any report, so the list simply stays as it was.
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(JsonElement value) {
                load();
            }
        }, params);
    }

    private void load() {
        TIMManager.getInstance().request("conversations", new TIMValueCallBack<JsonElement>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(JsonElement value) {
                List<ConversationInfo> conversations = new Gson().fromJson(value, new TypeToken<List<ConversationInfo>>() {
                }.getType());
                list.setData(conversations);
            }
        });
    }
}
