/*
 * Has no assertions; what it gives is the printed intent and the saved PNG. The engine calls
 * follow a host's order, onCreate, onSurfaceCreated, onSurfaceChanged with the screen size, then
 * visibility, so frames are drawn onto a surface that exists.
 */
package com.jallalio.livewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, with Robolectric as the host: opens the launcher, then binds the wallpaper,
 * shows it for a moment and writes its last frame to target/wallpaper.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowEngineSurface.class)
public class WallpaperExample {

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 200 ms is the launcher's delay before it starts the chooser, so getNextStartedActivity
        // has an intent to print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        System.out.println("MainActivity opened " + shadowOf(activity).getNextStartedActivity());

        LiveWallpaper wallpaper = Robolectric.setupService(LiveWallpaper.class);
        LiveWallpaperEngine engine = (LiveWallpaperEngine) wallpaper.onCreateEngine();
        SurfaceHolder surface = engine.getSurfaceHolder();
        engine.onCreate(surface);
        engine.onSurfaceCreated(surface);
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, LiveWallpaper.screenWidth,
                LiveWallpaper.screenHeight);
        engine.onVisibilityChanged(true);
        // A second of looper time lets many posted frames run, so the saved picture shows petals
        // that have moved rather than the first frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The path is relative to the working directory, and target must already exist or
        // FileOutputStream throws.
        File picture = new File("target/wallpaper.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality of 100 has no effect; try-with-resources closes the
            // stream even if compress throws.
            ShadowEngineSurface.lastFrame(engine).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The wallpaper's last frame is in " + picture.getAbsolutePath());
    }
}
