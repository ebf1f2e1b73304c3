/*
 * Walks the manifest's launcher entries in order. For each one it builds the activity with a
 * MAIN/LAUNCHER intent, makes it visible, prints the text of every visible TextView under the
 * decor view and draws the decor view into a PNG under target. The configuration fixes the screen
 * at 360x640dp at xhdpi, which is 720x1280 pixels, and native graphics mode makes the drawing
 * produce real pixels.
 */
package com.renvitra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvitra.newshop.Launcher;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the manifest's application, then each launcher activity in order, with the
 * backend stand-in running; prints the texts on each screen and writes a screenshot of each.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        List<ResolveInfo> entries = Launcher.entries();
        for (int i = 0; i < entries.size(); i++) {
            ResolveInfo launcher = entries.get(i);
            Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, cls);
            // visible() attaches and lays out the decor view, so it has the width and height the
            // bitmap below needs.
            Activity activity = Robolectric.buildActivity(cls, launch).setup().visible().get();
            View root = activity.getWindow().getDecorView();
            System.out.println("Launcher " + (i + 1) + " \"" + launcher.loadLabel(app.getPackageManager()) + "\": " + cls.getName());
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The first entry writes start-screen.png and later ones write start-screen-2.png,
            // start-screen-3.png and so on; the path is relative to the working directory.
            File screenshot = new File(i == 0 ? "target/start-screen.png" : "target/start-screen-" + (i + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(screenshot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + screenshot.getAbsolutePath());
        }
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text comes first; without text the hint is shown in parentheses, and a view with
            // neither prints nothing. EditText and Button are TextViews, so their contents appear
            // too.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
