/*
 * Checks the two ad screens under Robolectric: the banner screen must hold exactly one banner view
 * and log its load and show callbacks, and the interstitial button must show the loaded ad, then
 * on a second press log that none is ready and have one ready again afterwards. Log checks read
 * ShadowLog by tag.
 */
package com.jallalio.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.baidu.appx.a_2;
import com.penny.june.twentythree.zhizihuakaizhutibizhi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdActivitiesTest {

    /**
     * True when any line logged under the tag has exactly this message; a message that only
     * contains it does not count.
     */
    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void bannerScreenHoldsTheBannerAndLogsWhatItReports() {
        BannerAdActivity activity = Robolectric.buildActivity(BannerAdActivity.class).setup().get();
        RelativeLayout container = activity.findViewById(R.id.appx_banner_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof a_2);
        assertTrue(logged(BannerAdActivity.logTag, "load success"));
        assertTrue(logged(BannerAdActivity.logTag, "on show"));
    }

    @Test
    public void interstitialButtonShowsTheLoadedAdThenLoadsAgain() {
        InterstitialAdActivity activity =
                Robolectric.buildActivity(InterstitialAdActivity.class).setup().get();
        activity.findViewById(R.id.appx_interstitial_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Right after the show, a() must read false and the not-ready message must not have been
        // logged yet.
        assertFalse(activity.interstitialAd.a());
        assertFalse(logged(InterstitialAdActivity.logTag, "AppX Interstitial Ad is not ready"));

        // The second press finds no ready ad, so it must log the not-ready message, and afterwards
        // a() must read true again.
        activity.findViewById(R.id.appx_interstitial_btn).performClick();
        assertTrue(logged(InterstitialAdActivity.logTag, "AppX Interstitial Ad is not ready"));
        assertTrue(activity.interstitialAd.a());
    }
}
