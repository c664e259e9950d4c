/*
 * Tests the messages tab and ChatActivity against the test server from AppTestBase. Messages are
 * posted with server.sendText before a screen starts or while it is open. The screen is then
 * polled with waitFor until counts, conversations or chat lines appear. The tab test also walks
 * the first conversation's long-press menu and the header links. The chat test checks that each
 * message is listed only once and that reopening the chat rebuilds the same history.
 */
package com.ixvador.qijianghelp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.MainActivity;
import com.ixvador.qijianghelp.activity.chat.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab and chat. */
public class MessagesTest extends AppTestBase {

    /**
     * Turns a mobile number into the account's numeric id as a string, the form used for message
     * targets and chat ids.
     */
    private String id(String mobile) {
        return String.valueOf(server.account(mobile).id());
    }

    /**
     * Long-clicks the first conversation row and takes the newest popup window from Robolectric's
     * shadow application. It then builds each menu row view to read its text and clicks the first
     * exact match. If no row matches it throws AssertionError, so a renamed action fails loudly.
     */
    private void popMenu(ConversationListLayout list, String action) {
        list.getChildAt(0).performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView actions = menu.getContentView().findViewById(R.id.pop_menu_list);
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            if (((TextView) actions.getAdapter().getView(i, null, actions)).getText().toString().equals(action)) {
                shadowOf(actions).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no menu action " + action);
    }

    @Test
    public void messagesTabShowsCountsConversationsAndLinks() throws Exception {
        signIn("13900000003");
        // The message is sent before MainActivity starts, so the conversation already exists when
        // the tab loads.
        server.sendText("13900000002", "C2C", id("13900000003"), "你好");
        MainActivity main = start(MainActivity.class);
        selectTab(main, "消息");
        TextView fans = main.findViewById(R.id.tvFansNumber);
        // The counts arrive asynchronously, so the test waits for the fans number to become
        // visible before checking fans 1, likes 1 and the reply count still GONE.
        waitFor("counts", () -> fans.getVisibility() == View.VISIBLE);
        assertEquals("1", fans.getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tvLikeNumber)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tvReplyNumber).getVisibility());

        ConversationListLayout list = ((ConversationLayout) main.findViewById(R.id.conversation_layout)).getConversationList();
        waitFor("conversation", () -> list.getData().size() == 1);
        // The conversation title is the sender's nickname, not the number.
        assertEquals("阿杰", list.getData().get(0).getTitle());
        // Tapping the row opens ChatActivity with a ChatInfo carrying the sender's id and the C2C
        // type.
        list.getChildAt(0).performClick();
        Intent chat = nextStarted();
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(id("13900000002"), info.getId());
        assertEquals(TIMConversationType.C2C, info.getType());

        // Pin, unpin and delete run in this order on the same first row, and each waits for the
        // list data to change before the next menu opens.
        popMenu(list, "置顶聊天");
        waitFor("pinned", () -> list.getData().get(0).isTop());
        popMenu(list, "取消置顶");
        waitFor("unpinned", () -> !list.getData().get(0).isTop());
        popMenu(list, "删除聊天");
        waitFor("deleted", () -> list.getData().isEmpty());

        // Links and expected type extras are paired by index, for example tvLike must start a
        // screen with type 16. A missing extra reads as 0 and fails.
        int[] links = {R.id.mZhuShouRl, R.id.mSystemMsgRl, R.id.mSystemFeedBack, R.id.tvLike, R.id.tvFans, R.id.tvReply};
        int[] types = {21, 22, 30, 16, 17, 24};
        for (int i = 0; i < links.length; i++) {
            click(main, links[i]);
            assertEquals(types[i], nextStarted().getIntExtra("type", 0));
        }
    }

    @Test
    public void chatListsEachMessageOnceAndOwnLinesAsMe() throws Exception {
        signIn("13800000100");
        server.sendText("13900000002", "C2C", id("13800000100"), "在吗");
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(id("13900000002"));
        info.setChatName("阿杰");
        // The same intent is reused at the end to open a second ChatActivity on this conversation.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", info);
        ChatActivity chat = start(ChatActivity.class, open);
        assertEquals("阿杰", ((TextView) chat.findViewById(R.id.top_title)).getText().toString());
        ListView messages = chat.findViewById(R.id.mListView);
        // Waits for the one stored message, then sends a second one while the chat is open. A
        // count of exactly 2 shows the live message was not added twice.
        waitFor("history", () -> messages.getAdapter().getCount() == 1);
        server.sendText("13900000002", "C2C", id("13800000100"), "还在吗");
        // Chat lines are plain strings of the sender name, a full-width colon and the text.
        waitFor("received", () -> "阿杰：还在吗".equals(messages.getAdapter().getItem(messages.getAdapter().getCount() - 1)));
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("阿杰：在吗", messages.getAdapter().getItem(0));

        // The own message must appear as "我：在的", reach the server as the last IM text and leave
        // the input empty.
        setText(chat, R.id.mInputEt, "在的");
        click(chat, R.id.mSendTv);
        waitFor("sent", () -> messages.getAdapter().getCount() == 3);
        assertEquals("我：在的", messages.getAdapter().getItem(2));
        assertEquals("在的", server.lastImText());
        assertTrue(((TextView) chat.findViewById(R.id.mInputEt)).getText().toString().isEmpty());

        // A fresh ChatActivity on the same intent must load the 3 lines from history, with the own
        // line still shown as 我.
        ListView again = start(ChatActivity.class, open).findViewById(R.id.mListView);
        waitFor("history again", () -> again.getAdapter().getCount() == 3);
        assertEquals("我：在的", again.getAdapter().getItem(2));
    }
}
