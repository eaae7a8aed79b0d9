/*
 * Home-screen click handler for themes that logs an analytics selection and then hands navigation
 * to the activity's openThemes instead of starting an activity itself.
 */
package app.keyboard.fontsettings;

import android.view.View;

import app.rating.AnalyticsHelper;
import app.rating.InterstitialAdManager;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_HomeActivity;

// Opens the themes from the home screen
public final class HomeThemesClickListener implements View.OnClickListener {
    public final HindiKeyboard_HomeActivity activity;

    public HomeThemesClickListener(HindiKeyboard_HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the themes screen and shares the same every-other-click interstitial
     * counter.
     */
    @Override
    public final void onClick(View view) {
        HindiKeyboard_HomeActivity activity = this.activity;

        AnalyticsHelper analyticsHelper = activity.analyticsHelper;

        analyticsHelper.logSelectContent(activity, "3", "ChnageThemes_Image");

        // Unlike the other home listeners, no slide transition is set here.
        activity.openThemes();

        if (activity.clickCount % 2 == 0) {
            InterstitialAdManager interstitialAdManager = activity.interstitialAdManager;

            interstitialAdManager.showAd();
        }

        // Incremented after the check, so a click at count 0 shows the ad and leaves the count at
        // 1.
        activity.clickCount++;
    }
}
