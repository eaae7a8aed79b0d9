package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public class ToggleLanguageListener implements View.OnClickListener {

    public ToggleLanguageListener(HindiKeyboard_LatinIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        // The label shows the language the next tap switches to, so Hindi mode displays "ENG".
        if (!ime.hindiEnabled) {
            ime.setLanguageMode(false, true);
            ime.hindiEnabled = true;
            HindiKeyboard_LatinIME.modeLabel.setText("ENG");
        } else {
            ime.setLanguageMode(true, false);
            ime.hindiEnabled = false;
            HindiKeyboard_LatinIME.modeLabel.setText("HINDI");
        }
    }

    public final HindiKeyboard_LatinIME ime;
}
