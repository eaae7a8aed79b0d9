// Stand-in for the mobile ads SDK's InterstitialAd: nothing is fetched. load answers, on the main
// thread, with a blank ad through the callback's onAdLoaded; show only reports the ad shown and
// then dismissed to the full-screen content callback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            final InterstitialAdLoadCallback loadCallback) {
        if (loadCallback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.callback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback current = callback;
        if (current != null) {
            // Both fire before show returns; in the SDK dismissal waits for the user.
            current.onAdShowedFullScreenContent();
            current.onAdDismissedFullScreenContent();
        }
    }
}
