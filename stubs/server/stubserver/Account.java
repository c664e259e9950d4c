package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** One user of the stub server, with the views of it that the two APIs give. */
public class Account {
    final int id;
    String mobile;
    String password = "";
    String openId;
    String nickname;
    String avatar = "";
    String shareCode = "";

    Account(int id, String mobile) {
        this.id = id;
        this.mobile = mobile;
        this.nickname = "用户" + id;
    }

    public int id() {
        return id;
    }

    public String password() {
        return password;
    }

    public String shareCode() {
        return shareCode;
    }

    /** The app API's user (UserModelBean). */
    Map<String, Object> appUser() {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", id);
        user.put("name", nickname);
        user.put("avatar", avatar);
        user.put("code", String.valueOf(id));
        user.put("mobile", mobile);
        user.put("shareCode", shareCode);
        return user;
    }

    /** The shop API's member (UserMsgBean); pwd only tells whether a password is set. */
    Map<String, Object> member() {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("id", String.valueOf(id));
        member.put("mobile", mobile);
        member.put("nickname", nickname);
        member.put("avatar", avatar);
        member.put("pwd", password.isEmpty() ? "" : "******");
        return member;
    }
}
