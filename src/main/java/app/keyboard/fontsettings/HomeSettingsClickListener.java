/*
 * Home-screen click handler that logs a Setting selection, opens the IME settings activity with a
 * slide animation, and shares the activity's clickCount with the other home buttons to show an
 * interstitial on every other tap.
 */
package app.keyboard.fontsettings;

import android.content.Intent;
import android.view.View;

import app.rating.AnalyticsHelper;
import app.rating.InterstitialAdManager;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_HomeActivity;
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_IMESettingsActivity;
import com.branorex.keyboard.hindi.english.keyboard.R;

// Opens the keyboard settings screen from the home screen
public final class HomeSettingsClickListener implements View.OnClickListener {
    public final HindiKeyboard_HomeActivity activity;

    public HomeSettingsClickListener(HindiKeyboard_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HindiKeyboard_HomeActivity activity = this.activity;

        AnalyticsHelper analyticsHelper = activity.analyticsHelper;
        analyticsHelper.logSelectContent(activity, "4", "Setting");
        activity.startActivity(new Intent(activity.getBaseContext(), HindiKeyboard_IMESettingsActivity.class));
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        // The ad shows when the count is even before the increment; at counts 1 and 3 the click
        // navigates without an ad.
        if (activity.clickCount % 2 == 0) {
            InterstitialAdManager interstitialAdManager = activity.interstitialAdManager;
            interstitialAdManager.showAd();
        }
        activity.clickCount++;
    }
}
