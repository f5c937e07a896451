/*
 * Drives LiveWallpaperEngine under Robolectric, with ShadowEngineSurface supplying the surface so
 * each drawn frame can be read back as a bitmap. Each test binds a fresh service and engine,
 * advances the main looper 10 ms per frame, and checks the petal lists, background index and style
 * kept on LiveWallpaper, plus pixels of the last frame. Sprites are compared by the colour at
 * pixel (12, 12) of their drawable.
 */
package com.jallalio.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.penny.june.twentythree.zhizihuakaizhutibizhi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowEngineSurface.class)
public class LiveWallpaperTest {
    LiveWallpaper wallpaper;
    LiveWallpaperEngine engine;

    /**
     * The engine comes from onCreateEngine, so it reads and changes this wallpaper's fields, and
     * onCreate runs before any visibility or touch call.
     */
    @Before
    public void bindWallpaper() {
        wallpaper = Robolectric.setupService(LiveWallpaper.class);
        engine = (LiveWallpaperEngine) wallpaper.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
    }

    /**
     * 10 ms of looper time runs one posted frame, which lets the tests step one frame at a time.
     */
    static void nextFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    List<List<Petal>> layers() {
        return Arrays.asList(wallpaper.petals1, wallpaper.petals2, wallpaper.petals3,
                wallpaper.petals4, wallpaper.petals5, wallpaper.petals6);
    }

    /** Puts every petal at y 10, and the first of layer 6 at x 100, then runs one frame. */
    void placedFrame() {
        for (List<Petal> layer : layers()) {
            for (Petal petal : layer) {
                petal.setY(10);
            }
        }
        wallpaper.petals6.get(0).setX(100);
        nextFrame();
    }

    /** The colour at the middle of the first layer-6 petal, placed by placedFrame. */
    int placedPetalPixel() {
        // y 10 becomes 11 during the frame, and 11 units of 3 pixels is row 33; plus 12 gives row
        // 45, and x 100 plus 12 gives column 112, the sprite's own (12, 12) pixel.
        return ShadowEngineSurface.lastFrame(engine).getPixel(112, 11 * 3 + 12);
    }

    void lift() {
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Reads the same (12, 12) offset that placedPetalPixel uses inside the drawn sprite.
     */
    int spriteColour(int drawable) {
        return BitmapFactory.decodeResource(wallpaper.getResources(), drawable).getPixel(12, 12);
    }

    @Test
    public void framesSeedMoveAndDrawEveryLayerUntilHidden() {
        engine.onVisibilityChanged(true);
        // Becoming visible draws one frame at once, with background1 at the corner.
        assertEquals(spriteColour(R.drawable.background1),
                ShadowEngineSurface.lastFrame(engine).getPixel(0, 0));
        // The first posted frame fills each layer to its countN.
        nextFrame();
        int[] counts = {wallpaper.count1, wallpaper.count2, wallpaper.count3,
                wallpaper.count4, wallpaper.count5, wallpaper.count6};
        for (int i = 0; i < 6; i++) {
            assertEquals(counts[i], layers().get(i).size());
        }

        placedFrame();
        for (List<Petal> layer : layers()) {
            for (Petal petal : layer) {
                assertEquals(11, petal.getY());
            }
        }
        assertEquals(spriteColour(R.drawable.flower6), placedPetalPixel());

        // A petal at screenHeight / 3 units, the bottom edge, must wrap to 0 on the next frame.
        wallpaper.petals1.get(0).setY(LiveWallpaper.screenHeight / 3);
        nextFrame();
        assertEquals(0, wallpaper.petals1.get(0).getY());

        // Once hidden, a full second must not move layer 2: it stays at 12, the 10 from
        // placedFrame plus one step in each of the two later frames.
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(12, wallpaper.petals2.get(0).getY());
    }

    @Test
    public void losingTheSurfaceOrDestroyingStopsTheFrames() {
        // Showing draws a frame without seeding, so if the posted frame still ran, the next 10 ms
        // would fill petals1.
        engine.onVisibilityChanged(true);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        nextFrame();
        assertTrue(wallpaper.petals1.isEmpty());

        engine.onVisibilityChanged(true);
        engine.onDestroy();
        nextFrame();
        assertTrue(wallpaper.petals1.isEmpty());
    }

    @Test
    public void eachFingerLiftStepsTheBackgroundRound() {
        // mWindowFlags is private to the engine; FLAG_NOT_TOUCHABLE must be clear so the wallpaper
        // asks for touches.
        int windowFlags = ReflectionHelpers.getField(engine, "mWindowFlags");
        assertEquals(0, windowFlags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Each ACTION_UP steps backgroundIndex through the three backgrounds, 0 to 1, 2, then back
        // to 0; ACTION_DOWN leaves it.
        for (int index : new int[] {1, 2, 0}) {
            lift();
            assertEquals(index, wallpaper.backgroundIndex);
        }
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(0, wallpaper.backgroundIndex);
    }

    @Test
    public void settingsScreenChangesStyleTouchAndReset() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        engine.onVisibilityChanged(true);
        nextFrame();
        ((ListPreference) settings.findPreference("leixing")).setValue("2");
        // The engine must take style 2 at once and empty all six layers, so the next frame reseeds
        // them with the new sprites.
        assertEquals(2, wallpaper.styleType);
        for (List<Petal> layer : layers()) {
            assertTrue(layer.isEmpty());
        }
        nextFrame();
        placedFrame();
        // With style 2 the placed layer-6 petal draws as bubble7 where style 1 drew flower6.
        assertEquals(spriteColour(R.drawable.bubble7), placedPetalPixel());

        ((CheckBoxPreference) settings.findPreference("touch")).setChecked(false);
        lift();
        // With touch off, a lift must leave backgroundIndex at 0.
        assertEquals(0, wallpaper.backgroundIndex);

        CheckBoxPreference reset = (CheckBoxPreference) settings.findPreference("reset");
        // Flipping the box whichever way it stands counts as a reset: style must return to 1 and
        // touch to on.
        reset.setChecked(!reset.isChecked());
        assertEquals(1, wallpaper.styleType);
        assertTrue(wallpaper.touchEnabled);
    }
}
