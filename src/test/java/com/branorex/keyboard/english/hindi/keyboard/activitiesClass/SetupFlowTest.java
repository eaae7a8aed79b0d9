package com.branorex.keyboard.english.hindi.keyboard.activitiesClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;


import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_EnableKeyboardActivity;
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_HomeActivity;
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;
import com.branorex.keyboard.hindi.english.keyboard.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.rating.InterstitialAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SetupFlowTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private void enableKeyboard(String defaultIme) {
        String pkg = app.getPackageName();
        InputMethodInfo ime = new InputMethodInfo(pkg, HindiKeyboard_LatinIME.class.getName(), "Keyboard", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(Collections.singletonList(ime));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, defaultIme);
    }

    private static String ours() {
        return "com.branorex.keyboard.hindi.english.keyboard/" + HindiKeyboard_LatinIME.class.getName();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void launcherLeadsThroughSetupAndPrivacyToHome() {
        ShadowLooper.idleMainLooper();
        assertNotNull("the application loads one interstitial", InterstitialAdManager.interstitialAd);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertTrue(((android.widget.TextView) splash.findViewById(R.id.typeheading)).getText().toString().contains("Welcome"));
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent setupIntent = next(splash, HindiKeyboard_EnableKeyboardActivity.class);
        assertTrue(splash.isFinishing());

        ActivityController<HindiKeyboard_EnableKeyboardActivity> setupController =
                Robolectric.buildActivity(HindiKeyboard_EnableKeyboardActivity.class, setupIntent).setup();
        HindiKeyboard_EnableKeyboardActivity setup = setupController.get();
        ShadowLooper.idleMainLooper();
        FrameLayout adSlot = setup.findViewById(R.id.fl_adplaceholder);
        assertTrue(adSlot.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.VISIBLE, setup.subtypeHeading.getVisibility());

        assertNotNull(setup.enableButton.getAnimation());
        setup.enableButton.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(setup).getNextStartedActivity().getAction());

        enableKeyboard(ours());
        setupController.pause().resume().windowFocusChanged(true);
        assertNull(setup.enableButton.getAnimation());
        Intent privacyIntent = next(setup, PrivacyPolicy.class);
        assertTrue(setup.isFinishing());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("easyboscount", 0));

        PrivacyPolicy privacy = Robolectric.buildActivity(PrivacyPolicy.class, privacyIntent).setup().get();
        privacy.findViewById(R.id.ivCustomize).performClick();
        Intent home = next(privacy, HindiKeyboard_HomeActivity.class);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void setupGoesStraightHomeWhenAlreadyDefault() {
        enableKeyboard(ours());
        HindiKeyboard_EnableKeyboardActivity setup =
                Robolectric.buildActivity(HindiKeyboard_EnableKeyboardActivity.class).create().get();
        next(setup, HindiKeyboard_HomeActivity.class);
        assertTrue(setup.isFinishing());
    }

    @Test
    public void enabledButNotDefaultShakesTheSetButtonAndStays() {
        enableKeyboard("com.example.other/.OtherIme");
        ActivityController<HindiKeyboard_EnableKeyboardActivity> controller =
                Robolectric.buildActivity(HindiKeyboard_EnableKeyboardActivity.class).setup().windowFocusChanged(true);
        HindiKeyboard_EnableKeyboardActivity setup = controller.get();
        assertNull(setup.enableButton.getAnimation());
        assertNotNull(setup.setInputMethodButton.getAnimation());
        setup.setInputMethodButton.performClick();
        assertEquals(1, setup.setClickCount);
        setup.enableButton.performClick();
        assertNull(shadowOf(setup).getNextStartedActivity());
        assertFalse(setup.isFinishing());
    }
}
