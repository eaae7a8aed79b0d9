package app.keyboard.hindi.english.typing.feature.callbacks;

import android.util.Log;

/**
 * Full-screen content callback of the background list's interstitial loaded from an Apply click; it
 * only logs, so the ad stays in the activity's field until the next load replaces it.
 */
public class ApplyAdContentCallback extends c.d.b.b.a.k_2 {
    public ApplyAdContentCallback(c.d.b.b.a.y.b_2 loadCallback) {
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
        Log.d("TAG", "The ad was shown.");
    }
}
