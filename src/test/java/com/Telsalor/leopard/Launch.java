/*
 * Starts whichever activity the package manager reports as the launcher, then follows the first
 * activity it starts and captures that screen. Both activities go through Robolectric's full
 * setup, and the main looper is idled so posted work such as banner loads has settled. The decor
 * view is then drawn into an ARGB bitmap that is compressed to a file. Nothing is asserted, so the
 * run fails only if a step throws.
 */
package com.Telsalor.leopard;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher icon would, under Robolectric (the app's host here), follows the
 * screen it opens and writes a PNG of it to target/screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Telsalor.leopard");
        // Class.forName throws if the component names a class that is not on the test classpath.
        // The cast to Class<Activity> is unchecked, hence the suppression.
        Activity launcher = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        // Null if the launcher started nothing, which would make the next line throw.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        shadowOf(getMainLooper()).idle();

        View decor = screen.getWindow().getDecorView();
        // NATIVE graphics mode makes the draw produce real pixels. The decor has its size from
        // setup's layout pass, and a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory. The folder must already exist, or FileOutputStream
        // throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + screen.getClass().getSimpleName() + "; screenshot: " + png.getAbsolutePath());
    }
}
