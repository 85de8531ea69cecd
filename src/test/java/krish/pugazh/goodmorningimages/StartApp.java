/*
 * Launches whatever activity the manifest marks as the launcher, as the home screen would, then
 * prints the menu grid's entries and saves a picture of the whole window. Native graphics mode
 * makes drawing produce real pixels, so the PNG shows the screen rather than a blank image.
 */
package krish.pugazh.goodmorningimages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as the launcher does, prints the main menu's entries and
 * writes a screenshot of the first screen to target/start.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the launcher activity's class, which is loaded by name so this
        // test does not fix which activity starts.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(activity.getMainLooper()).idle();

        System.out.println("Started " + activity.getClass().getSimpleName() + ", main menu:");
        GridView menu = activity.findViewById(R.id.gd);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            System.out.println("  " + menu.getAdapter().getItem(i));
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so setup must already have measured the
        // window.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory; try-with-resources closes the stream even
        // if compressing fails, and PNG is lossless, so quality 100 changes nothing.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
