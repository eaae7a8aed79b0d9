/*
 * On click, deletes a word from the user's word database, drops it from the in-memory userWords
 * list, refreshes suggestions, and dismisses the dialog.
 */
package app.keyboard.input;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

import java.util.Collections;

public class WordDeleteListener implements View.OnClickListener {

    public final String word;
    public final HindiKeyboard_LatinIME ime;
    public final AlertDialog dialog;

    public WordDeleteListener(HindiKeyboard_LatinIME ime, String word, AlertDialog dialog) {
        this.ime = ime;
        this.word = word;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        (ime.wordDatabase = new WordDatabase(ime)).open();
        try {
            WordDatabase db = ime.wordDatabase;
            // remove the word from the user's word table
            if ((db.affectedRows = db.database.delete("words", "words = ?", new String[]{word})) != 0) {
                ime.userWords.removeAll(Collections.singleton(word));
                ime.updateSuggestions();
                Toast.makeText(ime, "Removed", Toast.LENGTH_LONG).show();
            } else {
                Log.e(word, "Not deleted..");
            }
        } catch (Exception ignored) {
        }
        // Exceptions from the delete are swallowed, so closing and dismissing still run.
        ime.wordDatabase.close();

        dialog.dismiss();
    }
}
