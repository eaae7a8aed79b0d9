package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public final class ShowSettingsListener implements View.OnClickListener {

    public ShowSettingsListener(VoiceInputService service) {
        this.service = service;
    }

    public final void onClick(View v) {
        KeyboardHost host = service.host;
        // Resets layout, theme and size to their defaults but keeps the current keyboard,
        // candidate and hint modes, then reloads the keyboard.
        host.applySettings(KeyboardConstants.LAYOUT_DEFAULT, KeyboardConstants.THEME_DEFAULT, KeyboardConstants.SIZE_DEFAULT,HindiKeyboard_LatinIME.keyboardMode,
                HindiKeyboard_LatinIME.candidateMode, HindiKeyboard_LatinIME.hintMode);
        service.ime.reloadKeyboard();
    }

    public final VoiceInputService service;
}
