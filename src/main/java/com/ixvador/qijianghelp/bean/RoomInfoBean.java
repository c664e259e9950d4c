/*
 * Holds a voice room's id, name, owner id, owner name and cover address. Being Serializable, a
 * whole room can travel as one intent extra or bundle value.
 */
package com.ixvador.qijianghelp.bean;

import java.io.Serializable;

/** A voice room. */
public class RoomInfoBean implements Serializable {
    private int id;
    private String roomName;
    private int ownerId;
    private String ownerName;
    private String cover;

    public int getId() {
        return id;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getCover() {
        return cover;
    }
}
