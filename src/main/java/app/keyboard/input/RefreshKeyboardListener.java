/*
 * On click, asks the input method to rebuild its keyboard view through reloadKeyboardView, a
 * different call from the reloadKeyboard used elsewhere.
 */
package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public final class RefreshKeyboardListener implements View.OnClickListener {
    public final HindiKeyboard_LatinIME ime;

    @Override
    public final void onClick(View v) {
        this.ime.reloadKeyboardView();
    }

    public RefreshKeyboardListener(HindiKeyboard_LatinIME ime) {
        this.ime = ime;
    }
}
