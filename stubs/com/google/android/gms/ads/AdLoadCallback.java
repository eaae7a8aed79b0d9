// Stand-in for the mobile ads SDK's AdLoadCallback: onAdLoaded hands on the loaded ad;
// onAdFailedToLoad is never called here, since loads always succeed with a blank ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    /** An ad was loaded. */
    public void onAdLoaded(AdT ad) {
    }

    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
