package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static stubserver.StubServer.shop;
import static stubserver.StubServer.xh;

/** Profile, phone, password, bank cards, uploads, feedback, and the shop's web pages. */
class ProfileRoutes {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String[] PROFILE = {"avatar", "nickname", "content", "birthyear", "birthmonth", "birthday",
            "province", "city", "area", "gender", "avatar_wechat"};

    static void register(final StubServer s) {
        s.shop("login.index.logout", call -> {
            s.signOut(call);
            return shop(1, "退出成功", null);
        });
        s.shop("member.info", call -> {
            Account account = s.signedIn(call);
            return account == null ? shop(0, "请先登录", "") : shop(1, "", s.member(account));
        });
        s.shop("member.info.save", call -> {
            Account account = s.signedIn(call);
            if (account == null) return shop(0, "请先登录", null);
            for (String key : PROFILE) {
                if (call.param(key) != null) account.set(key, call.param(key));
            }
            return shop(1, "保存成功", null);
        });
        s.shop("member.info.change_pwd", call -> {
            Account account = s.signedIn(call);
            if (account == null) return shop(0, "请先登录", null);
            if (!account.password.equals(call.param("old_pwd"))) return shop(0, "原密码错误", null);
            String pwd = call.param("new_pwd");
            if (pwd == null || pwd.length() < 6 || !pwd.equals(call.param("re_new_pwd"))) return shop(0, "新密码格式不正确", null);
            account.password = pwd;
            return shop(1, "修改成功", null);
        });
        s.shop("member.info.bind_mobile", call -> {
            Account account = s.signedIn(call);
            String mobile = call.param("mobile");
            if (account == null) return shop(0, "请先登录", null);
            if (!s.checkSms(mobile, call.param("yzm"))) return shop(0, "验证码错误", null);
            if (s.findByMobile(mobile) != null) return shop(0, "该手机号已被绑定", null);
            account.mobile = mobile;
            return shop(1, "绑定成功", null);
        });
        s.shop("member.info.change_mobile", call -> {
            Account account = s.signedIn(call);
            String mobile = call.param("new_mobile");
            if (account == null) return shop(0, "请先登录", null);
            if (!account.mobile.equals(call.param("old_mobile"))) return shop(0, "原手机号不正确", null);
            if (mobile == null || !MOBILE.matcher(mobile).matches()) return shop(0, "新手机号格式不正确", null);
            if (s.findByMobile(mobile) != null) return shop(0, "该手机号已被绑定", null);
            if (!s.checkSms(account.mobile, call.param("old_yzm")) || !s.checkSms(mobile, call.param("new_yzm"))) return shop(0, "验证码错误", null);
            account.mobile = mobile;
            return shop(1, "换绑成功", null);
        });
        s.shop("member.info.bank_type", call -> shop(1, "", s.data.get("banks")));
        s.shop("member.info.bind_bank", call -> {
            Account account = s.signedIn(call);
            if (account == null) return shop(0, "请先登录", null);
            if (!s.checkSms(call.param("mobile"), call.param("captcha"))) return shop(0, "验证码错误", null);
            String bankName = "";
            for (JsonElement bank : s.data.getAsJsonArray("banks")) {
                if (bank.getAsJsonObject().get("id").getAsString().equals(call.param("bank_id"))) {
                    bankName = bank.getAsJsonObject().get("bank_name").getAsString();
                }
            }
            addCard(account, call.param("card_no"), bankName, call.param("real_name"));
            return shop(1, "绑定成功", null);
        });
        s.api("bank/list", call -> {
            Account account = s.signedIn(call);
            if (account == null) return xh(401, "请先登录", null);
            return xh(200, "", page(account.cards, call.param("page"), call.param("size")));
        });
        s.api("upload", call -> {
            if (call.file == null) return xh(400, "没有文件", null);
            return xh(200, "上传成功", s.store(call.fileName, call.file));
        });
        s.api("user/feedback", call -> {
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) return xh(400, "内容不能为空", null);
            s.feedback.add(content);
            return xh(200, "提交成功", null);
        });
    }

    static void addCard(Account account, String number, String bankName, String owner) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", account.cards.size() + 1);
        card.put("cardNumber", number);
        card.put("bankName", bankName);
        card.put("owner", owner);
        account.cards.add(card);
    }

    /** One page (from 1) of a list. */
    static <T> List<T> page(List<T> all, String page, String size) {
        int pageNo = page == null ? 1 : Integer.parseInt(page), pageSize = size == null ? 10 : Integer.parseInt(size);
        int from = Math.min((pageNo - 1) * pageSize, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size())));
    }
}
