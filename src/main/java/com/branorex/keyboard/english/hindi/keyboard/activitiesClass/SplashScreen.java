/*
 * Splash screen: shows a welcome line ending in a character from code point 128522, initializes
 * Mobile Ads with a shared listener, and after 3500 ms runs SplashLaunchRunnable with this
 * activity. An InterstitialAdManager is also created for this activity when it starts.
 */
package com.branorex.keyboard.english.hindi.keyboard.activitiesClass;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.keyboard.hindi.english.typing.feature.callbacks.SplashAdsInitListener;
import app.keyboard.hindi.english.typing.feature.callbacks.SplashLaunchRunnable;
import app.rating.InterstitialAdManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.branorex.keyboard.hindi.english.keyboard.R;

import kotlin.jvm.internal.Intrinsics;

public final class SplashScreen extends AppCompatActivity {

    public TextView welcomeText;

    public InterstitialAd interstitialAd;
    public InterstitialAdManager interstitialAdManager = null;

    public static final int initialFlag = 0x00000000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAdManager = new InterstitialAdManager(this);


        setContentView(R.layout.activity_splash_screen);
        welcomeText = findViewById(R.id.typeheading);


        char[] smiley = Character.toChars(128522);
        Intrinsics.checkNotNullExpressionValue(smiley, "toChars(0x1F60A)");
        String welcome = new String(smiley);
        // The text passed to the builder keeps its internal runs of spaces as written, and the
        // code-point character is appended at the end.
        StringBuilder builder = (new StringBuilder("  Welcome        -       hindi         Keyboard ")).append(welcome);
        welcome = builder.toString();
        welcomeText.setText(welcome);
        MobileAds.initialize(this, SplashAdsInitListener.INSTANCE);

        // In onCreate, Looper.myLooper() is the main thread's looper, so the runnable runs on the
        // UI thread about 3.5 seconds later.
        new Handler(Looper.myLooper()).postDelayed(new SplashLaunchRunnable(this), 3500L);
    }
}
