package app.keyboard.hindi.english.typing.feature.callbacks;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen content callback of the background list's interstitial loaded from an Apply click; it logs as
 * CreateAdContentCallback does.
 */
public class ApplyAdContentCallback extends CreateAdContentCallback {
    /**
     * The load callback is handed to the superclass constructor, which neither keeps nor calls it.
     */
    public ApplyAdContentCallback(InterstitialAdLoadCallback loadCallback) {
        super(loadCallback);
    }
}
