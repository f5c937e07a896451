package com.jallalio.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;

import com.penny.june.twentythree.zhizihuakaizhutibizhi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpaper service. It holds the state that LiveWallpaperEngine reads and changes: the
 * backgrounds, the style, the touch switch and the six petal layers.
 */
public class LiveWallpaper extends WallpaperService {
    static int screenWidth;
    static int screenHeight;
    DisplayMetrics displayMetrics;
    int[] backgrounds = {R.drawable.background1, R.drawable.background2, R.drawable.background3};
    int backgroundIndex;
    int styleType = 1;
    boolean touchEnabled = true;
    int count1 = 4;
    int count2 = 4;
    int count3 = 4;
    int count4 = 4;
    int count5 = 4;
    int count6 = 4;
    List<Petal> petals1 = new ArrayList<Petal>();
    List<Petal> petals2 = new ArrayList<Petal>();
    List<Petal> petals3 = new ArrayList<Petal>();
    List<Petal> petals4 = new ArrayList<Petal>();
    List<Petal> petals5 = new ArrayList<Petal>();
    List<Petal> petals6 = new ArrayList<Petal>();

    @Override
    public Engine onCreateEngine() {
        return new LiveWallpaperEngine(this, getResources());
    }
}
