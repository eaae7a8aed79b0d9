// Stand-in for the mobile ads SDK's AdSize: a width and height in dp. INVALID is the placeholder
// size the project overwrites, BANNER the fixed fallback banner size, and `d` (the SDK's internal
// flag, obfuscated name) the flag the project sets on the adaptive size it chose.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
