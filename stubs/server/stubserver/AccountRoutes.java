package stubserver;

import java.util.Map;
import java.util.regex.Pattern;

import static stubserver.StubServer.shop;
import static stubserver.StubServer.xh;

/** Sign-in, SMS codes, passwords and invitations. */
class AccountRoutes {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    static void register(final StubServer s) {
        s.api("user/getPhoneCode", call -> {
            String phone = call.param("phone");
            if (phone == null || !MOBILE.matcher(phone).matches()) return xh(400, "手机号格式不正确", null);
            s.sendSms(phone);
            return xh(200, "验证码已发送", null);
        });
        s.api("user/login", call -> {
            String phone = call.param("phone");
            if (!s.checkSms(phone, call.param("code"))) return xh(400, "验证码错误", null);
            Account account = s.findByMobile(phone);
            if (account == null) account = s.createAccount(phone);
            Map<String, Object> data = new java.util.LinkedHashMap<>();
            data.put("token", s.issueToken(account));
            data.put("user", s.appUser(account));
            return xh(200, "登录成功", data);
        });
        s.api("user/bindShareCode", call -> {
            Account account = s.signedIn(call);
            if (account == null) return xh(401, "请先登录", null);
            Account inviter = s.findById(call.param("shareCode"));
            if (inviter == null || inviter == account) return xh(400, "邀请码不存在", null);
            account.shareCode = String.valueOf(inviter.id);
            return xh(200, "绑定成功", null);
        });

        s.shop("login.index.yzm", call -> {
            String mobile = call.param("mobile");
            if (mobile == null || !MOBILE.matcher(mobile).matches()) return shop(0, "手机号格式不正确", null);
            s.sendSms(mobile);
            return shop(1, "验证码已发送", null);
        });
        s.shop("login.index.login", call -> {
            String type = call.param("type"), mobile = call.param("mobile"), pwd = call.param("pwd");
            Account account;
            if ("3".equals(type)) {
                String openId = call.param("openid");
                if (openId == null || openId.isEmpty()) return shop(0, "微信授权失败", null);
                account = s.findByOpenId(openId);
                if (account == null) {
                    account = s.createAccount("");
                    account.openId = openId;
                    if (call.param("nickname") != null) account.nickname = call.param("nickname");
                    if (call.param("avatar") != null) account.avatar = call.param("avatar");
                }
            } else if ("2".equals(type) && (call.param("yzm") == null || call.param("yzm").isEmpty())) {
                account = s.findByMobile(mobile);
                if (account == null || account.password.isEmpty() || !account.password.equals(pwd)) return shop(0, "手机号或密码错误", null);
            } else {
                if (!s.checkSms(mobile, call.param("yzm"))) return shop(0, "验证码错误", null);
                account = s.findByMobile(mobile);
                if (account == null) account = s.createAccount(mobile);
                if ("2".equals(type)) account.password = pwd;
            }
            Map<String, Object> member = s.member(account);
            member.put("token", s.issueToken(account));
            return shop(1, "登录成功", member);
        });
        s.shop("login.index.forget", call -> {
            Account account = s.findByMobile(call.param("mobile"));
            if (account == null) return shop(0, "该手机号未注册", null);
            if (!s.checkSms(call.param("mobile"), call.param("yzm"))) return shop(0, "验证码错误", null);
            account.password = call.param("password");
            return shop(1, "密码修改成功", null);
        });
        s.shop("member.info.set_pwd", call -> {
            Account account = s.signedIn(call);
            if (account == null) return shop(0, "请先登录", null);
            String pwd = call.param("pwd");
            if (pwd == null || pwd.length() < 6) return shop(0, "密码格式不正确", null);
            account.password = pwd;
            return shop(1, "设置成功", null);
        });
    }
}
