/*
 * Runs from MainActivity's delayed post. It starts the system live-wallpaper chooser with
 * ACTION_LIVE_WALLPAPER_CHOOSER and then finishes MainActivity, so leaving the chooser does not
 * return to it.
 */
package com.jallalio.livewallpaper;

import android.app.WallpaperManager;
import android.content.Intent;

class WallpaperChooserTask implements Runnable {
    final MainActivity mainActivity;

    WallpaperChooserTask(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        WallpaperManager.getInstance(mainActivity);
        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        mainActivity.startActivity(intent);
        mainActivity.finish();
    }
}
