/*
 * Click listener that flips the input method between Hindi and English modes through
 * switchLanguage and updates the shared language label.
 */
package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public class ToggleLanguageListener implements View.OnClickListener {

    public ToggleLanguageListener(HindiKeyboard_LatinIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        // Each tap inverts hindiMode; the label reads ENG while Hindi mode is on and HINDI while
        // it is off.
        if (!ime.hindiMode) {
            ime.switchLanguage(false, true);
            ime.hindiMode = true;
            HindiKeyboard_LatinIME.languageLabel.setText("ENG");
        } else {
            ime.switchLanguage(true, false);
            ime.hindiMode = false;
            HindiKeyboard_LatinIME.languageLabel.setText("HINDI");
        }
    }

    public final HindiKeyboard_LatinIME ime;
}
