package com.zenlerex.appuiframe;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, run by Robolectric (not part of the test suite, see README): starts the manifest's
 * launcher activity, lets the main looper run through the splash, follows the activities it starts,
 * prints the activity on screen with the texts it shows and writes a PNG of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        List<Activity> screens = start(5);
        Activity activity = screens.get(screens.size() - 1);
        System.out.println("On screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getPath());
    }

    /** Starts the launcher activity, runs it and the main looper for the given seconds; returns the screens it opened. */
    static List<Activity> start(int seconds) throws ClassNotFoundException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        System.out.println("Started: " + info.activityInfo.name);
        List<Activity> screens = new ArrayList<>();
        screens.add(launch(Class.forName(info.activityInfo.name), main));
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100); // the splash counts down on RxJava's own threads, in real time
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                System.out.println("Started: " + next.getComponent().getClassName());
                screens.add(launch(Class.forName(next.getComponent().getClassName()), next));
            }
        }
        ShadowLooper.idleMainLooper();
        return screens;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Class<?> type, Intent intent) {
        return Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
