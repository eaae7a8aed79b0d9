/*
 * Switches the IME's input view to the voice panel held by ime.voiceInputService. It finds the
 * soft keyboard view inside the switcher's input view and binds the top bar. It then swaps the
 * voice layout into the shared container if the keyboard has been measured, applies the theme and
 * background, and installs the container as the input view. All views it touches come from that
 * service, so the service's constructor must have run first.
 */
package app.keyboard.input

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_SoftKeyboardView
import com.branorex.keyboard.hindi.english.keyboard.R

open class PostShowInputRunnable(
    val ime: HindiKeyboard_LatinIME,
    val enableFlag: Boolean
) : Runnable {
    override fun run() {
        val constants = ime.voiceInputService
        val container = constants.voiceContainer!!

        // The cast throws if R.id.keyboard is missing or is another view type; each run replaces
        // the previously stored softKeyboardView.
        constants.softKeyboardView = container.inputView!!.findViewById<View>(R.id.keyboard) as HindiKeyboard_SoftKeyboardView
        // The voice panel's bar works as the top bar over the keys does.
        ime.bindTopBar(constants.voiceKeyboardLayout!!)

        // A measured height above zero means the keyboard has been laid out. Only then is the
        // container emptied and refilled with the voice layout at full width and wrap-content
        // height; otherwise the container keeps its current children.
        if (constants.softKeyboardView!!.measuredHeight > 0) {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            constants.container!!.removeAllViews()
            constants.container!!.addView(constants.voiceKeyboardLayout, layoutParams)
        }
        constants.softKeyboardView?.applyTheme(KeyboardSwitcher.appContext, KeyboardSwitcher.keyboardStyle,
            KeyboardSwitcher.backgroundColor, HindiKeyboard_LatinIME.themeOptionEnabled,
            HindiKeyboard_LatinIME.themeKeyColor, HindiKeyboard_LatinIME.themeTextColor)

        // Detach the container from any previous parent before showing it as the input view
        val parentView = constants.container!!
        val parentViewGroup = parentView.parent
        if (parentViewGroup is ViewGroup) {
            parentViewGroup.removeView(parentView)
        }
        // keyboardColorIndex must lie within keyboardColors or this lookup throws.
        parentView.setBackgroundResource(
            BackgroundResources.keyboardColors[HindiKeyboard_LatinIME.keyboardColorIndex]
        )
        // The detach above has to come first, because a view that still has a parent cannot be
        // installed elsewhere; updateInputViewShown then lets the IME recheck whether the input
        // view is shown.
        ime.setInputView(parentView)
        ime.updateInputViewShown()
    }
}
