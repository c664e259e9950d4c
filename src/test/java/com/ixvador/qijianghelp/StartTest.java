/*
 * Checks the launcher decision in MainActivity: with a token stored by signIn and auto-login left
 * on, the main screen stays open; otherwise it finishes itself and starts LoginActivity.
 */
package com.ixvador.qijianghelp;

import android.content.Intent;

import com.ixvador.qijianghelp.activity.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {
    /**
     * The same launcher-style intent is used for all three starts, so each case differs only in
     * stored state.
     */
    private final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @Test
    public void storedTokenWithAutoLoginGoesStraightToMain() {
        signIn("13800000010");
        assertFalse(start(MainActivity.class, launcher).isFinishing());
    }

    @Test
    public void noTokenOrAutoLoginOffOpensLogin() {
        assertTrue(start(MainActivity.class, launcher).isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn("13800000011");
        // Setting autoLogin to 0 after a successful signIn shows that a stored token alone does
        // not skip the login screen.
        MMKV.defaultMMKV().encode("autoLogin", 0);
        assertTrue(start(MainActivity.class, launcher).isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
