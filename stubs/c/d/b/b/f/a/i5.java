// Stand-in for the mobile ads SDK's native ad options (obfuscated name). The values are accepted
// and have no effect: nothing is fetched.
package c.d.b.b.f.a;

public class i5 {
    public i5(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
            boolean requestCustomMuteThisAd, int mediaAspectRatio) {
    }
}
