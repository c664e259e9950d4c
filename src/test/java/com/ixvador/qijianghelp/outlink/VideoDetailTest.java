/*
 * Tests the video detail page against the test server from AppTestBase. open() builds the page's
 * intent through VideoDetailActivity.invoke, starts it and waits for the author name. choose()
 * then taps rows in whichever list dialog is newest, so several choose calls can step through
 * dialogs opened one after another. The tests cover likes, follows, comments, links, paying for
 * gifts with diamonds and charging, and the share menu's send, share, collect and save rows.
 */
package com.ixvador.qijianghelp.outlink;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.activity.chat.ChatActivity;
import com.ixvador.qijianghelp.activity.common.UserDetailActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoDetailTest extends AppTestBase {
    /**
     * invoke only starts an intent, which nextStarted hands back so the page can be started from
     * it. The method returns once the nickname field is non-empty.
     */
    private VideoDetailActivity open(String videoId) throws Exception {
        VideoDetailActivity.invoke(RuntimeEnvironment.getApplication(), videoId);
        VideoDetailActivity page = start(VideoDetailActivity.class, nextStarted());
        waitFor("video", () -> ((TextView) page.findViewById(R.id.nickName)).getText().length() > 0);
        return page;
    }

    private String text(VideoDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the row with this text in the newest list dialog. */
    private void choose(String row) {
        // Rows are matched by the start of String.valueOf(item), so "60钻石" also matches a longer
        // row. If no row matches it throws AssertionError.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.dl_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).startsWith(row)) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    @Test
    public void pageFillsLikesFollowsAndComments() throws Exception {
        signIn("13800000110");
        // A detail page started with no intent gets one like click before the real video opens;
        // nothing is checked on it.
        click(start(VideoDetailActivity.class), R.id.mLikeLl);
        VideoDetailActivity page = open("1");
        assertEquals("@山城小鱼", text(page, R.id.nickName));
        assertEquals("1", text(page, R.id.mLikeNumTv));
        assertEquals("山城夜曲", text(page, R.id.mMusicName));
        assertEquals(View.VISIBLE, page.findViewById(R.id.shop).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tx_follow).getVisibility());

        // A like moves the count from 1 to 2 before the request finishes, and the server records
        // it after waitForNetwork. A second click brings the count back to 1.
        click(page, R.id.mLikeLl);
        assertEquals("2", text(page, R.id.mLikeNumTv));
        waitForNetwork();
        assertTrue(server.account("13800000110").likes(1));
        click(page, R.id.mLikeLl);
        assertEquals("1", text(page, R.id.mLikeNumTv));

        click(page, R.id.tx_follow);
        // Following hides the follow button as INVISIBLE and makes the server record the viewer
        // following the author.
        waitFor("followed", () -> page.findViewById(R.id.tx_follow).getVisibility() == View.INVISIBLE);
        assertTrue(server.account("13800000110").follows(server.account("13900000001")));

        // Advances the main looper by one second before the comment dialog opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(page, R.id.mChatLl);
        // The comment dialog loads its list first. Sending 好看 must then raise the page's comment
        // count to 1.
        Dialog comments = ShadowDialog.getLatestDialog();
        waitForNetwork();
        ((TextView) comments.findViewById(R.id.mInputEt)).setText("好看");
        comments.findViewById(R.id.mSendTv).performClick();
        waitFor("comment count", () -> "1".equals(text(page, R.id.mCommentTv)));

        click(page, R.id.shop);
        Intent goods = nextStarted();
        // The shop link carries type 20 and goods id 101, and the avatar opens UserDetailActivity
        // with the author's id.
        assertEquals(20, goods.getIntExtra("type", 0));
        assertEquals("101", goods.getStringExtra("id"));
        click(page, R.id.temp_avatar);
        Intent user = nextStarted();
        assertEquals(UserDetailActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(String.valueOf(server.account("13900000001").id()), user.getStringExtra("userId"));
    }

    @Test
    public void giftsNeedDiamondsAndChargingIsNotPaidHere() throws Exception {
        signIn("13800000111");
        VideoDetailActivity page = open("2");
        click(page, R.id.mInvitationLl);
        waitForNetwork();
        // With no diamonds, picking 玫瑰 toasts the shortfall. dl_action opens charging, where 60钻石
        // and then 微信支付 end with 支付未完成.
        choose("玫瑰");
        waitForToast("钻石不足，请先充值");
        ShadowDialog.getLatestDialog().findViewById(R.id.dl_action).performClick();
        choose("60钻石");
        choose("微信支付");
        waitForToast("支付未完成");

        // After a credit of 100 the gift succeeds and leaves 90, so one 玫瑰 costs 10 diamonds.
        server.account("13800000111").credit(100);
        click(page, R.id.mInvitationLl);
        waitForNetwork();
        choose("玫瑰");
        waitForToast("打赏成功");
        assertEquals(90, server.account("13800000111").diamond());
        assertTrue(server.account("13900000001").giftsReceived() > 0);
    }

    @Test
    public void shareSendsToTheAuthorSharesSavesAndCollects() throws Exception {
        signIn("13800000112");
        VideoDetailActivity page = open("3");
        // Every choose after the share click reads the newest dialog. 发送给朋友 must open a chat with
        // the video's author, account 13900000002.
        click(page, R.id.mShareLl);
        choose("发送给朋友");
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(server.account("13900000002").id()), ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        choose("微信好友");
        waitForToast("分享失败：没有安装应用");
        choose("收藏");
        waitForToast("操作成功!");
        assertTrue(server.account("13800000112").collects(3));
        choose("保存本地");
        // Saving writes the video into AppConfig.VIDEO_PATH under the name 3火锅测评.mp4, and the test
        // waits until that file is non-empty.
        waitFor("saved", () -> new File(com.ixvador.qijianghelp.utils.AppConfig.VIDEO_PATH, "3火锅测评.mp4").length() > 0);
    }
}
