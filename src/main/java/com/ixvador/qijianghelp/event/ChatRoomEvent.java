package com.ixvador.qijianghelp.event;

/** The result of creating (type 1) or joining (type 2) a live chat room. */
public class ChatRoomEvent {
    private final int type;
    private final boolean success;

    public ChatRoomEvent(int type, boolean success) {
        this.type = type;
        this.success = success;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }
}
