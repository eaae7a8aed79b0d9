// Stand-in for the mobile ads SDK's older native ad type, UnifiedNativeAd. The project only tests
// list rows with instanceof against it; no such row is ever made here.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
