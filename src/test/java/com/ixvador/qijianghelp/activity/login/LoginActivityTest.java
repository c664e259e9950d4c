/*
 * Exercises LoginActivity through several cases. The phone number is checked before a code is
 * sent. Tapping the WeChat row signs in. The agreement and privacy links open their screens, and a
 * double back press exits. A granted GPS location is saved into LocationHelper when the screen
 * starts.
 */
package com.ixvador.qijianghelp.activity.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.widget.EditText;

import com.example.miaoyin.R;
import com.ixvador.qijianghelp.APIS;
import com.ixvador.qijianghelp.AppTestBase;
import com.ixvador.qijianghelp.MainActivity;
import com.ixvador.qijianghelp.activity.common.AgreementActivity;
import com.ixvador.qijianghelp.activity.mine.setup.YinSiCelueActivity;
import com.ixvador.qijianghelp.activity.videorecord.utils.LocationHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void nextSendsCodeAndOpensCodeScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        EditText phone = login.findViewById(R.id.mPhoneEv);
        // A seven-digit number is refused with a toast. An eleven-digit one gets a four-character
        // SMS code and is passed on to GetCodeActivity in the phone extra.
        phone.setText("1380000");
        click(login, R.id.mPhoneNextButton);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000001");
        click(login, R.id.mPhoneNextButton);
        Intent next = waitForStart(GetCodeActivity.class);
        assertEquals("13800000001", next.getStringExtra("phone"));
        assertEquals(4, server.lastSms("13800000001").length());
    }

    @Test
    public void wechatRowSignsInThroughWechatAccount() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // No phone or code is entered: tapping the WeChat row alone reaches MainActivity with a
        // non-empty token.
        click(login, R.id.mWxLoginLl);
        waitForStart(MainActivity.class);
        assertFalse(APIS.getTOKEN().isEmpty());
    }

    @Test
    public void linksOpenTheirScreensAndDoubleBackExits() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_user_xy);
        assertEquals(AgreementActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(login, R.id.login_user_ys);
        assertEquals(YinSiCelueActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The same key-down event is sent twice. The first press only shows the press-again toast
        // and keeps the screen open; the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(login.isFinishing());
    }

    @Test
    public void grantedLocationIsStoredOnStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Location and storage permissions are granted, the GPS provider is enabled and a location
        // is simulated, all before the screen starts. This way a location request made on start
        // has a position to return.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(29.56);
        fix.setLongitude(106.55);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);

        start(LoginActivity.class);
        // Latitude and longitude are stored as strings that match the simulated decimal values.
        waitFor("location", () -> "29.56".equals(LocationHelper.getLocationBean().getLatitude()));
        assertEquals("106.55", LocationHelper.getLocationBean().getLongitude());
    }
}
