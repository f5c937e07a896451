package com.jallalio.livewallpaper;

/**
 * One animation step: moves every layer, then draws; drawFrame posts this again while visible.
 */
class FrameRunnable implements Runnable {
    final LiveWallpaperEngine engine;

    FrameRunnable(LiveWallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.updateLayer1();
        engine.updateLayer2();
        engine.updateLayer3();
        engine.updateLayer4();
        engine.updateLayer5();
        engine.updateLayer6();
        engine.drawFrame();
    }
}
