// Stand-in for the mobile ads SDK's InterstitialAdLoadCallback: the load callback that
// InterstitialAd.load answers.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
