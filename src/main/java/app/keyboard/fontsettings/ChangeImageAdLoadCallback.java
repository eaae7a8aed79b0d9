package app.keyboard.fontsettings;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_ChangeImageActivity;

/**
 * The activity argument is ignored, and load failures are swallowed with no state change.
 */
public class ChangeImageAdLoadCallback extends c.d.b.b.a.c_2 {

    public ChangeImageAdLoadCallback(HindiKeyboard_ChangeImageActivity activity) {
    }

    @Override
    public void c(c.d.b.b.a.l loadAdError) {
    }
}
