/*
 * Registers the stub server's handlers for video pages, likes and collections, follows, comments,
 * member pages, recharge, gifts, live welcome text and goods links. All state is kept in memory on
 * the signed-in Account and the video maps, and each handler answers through shop with status 1 or
 * 0 and a message.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.shop;

/** One video's page: likes, collections, follows, comments; gifts and diamond packs; live rooms. */
class VideoRoutes {

    static void register(final StubServer s) {
        s.shop("video.detail", call -> {
            Map<String, Object> video = s.videoById(call.param("id"));
            if (video == null) return shop(0, "视频不存在", null);
            Account me = s.signedIn(call), author = s.findById(String.valueOf(video.get("user_id")));
            int id = (Integer) video.get("id");
            Map<String, Object> data = new LinkedHashMap<>(s.video(video, me));
            JsonObject goods = goodsOf(s, "video", id);
            data.put("id", String.valueOf(id));
            data.put("user_id", String.valueOf(author.id));
            data.put("give_up", String.valueOf(s.likesOf(id)));
            data.put("comment_num", String.valueOf(comments(video).size()));
            data.put("shop_id", goods == null ? "" : goods.get("id").getAsString());
            data.put("shop", goods);
            data.put("follow", me != null && me.following.contains(author.id) ? 1 : 0);
            data.put("me_give", me != null && me.likes.contains(id) ? 1 : 0);
            return shop(1, "", data);
        });
        s.shop("video.like", call -> toggle(s, call, "like"));
        s.shop("video.collect", call -> toggle(s, call, "collect"));
        s.shop("member.follow", call -> {
            Account me = s.signedIn(call), other = s.findById(call.param("user_id"));
            if (me == null) return shop(0, "请先登录", null);
            if (other == null || other == me) return shop(0, "不能关注", null);
            if (!me.following.remove(other.id)) me.following.add(other.id);
            return shop(1, me.following.contains(other.id) ? "已关注" : "已取消关注", null);
        });
        s.shop("video.comments", call -> {
            Map<String, Object> video = s.videoById(call.param("id"));
            return video == null ? shop(0, "视频不存在", null) : shop(1, "", comments(video));
        });
        s.shop("video.comment", call -> {
            Account me = s.signedIn(call);
            Map<String, Object> video = s.videoById(call.param("id"));
            String content = call.param("content");
            if (me == null) return shop(0, "请先登录", null);
            if (video == null || content == null || content.trim().isEmpty()) return shop(0, "评论不能为空", null);
            Map<String, String> comment = new LinkedHashMap<>();
            comment.put("user_id", String.valueOf(me.id));
            comment.put("nickname", me.nickname);
            comment.put("content", content);
            comments(video).add(comment);
            return shop(1, "评论成功", String.valueOf(comments(video).size()));
        });
        s.shop("video.follow_num", call -> {
            Account me = s.signedIn(call);
            int count = 0;
            for (Map<String, Object> video : s.videos) {
                if (me != null && me.following.contains(video.get("user_id"))) count++;
            }
            return shop(1, "", count == 0 ? "" : String.valueOf(count));
        });
        s.shop("member.detail", call -> {
            Account other = s.findById(call.param("user_id"));
            return other == null ? shop(0, "用户不存在", null) : shop(1, "", s.member(other));
        });
        s.shop("member.charge", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("chargeList", s.data.get("charges"));
            data.put("payType", s.data.get("payTypes"));
            return shop(1, "", data);
        });
        s.shop("member.pay_order", call -> {
            Account me = s.signedIn(call);
            if (me == null) return shop(0, "请先登录", null);
            Map<String, String> order = new LinkedHashMap<>();
            order.put("partnerid", "stub");
            // The order carries a fixed partner id and the sign "unsigned", unlike a real WeChat
            // Pay prepay order, whose sign is computed over its fields, so it cannot be paid.
            order.put("prepayid", "wx" + me.id + "_" + call.param("charge_id") + "_" + System.nanoTime());
            order.put("noncestr", Long.toHexString(System.nanoTime()));
            order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            order.put("sign", "unsigned");
            return shop(1, "", order);
        });
        s.shop("gift.list", call -> {
            Account me = s.signedIn(call);
            List<Object> gifts = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("gifts")) {
                JsonObject gift = e.getAsJsonObject().deepCopy();
                gift.addProperty("thumb", s.url() + "/static/gift.png");
                gifts.add(gift);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", me == null ? 0 : me.diamond);
            data.put("gifts", gifts);
            return shop(1, "", data);
        });
        s.shop("gift.send", call -> {
            Account me = s.signedIn(call), anchor = s.findById(call.param("anchor_id"));
            if (me == null) return shop(0, "请先登录", null);
            String refused = s.sendGift(me, anchor, call.param("gift_id"));
            if (refused != null) return shop(0, refused, null);
            return shop(1, "赠送成功", null);
        });
        s.shop("gift.records", call -> {
            Account anchor = s.findById(call.param("anchor_id"));
            return anchor == null ? shop(0, "用户不存在", null) : shop(1, "", anchor.gifts);
        });
        s.shop("live.welcome", call -> shop(1, s.data.get("welcome").getAsString(), null));
        s.shop("goods.link", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", s.url() + "/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=goods.detail&id=" + call.param("id"));
            return shop(1, "", data);
        });
    }

    /** The goods on show in a live room ("user" = anchor id) or linked from a video: the first, or null. */
    static JsonObject goodsOf(StubServer s, String key, int id) {
        List<JsonObject> all = goodsListOf(s, key, id);
        return all.isEmpty() ? null : all.get(0);
    }

    /** All the goods of an anchor ("user") or linked from a video. */
    static List<JsonObject> goodsListOf(StubServer s, String key, int id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            boolean match = key.equals("video") ? goods.has("video") && goods.get("video").getAsInt() == id
                    : s.findByMobile(goods.get("user").getAsString()).id == id;
            if (match) {
                JsonObject shown = goods.deepCopy();
                shown.addProperty("thumb", s.url() + "/static/goods.png");
                found.add(shown);
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, String>> comments(Map<String, Object> video) {
        return (List<Map<String, String>>) video.computeIfAbsent("comments", k -> new ArrayList<Map<String, String>>());
    }

    private static Object toggle(StubServer s, StubServer.Call call, String what) {
        Account me = s.signedIn(call);
        Map<String, Object> video = s.videoById(call.param("id"));
        if (me == null) return shop(0, "请先登录", null);
        if (video == null) return shop(0, "视频不存在", null);
        java.util.Set<Integer> set = what.equals("like") ? me.likes : me.collects;
        Integer id = (Integer) video.get("id");
        if (!set.remove(id)) set.add(id);
        return shop(1, set.contains(id) ? "操作成功" : "已取消", null);
    }
}
