/*
 * Logs each outcome of a full-screen ad shown on the change-background activity's resume path.
 * When the ad appears, it clears the activity's interstitialAd field through the owning load
 * callback, so the activity stops holding an ad that has already been shown.
 */
package app.keyboard.fontsettings;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_ChangeBackgroundActivity;

public class ChangeBackgroundResumeAdContentCallback extends FullScreenContentCallback {
    public final HindiKeyboard_ChangeBackgroundActivity.ResumeAdLoadCallback owner;

    public ChangeBackgroundResumeAdContentCallback(HindiKeyboard_ChangeBackgroundActivity.ResumeAdLoadCallback listener) {
        this.owner = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The field is cleared only on show, so after a failed show the ad remains stored in the
        // activity.
        this.owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
