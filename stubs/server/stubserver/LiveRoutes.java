package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.shop;

/** Live rooms: whether an anchor is live and where, who is in the room, the anchor's numbers. */
class LiveRoutes {

    static String playUrl(StubServer s, Account anchor) {
        return "rtmp://127.0.0.1/live/" + anchor.id;
    }

    static void register(final StubServer s) {
        s.shop("live.url", call -> {
            Account anchor = s.findById(call.param("user_id"));
            if (anchor == null) return shop(0, "用户不存在", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("anchorActive", anchor.living ? 1 : 0);
            data.put("play_url", anchor.living ? playUrl(s, anchor) : "");
            JsonObject goods = anchor.living ? VideoRoutes.goodsOf(s, "user", anchor.id) : null;
            data.put("shop", goods);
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
