package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.shop;
import static stubserver.StubServer.xh;

/** Lives (where to watch, who is in, the anchor's numbers, the end, the goods on show) and voice rooms. */
class LiveRoutes {

    static String playUrl(StubServer s, Account anchor) {
        return "rtmp://127.0.0.1/live/" + anchor.id;
    }

    static void register(final StubServer s) {
        s.shop("live.stop", call -> {
            Account me = s.signedIn(call);
            if (me == null) return shop(0, "请先登录", null);
            me.living = false;
            return shop(1, "直播已结束", null);
        });
        s.shop("goods.mine", call -> {
            Account me = s.signedIn(call);
            if (me == null) return shop(0, "请先登录", null);
            List<Object> goods = new ArrayList<>();
            for (JsonObject mine : VideoRoutes.goodsListOf(s, "user", me.id)) {
                mine.addProperty("url", mine.get("thumb").getAsString());
                goods.add(mine);
            }
            return shop(1, "", goods);
        });
        s.api("room/create", call -> {
            Account owner = s.findById(call.param("userId"));
            if (owner == null || owner != s.signedIn(call)) return xh(401, "请先登录", null);
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("id", s.rooms.size() + 1);
            room.put("roomName", call.param("roomName"));
            room.put("ownerId", owner.id);
            room.put("ownerName", owner.nickname);
            room.put("cover", call.param("cover"));
            room.put("type", call.param("type"));
            room.put("password", "");
            s.rooms.add(room);
            return xh(200, "", room);
        });
        s.api("room/update", call -> {
            Account me = s.signedIn(call);
            Map<String, Object> room = null;
            for (Map<String, Object> r : s.rooms) {
                if (String.valueOf(r.get("id")).equals(call.param("id"))) room = r;
            }
            if (room == null || me == null || !room.get("ownerId").equals(me.id)) return xh(403, "不是房主", null);
            for (String key : new String[]{"roomName", "type", "password"}) {
                if (call.param(key) != null) room.put(key, call.param(key));
            }
            return xh(200, "修改成功", room);
        });
        s.api("room/list", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> room : s.rooms) {
                // Category c (1 = 聊天) lists the rooms of type c + 1, as RoomManger sets them.
                if ("0".equals(call.param("category")) || room.get("type").equals(String.valueOf(Integer.parseInt(call.param("category")) + 1))) found.add(room);
            }
            return xh(200, "", found);
        });
        s.shop("live.url", call -> {
            Account anchor = s.findById(call.param("user_id"));
            if (anchor == null) return shop(0, "用户不存在", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("anchorActive", anchor.living ? 1 : 0);
            data.put("play_url", anchor.living ? playUrl(s, anchor) : "");
            data.put("shop", anchor.living ? VideoRoutes.goodsOf(s, "user", anchor.id) : null);
            return shop(1, "", data);
        });
        s.shop("live.info", call -> {
            Account me = s.signedIn(call), anchor = s.findById(call.param("user_id"));
            if (anchor == null) return shop(0, "用户不存在", null);
            List<Map<String, String>> viewers = new ArrayList<>();
            String room = String.valueOf(anchor.id);
            if (s.groups.containsKey(room)) {
                for (Integer id : ImRoutes.members(s, room)) {
                    if (id == anchor.id) continue;
                    Map<String, String> viewer = new LinkedHashMap<>();
                    viewer.put("id", String.valueOf(id));
                    viewer.put("avatar", s.findById(String.valueOf(id)).avatar);
                    viewers.add(viewer);
                }
            }
            Map<String, Object> member = s.member(anchor);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("avatar", anchor.avatar);
            data.put("nickname", anchor.nickname);
            data.put("credits", anchor.gifts.size());
            data.put("log_list", viewers);
            data.put("follow", member.get("fans"));
            data.put("follow_status", me != null && me.following.contains(anchor.id) ? 1 : 0);
            return shop(1, "", data);
        });
    }
}
