package mfa.authenticator.two.factor.authentication.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mfa.authenticator.two.factor.authentication.app.activities.SplashActivity;

/**
 * The start command (README): launches SplashActivity as the launcher does, follows it to the
 * screen it opens, prints that screen's class name and writes target/start.png of it. Not part of
 * the suite (its name doesn't match surefire's test patterns); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Not in the suite. It prints the screen name and writes a picture.
     */
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("mfa.authenticator.two.factor.authentication.app", SplashActivity.class.getName());
        // setup() runs create, start, resume and visible on the splash screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Lets work posted on the main looper within the first second run, so the splash can start
        // its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Null if the splash started nothing within that second, and the next line would then
        // throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Built with the same intent, so its extras reach the screen.
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(screen.getSimpleName());
        View root = activity.getWindow().getDecorView();
        // The size comes from the qualifiers: 360x640 dp at xhdpi is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
