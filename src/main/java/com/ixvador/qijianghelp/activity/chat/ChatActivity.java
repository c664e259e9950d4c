/*
 * Shows one IM conversation as plain text lines and sends typed text into it. On open it resolves
 * the conversation from the ChatInfo extra and loads its messages into the list. Only after that
 * does it register for live messages, filtering them by conversation type, peer id and sequence;
 * onDestroy removes that listener. A sent message is listed locally once the SDK reports success.
 */
package com.ixvador.qijianghelp.activity.chat;

import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.base.BaseActivity;
import com.ixvador.qijianghelp.view.TopBar;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天: the conversation the extra "chatInfo" names, its messages, and a box that sends text.
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.mInputEt)
    EditText mInputEt;

    private ChatInfo chatInfo;
    private TIMConversation conversation;
    private ArrayAdapter<String> adapter;
    /** The newest message listed, so one that arrives while the history loads is listed once. */
    private long lastSeq = -1;
    private final IMEventListener listener = new IMEventListener() {
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage message : msgs) {
                // If the history came back empty, lastSeq is still -1 and every matching message
                // passes. Live messages show the sender name as given, never 我.
                if (message.getConversationType() == chatInfo.getType() && chatInfo.getId().equals(message.getPeer()) && message.getSeq() > lastSeq) {
                    adapter.add(line(message.getSenderName(), message));
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        // The extra must be present. Without it chatInfo is null and the next line throws.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        mTopBar.setTitle(chatInfo.getChatName());
        mTopBar.initListener();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(adapter);
        conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        // On failure only the SDK's description is toasted, and the live listener is never added,
        // so the list stays empty.
        conversation.getMessages(new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                toast(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                for (TIMMessage message : messages) {
                    adapter.add(line(message.isSelf() ? "我" : message.getSenderName(), message));
                    // After the loop this holds the seq of the last message in the order the SDK
                    // returned.
                    lastSeq = message.getSeq();
                }
                // Registered only here, after the history, so lastSeq is set before any live
                // message is compared.
                TUIKit.addIMEventListener(listener);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.mSendTv)
    public void send() {
        final String text = mInputEt.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input sends nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        final TIMMessage message = new TIMMessage();
        message.addElement(elem);
        conversation.sendMessage(message, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                toast(desc);
            }

            @Override
            public void onSuccess() {
                // The line is listed and the box cleared only on success; on error the text stays
                // in the box.
                adapter.add(line("我", message));
                mInputEt.setText(null);
            }
        });
    }

    /**
     * Joins the sender with every element's content in order. Custom elements are decoded as UTF-8
     * and other element types add nothing. For example, sender 我 with one text element hi gives
     * 我：hi.
     */
    private static String line(String sender, TIMMessage message) {
        StringBuilder line = new StringBuilder(sender).append("：");
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                line.append(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                line.append(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8));
            }
        }
        return line.toString();
    }

    @Override
    protected void onDestroy() {
        // Stops live messages from reaching this screen's adapter.
        TUIKit.removeIMEventListener(listener);
        super.onDestroy();
    }
}
