package com.ixvador.qijianghelp.utils;

import android.util.ArrayMap;

import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.activity.videorecord.utils.LocationHelper;
import com.ixvador.qijianghelp.bean.BankBean;
import com.ixvador.qijianghelp.bean.GiftEntity;
import com.ixvador.qijianghelp.bean.LiveInfoBean;
import com.ixvador.qijianghelp.bean.LiveReaultBean;
import com.ixvador.qijianghelp.bean.RoomInfoBean;
import com.ixvador.qijianghelp.bean.ShowCaseItemBean;
import com.ixvador.qijianghelp.bean.MineBankBean;
import com.ixvador.qijianghelp.bean.PromptBean;
import com.ixvador.qijianghelp.bean.UserModelBean;
import com.ixvador.qijianghelp.bean.UserMsgBean;
import com.ixvador.qijianghelp.bean.net.BBCoinChargeBean;
import com.ixvador.qijianghelp.bean.net.GiftBean;
import com.ixvador.qijianghelp.bean.net.NetGoodsOutLinkBean;
import com.ixvador.qijianghelp.bean.net.NetPullBean;
import com.ixvador.qijianghelp.bean.net.NetVideoBean;
import com.ixvador.qijianghelp.bean.net.SingleVideoNetBean;
import com.ixvador.qijianghelp.listener.NetStringCallback;
import com.ixvador.qijianghelp.bean.UserModelTool;
import com.ixvador.qijianghelp.bean.XHResponseBean;
import com.koloce.kulibrary.utils.http.been.ResponseBean;
import com.koloce.kulibrary.utils.http.callbck.JsonCallback;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;
import java.util.Map;

/** The server calls: the app API (XHResponseBean) and the shop API (ResponseBean). */
public class HttpUtil {

    private static ArrayMap<String, String> params(String... pairs) {
        ArrayMap<String, String> map = new ArrayMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Sends an SMS code to the phone. */
    public static void getPhoneCode(String phone, String type, JsonCallback<XHResponseBean<String>> callback) {
        MyOKUtils.post(APIS.api("user/getPhoneCode"), params("phone", phone, "type", type), callback);
    }

    /** Signs in (or up) with an SMS code. */
    public static void login(String phone, String code, String type, JsonCallback<XHResponseBean<UserModelTool>> callback) {
        MyOKUtils.post(APIS.api("user/login"), params("phone", phone, "code", code, "type", type), callback);
    }

    /** Binds the inviter's ID to the signed-in user. */
    public static void BindShareCode(String shareCode, JsonCallback<XHResponseBean<String>> callback) {
        MyOKUtils.post(APIS.api("user/bindShareCode"), params("shareCode", shareCode), callback);
    }

    public static void setLoginPwd(String mobile, String pwd, JsonCallback<ResponseBean> callback) {
        MyOKUtils.post(APIS.shop("member.info.set_pwd"), params("mobile", mobile, "pwd", pwd, "token", APIS.getTOKEN()), callback);
    }

    public static void getLogOut(JsonCallback<ResponseBean<String>> callback) {
        MyOKUtils.post(APIS.shop("login.index.logout"), params("token", APIS.getTOKEN()), callback);
    }

    /** Sends an SMS code through the shop API. */
    public static void reqValidateCode(String phone, JsonCallback<ResponseBean> callback) {
        MyOKUtils.post(APIS.shop("login.index.yzm"), params("mobile", phone), callback);
    }

    public static void bindPhone(String code, String phone, JsonCallback<ResponseBean> callback) {
        MyOKUtils.post(APIS.shop("member.info.bind_mobile"), params("mobile", phone, "yzm", code, "token", APIS.getTOKEN()), callback);
    }

    /** The signed-in user's shop profile (UserMsgBean); data is "" when signed out. */
    public static <T> void getSelfUserInfo(JsonCallback<ResponseBean<T>> callback) {
        MyOKUtils.post(APIS.shop("member.info"), params("token", APIS.getTOKEN()), callback);
    }

    /** The banks a card can be bound to. */
    public static void getBankType(JsonCallback<ResponseBean<List<BankBean>>> callback) {
        MyOKUtils.post(APIS.shop("member.info.bank_type"), params(), callback);
    }

    /** The user's bank cards, a page at a time (from 1). */
    public static void BankCardList(int page, int size, JsonCallback<XHResponseBean<List<MineBankBean>>> callback) {
        MyOKUtils.post(APIS.api("bank/list"), params("page", String.valueOf(page), "size", String.valueOf(size)), callback);
    }

    public static void GetUserInfo(JsonCallback<XHResponseBean<UserModelBean>> callback) {
        MyOKUtils.post(APIS.api("user/info"), params(), callback);
    }

    /** Adds a card: cardNumber, state, cardType, bankType, userId. */
    public static void AddBankCard(Map<String, String> card, JsonCallback<XHResponseBean<String>> callback) {
        MyOKUtils.post(APIS.api("bank/add"), card, callback);
    }

    /** Turns this much of the withdrawable balance into diamonds. */
    public static void Exchange(String amount, JsonCallback<XHResponseBean<String>> callback) {
        MyOKUtils.post(APIS.api("wallet/exchange"), params("amount", amount), callback);
    }

    /** Asks to withdraw the amount, confirmed by the SMS code sent to the user's phone. */
    public static void GetCash(String amount, String code, JsonCallback<XHResponseBean<String>> callback) {
        MyOKUtils.post(APIS.api("wallet/cash"), params("amount", amount, "code", code), callback);
    }

    /** The real-name check: zhengCard, fanCard, otherCard, realName, cardNo. */
    public static void AuthUpdate(Map<String, String> info, JsonCallback<XHResponseBean<String>> callback) {
        MyOKUtils.post(APIS.api("user/auth"), info, callback);
    }

    /**
     * Videos of one kind: recommend, city, follow, search (by keyword), or the user's works,
     * collect and love (the signed-in user's when userId is empty).
     */
    public static void getVideoList(String type, String userId, int page, JsonCallback<ResponseBean<NetVideoBean>> callback) {
        MyOKUtils.post(APIS.shop("video.list"), params("type", type, "user_id", userId, "page", String.valueOf(page),
                "city", LocationHelper.getLocationBean().getCity(), "token", APIS.getTOKEN()), callback);
    }

    /** Videos whose title or author has the keyword, a page at a time (from 1). */
    public static void getVideoInfo(int page, String keyword, JsonCallback<ResponseBean<NetVideoBean>> callback) {
        MyOKUtils.post(APIS.shop("video.list"), params("type", "search", "keyword", keyword, "page", String.valueOf(page)), callback);
    }

    /** New videos of followed users. */
    public static void getFollowVideoNum(JsonCallback<ResponseBean<String>> callback) {
        MyOKUtils.post(APIS.shop("video.follow_num"), params("token", APIS.getTOKEN()), callback);
    }

    public static void getSingleVideoInfo(String videoId, NetStringCallback<SingleVideoNetBean> callback) {
        MyOKUtils.post(APIS.shop("video.detail"), params("id", videoId, "token", APIS.getTOKEN()), callback);
    }

    /** Likes the video, or takes the like back. */
    public static void likeVideo(int videoId, JsonCallback<ResponseBean> callback) {
        MyOKUtils.post(APIS.shop("video.like"), params("id", String.valueOf(videoId), "token", APIS.getTOKEN()), callback);
    }

    /** Collects the video, or takes it out of the collection. */
    public static void collectVideo(String videoId, JsonCallback<ResponseBean<String>> callback) {
        MyOKUtils.post(APIS.shop("video.collect"), params("id", videoId, "token", APIS.getTOKEN()), callback);
    }

    /** Follows the user, or stops following. */
    public static void followUser(String userId, JsonCallback<ResponseBean<String>> callback) {
        MyOKUtils.post(APIS.shop("member.follow"), params("user_id", userId, "token", APIS.getTOKEN()), callback);
    }

    public static void getComments(int videoId, JsonCallback<ResponseBean<List<Map<String, String>>>> callback) {
        MyOKUtils.post(APIS.shop("video.comments"), params("id", String.valueOf(videoId)), callback);
    }

    public static void postComment(int videoId, String content, JsonCallback<ResponseBean<String>> callback) {
        MyOKUtils.post(APIS.shop("video.comment"), params("id", String.valueOf(videoId), "content", content, "token", APIS.getTOKEN()), callback);
    }

    /** The diamond packs and ways to pay. */
    public static void getBBCoinList(JsonCallback<ResponseBean<BBCoinChargeBean>> callback) {
        MyOKUtils.post(APIS.shop("member.charge"), params(), callback);
    }

    /** Opens an order for the pack, to pay in the given way; the reply is what the payer needs. */
    public static void payOrder(String chargeId, String payType, JsonCallback<ResponseBean<Map<String, String>>> callback) {
        MyOKUtils.post(APIS.shop("member.pay_order"), params("charge_id", chargeId, "pay_type", payType, "token", APIS.getTOKEN()), callback);
    }

    public static void getGifts(JsonCallback<ResponseBean<GiftBean.ListBean>> callback) {
        MyOKUtils.post(APIS.shop("gift.list"), params("token", APIS.getTOKEN()), callback);
    }

    public static void sendGift(String anchorId, String giftId, JsonCallback<ResponseBean<String>> callback) {
        MyOKUtils.post(APIS.shop("gift.send"), params("anchor_id", anchorId, "gift_id", giftId, "token", APIS.getTOKEN()), callback);
    }

    /** The gifts an anchor received. */
    public static void getGiftRecords(String anchorId, JsonCallback<ResponseBean<List<GiftEntity>>> callback) {
        MyOKUtils.post(APIS.shop("gift.records"), params("anchor_id", anchorId), callback);
    }

    public static void getLiveUrl(String userId, NetStringCallback<NetPullBean> callback) {
        MyOKUtils.post(APIS.shop("live.url"), params("user_id", userId), callback);
    }

    public static void getLiveInfo(String userId, JsonCallback<ResponseBean<LiveInfoBean>> callback) {
        MyOKUtils.post(APIS.shop("live.info"), params("user_id", userId, "token", APIS.getTOKEN()), callback);
    }

    /** The live room's welcome tip (in msg). */
    public static void welcome(JsonCallback<ResponseBean<String>> callback) {
        MyOKUtils.post(APIS.shop("live.welcome"), params(), callback);
    }

    public static void getGoodsLinkUrl(String id, String type, NetStringCallback<NetGoodsOutLinkBean> callback) {
        MyOKUtils.post(APIS.shop("goods.link"), params("id", id, "type", type), callback);
    }

    /** Another user's shop profile. */
    public static void getUserDetail(String userId, JsonCallback<ResponseBean<UserMsgBean>> callback) {
        MyOKUtils.post(APIS.shop("member.detail"), params("user_id", userId, "token", APIS.getTOKEN()), callback);
    }

    /** The signed-in user's "fans" or "follows". */
    public static void getUserList(String type, JsonCallback<ResponseBean<List<UserMsgBean>>> callback) {
        MyOKUtils.post(APIS.shop("member." + type), params("token", APIS.getTOKEN()), callback);
    }

    /** The props sold in the prop shop. */
    public static void getProps(JsonCallback<ResponseBean<List<Map<String, String>>>> callback) {
        MyOKUtils.post(APIS.shop("member.props"), params(), callback);
    }

    /** New fans, likes and comments since they were last read. */
    public static void prompt(JsonCallback<ResponseBean<PromptBean>> callback) {
        MyOKUtils.post(APIS.shop("member.prompt"), params("token", APIS.getTOKEN()), callback);
    }

    /** Creates a voice room of the type (category) for its owner. */
    public static void createRoom(String roomName, String userId, String cover, int type, JsonCallback<XHResponseBean<RoomInfoBean>> callback) {
        MyOKUtils.post(APIS.api("room/create"), params("roomName", roomName, "userId", userId, "cover", cover,
                "type", String.valueOf(type)), callback);
    }

    /** Changes a room: "id" and one of roomName, type, password. */
    public static void upDateRoomInfo(Map<String, String> info, JsonCallback<XHResponseBean<LiveReaultBean>> callback) {
        MyOKUtils.post(APIS.api("room/update"), info, callback);
    }

    /** The voice rooms of a category ("0" all). */
    public static void getRoomList(String category, JsonCallback<XHResponseBean<List<RoomInfoBean>>> callback) {
        MyOKUtils.post(APIS.api("room/list"), params("category", category), callback);
    }

    /** Ends the signed-in anchor's live. */
    public static void stopLiving(StringCallback callback) {
        MyOKUtils.post(APIS.shop("live.stop"), params("token", APIS.getTOKEN()), callback);
    }

    /** The signed-in user's goods that a live can show. */
    public static void getShowcase(JsonCallback<ResponseBean<List<ShowCaseItemBean>>> callback) {
        MyOKUtils.post(APIS.shop("goods.mine"), params("token", APIS.getTOKEN()), callback);
    }
}
