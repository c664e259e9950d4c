package com.ixvador.qijianghelp.bean;

/** The reply to a room change: the room as it is now. */
public class LiveReaultBean extends RoomInfoBean {
}
