/*
 * Tests the account screens around login: setting a password, skipping ahead, registering and
 * resetting a forgotten password. Each case is checked by the toast shown for bad input and by the
 * password the test server stores. requestCode is shared by registering and the forgotten-password
 * reset. It types the phone, taps the code button, waits for the server to record an SMS and for
 * the button to show its countdown text, then returns the code.
 */
package com.ixvador.qijianghelp.activity.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Set password, register, forgot password and supplementary info. */
public class AccountScreensTest extends AppTestBase {

    private String requestCode(android.app.Activity screen, String phone) throws Exception {
        setText(screen, R.id.mPhoneEv, phone);
        click(screen, R.id.mGetCodeBtn);
        waitFor("SMS", () -> server.lastSms(phone) != null);
        // Waiting for the countdown text as well as the SMS means the screen has handled the send
        // reply before the caller goes on.
        waitFor("countdown", () -> ((TextView) screen.findViewById(R.id.mGetCodeBtn)).getText().toString().endsWith("秒后重发"));
        return server.lastSms(phone);
    }

    @Test
    public void setLoginPwdRefusesShortThenSavesAndOpensMain() throws Exception {
        signIn("13800000020");
        SetLoginPwdActivity screen = start(SetLoginPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SetLoginPwdActivity.class).putExtra("mobile", "13800000020"));
        // Five characters get the generic input-error toast. Six characters with surrounding
        // spaces are accepted, and the server stores the trimmed value.
        setText(screen, R.id.mPwdEv, "abc12");
        click(screen, R.id.mAccountLoginButton);
        assertEquals("输入错误!!!", ShadowToast.getTextOfLatestToast());

        setText(screen, R.id.mPwdEv, " abc123 ");
        click(screen, R.id.mAccountLoginButton);
        waitForStart(MainActivity.class);
        assertEquals("abc123", server.account("13800000020").password());
    }

    @Test
    public void skipAndSuppleInfoNextOpenMain() {
        // Both buttons start MainActivity right away, with no sign-in and no wait on the server.
        click(start(SetLoginPwdActivity.class), R.id.tvSkip);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(start(SuppleInfoActivity.class), R.id.mApplyNextButton);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registerNeedsAgreementThenCreatesAccountWithPassword() throws Exception {
        RegisterActivity screen = start(RegisterActivity.class);
        String code = requestCode(screen, "13800000021");
        setText(screen, R.id.mPhoneCode, code);
        setText(screen, R.id.mPwdEv, "pass1234");
        setText(screen, R.id.mPwd2Ev, "pass1234");
        // With the agreement box unticked, submitting is refused and no account exists. Ticking it
        // and submitting again creates the account with the chosen password.
        click(screen, R.id.mAccountLoginButton);
        assertEquals("请先同意用户服务协议", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.mIsCheckUserXieYiTv);
        click(screen, R.id.mAccountLoginButton);
        waitFor("account", () -> server.account("13800000021") != null);
        assertEquals("pass1234", server.account("13800000021").password());
    }

    @Test
    public void registerMismatchClearsBothPasswords() {
        RegisterActivity screen = start(RegisterActivity.class);
        setText(screen, R.id.mPhoneEv, "13800000022");
        // Any code works here because the mismatch is caught on the screen: both password fields
        // are emptied and no account is created.
        setText(screen, R.id.mPhoneCode, "1234");
        setText(screen, R.id.mPwdEv, "pass1234");
        setText(screen, R.id.mPwd2Ev, "pass12345");
        click(screen, R.id.mIsCheckUserXieYiTv);
        click(screen, R.id.mAccountLoginButton);
        assertEquals("您两次输入的密码不符合,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.mPwdEv)).getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.mPwd2Ev)).getText().toString());
        assertNull(server.account("13800000022"));
    }

    @Test
    public void forgetPwdChecksRuleThenResetsAndOpensLogin() throws Exception {
        server.signIn("13800000023", "old1234");
        ForgetPwdActivity screen = start(ForgetPwdActivity.class);
        setText(screen, R.id.mPhoneCode, requestCode(screen, "13800000023"));
        // A seven-letter password with no digits fails the 6-to-12 letters-and-digits rule.
        // new1234 passes, the server password changes, LoginActivity opens and the success toast
        // has been shown.
        setText(screen, R.id.mPwdEv, "abcdefg");
        click(screen, R.id.mAccountLoginButton);
        assertEquals("请输入6至12位以大小写字母和数字组成的密码!", ShadowToast.getTextOfLatestToast());

        setText(screen, R.id.mPwdEv, "new1234");
        setText(screen, R.id.mPwd2Ev, "new1234");
        click(screen, R.id.mAccountLoginButton);
        waitForStart(LoginActivity.class);
        assertEquals("new1234", server.account("13800000023").password());
        assertTrue(ShadowToast.showedToast("密码修改成功"));
    }
}
