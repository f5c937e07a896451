/*
 * Handles clicks on the interstitial button. When the activity's d_2 returns true from a(), the
 * click calls c(); otherwise it logs a not-ready message and calls b() again, the same call
 * onCreate made after attaching the listener.
 */
package com.jallalio.livewallpaper;

import android.util.Log;
import android.view.View;

class InterstitialClickListener implements View.OnClickListener {
    final InterstitialAdActivity interstitialActivity;

    InterstitialClickListener(InterstitialAdActivity activity) {
        interstitialActivity = activity;
    }

    @Override
    public void onClick(View v) {

        if (interstitialActivity.interstitialAd.a()) {
            interstitialActivity.interstitialAd.c();
        } else {
            Log.i(InterstitialAdActivity.logTag, "AppX Interstitial Ad is not ready");
            interstitialActivity.interstitialAd.b();
        }

    }
}
