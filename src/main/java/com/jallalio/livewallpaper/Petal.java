package com.jallalio.livewallpaper;

/**
 * One sprite of a layer: x in pixels, y in the 3-pixel units that LiveWallpaperEngine uses.
 */
class Petal {
    private float x;
    private int y;

    Petal(float x, int y) {
        this.x = x;
        this.y = y;
    }

    float getX() {
        return x;
    }

    void setX(float x) {
        this.x = x;
    }

    int getY() {
        return y;
    }

    void setY(int y) {
        this.y = y;
    }
}
