// Stand-in for the AppX ad SDK, which can't be had here: loading makes the interstitial ready at
// once, and showing it opens a dialog with a plain solid block and uses it up.
package com.baidu.appx;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

public class d_2 {
    private final Activity activity;
    private e_2 listener;
    private boolean ready;

    public d_2(Activity activity, String appKey, String adId) {
        this.activity = activity;
    }

    public void a(e_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return ready;
    }

    public void b() {
        ready = true;
        listener.a();
    }

    public void c() {
        ready = false;
        View block = new View(activity);
        block.setBackgroundColor(Color.DKGRAY);
        block.setMinimumHeight(activity.getResources().getDisplayMetrics().heightPixels / 2);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(block);
        dialog.setOnDismissListener(d -> listener.d());
        dialog.show();
        listener.c();
    }
}
