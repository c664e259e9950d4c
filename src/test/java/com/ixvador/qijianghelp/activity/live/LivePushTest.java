/*
 * Runs LivePushActivity as an anchor broadcasting, started with a push_url built from the anchor's
 * account id. It checks chat in both directions, adding and removing a showcase item, the beauty,
 * filter and camera controls, the gift count and the stop confirmation. The TXLivePusher is read
 * through reflection from the private mLivePusher field, so renaming that field breaks the test.
 */
package com.ixvador.qijianghelp.activity.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.activity.common.ShowcaseActivity;
import com.tencent.rtmp.TXLivePusher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LivePushTest extends AppTestBase {


    @Test
    public void broadcastChatsShowsGoodsAdjustsThePictureAndStops() throws Exception {
        signIn("13900000003");
        int listeners = imListeners();
        String id = String.valueOf(server.account("13900000003").id());
        LivePushActivity room = start(LivePushActivity.class, new Intent(RuntimeEnvironment.getApplication(), LivePushActivity.class)
                .putExtra("push_url", "rtmp://127.0.0.1/live/" + id));
        Field field = LivePushActivity.class.getDeclaredField("mLivePusher");
        field.setAccessible(true);
        TXLivePusher pusher = (TXLivePusher) field.get(room);
        assertTrue(pusher.isPushing());
        waitFor("room", () -> server.inRoom("13900000003", "13900000003"));
        waitFor("anchor", () -> "二丫".equals(((TextView) room.findViewById(R.id.tvAnchorName)).getText().toString()));

        // A joinroom message from another account, sent to the anchor's own id, must appear in the
        // chat as a join notice.
        server.sendLiveMessage("13900000001", id, "{\"type\":\"joinroom\",\"msg\":\"阿杰\"}");
        waitFor("viewer", () -> said(room, "阿杰进入直播间"));
        click(room, R.id.et_content);
        setText(room, R.id.etInput, "欢迎");
        tap(room.findViewById(R.id.sendInput));
        waitFor("sent", () -> server.lastImText().contains("欢迎"));

        click(room, R.id.imgAddGood);
        // Adding goods uses startActivityForResult. The test runs the started ShowcaseActivity by
        // hand, picks item 0 of the two goods listed, and feeds the result intent back with
        // receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(ShowcaseActivity.class.getName(), pick.intent.getComponent().getClassName());
        ShowcaseActivity showcase = start(ShowcaseActivity.class, pick.intent);
        ListView goods = showcase.findViewById(R.id.mListView);
        waitFor("goods", () -> goods.getAdapter().getCount() == 2);
        shadowOf(goods).performItemClick(0);
        shadowOf(room).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(showcase).getResultIntent());
        assertEquals(View.VISIBLE, room.findViewById(R.id.goodsPanel).getVisibility());
        // Showing the goods and removing them are each sent over IM, checked through the newgoods
        // and deletegoods markers in the last message.
        waitFor("newgoods", () -> server.lastImText().contains("newgoods"));
        click(room, R.id.btnRab);
        assertEquals(View.GONE, room.findViewById(R.id.goodsPanel).getVisibility());
        waitFor("deletegoods", () -> server.lastImText().contains("deletegoods"));

        click(room, R.id.btn_beauty);
        DialogFragment beauty = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("beauty");
        ((SeekBar) beauty.getView().findViewById(R.id.sbWhite)).setProgress(5);
        // A whiteness slider value of 5 must land at index 2 of the pusher's beauty filter array.
        assertEquals(5, pusher.getBeautyFilter()[2]);
        click(room, R.id.btn_filter);
        // Choosing entry 1 from the latest dialog's list must leave a filter set on the pusher.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dl_list)).performItemClick(1);
        assertNotNull(pusher.getFilter());
        boolean front = pusher.isFrontCamera();
        click(room, R.id.btn_camera);
        assertEquals(!front, pusher.isFrontCamera());

        // Credits the giving account with 10 before sending the gift. The header label is then
        // expected to begin with the gift prefix and the anchor's current received total.
        server.account("13900000002").credit(10);
        server.giveGift("13900000002", "13900000003", "1");
        click(room, R.id.rlsentimenttime);
        waitFor("gift count", () -> ((TextView) room.findViewById(R.id.tvqq)).getText().toString().startsWith("礼物"
                + server.account("13900000003").giftsReceived()));

        click(room, R.id.btn_stop);
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(confirm.getWindow().getDecorView(), "确定");
        waitFor("stopped", room::isFinishing);
        assertFalse(pusher.isPushing());
        // Once stopped, the pusher must have released its preview, which is read through
        // TXLivePusher's private preview field.
        Field preview = TXLivePusher.class.getDeclaredField("preview");
        preview.setAccessible(true);
        assertNull(preview.get(pusher));
        // The server must also stop marking the anchor as living, and the IM listener count must
        // return to its starting value.
        waitFor("live ended", () -> !server.account("13900000003").living());
        closeScreens();
        assertEquals(listeners, imListeners());
    }
}
