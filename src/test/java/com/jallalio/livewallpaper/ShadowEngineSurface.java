package com.jallalio.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Proxy;

/**
 * The host's surface for a wallpaper engine under Robolectric: each lockCanvas draws into a new
 * bitmap of the screen's size, kept as the engine's last frame. Once onSurfaceDestroyed has run,
 * lockCanvas returns null, as for a surface that is not valid.
 */
@Implements(WallpaperService.Engine.class)
public class ShadowEngineSurface {
    private Bitmap frame;
    private boolean surfaceGone;

    static Bitmap lastFrame(WallpaperService.Engine engine) {
        return ((ShadowEngineSurface) Shadow.extract(engine)).frame;
    }

    @Implementation
    protected void onSurfaceDestroyed(SurfaceHolder holder) {
        surfaceGone = true;
    }

    @Implementation
    protected SurfaceHolder getSurfaceHolder() {
        return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("lockCanvas") || surfaceGone) {
                        return null;
                    }
                    frame = Bitmap.createBitmap(LiveWallpaper.screenWidth, LiveWallpaper.screenHeight,
                            Bitmap.Config.ARGB_8888);
                    return new Canvas(frame);
                });
    }
}
