/*
 * Runs as a single Robolectric test, so AppTestBase's static block starts the stub server before
 * the app is created. It follows screens that finish and start the next one, and then reports on
 * the final screen.
 */
package com.ixvador.qijianghelp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the app under Robolectric against the stub server. It opens the
 * launcher activity (or the one the property "activity" names), follows the screens it hands on
 * to, prints the texts on screen and saves the screen as target/screen.png. Not part of the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        // Set with a -D flag on the JVM running the test; a missing or empty value means the
        // launcher activity.
        String name = System.getProperty("activity");
        // Either way the intent names a concrete class, which the next line loads by name.
        Intent intent = name == null || name.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), MainActivity.class)
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        // setup() takes the activity through create, start, resume and its first layout, so it is
        // visible and measured before anything is read.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The condition is always true, so this idles the main looper once, letting posted work
        // such as server replies run.
        waitFor("screen", () -> true);
        Intent next;
        // Moves on only while the current screen is finishing and the app has queued a start. For
        // example, a splash screen that finishes and opens the main screen is replaced by it; a
        // screen that stays open ends the loop.
        while (activity.isFinishing() && (next = nextStarted()) != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            waitFor("screen", () -> true);
        }
        System.out.println("Screen: " + activity.getClass().getName() + " (server " + server.url() + ")");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Uses the decor view's laid-out size; the qualifiers give a 360×640 dp screen at xhdpi,
        // which is 2 px per dp.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order, so texts print roughly from top to bottom.
     */
    private void printTexts(View view) {
        // INVISIBLE and GONE views are skipped together with everything beneath them.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in parentheses; a view with neither text nor hint
            // prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
