package app.keyboard.fontsettings;

import android.util.Log;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_ChangeBackgroundActivity;

/**
 * Shared callback for the first interstitial on the background screen. Only the "shown" event
 * changes state.
 */
public class ChangeBackgroundAdCallbackA extends c.d.b.b.a.k_2 {
    public final HindiKeyboard_ChangeBackgroundActivity.FirstAdListener owner;

    public ChangeBackgroundAdCallbackA(HindiKeyboard_ChangeBackgroundActivity.FirstAdListener listener) {
        this.owner = listener;
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void b(c.d.b.b.a.a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        // Once shown, the activity's ad is cleared so the same instance is never shown twice.
        // Dismissal and failure leave it untouched.
        this.owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
