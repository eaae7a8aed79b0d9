package app.keyboard.fontsettings;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_EnableKeyboardActivity;

/**
 * The activity argument is ignored, and a failed load does nothing.
 */
public class EnableKeyboardAdLoadCallback extends c.d.b.b.a.c_2 {

    public EnableKeyboardAdLoadCallback(HindiKeyboard_EnableKeyboardActivity activity) {
    }

    @Override
    public void c(c.d.b.b.a.l loadAdError) {
    }
}
