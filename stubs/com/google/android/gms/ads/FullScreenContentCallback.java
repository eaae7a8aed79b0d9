// Stand-in for the mobile ads SDK's FullScreenContentCallback. The stand-in interstitial calls
// onAdShowedFullScreenContent then onAdDismissedFullScreenContent when it is shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** The ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad failed to show. */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** The ad was shown. */
    public void onAdShowedFullScreenContent() {
    }
}
