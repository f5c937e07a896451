// Stand-in for the wallpaper SDK, which can't be had here: it only keeps what init is given.
package com.notname.wallpaper;

import android.content.Context;

public class WallpaperSdk {
    private static final WallpaperSdk instance = new WallpaperSdk();
    private Context context;
    private boolean enabled;

    public static WallpaperSdk getInstance() {
        return instance;
    }

    public void init(Context context, boolean enabled) {
        this.context = context.getApplicationContext();
        this.enabled = enabled;
    }
}
