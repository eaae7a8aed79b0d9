// Stand-in for the mobile ads SDK's wrapper around the native-ad-loaded listener (obfuscated name).
package c.d.b.b.f.a;

import com.google.android.gms.ads.nativead.NativeAd;

public class hg {
    final NativeAd.OnNativeAdLoadedListener listener;

    public hg(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
