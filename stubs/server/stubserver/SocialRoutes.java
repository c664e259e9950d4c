package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.shop;
import static stubserver.StubServer.xh;

/** Sample users and videos; video lists, fans and follows, the wallet, the real-name check. */
class SocialRoutes {

    static void register(final StubServer s) {
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            Account account = s.createAccount(user.get("mobile").getAsString());
            for (String key : new String[]{"nickname", "gender", "province", "city", "area", "content"}) {
                account.set(key, user.get(key).getAsString());
            }
            account.avatar = s.url() + "/static/avatar.png";
            account.redDiamond = user.get("redDiamond").getAsFloat();
            account.canaddgoods = user.get("canaddgoods").getAsInt();
            account.ordermoney = user.get("ordermoney").getAsFloat();
            if (user.has("living")) ImRoutes.openRoom(s, account);
            for (JsonElement id : user.getAsJsonArray("likes")) account.likes.add(id.getAsInt());
            for (JsonElement id : user.getAsJsonArray("collects")) account.collects.add(id.getAsInt());
        }
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            Account account = s.findByMobile(e.getAsJsonObject().get("mobile").getAsString());
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("following")) account.following.add(s.findByMobile(m.getAsString()).id);
        }
        for (JsonElement e : s.data.getAsJsonArray("videos")) {
            JsonObject sample = e.getAsJsonObject();
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("id", sample.get("id").getAsInt());
            video.put("user_id", s.findByMobile(sample.get("user").getAsString()).id);
            video.put("title", sample.get("title").getAsString());
            video.put("music", sample.get("music").getAsString());
            video.put("cover", s.url() + "/static/cover.png");
            video.put("video", s.url() + "/static/video.mp4");
            s.videos.add(video);
        }

        s.shop("video.list", call -> {
            Account me = s.signedIn(call);
            String type = call.param("type"), userId = call.param("user_id");
            Account owner = userId == null || userId.isEmpty() ? me : s.findById(userId);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> video : s.videos) {
                int id = (Integer) video.get("id");
                Account author = s.findById(String.valueOf(video.get("user_id")));
                boolean match;
                switch (type) {
                    case "search":
                        String keyword = call.param("keyword") == null ? "" : call.param("keyword");
                        match = ((String) video.get("title")).contains(keyword) || author.nickname.contains(keyword);
                        break;
                    case "city":
                        match = author.city.equals(call.param("city")) || author.province.equals(call.param("city"));
                        break;
                    case "follow":
                        match = me != null && me.following.contains(author.id);
                        break;
                    case "works":
                        match = owner != null && owner == author;
                        break;
                    case "collect":
                        match = owner != null && owner.collects.contains(id);
                        break;
                    case "love":
                        match = owner != null && owner.likes.contains(id);
                        break;
                    case "recommend":
                        match = true;
                        break;
                    default:
                        match = false;
                }
                if (match) found.add(s.video(video, me));
            }
            if (type.startsWith("live_")) {
                for (Account anchor : s.accounts()) {
                    boolean near = anchor.city.equals(call.param("city")) || anchor.province.equals(call.param("city"));
                    if (anchor.living && (type.equals("live_follow") ? me != null && me.following.contains(anchor.id) : near)) {
                        Map<String, Object> live = new LinkedHashMap<>();
                        live.put("id", anchor.id);
                        live.put("user_id", String.valueOf(anchor.id));
                        live.put("title", anchor.nickname + "的直播");
                        live.put("cover", anchor.avatar);
                        live.put("living", 1);
                        found.add(live);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", ProfileRoutes.page(found, call.param("page"), "10"));
            return shop(1, "", data);
        });
        s.shop("member.fans", call -> users(s, s.signedIn(call), true));
        s.shop("member.follows", call -> users(s, s.signedIn(call), false));
        s.shop("member.prompt", call -> {
            Account me = s.signedIn(call);
            if (me == null) return shop(0, "请先登录", null);
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("fans", String.valueOf(s.unread(me, "fans")));
            counts.put("give_num", String.valueOf(s.unread(me, "give")));
            counts.put("comment_num", String.valueOf(s.unread(me, "comment")));
            return shop(1, "", counts);
        });
        s.shop("member.props", call -> shop(1, "", s.data.get("props")));

        s.api("user/info", call -> {
            Account me = s.signedIn(call);
            return me == null ? xh(401, "请先登录", null) : xh(200, "", s.appUser(me));
        });
        s.api("bank/add", call -> {
            Account me = s.signedIn(call);
            if (me == null) return xh(401, "请先登录", null);
            String number = call.param("cardNumber");
            if (number == null || number.length() < 12) return xh(400, "银行卡号不正确", null);
            if (!s.checkSms(call.param("phone"), call.param("code"))) return xh(400, "验证码错误", null);
            ProfileRoutes.addCard(me, number, call.param("bankName"), call.param("realName"));
            me.cards.get(me.cards.size() - 1).put("cardNo", call.param("cardNo"));
            return xh(200, "添加成功", null);
        });
        s.api("wallet/exchange", call -> {
            Account me = s.signedIn(call);
            if (me == null) return xh(401, "请先登录", null);
            float amount = amount(call.param("amount"));
            if (amount <= 0 || amount > me.redDiamond) return xh(400, "兑换数量不正确", null);
            me.redDiamond -= amount;
            me.diamond += (int) amount;
            return xh(200, "兑换成功", null);
        });
        s.api("wallet/cash", call -> {
            Account me = s.signedIn(call);
            if (me == null) return xh(401, "请先登录", null);
            float amount = amount(call.param("amount"));
            if (me.isCheck != 1) return xh(400, "请先实名认证", null);
            if (amount < 100 || amount > me.redDiamond) return xh(400, "提现金额不正确", null);
            if (!s.checkSms(me.mobile, call.param("code"))) return xh(400, "验证码错误", null);
            me.redDiamond -= amount;
            return xh(200, "提现申请已提交", null);
        });
        s.api("user/auth", call -> {
            Account me = s.signedIn(call);
            if (me == null) return xh(401, "请先登录", null);
            for (String key : new String[]{"zhengCard", "fanCard", "otherCard", "realName", "cardNo"}) {
                if (call.param(key) == null || call.param(key).isEmpty()) return xh(400, "认证资料不完整", null);
                me.certification.put(key, call.param(key));
            }
            me.isCheck = 1;
            return xh(200, "认证成功", null);
        });
        s.shop("member.certification.apply", call -> {
            Account me = s.signedIn(call);
            if (me == null) return shop(0, "请先登录", null);
            for (String key : new String[]{"realname", "idcard", "idcard_front_photo", "idcard_behind_photo"}) {
                if (call.param(key) == null || call.param(key).isEmpty()) return shop(0, "请上传完整的认证资料", null);
                me.certification.put(key, call.param(key));
            }
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("state", "审核中");
            return shop(1, "提交成功", state);
        });
    }

    private static float amount(String text) {
        try {
            return Float.parseFloat(text);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The signed-in user's fans, or the users they follow. */
    private static Object users(StubServer s, Account me, boolean fans) {
        if (me == null) return shop(0, "请先登录", null);
        List<Map<String, Object>> users = new ArrayList<>();
        for (Account other : s.accounts()) {
            if (fans ? other.following.contains(me.id) : me.following.contains(other.id)) users.add(s.member(other));
        }
        return shop(1, "", users);
    }
}
