package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Tencent's IM SDK, whose service cannot be reached from here: messages, groups and
 * conversations are kept by the app's server under /im/, and new messages come by polling it.
 * The signed-in user is the one whose token (the user sig) is given at login. Callbacks and
 * listeners run on the main thread.
 */
public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String server;
    private volatile String userSig = "";
    private Thread poller;

    public static TIMManager getInstance() {
        return instance;
    }

    /** Signs in on the server with the user's token; an empty one signs out. Polling starts with the first. */
    public synchronized void login(String serverUrl, String userSig) {
        server = serverUrl;
        // No request is made here and nothing reports success; the sig is only stored and later
        // sent as the token header, whereas the SDK's login reports its result to a callback.
        this.userSig = userSig == null ? "" : userSig;
        if (poller == null) {
            poller = new Thread(this::poll, "im-poll");
            poller.setDaemon(true);
            poller.start();
        }
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** Calls /im/path with the parameters; the callback gets the reply's data on the main thread. */
    public void request(final String path, final TIMValueCallBack<JsonElement> callBack, final String... params) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final JsonElement data = post(path, params);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) callBack.onSuccess(data);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // Any network or server failure reaches the callback as the single
                            // code 6001, with the server's message or the HTTP status as its text,
                            // where the SDK reports distinct codes.
                            if (callBack != null) callBack.onError(6001, e.getMessage());
                        }
                    });
                }
            }
        });
    }

    void call(String path, final TIMCallBack callBack, String... params) {
        request(path, new TIMValueCallBack<JsonElement>() {
            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(JsonElement value) {
                if (callBack != null) callBack.onSuccess();
            }
        }, params);
    }

    void send(TIMConversationType type, String peer, TIMMessage message, TIMCallBack callBack) {
        JsonArray elems = new JsonArray();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            JsonObject json = new JsonObject();
            json.addProperty("type", elem.getType().name());
            if (elem instanceof TIMTextElem) json.addProperty("text", ((TIMTextElem) elem).getText());
            if (elem instanceof TIMCustomElem) json.addProperty("data", new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8));
            elems.add(json);
        }
        call("send", callBack, "type", type.name(), "to", peer, "elems", elems.toString());
    }

    void history(TIMConversationType type, String peer, final TIMValueCallBack<List<TIMMessage>> callBack) {
        request("messages", new TIMValueCallBack<JsonElement>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(JsonElement value) {
                callBack.onSuccess(messages(value.getAsJsonArray()));
            }
        }, "type", type.name(), "peer", peer);
    }

    private JsonElement post(String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            if (params[i + 1] != null) form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(server + "/im/" + path).header("token", userSig).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
            if (reply == null || reply.get("code").getAsInt() != 0) {
                throw new IOException(reply == null ? "HTTP " + response.code() : reply.get("message").getAsString());
            }
            return reply.get("data");
        }
    }

    private static List<TIMMessage> messages(JsonArray array) {
        List<TIMMessage> list = new ArrayList<>();
        for (JsonElement item : array) {
            JsonObject json = item.getAsJsonObject();
            TIMMessage message = new TIMMessage();
            message.sender = json.get("sender").getAsString();
            message.senderName = json.get("senderName").getAsString();
            message.peer = json.get("peer").getAsString();
            message.seq = json.get("id").getAsLong();
            message.self = json.get("self").getAsBoolean();
            message.conversationType = TIMConversationType.valueOf(json.get("type").getAsString());
            for (JsonElement e : json.getAsJsonArray("elems")) {
                JsonObject elem = e.getAsJsonObject();
                switch (TIMElemType.valueOf(elem.get("type").getAsString())) {
                    case Text:
                        TIMTextElem text = new TIMTextElem();
                        text.setText(elem.get("text").getAsString());
                        message.addElement(text);
                        break;
                    case Custom:
                        TIMCustomElem custom = new TIMCustomElem();
                        custom.setData(elem.get("data").getAsString().getBytes(StandardCharsets.UTF_8));
                        message.addElement(custom);
                        break;
                    // Anything neither text nor custom, GroupSystem included, is read as a group
                    // tip here, while the SDK has its own TIMGroupSystemElem for system notices.
                    default:
                        message.addElement(new TIMGroupTipsElem(TIMGroupTipsType.valueOf(elem.get("tipsType").getAsString()),
                                elem.get("opUser").getAsString()));
                }
            }
            list.add(message);
        }
        return list;
    }

    /** Fetches what others sent that this user has not had yet and hands it to the listeners. */
    private void poll() {
        while (true) {
            try {
                if (!userSig.isEmpty() && server != null) {
                    final List<TIMMessage> received = messages(post("poll").getAsJsonArray());
                    if (!received.isEmpty()) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                for (TIMMessageListener listener : listeners) listener.onNewMessages(received);
                            }
                        });
                    }
                }
                // Messages arrive by polling, with a new fetch about every 300 ms while signed in
                // and a 1 s pause after a failure, where the SDK has them pushed to it.
                Thread.sleep(300);
            } catch (IOException | RuntimeException e) {
                sleepQuietly();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void sleepQuietly() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }
}
