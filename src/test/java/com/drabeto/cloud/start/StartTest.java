/*
 * Runs the cold start under Robolectric, which records the activities a screen starts but does not
 * launch them. Each step therefore builds the next screen itself from the intent the previous one
 * started, after asserting that intent's class. The ad endpoint is seeded before launch, and the
 * skip label is tapped rather than waiting out its countdown. show calls idle() before printing
 * the texts under the window's decor view, and screenshot draws the last screen's decor view into
 * a bitmap that it saves as a PNG.
 */
package com.drabeto.cloud.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.gson.JsonParser;
import com.drabeto.cloud.AppTest;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.AdStartActivity;
import com.drabeto.cloud.mvp.ui.WelcomeActivityNew;
import com.drabeto.cloud.mvp.ui.login.LoginActivitySelect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the launcher activity of the manifest against the backend stand-in,
 * splash -> ad (with its skip countdown) -> login chooser; prints what each screen shows and saves
 * target/screenshots/start.png (the login chooser).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void splashThenAdThenLoginChooser() throws IOException {
        // adStopSecond is 3 and every image and link field is an empty string; the test relies
        // only on the skip label, not on any image.
        server.setData("app/cms/ad/start", JsonParser.parseString(
                "{\"adName\":\"新版上线\",\"adStopSecond\":3,\"imgs\":\"\",\"logoImg\":\"\",\"linkUrl\":\"\",\"adTypeValue\":\"1\"}"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(WelcomeActivityNew.class.getName(), launch.getComponent().getClassName());

        WelcomeActivityNew splash = Robolectric.buildActivity(WelcomeActivityNew.class, launch).setup().get();
        show("splash", splash);
        // Focus is given to the splash by hand, and the test then waits until the splash has
        // recorded a started screen.
        splash.onWindowFocusChanged(true);
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the recorded list, unlike the peek used
        // in the wait.
        Intent toAd = shadowOf(splash).getNextStartedActivity();
        assertEquals(AdStartActivity.class.getName(), toAd.getComponent().getClassName());

        AdStartActivity ad = Robolectric.buildActivity(AdStartActivity.class, toAd).setup().get();
        show("ad", ad);
        assertEquals(true, ((android.widget.TextView) ad.findViewById(R.id.tvTg)).getText().toString().startsWith("跳过"));
        click(ad.findViewById(R.id.tvTg));
        Intent toLogin = shadowOf(ad).getNextStartedActivity();
        assertEquals(LoginActivitySelect.class.getName(), toLogin.getComponent().getClassName());

        LoginActivitySelect chooser = Robolectric.buildActivity(LoginActivitySelect.class, toLogin).setup().get();
        show("login chooser", chooser);
        screenshot(chooser, new File("target/screenshots/start.png"));
    }

    private static void show(String name, Activity activity) {
        idle();
        System.out.println("[" + name + "] " + texts(activity.getWindow().getDecorView()));
    }

    private static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a width or height of 0, so setup() must already have laid
        // out the decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screenshot] " + file.getPath());
    }
}
