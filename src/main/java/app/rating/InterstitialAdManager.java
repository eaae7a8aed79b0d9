package app.rating;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.branorex.keyboard.hindi.english.keyboard.R;

/**
 * Loads one interstitial into a shared static slot and shows it when asked.
 */
public final class InterstitialAdManager {

    /**
     * Written by the load callback and cleared once shown or failed, so each ad is shown at most
     * once.
     */
    public static c.d.b.b.a.y.a_2 interstitialAd;

    public final Context context;

    public InterstitialAdManager(Context context2) {
        this.context = context2;
    }

    public final void loadAd() {
        c.d.b.b.a.e_2 build = new c.d.b.b.a.e_2(new c.d.b.b.a.e_2.a_2());
        c.d.b.b.a.y.a_2.a(this.context, this.context.getResources().getString(R.string.Intersitial_ads), build, new InterstitialLoadCallback());
    }

    public final void showAd() {

        if (interstitialAd != null) {

            c.d.b.b.a.y.a_2 ad = interstitialAd;
            if (ad != null) {
                // The cast requires this manager to have been built with an Activity context, or
                // the show fails with a ClassCastException.
                ad.d((Activity) this.context);
            }
            c.d.b.b.a.y.a_2 currentAd = interstitialAd;
            if (currentAd != null) {
                // The callback is attached after the show call, on the same ad instance.
                currentAd.b(new c.d.b.b.a.k_2() {
                    @Override
                    public void b(c.d.b.b.a.a_2 adError) {
                        Log.e("AdMob", "FullScreenContent: " + adError);
                        InterstitialAdManager.interstitialAd = null;
                    }

                    @Override
                    public void c() {
                        Log.e("AdMob", "Ad Displayed");
                        InterstitialAdManager.interstitialAd = null;
                    }

                    // once the ad is closed, load the next one
                    @Override
                    public void a() {
                        Log.e("AdMob", "AdDisplayed and Dismissed");
                        // Loads the next ad so a later showAd call has one ready.
                        InterstitialAdManager.this.loadAd();
                    }
                });

            }
        } else {
            // Nothing is queued here; the caller has to call loadAd first.
            Log.e("AdMob", "No ad is loaded yet");

        }
    }

}
