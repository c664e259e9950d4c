/*
 * Drives the profile editor end to end against the test server: it changes the name, signature,
 * birthday, city, gender and avatar, then saves and reopens the screen to check that the server
 * kept each value. The second test opens the QR card twice, changing the account on the server in
 * between. It checks that the age text and the gender icon are reloaded each time the screen
 * starts, not only when it is created.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.activity.mine.chang.ChangeSignatureActivity;
import com.ixvador.qijianghelp.activity.mine.chang.ChangeUserNameActivity;
import com.ixvador.qijianghelp.activity.mine.chang.EditProfileActivity;
import com.ixvador.qijianghelp.activity.mine.chang.QRCodeCardActivity;
import com.ixvador.qijianghelp.view.SelectItemView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileActivityTest extends AppTestBase {

    /**
     * Reads the right-hand value text of a profile row, so the id must belong to a SelectItemView
     * or the cast throws.
     */
    private String row(Activity screen, int id) {
        return ((SelectItemView) screen.findViewById(id)).getRightTxt();
    }

    /** Opens the screen a row starts, types the text and saves. */
    private void change(Activity profile, int row, Class<? extends Activity> cls, int input, String text) {
        click(profile, row);
        // Builds the editor from the intent that the row click launched, so the editor gets
        // whatever extras the profile screen put on it.
        Activity editor = start(cls, nextStarted());
        setText(editor, input, text);
        click(editor, R.id.mSaveTv);
    }

    /**
     * Returns the dialog as well as confirming it, so a caller can still inspect the dialog after
     * its right button is pressed.
     */
    private Dialog confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ui_right).performClick();
        return dialog;
    }

    @Test
    public void editedProfileIsSavedAndComesBack() throws Exception {
        signIn("13800000050");
        String id = String.valueOf(server.account("13800000050").id());
        EditProfileActivity profile = start(EditProfileActivity.class);
        // A new account shows a name built from its server id, so for id 12 the row reads "用户12"
        // once loading finishes.
        waitFor("profile", () -> ("用户" + id).equals(row(profile, R.id.mItem2)));

        change(profile, R.id.mItem2, ChangeUserNameActivity.class, R.id.mUserNameEv, "小明");
        assertEquals("小明", row(profile, R.id.mItem2));
        change(profile, R.id.mItem4, ChangeSignatureActivity.class, R.id.mSignatureEv, "一二三四五六七八九十十一");
        // The row shortens a long signature to its first ten characters plus "...", so this
        // 12-character text shows as 一…十 followed by "...".
        assertEquals("一二三四五六七八九十...", row(profile, R.id.mItem4));

        click(profile, R.id.mItem5);
        confirmLatestDialog();
        Calendar today = Calendar.getInstance();
        // The birthday dialog is confirmed without moving a wheel, so the row starts with the
        // current year.
        assertTrue(row(profile, R.id.mItem5).startsWith(today.get(Calendar.YEAR) + "年"));
        click(profile, R.id.mItem6);
        confirmLatestDialog();
        assertTrue(row(profile, R.id.mItem6).startsWith("重庆市"));
        click(profile, R.id.mItem8);
        Dialog gender = ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) gender.findViewById(R.id.ui_wheels)).getChildAt(0)).setValue(1);
        confirmLatestDialog();
        assertEquals("男", row(profile, R.id.mItem8));

        pickPictures(profile, R.id.mItem1, "avatar.png");
        // The avatar upload has to finish before saving, or the saved avatar would not point under
        // /uploads/.
        waitForNetwork();
        click(profile, R.id.mSaveTv);
        waitFor("saved", profile::isFinishing);
        // A save finishes the screen with result code 0x3001 and a true needFresh extra.
        assertEquals(0x3001, shadowOf(profile).getResultCode());
        assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra("needFresh", false));
        assertTrue(server.account("13800000050").field("avatar").startsWith(server.url() + "/uploads/"));

        EditProfileActivity again = start(EditProfileActivity.class);
        waitFor("saved profile", () -> "小明".equals(row(again, R.id.mItem2)));
        assertEquals("男", row(again, R.id.mItem8));
        // Once the screen is reopened, the row shows the full signature, not the shortened one
        // shown after editing.
        assertEquals("一二三四五六七八九十十一", row(again, R.id.mItem4));
        assertTrue(row(again, R.id.mItem6).startsWith("重庆市"));
    }

    @Test
    public void qrCardFollowsTheGenderRulesOnEveryStart() throws Exception {
        signIn("13800000051");
        ActivityController<QRCodeCardActivity> card = open(QRCodeCardActivity.class, null);
        QRCodeCardActivity screen = card.get();
        TextView age = screen.findViewById(R.id.tv_age);
        // A new account with no gender or birth year shows 保密 as its age and hides the sex icon.
        waitFor("card", () -> "保密".equals(age.getText().toString()));
        assertEquals(View.GONE, screen.findViewById(R.id.icSex).getVisibility());
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_qrCode)).getDrawable());

        server.account("13800000051").set("gender", "0");
        server.account("13800000051").set("birthyear", "2000");
        // Stops and restarts the same instance without recreating it, which proves the card
        // reloads in the start path.
        card.pause().stop().start();
        // The age is the current year minus the birth year, so in 2030 a birth year of 2000 shows
        // "30岁".
        int years = Calendar.getInstance().get(Calendar.YEAR) - 2000;
        waitFor("card again", () -> (years + "岁").equals(age.getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.icSex).getVisibility());
    }
}
