package app.keyboard.fontsettings;

import android.util.Log;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_ChangeBackgroundActivity;

/**
 * Same behaviour as the first callback, but bound to the second listener's activity.
 */
public class ChangeBackgroundAdCallbackB extends c.d.b.b.a.k_2 {
    public final HindiKeyboard_ChangeBackgroundActivity.SecondAdListener owner;

    public ChangeBackgroundAdCallbackB(HindiKeyboard_ChangeBackgroundActivity.SecondAdListener listener) {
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
        // Clears the activity's ad after it is shown so it cannot be reused.
        this.owner.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
