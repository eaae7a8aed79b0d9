/*
 * Ad listener for the change-image screen that ignores load failures and does not keep the
 * activity it is given.
 */
package app.keyboard.fontsettings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_ChangeImageActivity;

public class ChangeImageAdLoadCallback extends AdListener {

    public ChangeImageAdLoadCallback(HindiKeyboard_ChangeImageActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
