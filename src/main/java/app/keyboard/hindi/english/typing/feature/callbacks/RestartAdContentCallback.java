package app.keyboard.hindi.english.typing.feature.callbacks;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen content callback of the background list's interstitial loaded from onRestart; it logs as
 * CreateAdContentCallback does.
 */
public class RestartAdContentCallback extends CreateAdContentCallback {
    /**
     * The load callback goes to the superclass constructor, which neither keeps nor calls it.
     */
    public RestartAdContentCallback(InterstitialAdLoadCallback loadCallback) {
        super(loadCallback);
    }
}
