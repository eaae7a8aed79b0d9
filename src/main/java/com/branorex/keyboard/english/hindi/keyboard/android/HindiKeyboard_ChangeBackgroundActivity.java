/*
 * Shows a two-tab pager of background choices and loads an interstitial ad each time the screen
 * resumes or restarts. onCreate wires the toolbar back arrow, the tab strip and the pager, and
 * asks the shown page to refresh whenever the user switches tabs. onResume and onRestart each
 * request an ad and store the result in interstitialAd. The two differ only in the full-screen
 * callback attached to a loaded ad. Since onResume also follows onRestart, returning to the screen
 * starts two loads, and the field keeps whichever one finishes last.
 */
package com.branorex.keyboard.english.hindi.keyboard.android;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.fontsettings.ChangeBackgroundCloseListener;
import app.keyboard.fontsettings.ChangeBackgroundRestartAdContentCallback;
import app.keyboard.fontsettings.ChangeBackgroundResumeAdContentCallback;
import app.keyboard.fontsettings.Refreshable;
import app.keyboard.fontsettings.ChangeBackgroundPagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.branorex.keyboard.hindi.english.keyboard.R;

import java.util.ArrayList;
import java.util.List;

public class HindiKeyboard_ChangeBackgroundActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ChangeBackgroundPagerAdapter pagerAdapter;
    public SharedPreferences preferences;
    /**
     * Holds the most recently loaded ad, or null after a failed load; every completed load
     * replaces it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_backgroung);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getDrawable(R.drawable.ic_backarrow));
        // The close listener is given this activity so it can act on the screen when the back
        // arrow is tapped.
        toolbar.setNavigationOnClickListener(new ChangeBackgroundCloseListener(this));
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.edit();
        // Tab labels are passed to the adapter in page order: index 0 is Offline and index 1 is
        // Online.
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("Offline");
        titles.add("Online");
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = findViewById(R.id.pager);
        pagerAdapter = new ChangeBackgroundPagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(pagerAdapter);
        // Links the tab strip to the pager so that selecting a tab or swiping a page keeps both in
        // step.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Each page object the adapter returns must implement Refreshable, or this cast throws
            // ClassCastException; refreshing on selection lets the newly shown tab reload its
            // content.
            @Override
            public void onPageSelected(int position) {
                ((Refreshable) pagerAdapter.instantiateItem(viewPager, position)).refresh();

            }
        });

    }

    @Override
    public void onResume() {
        // A fresh ad is requested on every resume, with a default request, before super.onResume()
        // runs.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        InterstitialAd.load(HindiKeyboard_ChangeBackgroundActivity.this, getResources().getString(R.string.Intersitial_ads), adRequest, new ResumeAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i("interstaitialad", loadAdError.getMessage());
                // Clearing the field means a failed load leaves no older ad in place.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The parameter shadows the field, so the outer-class qualifier is needed to store
                // it.
                HindiKeyboard_ChangeBackgroundActivity.this.interstitialAd = interstitialAd;
                Log.i("interstaitialad", "onAdLoaded");
                if (interstitialAd != null) {
                    // ChangeBackgroundResumeAdContentCallback is attached only to ads loaded from onResume;
                    // ads loaded from onRestart get ChangeBackgroundRestartAdContentCallback instead.
                    interstitialAd.setFullScreenContentCallback(new ChangeBackgroundResumeAdContentCallback(this));
                }
            }


        });

        super.onResume();
    }

    @Override
    public void onRestart() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        InterstitialAd.load(HindiKeyboard_ChangeBackgroundActivity.this, getResources().getString(R.string.Intersitial_ads), adRequest, new RestartAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i("interstaitialad", loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // This stores the ad the same way as onResume; only the callback attached below
                // differs.
                HindiKeyboard_ChangeBackgroundActivity.this.interstitialAd = interstitialAd;
                Log.i("interstaitialad", "onAdLoaded");
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new ChangeBackgroundRestartAdContentCallback(this));
                }
            }


        });
        // super.onRestart() runs after the load has started, and onStart and onResume follow, so
        // onResume's load starts right after this one.
        super.onRestart();
    }

    // The load callbacks of onResume and onRestart; the ad callbacks reach this screen through them.
    public abstract class ResumeAdLoadCallback extends InterstitialAdLoadCallback {
        /**
         * This field is captured at construction, so a content callback that is handed this
         * callback object can reach the activity through it.
         */
        public final HindiKeyboard_ChangeBackgroundActivity activity = HindiKeyboard_ChangeBackgroundActivity.this;
    }

    public abstract class RestartAdLoadCallback extends InterstitialAdLoadCallback {
        public final HindiKeyboard_ChangeBackgroundActivity activity = HindiKeyboard_ChangeBackgroundActivity.this;
    }
}
