/*
 * Receives the outcome of InterstitialAdManager.loadAd and stores a successfully loaded ad in the
 * manager's shared static field, where showAd picks it up.
 */
package app.rating;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAdManager.interstitialAd = interstitialAd;
    }
}
