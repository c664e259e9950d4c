/*
 * Covers GetCodeActivity, the four-box SMS code screen. codeScreen opens it for a phone and
 * requests a code, type fills the boxes one digit each, and filling the boxes alone submits the
 * code. A correct code stores the token and shows an invite dialog: its left button skips, and its
 * right button binds the inviter id typed into it. A wrong code stores nothing.
 */
package com.ixvador.qijianghelp.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class GetCodeActivityTest extends AppTestBase {

    private GetCodeActivity codeScreen(String phone) throws Exception {
        GetCodeActivity screen = start(GetCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GetCodeActivity.class).putExtra("phone", phone));
        click(screen, R.id.login_get_code_tv);
        waitFor("SMS", () -> server.lastSms(phone) != null);
        return screen;
    }

    private void type(GetCodeActivity screen, String code) {
        // The code must have at least four characters, or substring throws.
        int[] boxes = {R.id.num_in1_et, R.id.num_in2_et, R.id.num_in3_et, R.id.num_in4_et};
        for (int i = 0; i < 4; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    private Dialog waitForInviteDialog() throws Exception {
        // Checks both that a dialog exists and that it is showing, so a dialog that is created but
        // not yet shown does not end the wait early.
        waitFor("invite dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void fourthDigitSignsInAndSkippingInviteOpensMain() throws Exception {
        GetCodeActivity screen = codeScreen("13800000002");
        type(screen, server.lastSms("13800000002"));
        Dialog invite = waitForInviteDialog();
        // The token APIS holds in memory must equal the one saved in MMKV and must not be empty.
        assertEquals(APIS.getTOKEN(), MMKV.defaultMMKV().decodeString("token", null));
        assertFalse(APIS.getTOKEN().isEmpty());

        invite.findViewById(R.id.ui_left).performClick();
        waitForStart(MainActivity.class);
    }

    @Test
    public void confirmedInviteCodeIsBound() throws Exception {
        server.signIn("13900000003", "abc123");
        String inviterId = String.valueOf(server.account("13900000003").id());
        GetCodeActivity screen = codeScreen("13800000003");
        type(screen, server.lastSms("13800000003"));
        Dialog invite = waitForInviteDialog();

        ((EditText) invite.findViewById(R.id.ui_input)).setText(inviterId);
        invite.findViewById(R.id.ui_right).performClick();
        waitForStart(MainActivity.class);
        assertEquals(inviterId, server.account("13800000003").shareCode());
    }

    @Test
    public void wrongCodeStoresNothing() throws Exception {
        GetCodeActivity screen = codeScreen("13800000004");
        // Picks a code that differs from the one sent, so the test cannot pass by matching it by
        // chance.
        String wrong = server.lastSms("13800000004").equals("0000") ? "1111" : "0000";
        type(screen, wrong);
        waitForToast("验证码错误");
        assertNull(MMKV.defaultMMKV().decodeString("token", null));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
