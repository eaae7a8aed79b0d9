/*
 * Ad listener for the enable-keyboard screen that ignores load failures and does not keep the
 * activity it is given.
 */
package app.keyboard.fontsettings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_EnableKeyboardActivity;

public class EnableKeyboardAdLoadCallback extends AdListener {

    public EnableKeyboardAdLoadCallback(HindiKeyboard_EnableKeyboardActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
