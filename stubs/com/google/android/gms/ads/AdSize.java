// Stand-in for the mobile ads SDK's banner size (obfuscated member names): a width and height in
// dp. `i` is a placeholder size the project overwrites, `q` the fixed fallback banner size, and
// `d` the flag the project sets on the size it chose.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize i = new AdSize(0, 0);
    public static final AdSize q = new AdSize(320, 50);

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
