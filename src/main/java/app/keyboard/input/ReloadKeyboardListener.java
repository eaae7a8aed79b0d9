/*
 * On click, calls the input method's reloadKeyboard directly, the same call the toolbar's
 * back-to-keys button reaches through its toolbar.
 */
package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public final class ReloadKeyboardListener implements View.OnClickListener {
    public final HindiKeyboard_LatinIME ime;

    @Override
    public final void onClick(View v) {
        this.ime.reloadKeyboard();
    }

    public ReloadKeyboardListener(HindiKeyboard_LatinIME ime) {
        this.ime = ime;
    }
}
