package app.keyboard.hindi.english.typing.feature.callbacks;

import android.content.Intent;

import com.branorex.keyboard.english.hindi.keyboard.activitiesClass.SplashScreen;
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_EnableKeyboardActivity;

/**
 * Leaves the splash screen for the setup screen, which goes on to home by itself once this
 * keyboard is the default.
 */
public final class SplashLaunchRunnable implements Runnable {
    public final SplashScreen activity;

    /**
     * Holds the splash activity, which is both the context of the intent and the activity
     * finished.
     */
    public SplashLaunchRunnable(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, HindiKeyboard_EnableKeyboardActivity.class));
        // Finishing after the start takes the splash screen off the back stack, so Back from setup
        // does not return to it.
        activity.finish();
    }
}
