/*
 * Handles a tap on the home activity's disable-keyboard control. It logs the tap, then opens the
 * system input method settings if this package's keyboard is still enabled, or shows a toast if it
 * is not. The activity's disableClickCount is checked and then incremented, so an interstitial ad
 * shows on the first, third, fifth tap and so on.
 */
package app.keyboard.fontsettings

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_HomeActivity
import com.branorex.keyboard.hindi.english.keyboard.R

class DisableKeyboardClickListener(val activity: HindiKeyboard_HomeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.analyticsHelper!!.logSelectContent(activity, "6", "Keyboard_Disable")
        val imeManager = activity.getSystemService("input_method") as InputMethodManager
        // The enabled list is flattened into one string and searched for the package name, so a
        // match anywhere in that text counts as enabled.
        val enabledInputs = imeManager.enabledInputMethodList.toString()
        val packageName = activity.applicationContext.packageName
        // The input method settings are only opened while this keyboard is still enabled
        if (enabledInputs.contains(packageName)) {
            val intent = Intent("android.settings.INPUT_METHOD_SETTINGS")
            activity.startActivityForResult(intent, 0)
            activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
        } else {
            Toast.makeText(activity, "Keyboard is Already Disabled,Please go back and press next button", Toast.LENGTH_SHORT).show()
        }
        // The parity check runs before the increment: counts 0, 2 and 4 show the ad; 1 and 3 do
        // not.
        if (activity.disableClickCount % 2 == 0) {
            activity.interstitialAdManager!!.showAd()
        }
        activity.disableClickCount++
    }
}
