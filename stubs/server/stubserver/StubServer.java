package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's two backends, which cannot be had: the app API (paths under /api/, replies
 * {code, message, data}, 200 on success) and the shop API (/app/index.php?...&r=route, replies
 * {code, msg, data}, 1 on success), served in memory on a loopback port. It also stands in for the
 * SMS gateway: each code is generated per request, printed, and kept in an outbox that
 * /stub/sms?phone= reads, so a run can type the code a user would get.
 */
public class StubServer {
    /** One route: the request in, the reply object out (written as JSON). */
    interface Route {
        Object handle(Call call);
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> api = new HashMap<>();
    private final Map<String, Route> shop = new HashMap<>();
    private final Map<String, Route> im = new HashMap<>();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, List<String>> outbox = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    final List<String> feedback = new ArrayList<>();
    final List<Map<String, Object>> videos = new ArrayList<>();
    final List<Map<String, Object>> messages = new ArrayList<>();
    final List<Map<String, Object>> rooms = new ArrayList<>();
    /** IM groups: groupId -> name, owner and members. */
    final Map<String, Map<String, Object>> groups = new HashMap<>();
    final JsonObject data;
    private int nextId = 10001;

    public static StubServer start() throws IOException {
        return new StubServer();
    }

    private StubServer() throws IOException {
        data = gson.fromJson(new String(readAll(getClass().getResourceAsStream("data.json")), StandardCharsets.UTF_8), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AccountRoutes.register(this);
        ProfileRoutes.register(this);
        SocialRoutes.register(this);
        ImRoutes.register(this);
        VideoRoutes.register(this);
        LiveRoutes.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void api(String path, Route route) {
        api.put(path, route);
    }

    void shop(String route, Route handler) {
        shop.put(route, handler);
    }

    void im(String path, Route route) {
        im.put(path, route);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange, readAll(exchange.getRequestBody()));
        String path = exchange.getRequestURI().getPath();
        Object reply;
        if (path.equals("/stub/sms")) {
            reply = outbox.getOrDefault(call.param("phone"), new ArrayList<String>());
        } else if (path.equals("/stub/im")) {
            sendText(call.param("from"), call.param("type"), call.param("to"), call.param("text"));
            reply = ImRoutes.im(0, "", null);
        } else if (path.startsWith("/uploads/") && uploads.containsKey(path.substring(9))) {
            reply = uploads.get(path.substring(9));
        } else if (path.startsWith("/static/") && getClass().getResource(path.substring(1)) != null) {
            reply = readAll(getClass().getResourceAsStream(path.substring(1)));
        } else if (path.startsWith("/im/") && im.containsKey(path.substring(4))) {
            reply = im.get(path.substring(4)).handle(call);
        } else if (path.startsWith("/api/") && api.containsKey(path.substring(5))) {
            reply = api.get(path.substring(5)).handle(call);
        } else if (path.equals("/app/index.php") && "GET".equals(exchange.getRequestMethod()) && data.getAsJsonObject("pages").has(call.param("r"))) {
            Account account = signedIn(call);
            if (account != null && call.param("read") != null) account.seen.put(call.param("read"), unread(account, call.param("read")) + account.seen.getOrDefault(call.param("read"), 0));
            reply = page(data.getAsJsonObject("pages").get(call.param("r")).getAsString(), account);
        } else if (path.equals("/app/index.php") && shop.containsKey(call.param("r"))) {
            reply = shop.get(call.param("r")).handle(call);
        } else {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
            exchange.close();
            return;
        }
        byte[] body;
        if (reply instanceof byte[]) {
            body = (byte[]) reply;
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else if (reply instanceof String) {
            body = ((String) reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A page of the shop's mobile site: its title and what the signed-in user has there. */
    private String page(String title, Account account) {
        String body = account == null ? "请先登录" : "暂无内容";
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body + "</p></body></html>";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- replies

    static Map<String, Object> xh(int code, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> shop(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    // ---- accounts, tokens, SMS codes

    synchronized Account createAccount(String mobile) {
        Account account = new Account(nextId++, mobile);
        accounts.put(account.id, account);
        return account;
    }

    synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** The shop API's member, with the counts that depend on the others. */
    synchronized Map<String, Object> member(Account account) {
        int fans = 0, handUp = 0, videoNum = 0, comments = 0;
        for (Account other : accounts.values()) {
            if (other.following.contains(account.id)) fans++;
        }
        for (Map<String, Object> video : videos) {
            if (video.get("user_id").equals(account.id)) {
                videoNum++;
                handUp += likesOf((Integer) video.get("id"));
                comments += VideoRoutes.comments(video).size();
            }
        }
        account.counts.put("fans", fans);
        account.counts.put("hand_up", handUp);
        account.counts.put("video_num", videoNum);
        account.counts.put("comment_count", comments);
        return account.member();
    }

    /** New fans, likes ("give") or comments not read yet. */
    synchronized int unread(Account account, String kind) {
        Object total = member(account).get(kind.equals("fans") ? "fans" : kind.equals("give") ? "hand_up" : "comment_count");
        return (total == null ? 0 : (Integer) total) - account.seen.getOrDefault(kind, 0);
    }

    synchronized Map<String, Object> appUser(Account account) {
        member(account);
        return account.appUser();
    }

    synchronized Map<String, Object> videoById(String id) {
        for (Map<String, Object> video : videos) {
            if (String.valueOf(video.get("id")).equals(id)) return video;
        }
        return null;
    }

    synchronized int likesOf(int videoId) {
        int likes = 0;
        for (Account other : accounts.values()) {
            if (other.likes.contains(videoId)) likes++;
        }
        return likes;
    }

    /** A video as the lists give it: with its likes and whether its author is live. */
    synchronized Map<String, Object> video(Map<String, Object> video, Account viewer) {
        Map<String, Object> shown = new LinkedHashMap<>(video);
        Account author = accounts.get(video.get("user_id"));
        shown.put("give_up", likesOf((Integer) video.get("id")));
        shown.put("living", author.living ? 1 : 0);
        shown.put("nickname", author.nickname);
        shown.put("avatar", author.avatar);
        return shown;
    }

    synchronized Account findByMobile(String mobile) {
        for (Account account : accounts.values()) {
            if (mobile != null && mobile.equals(account.mobile)) return account;
        }
        return null;
    }

    synchronized Account findByOpenId(String openId) {
        for (Account account : accounts.values()) {
            if (openId != null && openId.equals(account.openId)) return account;
        }
        return null;
    }

    synchronized Account findById(String id) {
        try {
            return accounts.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    synchronized String issueToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    synchronized void signOut(Call call) {
        tokens.remove(tokenOf(call));
    }

    Account signedIn(Call call) {
        String token = tokenOf(call);
        return token == null ? null : tokens.get(token);
    }

    private static String tokenOf(Call call) {
        String token = call.header("token");
        return token == null || token.isEmpty() ? call.param("token") : token;
    }

    /** Generates a 4-digit code for the phone and delivers it to the outbox. */
    String sendSms(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        outbox.computeIfAbsent(phone, k -> new ArrayList<>()).add(code);
        pendingCodes.put(phone, code);
        System.out.println("[stub SMS] to " + phone + ": " + code);
        return code;
    }

    /** A code is good once: the newest one sent to the phone. */
    boolean checkSms(String phone, String code) {
        if (code == null || !code.equals(pendingCodes.get(phone))) return false;
        pendingCodes.remove(phone);
        return true;
    }

    /** Keeps an uploaded file; its address on this server. */
    synchronized String store(String fileName, byte[] content) {
        String name = uploads.size() + 1 + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "");
        uploads.put(name, content);
        return url() + "/uploads/" + name;
    }

    public synchronized List<String> feedback() {
        return feedback;
    }

    /** The newest code sent to the phone, as the user would read it. */
    public synchronized String lastSms(String phone) {
        List<String> codes = outbox.get(phone);
        return codes == null || codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    /** An account signed in directly, for runs that start past the login: its token. */
    public synchronized String signIn(String mobile, String password) {
        Account account = findByMobile(mobile);
        if (account == null) account = createAccount(mobile);
        account.password = password;
        return issueToken(account);
    }

    /** Stores an IM message from the account to a user (C2C) or group; its id. */
    synchronized int postIm(Account from, String type, String to, JsonArray elems) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", messages.size());
        message.put("sender", String.valueOf(from.id));
        message.put("senderName", from.nickname);
        message.put("type", type);
        message.put("to", to);
        message.put("time", System.currentTimeMillis());
        message.put("elems", gson.fromJson(elems, List.class));
        messages.add(message);
        return messages.size() - 1;
    }

    /** Another user sends a text, as a run needs to see one arrive. */
    public synchronized void sendText(String fromMobile, String type, String to, String text) {
        JsonArray elems = new JsonArray();
        JsonObject elem = new JsonObject();
        elem.addProperty("type", "Text");
        elem.addProperty("text", text);
        elems.add(elem);
        postIm(findByMobile(fromMobile), type, to, elems);
    }

    /** Another user sends a live-room message (the JSON of an IM custom element) to the room. */
    public synchronized void sendLiveMessage(String fromMobile, String room, String json) {
        JsonArray elems = new JsonArray();
        JsonObject elem = new JsonObject();
        elem.addProperty("type", "Custom");
        elem.addProperty("data", json);
        elems.add(elem);
        postIm(findByMobile(fromMobile), "Group", room, elems);
    }

    /** A gift from one user to an anchor, paid in diamonds; why not, or null when given. */
    synchronized String sendGift(Account from, Account anchor, String giftId) {
        JsonObject gift = null;
        for (JsonElement e : data.getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(giftId)) gift = e.getAsJsonObject();
        }
        if (anchor == null || gift == null) return "礼物不存在";
        int price = gift.get("price").getAsInt();
        if (from.diamond < price) return "钻石不足，请先充值";
        from.diamond -= price;
        anchor.redDiamond += price;
        Map<String, String> record = new LinkedHashMap<>();
        record.put("userName", from.nickname);
        record.put("reviceName", anchor.nickname);
        record.put("giftUrl", url() + "/static/gift.png");
        record.put("giftName", gift.get("title").getAsString());
        anchor.gifts.add(record);
        return null;
    }

    public synchronized String giveGift(String fromMobile, String anchorMobile, String giftId) {
        return sendGift(findByMobile(fromMobile), findByMobile(anchorMobile), giftId);
    }

    /** The voice room with this name. */
    public synchronized Map<String, Object> room(String name) {
        for (Map<String, Object> room : rooms) {
            if (name.equals(room.get("roomName"))) return room;
        }
        return null;
    }

    public synchronized int fans(String mobile) {
        return (Integer) member(findByMobile(mobile)).get("fans");
    }

    /** Whether the user is in the live room (IM group) named by the anchor's id. */
    public synchronized boolean inRoom(String anchorMobile, String mobile) {
        String room = String.valueOf(findByMobile(anchorMobile).id);
        return groups.containsKey(room) && ImRoutes.members(this, room).contains(findByMobile(mobile).id);
    }

    /** The text (or custom data) of the newest IM message. */
    public synchronized String lastImText() {
        Map<?, ?> elem = (Map<?, ?>) ((List<?>) messages.get(messages.size() - 1).get("elems")).get(0);
        return String.valueOf(elem.containsKey("text") ? elem.get("text") : elem.get("data"));
    }

    /** The account as the app API's login gives it (the app keeps it as MMKV "user"). */
    public synchronized String appUserJson(String mobile) {
        return gson.toJson(appUser(findByMobile(mobile)));
    }

    public synchronized Account account(String mobile) {
        return findByMobile(mobile);
    }

    /** A request: its parameters (query, form or JSON body), headers and raw body. */
    static class Call {
        final HttpExchange exchange;
        final byte[] body;
        final Map<String, String> params = new HashMap<>();
        String fileName;
        byte[] file;

        Call(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.body = body;
            parseQuery(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9));
            } else if (type != null && type.startsWith("application/json")) {
                JsonObject json = new Gson().fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                for (String key : json.keySet()) params.put(key, json.get(key).getAsString());
            }
        }

        /** Form fields go to params; the file part's name and bytes to fileName and file. */
        private void parseMultipart(String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4, part.length() - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    fileName = file.group(1);
                    this.file = content.getBytes(StandardCharsets.ISO_8859_1);
                } else if (name.find()) {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                try {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        String param(String key) {
            return params.get(key);
        }

        String header(String key) {
            return exchange.getRequestHeaders().getFirst(key);
        }
    }
}
