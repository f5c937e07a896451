// Stand-in for the AppX ad SDK, which can't be had here: the banner's listener.
package com.baidu.appx;

public interface b_2 {
    /** Load success. */
    void a();

    /** Load failure. */
    void b();

    /** Shown. */
    void c();

    /** Clicked. */
    void d();

    /** Leaving the app. */
    void e();
}
