/*
 * Sets up an interstitial from the com.baidu.appx library: onCreate builds a d_2 from an app key
 * and ad id, attaches an InterstitialAdListener, calls b() on it and hands the layout's button to
 * an InterstitialClickListener.
 */
package com.jallalio.livewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.baidu.appx.d_2;
import com.penny.june.twentythree.zhizihuakaizhutibizhi.R;

public class InterstitialAdActivity extends Activity
{
    static String logTag = "AppX_Interstitial";
    private Button interstitialButton;
    /**
     * Package-private so InterstitialClickListener can reach it; onCreate assigns it before the
     * button gets its listener, so a click never finds it null.
     */
    d_2 interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interstitial);

        interstitialAd = new d_2(this, "YOUR_APP_KEY", "YOUR_INTERSTITIAL_AD_ID");
        interstitialAd.a(new InterstitialAdListener(this));
        interstitialAd.b();
        interstitialButton = findViewById(R.id.appx_interstitial_btn);
        interstitialButton.setOnClickListener(new InterstitialClickListener(this));
    }
}
