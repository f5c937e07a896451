package com.jallalio.livewallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.penny.june.twentythree.zhizihuakaizhutibizhi.R;

/**
 * The wallpaper's settings: writes "leixing", "touch" and "reset" to the prefs file that
 * LiveWallpaperEngine listens to.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName("com.jallalio.livewallpaper");
        addPreferencesFromResource(R.xml.settings);
    }
}
