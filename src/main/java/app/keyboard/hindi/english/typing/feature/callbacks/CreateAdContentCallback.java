package app.keyboard.hindi.english.typing.feature.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen content callback of the background list's interstitial loaded from onCreate; it only
 * logs, so the ad stays in the activity's field until the next load replaces it.
 */
public class CreateAdContentCallback extends FullScreenContentCallback {
    /**
     * The load callback is accepted and ignored; nothing in this class keeps or calls it, so
     * subclasses get the same behaviour whatever they pass.
     */
    public CreateAdContentCallback(InterstitialAdLoadCallback loadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * The error is not read; a failed show only logs under the same tag as the other events.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }
}
