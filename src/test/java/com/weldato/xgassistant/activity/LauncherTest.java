/*
 * Starts the app through its launcher intent with a StandInServer running and waits until the
 * start-up page and strategy requests have reached it. It then prints the visible texts, writes a
 * PNG of the window and checks which screen is shown. Launcher's helpers drive the main looper
 * while the server answers on other threads, and NATIVE graphics mode lets window.draw render real
 * pixels into the bitmap.
 */
package com.weldato.xgassistant.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The README's start command: starts the app from its launcher against the stand-in server, prints
 * the texts of the screen it shows and saves a picture of it to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void launcherOpensTheMainScreen() throws Exception {
        StandInServer s = StandInServer.start();
        try {
            Activity screen = Launcher.launch().get();
            // Both paths must be hit before the window is read, so the texts and the picture
            // include the server's answers; waitFor fails after ten seconds.
            Launcher.waitFor(() -> s.hits("/1/inf/startuppage") > 0 && s.hits("/0/inf/strategy") > 0);
            View window = screen.getWindow().getDecorView();
            System.out.println("Screen " + screen.getClass().getSimpleName() + ":\n" + Launcher.texts(window));
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            File file = new File("target/launcher.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getAbsolutePath());
            assertTrue(screen instanceof MainActivity);
            assertTrue(Launcher.texts(window).contains("首页"));
            // volume keys are left to the system
            assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            assertFalse(screen.isFinishing());
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            s.stop();
        }
    }
}
