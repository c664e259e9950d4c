/*
 * Covers the account-security screens: changing the password, resetting a forgotten one, binding a
 * phone and moving the account to a new number. The screens get real SMS codes from the test
 * server through the code helper, and each one is first made to save with a wrong code so that the
 * server's refusal is checked before the right code succeeds.
 */
package com.ixvador.qijianghelp.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.MainActivity;
import com.ixvador.qijianghelp.activity.login.LoginActivity;
import com.ixvador.qijianghelp.activity.mine.setting.BindPhoneActivity;
import com.ixvador.qijianghelp.activity.mine.setting.ChangeBindPhoneActivity;
import com.ixvador.qijianghelp.activity.mine.setting.ChangeLoginPwdActivity;
import com.ixvador.qijianghelp.activity.mine.setting.SettingForgetPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Change password, forgotten password, bind phone, change the bound phone. */
public class SecurityScreensTest extends AppTestBase {

    private String code(Activity screen, int button, String phone) throws Exception {
        // Keeps the phone's last code from before the click, so a code left over from an earlier
        // request is not taken for the new one.
        String before = server.lastSms(phone);
        click(screen, button);
        // Waits until the server has a code for the phone that differs from the one it had before
        // the click.
        waitFor("SMS to " + phone, () -> server.lastSms(phone) != null && !server.lastSms(phone).equals(before));
        return server.lastSms(phone);
    }

    /** Saves with a wrong SMS code (the first field's), which the server refuses, then puts the right one back. */
    private void saveWithAWrongCode(Activity screen) throws Exception {
        // Lets pending requests finish first, so the code field already holds the code it was
        // filled with.
        waitForNetwork();
        String code = ((TextView) screen.findViewById(R.id.mPhoneCode)).getText().toString();
        // Appending a digit makes the code wrong without emptying it, so "1234" becomes "12340"
        // and only the server can refuse it.
        setText(screen, R.id.mPhoneCode, code + "0");
        click(screen, R.id.mSaveTv);
        waitForToast("验证码错误");
        // Puts the right code back so the caller's next save can succeed.
        setText(screen, R.id.mPhoneCode, code);
    }

    @Test
    public void changeLoginPwdChecksFieldsThenChangesAndSignsOut() throws Exception {
        signIn("13800000040");
        ChangeLoginPwdActivity screen = start(ChangeLoginPwdActivity.class);
        click(screen, R.id.mSaveTv);
        // With every field empty, the old password is checked first.
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        setText(screen, R.id.mEtOldPwd, "abc123");
        setText(screen, R.id.mEtNewPwd, "new123");
        setText(screen, R.id.mEtReNewPwd, "new124");
        click(screen, R.id.mSaveTv);
        // New passwords that don't match clear both new-password fields, while the old password is
        // left in place.
        assertEquals("", ((EditText) screen.findViewById(R.id.mEtNewPwd)).getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.mEtReNewPwd)).getText().toString());

        setText(screen, R.id.mEtOldPwd, "bad123");
        setText(screen, R.id.mEtNewPwd, "new123");
        setText(screen, R.id.mEtReNewPwd, "new123");
        click(screen, R.id.mSaveTv);
        waitForNetwork();
        // After the server refuses the wrong old password, no loading indicator is left showing.
        assertFalse(loading());
        setText(screen, R.id.mEtOldPwd, "abc123");
        click(screen, R.id.mSaveTv);
        // A successful change opens the login screen, and the server now holds the new password.
        waitForStart(LoginActivity.class);
        assertEquals("new123", server.account("13800000040").password());
        click(screen, R.id.mForgetPasswordTv);
        assertEquals(SettingForgetPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The change also signed the user out, so starting the main screen finishes it at once.
        assertTrue("the next start asks to sign in", start(MainActivity.class, new Intent(Intent.ACTION_MAIN)).isFinishing());
    }

    @Test
    public void settingForgetPasswordSendsCodeThenResets() throws Exception {
        // Creates the account on the server with a known password without signing the app in.
        server.signIn("13800000041", "old123");
        SettingForgetPasswordActivity screen = start(SettingForgetPasswordActivity.class);
        click(screen, R.id.mGetCodeBtn);
        // Asking for a code with no phone number is refused before any request is sent.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        setText(screen, R.id.mEtPhone, "13800000041");
        setText(screen, R.id.mPhoneCode, code(screen, R.id.mGetCodeBtn, "13800000041"));
        waitForToast("验证码已发送");
        // After a code is sent, the button counts down with text ending in 秒后重发.
        assertTrue(((TextView) screen.findViewById(R.id.mGetCodeBtn)).getText().toString().endsWith("秒后重发"));
        setText(screen, R.id.mEtPwd, "new123");
        setText(screen, R.id.mEtRePwd, "new123");
        saveWithAWrongCode(screen);
        // The refused save starts no screen.
        assertNull(nextStarted());
        click(screen, R.id.mSaveTv);
        waitForStart(LoginActivity.class);
        assertEquals("new123", server.account("13800000041").password());
    }

    @Test
    public void bindPhoneBindsAndOpensMain() throws Exception {
        signIn("13800000042");
        BindPhoneActivity screen = start(BindPhoneActivity.class);
        // Pressing save or get-code with empty fields must not leave a loading indicator, as the
        // following check shows.
        click(screen, R.id.mSaveTv);
        click(screen, R.id.mGetCodeBtn);
        assertFalse(loading());
        setText(screen, R.id.editPhone, "13800000043");
        setText(screen, R.id.mPhoneCode, code(screen, R.id.mGetCodeBtn, "13800000043"));
        waitForNetwork();
        assertFalse(loading());
        saveWithAWrongCode(screen);
        assertFalse(loading());
        click(screen, R.id.mSaveTv);
        waitForStart(MainActivity.class);
        // Binding creates a server account for the new number.
        assertNotNull(server.account("13800000043"));
    }

    @Test
    public void changeBindPhoneMovesTheAccountToTheNewNumber() throws Exception {
        signIn("13800000044");
        ChangeBindPhoneActivity screen = start(ChangeBindPhoneActivity.class);
        // Moving the account needs a code for the old number and another for the new one, each
        // requested with its own button.
        setText(screen, R.id.edit_old_mobile, "13800000044");
        setText(screen, R.id.mPhoneCode, code(screen, R.id.mGetCodeBtn, "13800000044"));
        setText(screen, R.id.edit_new_mobile, "13800000045");
        setText(screen, R.id.mNewPhoneCode, code(screen, R.id.mNewGetCodeBtn, "13800000045"));
        saveWithAWrongCode(screen);
        assertFalse(loading());
        click(screen, R.id.mSaveTv);
        waitFor("finish", screen::isFinishing);
        // Afterwards the server has an account under the new number.
        assertNotNull(server.account("13800000045"));
    }
}
