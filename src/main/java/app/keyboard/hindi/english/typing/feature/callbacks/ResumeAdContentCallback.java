package app.keyboard.hindi.english.typing.feature.callbacks;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen content callback of the background list's interstitial loaded from onResume; it logs as
 * CreateAdContentCallback does.
 */
public class ResumeAdContentCallback extends CreateAdContentCallback {
    /**
     * The load callback goes to the superclass constructor, which neither keeps nor calls it.
     */
    public ResumeAdContentCallback(InterstitialAdLoadCallback loadCallback) {
        super(loadCallback);
    }
}
