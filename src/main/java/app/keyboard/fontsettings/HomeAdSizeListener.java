/*
 * onGlobalLayout fires on every layout pass, so the activity's initialLayoutComplete flag, set on
 * first entry, makes the banner setup run only once. The container's pixel width is converted to a
 * dp width, and a height is picked from that width and the screen height. The unit ID and size are
 * then set on the activity's AdView before the request is loaded.
 */
package app.keyboard.fontsettings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_HomeActivity;
import com.branorex.keyboard.hindi.english.keyboard.R;

// Sizes and loads the adaptive banner once the home screen has been laid out.
public final class HomeAdSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final HindiKeyboard_HomeActivity activity;

    public HomeAdSizeListener(HindiKeyboard_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        HindiKeyboard_HomeActivity activity = this.activity;

        if (!activity.initialLayoutComplete) {
            activity.initialLayoutComplete = true;
            AdView adView = activity.adView;

            // Set the ad unit ID for the adaptive banner ad
            adView.setAdUnitId(activity.getResources().getString(R.string.adaptive_banner));

            AdView view = activity.adView;

            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;
            float adWidthPixels = ((FrameLayout) activity.findViewById(R.id.ad_view_container)).getWidth();

            // A width of 0 means the container has not been measured yet, so the full display
            // width in pixels is used instead.
            if (adWidthPixels == 0.0f) {
                adWidthPixels = outMetrics.widthPixels;
            }

            // Pixels to dp, truncated: 1080 px at density 2.75 gives 392 dp.
            int adWidth = (int)(adWidthPixels / density);

            // Anchored adaptive banner size for the current orientation
            AdSize adSize = AdSize.INVALID;
            // Prefers the application context and falls back to the activity when that is null.
            Context context = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics;
            Configuration configuration;
            int screenHeight;

            // Missing resources, metrics or configuration give -1, which later selects the
            // standard BANNER size.
            if (resources == null || (displayMetrics = resources.getDisplayMetrics()) == null || (configuration = resources.getConfiguration()) == null) {
                screenHeight = -1;
            } else {
                int orientation = configuration.orientation;
                screenHeight = Math.round((orientation == orientation ? displayMetrics.heightPixels : displayMetrics.widthPixels) / displayMetrics.density);
            }

            if (screenHeight == -1) {
                adSize = AdSize.BANNER;
            } else {
                // Height cap is 15% of the screen height in dp, never above 90; an 800 dp screen
                // gives 120, capped to 90.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
                int chosenHeight;
                // Each tier either scales a standard banner shape to the width or uses a fixed
                // height: 392 dp falls to the last branch, round(392/320*50) = 61, while 700 dp
                // gives round(700/728*90) = 87.
                if (adWidth > 655) {
                    chosenHeight = Math.round((adWidth / 728.0f) * 90.0f);
                } else if (adWidth > 632) {
                    chosenHeight = 81;
                } else if (adWidth > 526) {
                    chosenHeight = Math.round((adWidth / 468.0f) * 60.0f);
                } else if (adWidth > 432) {
                    chosenHeight = 68;
                } else {
                    chosenHeight = Math.round((adWidth / 320.0f) * 50.0f);
                }

                // Clamps between 50 and the cap: 61 with a cap of 90 stays 61, and a cap below 50
                // still yields 50 because the floor is applied last.
                int adHeight = Math.max(Math.min(chosenHeight, maxHeight), 50);
                adSize = new AdSize(adWidth, adHeight);
            }

            adSize.d = true;

            view.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder().build();

            adView = activity.adView;

            adView.loadAd(adRequest);
        }
    }
}
