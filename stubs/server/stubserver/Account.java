package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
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
    String gender = "2";
    String content = "";
    String birthyear = "";
    String birthmonth = "";
    String birthday = "";
    String province = "";
    String city = "";
    String area = "";
    String avatarWechat = "";
    final List<Map<String, Object>> cards = new ArrayList<>();
    final Set<Integer> following = new LinkedHashSet<>();
    final Set<Integer> likes = new LinkedHashSet<>();
    final Set<Integer> collects = new LinkedHashSet<>();
    float redDiamond;
    int diamond;
    int isCheck;
    int canaddgoods;
    float ordermoney;
    final Map<String, String> certification = new LinkedHashMap<>();
    boolean living;
    /** Gifts received: who sent which. */
    final List<Map<String, String>> gifts = new ArrayList<>();
    final Set<String> topChats = new HashSet<>();
    /** The newest IM message handed to this user by a poll. */
    int imDelivered = -1;
    /** How many fans, likes ("give") and comments the user has read. */
    final Map<String, Integer> seen = new HashMap<>();
    final Map<String, Integer> deletedChats = new HashMap<>();
    /** Set by the server: counts that depend on the other accounts and the videos. */
    Map<String, Object> counts = new LinkedHashMap<>();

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

    public String mobile() {
        return mobile;
    }

    public String field(String name) {
        return String.valueOf(member().get(name));
    }

    /** Sets a profile field by its shop API name. */
    public void set(String key, String value) {
        switch (key) {
            case "avatar": avatar = value; break;
            case "nickname": nickname = value; break;
            case "content": content = value; break;
            case "birthyear": birthyear = value; break;
            case "birthmonth": birthmonth = value; break;
            case "birthday": birthday = value; break;
            case "province": province = value; break;
            case "city": city = value; break;
            case "area": area = value; break;
            case "gender": gender = value; break;
            case "avatar_wechat": avatarWechat = value; break;
            default: throw new IllegalArgumentException(key);
        }
    }

    public float redDiamond() {
        return redDiamond;
    }

    public int isCheck() {
        return isCheck;
    }

    /** Passes the real-name check, as a reviewer would. */
    public void approve() {
        isCheck = 1;
    }

    public int diamond() {
        return diamond;
    }

    /** Diamonds bought, as a paid charge would add them. */
    public void credit(int diamonds) {
        diamond += diamonds;
    }

    public boolean follows(Account other) {
        return following.contains(other.id);
    }

    public boolean likes(int videoId) {
        return likes.contains(videoId);
    }

    public boolean collects(int videoId) {
        return collects.contains(videoId);
    }

    public boolean living() {
        return living;
    }

    public int giftsReceived() {
        return gifts.size();
    }

    public List<Map<String, Object>> cards() {
        return cards;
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
        user.put("follow", following.size());
        user.put("fans", counts.get("fans"));
        user.put("redDiamond", redDiamond);
        user.put("isCheck", isCheck);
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
        member.put("avatar_wechat", avatarWechat);
        member.put("gender", gender);
        member.put("content", content);
        member.put("birthyear", birthyear);
        member.put("birthmonth", birthmonth);
        member.put("birthday", birthday);
        member.put("age", birthyear.isEmpty() ? 0 : Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthyear));
        member.put("province", province);
        member.put("city", city);
        member.put("area", area);
        member.putAll(counts);
        member.put("follow_user", following.size());
        member.put("collect_num", collects.size());
        member.put("follow_video", collects.size());
        member.put("give_up", likes.size());
        member.put("canaddgoods", canaddgoods);
        member.put("ordermoney", ordermoney);
        return member;
    }
}
