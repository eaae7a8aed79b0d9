package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public final class ShowSettingsListener implements View.OnClickListener {

    public ShowSettingsListener(VoiceInputService service) {
        this.service = service;
    }

    public final void onClick(View v) {
        KeyboardHost host = service.softKeyboardView;
        // Reapplies the current theme and the user's colours to the keys, then brings the keyboard
        // back in place of the voice panel.
        host.applyTheme(KeyboardSwitcher.appContext, KeyboardSwitcher.keyboardStyle, KeyboardSwitcher.backgroundColor,HindiKeyboard_LatinIME.themeOptionEnabled,
                HindiKeyboard_LatinIME.themeKeyColor, HindiKeyboard_LatinIME.themeTextColor);
        service.latinIme.reloadKeyboard();
    }

    public final VoiceInputService service;
}
