/*
 * Home-screen click handler that records a Fonts selection in analytics and starts the fonts
 * activity with a slide transition. It then uses the activity's clickCount, shared by every home
 * button listener, to show an interstitial on even counts before incrementing it.
 */
package app.keyboard.fontsettings;

import android.content.Intent;
import android.view.View;

import app.rating.AnalyticsHelper;
import app.rating.InterstitialAdManager;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_FontsActivity;
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_HomeActivity;
import com.branorex.keyboard.hindi.english.keyboard.R;

// Opens the fonts screen from the home screen
    public final class HomeFontsClickListener implements View.OnClickListener {
        public final HindiKeyboard_HomeActivity activity;

        public HomeFontsClickListener(HindiKeyboard_HomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            HindiKeyboard_HomeActivity activity = this.activity;

            AnalyticsHelper analyticsHelper = activity.analyticsHelper;
            analyticsHelper.logSelectContent(activity, "5", "Fonts");

            // The transition is set right after startActivity so that it applies to this launch.
            activity.startActivity(new Intent(activity.getBaseContext(), HindiKeyboard_FontsActivity.class));
            activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            // Show interstitial ad based on interaction count
            if (activity.clickCount % 2 == 0) {
                InterstitialAdManager interstitialAdManager = activity.interstitialAdManager;
                interstitialAdManager.showAd();
            }
            // Incremented on every click, whether or not the ad showed, which keeps the even/odd
            // alternation.
            activity.clickCount++;
        }
    }
