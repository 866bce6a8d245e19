/*
 * Renders the home screen once, outside the assertions. It sets up MainActivity under
 * Robolectric's native graphics mode and draws the window's decor view into an ARGB bitmap of the
 * same size. The bitmap is then written as a PNG to target/start.png.
 */
package com.ll.realoff;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app's MainActivity in Robolectric and writes a picture of its window to target/.
 * Not part of the test run: README.md gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        // Width and height come from the layout that setup() ran; createBitmap rejects a zero
        // size.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        // FileOutputStream fails if the target directory does not exist.
        FileOutputStream out = new FileOutputStream(file);
        // The quality of 100 has no effect for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Started MainActivity; its window is in " + file.getAbsolutePath());
    }
}
