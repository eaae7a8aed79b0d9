package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

/**
 * Forwards every click to the IME's showSkinPanel; the clicked view is not used.
 */
public final class ShowSkinPanelListener implements View.OnClickListener {
    public final HindiKeyboard_LatinIME latinIme;

    public ShowSkinPanelListener(HindiKeyboard_LatinIME latinIme) {
        this.latinIme = latinIme;
    }

    @Override
    public final void onClick(View v) {
        // showSkinPanel posts the swap to the handler, so it runs after this click returns.
        latinIme.showSkinPanel();
    }
}
