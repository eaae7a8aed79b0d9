/*
 * Inserts a stored user word into the focused editor when its list row is clicked, reading the
 * word from the row holder's text view.
 */
package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public final class CommitWordListener implements View.OnClickListener {
    public final HindiKeyboard_LatinIME.UserWordAdapter owner;
    public final HindiKeyboard_LatinIME.UserWordAdapter.WordHolder entry;

    @Override
    public final void onClick(View v) {
        // A trailing space is added so the next typed word stays separate, and a cursor position
        // of 1 leaves the cursor after the committed text.
        this.owner.ime.getCurrentInputConnection().commitText(this.entry.wordText.getText().toString() + " ", 1);
    }

    public CommitWordListener(HindiKeyboard_LatinIME.UserWordAdapter owner, HindiKeyboard_LatinIME.UserWordAdapter.WordHolder entry) {
        this.owner = owner;
        this.entry = entry;
    }
}
