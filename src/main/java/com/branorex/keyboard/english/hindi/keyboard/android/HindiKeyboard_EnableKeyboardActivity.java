/*
 * Walks the user through turning on this keyboard: first enabling it in the system input settings,
 * then choosing it as the current input method. If the keyboard is already the default, onCreate
 * sends the user straight to the home screen. Otherwise it starts an ad request and wires two
 * buttons. Each button logs an analytics event, opens the matching system screen and shows an
 * interstitial on its first click only. onResume rechecks whether the keyboard is enabled and
 * shakes the enable button until it is. onWindowFocusChanged rechecks the default and either
 * shakes the second button or moves on to the privacy policy screen.
 */
package com.branorex.keyboard.english.hindi.keyboard.android;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.b.a.d_2;
import c.d.b.b.f.a.dd;
import c.d.b.b.f.a.hg;
import c.d.b.b.f.a.ht2;
import c.d.b.b.f.a.i1;
import c.d.b.b.f.a.i5;
import c.d.b.b.f.a.is2;
import c.d.b.b.f.a.j1;
import c.d.b.b.f.a.kt2;
import c.d.b.b.f.a.mt2;
import c.d.b.b.f.a.p;
import c.d.b.b.f.a.ps2;
import c.d.b.b.f.a.x1;
import c.d.b.b.f.a.y1;

import app.keyboard.fontsettings.EnableKeyboardAdLoadCallback;
import app.keyboard.fontsettings.EnableKeyboardNativeAdListener;
import app.rating.AnalyticsHelper;
import app.rating.InterstitialAdManager;
import app.rating.PreferenceStore;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.branorex.keyboard.english.hindi.keyboard.activitiesClass.PrivacyPolicy;
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;
import com.branorex.keyboard.hindi.english.keyboard.R;

import java.util.List;
import java.util.Objects;

public class HindiKeyboard_EnableKeyboardActivity extends AppCompatActivity {
    /**
     * True once the system default input method is this app's LatinIME service; it is refreshed in
     * onCreate and on every focus change.
     */
    public boolean imeDefault;
    /**
     * True when an enabled input method's text contains this package name; it is refreshed in
     * onResume.
     */
    public boolean imeEnabled;
    /**
     * Click counters for the set-default and enable buttons; an ad is shown only while the
     * matching counter is still 0.
     */
    public int setClickCount = 0, enableClickCount = 0;

    public InterstitialAdManager adHelper;
    public TextView subtypeHeading;
    public ImageView enableButton;
    public ImageView setInputMethodButton;
    public Animation shakeAnimation;
    public AnalyticsHelper analytics;


    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adHelper = new InterstitialAdManager(this);
        getSharedPreferences("fakflagkeyboard", Context.MODE_PRIVATE).edit();
        // The check runs before the layout is set, so an already configured keyboard leaves for
        // the home screen at once; CLEAR_TOP closes any activities above an existing home screen
        // in the task.
        imeDefault = isDefaultInputMethodSet();
        if (imeDefault) {
            Intent intent = new Intent(HindiKeyboard_EnableKeyboardActivity.this, HindiKeyboard_HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
            finish();
        }
        setContentView(R.layout.activity_enable_keyboard);

        // The completion listener is empty, so startup does not wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        String AD_UNIT_ID = getString(R.string.advanced_native);

        // Build the native ad loader and request an ad.
        c.d.b.b.a.v.a_2.h(this, "context cannot be null");
        kt2 adClient = mt2.j.b;
        dd adapterCreator = new dd();
        Objects.requireNonNull(adClient);
        // This is the same ad setup as the change-image screen, but with the enable-keyboard
        // listeners; each step is guarded separately, so a RemoteException is logged and the next
        // step still runs.
        p builder = (p) new ht2(adClient, this, AD_UNIT_ID, adapterCreator).d(this, false);
        EnableKeyboardNativeAdListener nativeAdListener = new EnableKeyboardNativeAdListener(this);
        try {
            builder.V2(new hg(nativeAdListener));
        } catch (RemoteException e) {
            c.d.b.b.a.v.a_2.k2("Failed to add google native ad listener", e);
        }
        EnableKeyboardAdLoadCallback adListener = new EnableKeyboardAdLoadCallback(this);
        try {
            builder.F1(new is2(adListener));
        } catch (RemoteException e) {
            c.d.b.b.a.v.a_2.k2("Failed to set AdListener.", e);
        }
        try {
            builder.z3(new i5(4, false, -1, false, 0, null, true, 0));
        } catch (RemoteException e) {
            c.d.b.b.a.v.a_2.k2("Failed to specify native ad options", e);
        }
        d_2 adLoader;
        try {
            // If building fails, a fallback loader keeps adLoader assigned for the load call.
            adLoader = new d_2(this, builder.b(), ps2.a);
        } catch (RemoteException e) {
            c.d.b.b.a.v.a_2.d2("Failed to build AdLoader.", e);
            y1 fallbackLoader = new y1();
            adLoader = new d_2(this, new x1(fallbackLoader), ps2.a);
        }

        i1 adRequest = new i1();
        adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        j1 request = new j1(adRequest);
        try {
            adLoader.c_4.W(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            c.d.b.b.a.v.a_2.d2("Failed to load ad.", e);
        }
        // Both buttons share this one animation instance.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.btn_shake);
        enableButton = findViewById(R.id.btnEnableKeyboard);
        subtypeHeading = findViewById(R.id.tvHeadingforsubtyepe);
        TextView heading = findViewById(R.id.tvHeading);
        // 128522 is above 0xFFFF, so toChars returns a surrogate pair and the string holds two
        // chars for one character.
        String emoji = new String(Character.toChars(128522));
        subtypeHeading.setText("  Voice Typing Keyboard " + emoji);

        setInputMethodButton = findViewById(R.id.btnSetInputMethod);

        //set on click listener on the button that enabled languages
        analytics = new AnalyticsHelper();
        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logSelectContent(HindiKeyboard_EnableKeyboardActivity.this, "6", "Enable");
                // Settings open only while the keyboard is not yet enabled; opening them pauses
                // this screen, so onResume rechecks the enabled state when the user returns.
                if (!imeEnabled) {
                    startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS),
                            0 /* request code for enabling languages */);

                    // Example: on the first click the counter is 0, so the ad is shown and the
                    // counter becomes 1; later clicks open settings without an ad.
                    if (enableClickCount == 0 && !imeEnabled)
                        adHelper.showAd();
                }
                Log.d("interstaitialad", "The interstitial ad wasn't ready yet.");
                // Every click is counted, including clicks made after the keyboard is enabled.
                enableClickCount++;

            }
        });

        //set on click listener on the button that launches input methods menu
        setInputMethodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logSelectContent(HindiKeyboard_EnableKeyboardActivity.this, "7", "Setkeybaord");
                // The picker is shown only while another input method is the default; the user's
                // choice is picked up later through the focus change, not here.
                if (!imeDefault) {
                    InputMethodManager imeManager = (InputMethodManager)
                            getSystemService(INPUT_METHOD_SERVICE);
                    imeManager.showInputMethodPicker();
                    // Same first-click rule as the enable button, tracked by its own counter.
                    if (setClickCount == 0)
                        adHelper.showAd();
                }

                Log.d("TAG", "The interstitial ad wasn't ready yet.");


                setClickCount++;

            }
        });
    }


    /**
     * Check to see if the keyboard is enabled in the settings options.
     */
    @Override
    public void onResume() {

        InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> enabledImes = imeManager.getEnabledInputMethodList();
        // This is a substring test on the list's string form: it is true if any enabled entry's
        // text includes this package name.
        imeEnabled = enabledImes.toString().contains(getPackageName());

        //if it not enabled, let's make the enable button shake.
        if (!imeEnabled) {
            // The shake keeps prompting the user until a later resume detects that the keyboard is
            // enabled.
            enableButton.startAnimation(shakeAnimation);
        } else {
            //just stop the animation when it is already enabled.
            enableButton.clearAnimation();
        }

        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // hasFocus is not consulted, so this runs both when focus is gained and when it is lost;
        // closing the picker or returning from settings gives the window focus back and triggers
        // this check.
        imeDefault = isDefaultInputMethodSet();

        // There are three outcomes: enabled but not default shakes the second button; default
        // clears the shake and moves on; not enabled leaves the button unchanged.
        if (!imeDefault && imeEnabled) setInputMethodButton.startAnimation(shakeAnimation);
        else if (imeDefault) {
            setInputMethodButton.clearAnimation();
            Intent intent = new Intent(HindiKeyboard_EnableKeyboardActivity.this, PrivacyPolicy.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            finish();
            // finish() does not end this method, so the count of 1 is still stored after the
            // screen is told to close.
            PreferenceStore.getInstance(HindiKeyboard_EnableKeyboardActivity.this).saveInt("easyboscount", 1);
        }

        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Compares the component stored in the secure default-input-method setting with this app's
     * LatinIME component; equals returns false when the parsed name is null.
     */
    public final boolean isDefaultInputMethodSet() {
        try {
            String lastIme = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD);

            ComponentName lastIMEName = ComponentName.unflattenFromString(lastIme);
            ComponentName ourIMEName = new ComponentName(getApplicationContext(), HindiKeyboard_LatinIME.class);
            return ourIMEName.equals(lastIMEName);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

}
