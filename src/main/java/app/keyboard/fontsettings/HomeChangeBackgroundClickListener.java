/*
 * Home-screen click handler that logs an analytics selection, opens the change-background activity
 * with a slide transition and shows an interstitial on every other click. clickCount lives on the
 * activity and is shared with the other home click listeners, so the ad rhythm spans all of them.
 */
package app.keyboard.fontsettings;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.rating.AnalyticsHelper;
import app.rating.InterstitialAdManager;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_ChangeBackgroundActivity;
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_HomeActivity;
import com.branorex.keyboard.hindi.english.keyboard.R;

// Opens the change-background screen from the home screen
public final class HomeChangeBackgroundClickListener implements View.OnClickListener {
    public final HindiKeyboard_HomeActivity activity;

    public HomeChangeBackgroundClickListener(HindiKeyboard_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HindiKeyboard_HomeActivity activity = this.activity;

        // Logs the counter value before it changes, as an error-level entry.
        Log.e("interstaitialad", "" + activity.clickCount);

        AnalyticsHelper analyticsHelper = activity.analyticsHelper;

        analyticsHelper.logSelectContent(activity, "2", "ChangeBackground_Image");
        activity.startActivity(new Intent(activity.getBaseContext(), HindiKeyboard_ChangeBackgroundActivity.class));
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        // Checked before the increment, so counts 0, 2 and 4 show the ad and odd counts skip it.
        if (activity.clickCount % 2 == 0) {
            InterstitialAdManager interstitialAdManager = activity.interstitialAdManager;

            interstitialAdManager.showAd();
        }

        activity.clickCount++;
    }
}
