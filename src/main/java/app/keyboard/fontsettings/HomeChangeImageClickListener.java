/*
 * Home-screen click handler for the change-image button: logs an analytics selection, starts the
 * change-image activity with a slide animation and may show an interstitial. The interstitial
 * check reads and bumps the activity's shared clickCount, so it alternates across all home
 * buttons, not just this one.
 */
package app.keyboard.fontsettings;

import android.content.Intent;
import android.view.View;

import app.rating.AnalyticsHelper;
import app.rating.InterstitialAdManager;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_ChangeImageActivity;
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_HomeActivity;
import com.branorex.keyboard.hindi.english.keyboard.R;

// Opens the change-image screen from the home screen
public final class HomeChangeImageClickListener implements View.OnClickListener {
    public final HindiKeyboard_HomeActivity activity;

    public HomeChangeImageClickListener(HindiKeyboard_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HindiKeyboard_HomeActivity activity = this.activity;

        AnalyticsHelper analyticsHelper = activity.analyticsHelper;

        analyticsHelper.logSelectContent(activity, "1", "import_Image");
        activity.startActivity(new Intent(activity.getBaseContext(), HindiKeyboard_ChangeImageActivity.class));
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        // An even count before the increment shows the ad: with clickCount at 2 the ad shows and
        // the count becomes 3, so the next tap on any home button skips it.
        if (activity.clickCount % 2 == 0) {
            InterstitialAdManager interstitialAdManager = activity.interstitialAdManager;

            interstitialAdManager.showAd();
        }
        activity.clickCount++;
    }
}
