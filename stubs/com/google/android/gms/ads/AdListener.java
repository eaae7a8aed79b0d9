// Stand-in for the mobile ads SDK's AdListener. The project extends it and overrides
// onAdFailedToLoad; no ad fails to load here, so it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
