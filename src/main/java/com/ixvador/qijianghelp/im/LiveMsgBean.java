/*
 * Holds one live-room message. Gson maps its field names to JSON keys inside the custom element,
 * so renaming a field changes the wire format.
 */
package com.ixvador.qijianghelp.im;

/** A live-room message, sent as the JSON of an IM custom element. */
public class LiveMsgBean {
    private String type;
    private String id;
    private String thumb;
    private String msg;
    private String price;
    private String name;
    /**
     * The constructor leaves goodsType null, and only setGoodsType fills it.
     */
    private String goodsType;

    /**
     * Six of the seven fields come from here. Callers pass "" for unused ones, as IMHelper does
     * for thumb and price.
     */
    public LiveMsgBean(String type, String id, String thumb, String msg, String price, String name) {
        this.type = type;
        this.id = id;
        this.thumb = thumb;
        this.msg = msg;
        this.price = price;
        this.name = name;
    }

    /** newgoods, deletegoods, followuser, unfollowuser, joinroom, textmessage, userleave, sendGift, anchorquit. */
    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getMsg() {
        return msg;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
