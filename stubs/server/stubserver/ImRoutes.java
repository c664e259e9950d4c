package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The IM service's stand-in (/im/...): C2C and group messages, groups, each user's conversations
 * with their pinned and deleted state, and polling for the messages a user has not had yet. Replies {code, message, data},
 * 0 on success.
 */
class ImRoutes {
    static Map<String, Object> im(int code, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    static void register(final StubServer s) {
        s.im("send", call -> {
            Account me = s.signedIn(call);
            if (me == null) return im(6014, "未登录", null);
            String type = call.param("type"), to = call.param("to");
            if ("Group".equals(type) && (!s.groups.containsKey(to) || !members(s, to).contains(me.id))) return im(10007, "不在群组中", null);
            if ("C2C".equals(type) && s.findById(to) == null) return im(20003, "用户不存在", null);
            return im(0, "", s.postIm(me, type, to, new Gson().fromJson(call.param("elems"), JsonArray.class)));
        });
        s.im("poll", call -> {
            Account me = s.signedIn(call);
            if (me == null) return im(6014, "未登录", null);
            List<Map<String, Object>> found = new ArrayList<>();
            for (int i = me.imDelivered + 1; i < s.messages.size(); i++) {
                Map<String, Object> m = s.messages.get(i);
                if (!m.get("sender").equals(String.valueOf(me.id)) && visible(s, m, me)) found.add(view(m, me));
            }
            me.imDelivered = s.messages.size() - 1;
            return im(0, "", found);
        });
        s.im("messages", call -> {
            Account me = s.signedIn(call);
            if (me == null) return im(6014, "未登录", null);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : s.messages) {
                if (visible(s, m, me) && peer(m, me).equals(call.param("peer"))) found.add(view(m, me));
            }
            return im(0, "", found);
        });
        s.im("conversations", call -> {
            Account me = s.signedIn(call);
            if (me == null) return im(6014, "未登录", null);
            Map<String, Map<String, Object>> latest = new LinkedHashMap<>();
            for (Map<String, Object> m : s.messages) {
                if (!visible(s, m, me)) continue;
                String key = m.get("type") + ":" + peer(m, me);
                if (me.deletedChats.containsKey(key) && me.deletedChats.get(key) >= (Integer) m.get("id")) continue;
                latest.remove(key);
                latest.put(key, m);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : latest.entrySet()) {
                Map<String, Object> m = e.getValue();
                boolean group = "Group".equals(m.get("type"));
                String peer = peer(m, me);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", peer);
                info.put("title", group ? s.groups.get(peer).get("name") : s.findById(peer).nickname);
                info.put("group", group);
                info.put("top", me.topChats.contains(e.getKey()));
                info.put("lastMessage", summary(m));
                list.add(0, info);
            }
            list.sort((a, b) -> Boolean.compare((Boolean) b.get("top"), (Boolean) a.get("top")));
            return im(0, "", list);
        });
        s.im("conversation/top", call -> {
            Account me = s.signedIn(call);
            if (me == null) return im(6014, "未登录", null);
            String key = call.param("type") + ":" + call.param("peer");
            if (Boolean.parseBoolean(call.param("top"))) me.topChats.add(key); else me.topChats.remove(key);
            return im(0, "", null);
        });
        s.im("conversation/delete", call -> {
            Account me = s.signedIn(call);
            if (me == null) return im(6014, "未登录", null);
            String key = call.param("type") + ":" + call.param("peer");
            me.deletedChats.put(key, s.messages.size() - 1);
            me.topChats.remove(key);
            return im(0, "", null);
        });
        s.im("group/create", call -> {
            Account me = s.signedIn(call);
            if (me == null) return im(6014, "未登录", null);
            if (String.valueOf(me.id).equals(call.param("groupId"))) {
                openRoom(s, me);
                return im(0, "", null);
            }
            Map<String, Object> group = new HashMap<>();
            group.put("name", call.param("name"));
            group.put("owner", me.id);
            Set<Integer> members = new HashSet<>();
            members.add(me.id);
            group.put("members", members);
            s.groups.put(call.param("groupId"), group);
            return im(0, "", null);
        });
        s.im("group/join", call -> {
            Account me = s.signedIn(call);
            String id = call.param("groupId");
            if (me == null) return im(6014, "未登录", null);
            if (!s.groups.containsKey(id)) return im(10010, "群组不存在", null);
            if (members(s, id).add(me.id)) s.postIm(me, "Group", id, tips("Join", me));
            return im(0, "", null);
        });
        s.im("group/quit", call -> {
            Account me = s.signedIn(call);
            String id = call.param("groupId");
            if (me == null) return im(6014, "未登录", null);
            if (!s.groups.containsKey(id) || !members(s, id).remove(me.id)) return im(10007, "不在群组中", null);
            s.postIm(me, "Group", id, tips("Quit", me));
            return im(0, "", null);
        });
        s.im("group/dismiss", call -> {
            Account me = s.signedIn(call);
            String id = call.param("groupId");
            if (me == null || !s.groups.containsKey(id) || !s.groups.get(id).get("owner").equals(me.id)) return im(10004, "无权解散", null);
            s.groups.remove(id);
            return im(0, "", null);
        });
    }

    /** The anchor goes live: their room is the IM group named by their id (creating it opens the live). */
    static void openRoom(StubServer s, Account anchor) {
        Map<String, Object> group = new HashMap<>();
        group.put("name", anchor.nickname);
        group.put("owner", anchor.id);
        Set<Integer> members = new HashSet<>();
        members.add(anchor.id);
        group.put("members", members);
        s.groups.put(String.valueOf(anchor.id), group);
        anchor.living = true;
    }

    @SuppressWarnings("unchecked")
    static Set<Integer> members(StubServer s, String groupId) {
        return (Set<Integer>) s.groups.get(groupId).get("members");
    }

    private static JsonArray tips(String type, Account who) {
        return new Gson().fromJson("[{\"type\":\"GroupTips\",\"tipsType\":\"" + type + "\",\"opUser\":\"" + who.id + "\"}]", JsonArray.class);
    }

    private static boolean visible(StubServer s, Map<String, Object> m, Account me) {
        String to = (String) m.get("to");
        if ("Group".equals(m.get("type"))) return s.groups.containsKey(to) && members(s, to).contains(me.id);
        return to.equals(String.valueOf(me.id)) || m.get("sender").equals(String.valueOf(me.id));
    }

    /** The conversation a message is in, for this user: the group, or the other user. */
    private static String peer(Map<String, Object> m, Account me) {
        if ("Group".equals(m.get("type")) || m.get("sender").equals(String.valueOf(me.id))) return (String) m.get("to");
        return (String) m.get("sender");
    }

    private static Map<String, Object> view(Map<String, Object> m, Account me) {
        Map<String, Object> shown = new LinkedHashMap<>(m);
        shown.put("peer", peer(m, me));
        shown.put("self", m.get("sender").equals(String.valueOf(me.id)));
        return shown;
    }

    private static String summary(Map<String, Object> m) {
        Map<?, ?> elem = (Map<?, ?>) ((List<?>) m.get("elems")).get(0);
        Object text = elem.containsKey("text") ? elem.get("text") : elem.get("data");
        return text == null ? "[" + elem.get("type") + "]" : String.valueOf(text);
    }
}
