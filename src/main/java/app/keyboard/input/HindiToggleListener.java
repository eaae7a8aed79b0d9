/*
 * Flips the keyboard between Hindi and English on click. The input method's hindiMode flag picks
 * the direction, and the shared language label is updated to match.
 */
package app.keyboard.input;

import android.view.View;
import android.widget.TextView;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public final class HindiToggleListener implements View.OnClickListener {
    public final HindiKeyboard_LatinIME ime;

    @Override
    public final void onClick(View v) {
        // A false hindiMode means English is current, so this branch switches to Hindi and returns
        // before the English branch below runs.
        if (!this.ime.hindiMode) {
            this.ime.switchLanguage(false, true);
            this.ime.hindiMode = true;
            TextView label = HindiKeyboard_LatinIME.languageLabel;
            String text = "Hindi";
            label.setText(text);
            return;
        }
        this.ime.switchLanguage(true, false);
        this.ime.hindiMode = false;
        TextView englishLabel = HindiKeyboard_LatinIME.languageLabel;
        String englishText = "ENG";
        englishLabel.setText(englishText);
    }

    public HindiToggleListener(HindiKeyboard_LatinIME ime) {
        this.ime = ime;
    }
}
