/*
 * Flips an easy-typing option on click, where an easyTypingCount of 0 means off. The new state
 * goes to two shared-preference keys and the count to PreferenceStore. The input view is then
 * recreated so the rebuilt layout can reflect the change.
 */
package app.keyboard.input;

import android.view.View;

import app.rating.PreferenceStore;
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;
import com.branorex.keyboard.hindi.english.keyboard.R;

public final class UrduToggleListener implements View.OnClickListener {

    public final HindiKeyboard_LatinIME ime;

    @Override
    public final void onClick(View v) {
        // A fresh editor is taken on each click, and none of the puts below are saved until apply
        // is called near the end.
        ime.preferencesEditor = ime.sharedPreferences.edit();
        if (ime.easyTypingCount == 0) {
            ime.preferencesEditor.putBoolean("easy_urdu", true);
            ime.preferencesEditor.putBoolean("check_urdu", true);
            ime.easyTypingFlag = false;
            HindiKeyboard_LatinIME.easyTypingButton.setImageResource(R.drawable.ic_buttonon);
            ime.easyTypingCount = ime.easyTypingCount + 1;
        } else {
            ime.preferencesEditor.putBoolean("easy_urdu", false);
            ime.preferencesEditor.putBoolean("check_urdu", false);
            ime.easyTypingFlag = false;
            HindiKeyboard_LatinIME.easyTypingButton.setImageResource(R.drawable.ic_buttonof);
            ime.easyTypingCount = 0;
        }
        PreferenceStore.getInstance(ime).saveInt("easyboscount", ime.easyTypingCount);
        ime.preferencesEditor.apply();
        // apply updates the in-memory preferences at once, so a view created after it can read the
        // new values.
        ime.setInputView(ime.onCreateInputView());
    }

    public UrduToggleListener(HindiKeyboard_LatinIME ime) {
        this.ime = ime;
    }
}
