/*
 * Checks the settings screen: where each row leads, the auto-login switch and the setting it
 * stores, and logging out. The switch and logout tests read MMKV directly and start the main
 * screen, to show that the stored state decides whether the next launch asks for a sign-in.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.app.Dialog;
import android.content.Intent;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.MainActivity;
import com.ixvador.qijianghelp.activity.login.LoginActivity;
import com.ixvador.qijianghelp.activity.mine.chang.EditProfileActivity;
import com.ixvador.qijianghelp.activity.mine.setting.BankCardActivity;
import com.ixvador.qijianghelp.activity.mine.setting.ChangeBindPhoneActivity;
import com.ixvador.qijianghelp.activity.mine.setting.ChangeLoginPwdActivity;
import com.ixvador.qijianghelp.activity.mine.setting.SettingActivity;
import com.ixvador.qijianghelp.outlink.OutLinkActivity;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AppTestBase {

    private String next() {
        // Throws if the last action started nothing.
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreens() {
        signIn("13800000030");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.mItem1);
        assertEquals(EditProfileActivity.class.getName(), next());
        click(setting, R.id.mItem3);
        assertEquals(ChangeLoginPwdActivity.class.getName(), next());
        click(setting, R.id.mItem4);
        assertEquals(BankCardActivity.class.getName(), next());
        click(setting, R.id.mItem5);
        Intent link = nextStarted();
        assertEquals(OutLinkActivity.class.getName(), link.getComponent().getClassName());
        // The fifth row opens the out-link page with type 11.
        assertEquals(11, link.getIntExtra("type", 0));

        // The bound-phone row asks for confirmation first and opens the change screen only after
        // the right button is pressed.
        click(setting, R.id.mItem2);
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_right).performClick();
        assertEquals(ChangeBindPhoneActivity.class.getName(), next());
    }

    @Test
    public void autoLoginRowTogglesSwitchAndNextStartHonoursIt() {
        signIn("13800000031");
        SettingActivity setting = start(SettingActivity.class);
        QMUICommonListItemView row = setting.findViewById(R.id.btnAutoLogin);
        // A signed-in account starts with auto-login switched on.
        assertTrue(row.getSwitch().isChecked());
        click(setting, R.id.btnAutoLogin);
        assertFalse(row.getSwitch().isChecked());
        // Reading with a default of 1 means the 0 can only come from a value actually written
        // under autoLogin.
        assertEquals(0, MMKV.defaultMMKV().decodeInt("autoLogin", 1));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // With auto-login off, a launcher start of the main screen finishes it and opens the login
        // screen.
        assertTrue(start(MainActivity.class, launcher).isFinishing());
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void logoutClearsTheSignInAndOpensLogin() throws Exception {
        signIn("13800000032");
        SettingActivity setting = start(SettingActivity.class);
        // On this screen the save button is the logout button, and it only acts after its dialog
        // is confirmed.
        click(setting, R.id.mSaveTv);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.ui_right).performClick();
        waitForStart(LoginActivity.class);
        // Logging out empties the in-memory token, removes the stored token and closes the dialog.
        assertEquals("", APIS.getTOKEN());
        assertNull(MMKV.defaultMMKV().decodeString("token", null));
        assertFalse(confirm.isShowing());
    }
}
