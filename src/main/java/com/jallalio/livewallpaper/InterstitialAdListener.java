/*
 * Implements the six e_2 callbacks for InterstitialAdActivity's d_2. Each one only logs a fixed
 * message at error level under InterstitialAdActivity.logTag, so none of them shows, reloads or
 * otherwise drives the ad.
 */
package com.jallalio.livewallpaper;

import android.util.Log;

import com.baidu.appx.e_2;

class InterstitialAdListener implements e_2 {
    final InterstitialAdActivity interstitialActivity;

    InterstitialAdListener(InterstitialAdActivity activity) {
        interstitialActivity = activity;
    }

    @Override
    public void a() {
        Log.e(InterstitialAdActivity.logTag, "load success");
    }

    @Override
    public void b() {
        Log.e(InterstitialAdActivity.logTag, "load failure");
    }

    @Override
    public void c() {
        Log.e(InterstitialAdActivity.logTag, "on show");
    }

    @Override
    public void d() {
        Log.e(InterstitialAdActivity.logTag, "on hide");
    }


    @Override
    public void e() {
        Log.e(InterstitialAdActivity.logTag, "on click");
    }

    @Override
    public void f() {
        Log.e(InterstitialAdActivity.logTag, "leave");
    }

}
