package com.tencent.qcloud.tim.uikit.modules.conversation.base;

/** Stand-in for TUIKit's ConversationInfo: one row of the conversation list. */
public class ConversationInfo {
    private String id;
    private String title;
    private boolean group;
    private boolean top;
    /**
     * lastMessage is plain text here, not TUIKit's MessageInfo.
     */
    private String lastMessage;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isTop() {
        return top;
    }

    public String getLastMessage() {
        return lastMessage;
    }
}
