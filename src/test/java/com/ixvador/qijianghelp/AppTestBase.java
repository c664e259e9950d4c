package com.ixvador.qijianghelp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.miaoyin.R;
import com.luck.picture.lib.PictureSelector;
import com.lzy.okgo.OkGo;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.imsdk.TIMManager;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stub server the app points at, waiting for replies, a signed-in user.
 * Text is measured as on a device (native graphics), in one sandbox for all tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected static final StubServer server;

    /** Before the app starts, so its address setting already points here. */
    static {
        try {
            server = StubServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("server.url", server.url());
    }

    /** Runs the main looper until the condition holds (server replies arrive on it). */
    protected void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what + "; latest toast: " + latestToast());
    }

    /** Waits until no request is in flight and every reply has been handled. */
    protected void waitForNetwork() throws InterruptedException {
        waitFor("network", () -> OkGo.getClient().dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The latest toast's text, also for utilcode's toasts, which carry it in their own view. */
    protected String latestToast() {
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    protected void waitForToast(String text) throws InterruptedException {
        waitFor("toast " + text, () -> text.equals(latestToast()));
    }

    /** A user signed in as the app keeps it: token and user in MMKV, token in APIS. */
    protected String signIn(String mobile) {
        String token = server.signIn(mobile, "abc123");
        MMKV.defaultMMKV().encode("token", token);
        MMKV.defaultMMKV().encode("user", server.appUserJson(mobile));
        APIS.setTOKEN(token);
        return token;
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    protected <T extends Activity> T start(Class<T> cls) {
        return open(cls, null).get();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        return open(cls, intent).get();
    }

    /** Opens a screen, which the test closes when it ends (see closeScreens). */
    protected <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        opened.add(screen);
        return screen;
    }

    /** Once the replies are in, the screens the test opened close, so none of their windows outlives it. */
    @After
    public void closeScreens() throws InterruptedException {
        waitForNetwork();
        for (ActivityController<?> screen : opened) screen.close();
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts an activity of this class; its intent. */
    protected Intent waitForStart(Class<?> cls) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(cls.getSimpleName(), () -> {
            started[0] = nextStarted();
            return started[0] != null && started[0].getComponent() != null && cls.getName().equals(started[0].getComponent().getClassName());
        });
        return started[0];
    }

    /**
     * Taps the view that opens the album and answers it with pictures (small files, as the album
     * compresses them). The album ignores an opening within 800 ms of the last one by the clock,
     * which each test starts again, so its last opening is forgotten first.
     */
    protected void pickPictures(Activity screen, int id, String... names) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        click(screen, id);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(screen.getCacheDir(), name);
            Files.write(file.toPath(), ("picture " + name).getBytes(StandardCharsets.UTF_8));
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressPath(file.getPath());
            picked.add(media);
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** Whether a loading spinner still shows. */
    protected static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof QMUITipDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    /** How many IM listeners are registered. */
    protected static int imListeners() throws Exception {
        Field listeners = TIMManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        return ((List<?>) listeners.get(TIMManager.getInstance())).size();
    }

    protected void setText(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The fragment of this class among these. */
    protected static Fragment page(List<Fragment> fragments, Class<?> cls) {
        for (Fragment fragment : fragments) {
            if (fragment.getClass() == cls) return fragment;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** How many items a page's list (R.id.recyclerView) shows, or -1 before it has a view. */
    protected static int listed(Fragment page) {
        View view = page.getView();
        RecyclerView list = view == null ? null : view.findViewById(R.id.recyclerView);
        return list == null || list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The view under root showing this text, tapped. */
    protected static void clickText(View root, String text) {
        View found = findText(root, text);
        if (found == null) throw new AssertionError("no " + text);
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a live room's chat (R.id.danmuList) shows this line. */
    protected static boolean said(Activity room, String line) {
        ListView lines = room.findViewById(R.id.danmuList);
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            if (line.equals(lines.getAdapter().getItem(i))) return true;
        }
        return false;
    }

    /** Taps MainActivity's tab with this title. */
    protected void selectTab(Activity main, String title) {
        ViewGroup tabs = main.findViewById(R.id.mTabBar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((TextView) tabs.getChildAt(i)).getText().toString())) tabs.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at the middle of the view: whatever lies on top there gets it. */
    protected static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
