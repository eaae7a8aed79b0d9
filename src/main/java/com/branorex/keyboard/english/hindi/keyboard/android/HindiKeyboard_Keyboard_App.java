/*
 * Application subclass that, at process start, builds an InterstitialAdManager from the
 * application context, asks it to load an ad, and keeps it in a public field.
 */
package com.branorex.keyboard.english.hindi.keyboard.android;

import android.app.Application;
import android.content.Context;

import app.rating.InterstitialAdManager;

import kotlin.jvm.internal.Intrinsics;

public final class HindiKeyboard_Keyboard_App extends Application {
     public InterstitialAdManager adManager;

    public void onCreate() {
        super.onCreate();
        Context context = this.getApplicationContext();
         Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        adManager = new InterstitialAdManager(context);
        adManager.loadAd();
    }
}
