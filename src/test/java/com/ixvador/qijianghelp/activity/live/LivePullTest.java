/*
 * Drives LivePullActivity, the viewer side of a live room, against the test server. A viewer
 * joins, chats, receives another viewer's message, follows the anchor, likes, opens the gift list,
 * places an order and leaves. An anchor opening their own room sees the gifts they received. A
 * room whose anchor is not live offers a dialog to leave. Every room is entered through watch,
 * which goes through LivePullActivity.invoke, so the launch intent is the one the app itself
 * builds.
 */
package com.ixvador.qijianghelp.activity.live;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.outlink.OutLinkActivity;
import com.kaisengao.likeview.like.KsgLikeView;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LivePullTest extends AppTestBase {

    /**
     * Passes the anchor's server account id as a string to invoke, then starts the activity from
     * the intent that invoke fired, which is read back with nextStarted.
     */
    private LivePullActivity watch(String anchorMobile) {
        LivePullActivity.invoke(RuntimeEnvironment.getApplication(), String.valueOf(server.account(anchorMobile).id()));
        return start(LivePullActivity.class, nextStarted());
    }


    @Test
    public void watchingALiveAnchorChatsFollowsLikesAndOrders() throws Exception {
        signIn("13800000120");
        LivePullActivity room = watch("13900000001");
        waitFor("welcome", () -> said(room, "温馨提示:欢迎来到直播间，请文明发言，理性消费"));
        assertEquals("山城辣酱", ((TextView) room.findViewById(R.id.goodTitle)).getText().toString());
        waitFor("in the room", () -> server.inRoom("13900000001", "13800000120"));
        waitFor("anchor", () -> "山城小鱼".equals(((TextView) room.findViewById(R.id.tvAnchorName)).getText().toString()));
        // Compares the follow button's on-screen rectangle with each neighbouring header view. Any
        // overlap means the button is drawn over or under one of them.
        Rect follow = new Rect(), other = new Rect();
        room.findViewById(R.id.tvFollow).getGlobalVisibleRect(follow);
        for (int covered : new int[]{R.id.avatar, R.id.tvAnchorName, R.id.rvFansList, R.id.ivClose, R.id.rlsentimenttime}) {
            room.findViewById(covered).getGlobalVisibleRect(other);
            assertFalse(Rect.intersects(follow, other));
        }

        click(room, R.id.et_content);
        assertEquals(View.VISIBLE, room.findViewById(R.id.llinputparent).getVisibility());
        setText(room, R.id.etInput, "大家好");
        click(room, R.id.sendInput);
        waitFor("sent", () -> server.lastImText().contains("大家好"));

        server.sendLiveMessage("13900000002", String.valueOf(server.account("13900000001").id()),
                "{\"type\":\"textmessage\",\"msg\":\"主播好\",\"name\":\"阿杰\"}");
        waitFor("viewer message", () -> said(room, "阿杰: 主播好"));

        // Advances the main looper by one second before tapping follow, so tasks posted with up to
        // a one-second delay run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(room, R.id.tvFollow);
        waitFor("followed", () -> "已关注".equals(((TextView) room.findViewById(R.id.tvFollow)).getText().toString()));
        assertTrue(server.account("13800000120").follows(server.account("13900000001")));

        // performClick is called directly, and exactly one like animation child is expected in the
        // KsgLikeView right after a single tap.
        room.findViewById(R.id.ivLike).performClick();
        assertEquals(1, ((KsgLikeView) room.findViewById(R.id.live_view)).getChildCount());
        // Drains the main-thread work queued by the like before the gift-list header is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(room, R.id.rlsentimenttime);
        assertTrue(((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("giftListDialog")).getShowsDialog());

        click(room, R.id.btnOrder);
        Intent order = waitForStart(OutLinkActivity.class);
        // The order button must open OutLinkActivity with type 25 and a goods_url that ends in the
        // detail id of item 101.
        assertEquals(25, order.getIntExtra("type", 0));
        assertTrue(order.getStringExtra("goods_url").endsWith("goods.detail&id=101"));

        click(room, R.id.ivClose);
        waitFor("left", () -> !server.inRoom("13900000001", "13800000120"));
        assertTrue(room.isFinishing());
    }

    @Test
    public void anchorOnTheirOwnLiveSeesTheGiftList() throws Exception {
        signIn("13900000001");
        server.giveGift("13900000002", "13900000001", "1");
        LivePullActivity room = watch("13900000001");
        click(room, R.id.rlsentimenttime);
        waitForNetwork();
        DialogFragment gifts = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("giftListDialog");
        assertEquals(server.account("13900000001").giftsReceived(), ((ListView) gifts.getView().findViewById(R.id.dl_list)).getCount());
    }

    @Test
    public void anchorNotLiveOffersToLeave() throws Exception {
        signIn("13800000121");
        // Records the IM listener count before the room opens and compares it after closeScreens,
        // so a room that leaves a listener registered fails the test.
        int listeners = imListeners();
        LivePullActivity room = watch("13900000002");
        waitFor("dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The loading indicator must already be gone once the not-live dialog is showing.
        assertFalse(loading());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("left", room::isFinishing);
        assertFalse(dialog.isShowing());
        closeScreens();
        assertEquals(listeners, imListeners());
    }
}
