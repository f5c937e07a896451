// Stand-in for the AppX ad SDK, which can't be had here: the banner is a plain solid block that
// loads nothing and reports load success and show once it is in a window, and click when clicked.
package com.baidu.appx;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class a_2 extends View {
    private b_2 listener;

    public a_2(Context context, String appKey, String adId) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * context.getResources().getDisplayMetrics().density)));
        setOnClickListener(v -> listener.d());
    }

    public void setAdSize(int size) {
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.a();
        listener.c();
    }
}
