/*
 * Shows a banner from the com.baidu.appx library: onCreate inflates the banner layout, builds an
 * a_2 view from an app key and ad id, attaches a BannerAdListener and adds the view to the
 * layout's container.
 */
package com.jallalio.livewallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.baidu.appx.a_2;
import com.penny.june.twentythree.zhizihuakaizhutibizhi.R;

public class BannerAdActivity extends Activity
{
    private RelativeLayout bannerContainer;
    private a_2 adView;
    static String logTag = "AppX_BannerAd";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banner);

        adView = new a_2(this, "YOUR_APP_KEY", "YOUR_BANNER_AD_ID");
        adView.setAdSize(0);
        adView.setAdListener(new BannerAdListener(this));
        // This lookup must come after setContentView, because before that the activity has no
        // layout and findViewById returns null.
        bannerContainer = findViewById(R.id.appx_banner_container);
        bannerContainer.addView(adView);
    }
}
