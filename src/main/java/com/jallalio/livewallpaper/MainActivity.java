/*
 * Opens the system live-wallpaper chooser shortly after launch. onCreate initialises the
 * WallpaperSdk singleton, then posts a WallpaperChooserTask with a 200 ms delay, and onDestroy
 * removes that post so it cannot run after the activity is gone.
 */
package com.jallalio.livewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.notname.wallpaper.WallpaperSdk;

public class MainActivity extends Activity {

    Handler uiHandler;
    Runnable chooserTask = new WallpaperChooserTask(this);
    Handler delayHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler = new Handler();
        delayHandler = new Handler();
        WallpaperSdk.getInstance().init(this, true);
        delayHandler.postDelayed(chooserTask, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delayHandler.removeCallbacks(chooserTask);
    }

    /**
     * Returns false without calling super, so Activity's own onKeyDown handling is skipped for
     * every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return false;
    }
}
