/*
 * Loads and shows an AdMob interstitial whose unit id comes from a string resource. The loaded ad
 * lives in a static field that InterstitialLoadCallback fills, so all manager instances share one
 * ad. showAd presents it and then attaches callbacks: the field is cleared when the ad shows or
 * fails to show, and a new load starts when it is dismissed.
 */
package app.rating;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.branorex.keyboard.hindi.english.keyboard.R;

public final class InterstitialAdManager {

    /**
     * Null until a load succeeds, and set back to null once an ad has been shown or has failed to
     * show.
     */
    public static InterstitialAd interstitialAd;

    public final Context context;

    public InterstitialAdManager(Context context2) {
        this.context = context2;
    }

    public final void loadAd() {
        AdRequest build = new AdRequest.Builder().build();
        // Asynchronous: the ad arrives later through InterstitialLoadCallback.onAdLoaded.
        InterstitialAd.load(this.context, this.context.getResources().getString(R.string.Intersitial_ads), build, new InterstitialLoadCallback());
    }

    public final void showAd() {

        if (interstitialAd != null) {

            InterstitialAd ad = interstitialAd;
            if (ad != null) {
                // The manager must be built with an Activity context, or this cast throws
                // ClassCastException.
                ad.show((Activity) this.context);
            }
            InterstitialAd currentAd = interstitialAd;
            if (currentAd != null) {
                currentAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.e("AdMob", "FullScreenContent: " + adError);
                        InterstitialAdManager.interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.e("AdMob", "Ad Displayed");
                        // After this, a further showAd call logs "No ad is loaded yet" until the
                        // reload from onAdDismissedFullScreenContent completes.
                        InterstitialAdManager.interstitialAd = null;
                    }

                    // once the ad is closed, load the next one
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("AdMob", "AdDisplayed and Dismissed");
                        InterstitialAdManager.this.loadAd();
                    }
                });

            }
        } else {
            Log.e("AdMob", "No ad is loaded yet");

        }
    }

}
