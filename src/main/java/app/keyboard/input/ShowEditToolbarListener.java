package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

/**
 * Forwards every click to the IME's showEditToolbar; the clicked view is not used.
 */
public final class ShowEditToolbarListener implements View.OnClickListener {
    public final HindiKeyboard_LatinIME latinIme;

    public ShowEditToolbarListener(HindiKeyboard_LatinIME latinIme) {
        this.latinIme = latinIme;
    }

    @Override
    public final void onClick(View v) {
        // showEditToolbar posts the swap to the handler, so it runs after this click returns.
        latinIme.showEditToolbar();
    }
}
