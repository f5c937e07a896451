// Stand-in for the AppX ad SDK, which can't be had here: the interstitial's listener.
package com.baidu.appx;

public interface e_2 {
    /** Load success. */
    void a();

    /** Load failure. */
    void b();

    /** Shown. */
    void c();

    /** Hidden. */
    void d();

    /** Clicked. */
    void e();

    /** Leaving the app. */
    void f();
}
