/*
 * Tests voice rooms against the test server from AppTestBase. Each test creates a room through
 * VoiceRoomAnchorActivity.createRoom, catches the started intent with waitForStart and starts the
 * screen from it. The first test edits the room through the manage dialog and reads it back from
 * server.room. The second sets up a gift, then opens gift records from both the listener's and the
 * owner's screens and compares the isLive extra.
 */
package com.ixvador.qijianghelp.trtcvoiceroom;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.bean.RoomInfoBean;
import com.ixvador.qijianghelp.trtcvoiceroom.ui.room.GiftActivity;
import com.ixvador.qijianghelp.trtcvoiceroom.ui.room.VoiceRoomAnchorActivity;
import com.ixvador.qijianghelp.trtcvoiceroom.ui.room.VoiceRoomAudienceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice rooms: creating and managing one, gift records for its owner and its listeners. */
public class VoiceRoomTest extends AppTestBase {

    @Test
    public void ownerCreatesRenamesRetypesAndLocksTheRoom() throws Exception {
        signIn("13800000140");
        // The arguments are the room name, the owner's id, "甲", two empty strings, 2 and false.
        VoiceRoomAnchorActivity.createRoom(RuntimeEnvironment.getApplication(), "我的房间", server.account("13800000140").id(),
                "甲", "", "", 2, false);
        VoiceRoomAnchorActivity room = start(VoiceRoomAnchorActivity.class, waitForStart(VoiceRoomAnchorActivity.class));
        assertEquals("我的房间", ((TextView) room.findViewById(R.id.top_title)).getText().toString());

        // The manage dialog saves the new name to both the title bar and the server. After that
        // the room is looked up on the server by its new name.
        click(room, R.id.mManageTv);
        Dialog manager = ShadowDialog.getLatestDialog();
        ((TextView) manager.findViewById(R.id.editRoomName)).setText("新名字");
        manager.findViewById(R.id.saveInfo).performClick();
        waitFor("renamed", () -> "新名字".equals(((TextView) room.findViewById(R.id.top_title)).getText().toString()));
        assertEquals("新名字", server.room("新名字").get("roomName"));

        // userNameTv opens a type picker, and choosing 电台 stores type "3" on the server.
        manager.findViewById(R.id.userNameTv).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "电台");
        waitForNetwork();
        assertEquals("3", server.room("新名字").get("type"));
        ((Switch) manager.findViewById(R.id.switchView)).setChecked(true);
        Dialog password = ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.ui_input)).setText("8888");
        password.findViewById(R.id.ui_right).performClick();
        waitForNetwork();
        assertEquals("8888", server.room("新名字").get("password"));
    }

    @Test
    public void giftRecordsListForTheOwnerAndReturnListenersToTheRoom() throws Exception {
        signIn("13900000003");
        VoiceRoomAnchorActivity.createRoom(RuntimeEnvironment.getApplication(), "送礼房", server.account("13900000003").id(),
                "二丫", "", "", 2, false);
        RoomInfoBean created = (RoomInfoBean) waitForStart(VoiceRoomAnchorActivity.class).getSerializableExtra("room");
        // A credit of 10 and a gift from 13900000001 to the owner give the owner a record to list.
        server.account("13900000001").credit(10);
        server.giveGift("13900000001", "13900000003", "1");

        VoiceRoomAudienceActivity listener = start(VoiceRoomAudienceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoiceRoomAudienceActivity.class).putExtra("room", created));
        click(listener, R.id.mGiftTv);
        Intent records = waitForStart(GiftActivity.class);
        // Gift records opened from the listener's screen carry isLive true.
        assertTrue(records.getBooleanExtra("isLive", false));
        GiftActivity gifts = start(GiftActivity.class, records);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = gifts.findViewById(R.id.recyclerView);
        waitFor("records", () -> list.getAdapter().getItemCount() > 0);
        // Back from the records starts the audience screen again and finishes the records screen.
        click(gifts, R.id.top_back);
        assertEquals(VoiceRoomAudienceActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(gifts.isFinishing());

        VoiceRoomAnchorActivity owner = start(VoiceRoomAnchorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoiceRoomAnchorActivity.class).putExtra("room", created));
        click(owner, R.id.mGiftTv);
        // The owner's screen passes isLive false. The default here is true, so the extra must be
        // set explicitly.
        assertFalse(waitForStart(GiftActivity.class).getBooleanExtra("isLive", true));
    }
}
