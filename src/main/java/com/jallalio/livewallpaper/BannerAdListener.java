/*
 * Implements the five b_2 callbacks for BannerAdActivity's banner view. Each one only writes a
 * fixed message at error level under BannerAdActivity.logTag, so no callback changes the activity
 * or the ad.
 */
package com.jallalio.livewallpaper;

import android.util.Log;

import com.baidu.appx.b_2;

class BannerAdListener implements b_2 {
    final BannerAdActivity bannerActivity;

    BannerAdListener(BannerAdActivity activity) {
        bannerActivity = activity;
    }

    @Override
    public void a() {
        Log.e(BannerAdActivity.logTag, "load success");
    }

    @Override
    public void b() {
        Log.e(BannerAdActivity.logTag, "load failure");
    }

    @Override
    public void c() {
        Log.e(BannerAdActivity.logTag, "on show");
    }

    @Override
    public void d() {
        Log.e(BannerAdActivity.logTag, "on click");
    }

    @Override
    public void e() {
        Log.e(BannerAdActivity.logTag, "leave app");
    }
}
