package com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.input.WordDatabase;
import com.branorex.keyboard.hindi.english.keyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Suggestions on the running keyboard: typed with real touches, rows tapped and long pressed. */
@RunWith(RobolectricTestRunner.class)
public class HindiKeyboard_SuggestionsTest {
    private HindiKeyboard_LatinIME ime;
    private EditText editor;

    @Before
    public void setUp() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("selected_languages", "en_US,hi_IN,").commit();
        editor = new EditText(RuntimeEnvironment.getApplication());
        // The word list loads on the calling thread; its result still arrives on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ime = HindiKeyboard_LatinIMETest.startKeyboard(editor);
    }

    private void tap(int code) {
        HindiKeyboard_LatinIMETest.tap(ime, code);
    }

    private void type(String text) {
        for (char c : text.toCharArray()) {
            tap(c);
        }
    }

    /** The suggestion row showing this word, laid out as on the screen, or null. */
    private View row(String word) {
        // Measures at an exact 2000 px width with unspecified height, then lays out. Without
        // layout the RecyclerView has no child rows to search.
        View input = ime.inputViewContainer.inputView;
        input.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
        RecyclerView rows = input.findViewById(R.id.suggestions);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.suggestion_word);
            if (word.equals(text.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private Dialog longPress(String word) {
        row(word).performLongClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // null when no dialog exists or the latest one is closed, since an earlier dialog may
        // still be the latest.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private boolean inDatabase(String word) {
        // A fresh handle reads what the keyboard stored and is closed after the read.
        WordDatabase db = new WordDatabase(ime).open();
        boolean found = db.readWords().contains(word);
        db.close();
        return found;
    }

    private String text() {
        return editor.getText().toString();
    }

    @Test
    public void aWordListWordIsOfferedAndATapCommitsItWithASpace() {
        type("hel");
        // A word that does not start with the typed letters is not offered.
        assertNull(row("yellow"));
        row("hello").performClick();
        // A tap commits the word plus a space, and the next word "w" gets its own suggestions.
        assertEquals("hello ", text());
        type("w");
        assertEquals("hello w", text());
        assertNotNull(row("window"));
    }

    @Test
    public void aTypedWordTheListsLackEntersTheUserListAndIsOffered() {
        // The trailing space ends the word, which is what stores it in the user list.
        type("zorbex ");
        assertTrue(inDatabase("zorbex"));
        type("zo");
        assertNotNull(row("zorbex"));
        assertEquals("zorbex zo", text());
    }

    @Test
    public void aWordListWordTypedInCapitalsStaysOutOfTheUserList() {
        tap(-1);
        type("help ");
        assertEquals("Help ", text());
        // "Help" is a word-list word in capitals, so it is not stored.
        assertFalse(inDatabase("Help"));
    }

    @Test
    public void removeDeletesAUserWordAndItIsNoLongerOffered() {
        type("zorbex zor");
        Dialog dialog = longPress("zorbex");
        assertNotNull(dialog);
        // Remove deletes the word from the database and shows "Removed".
        dialog.findViewById(R.id._remove).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertFalse(inDatabase("zorbex"));
        assertNull(row("zorbex"));
    }

    @Test
    public void cancelKeepsTheUserWord() {
        type("zorbex zor");
        Dialog dialog = longPress("zorbex");
        dialog.findViewById(R.id._cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(inDatabase("zorbex"));
        assertNotNull(row("zorbex"));
    }

    @Test
    public void aLongPressOnAWordListWordShowsNoDialog() {
        type("hel");
        // Only user words open the dialog.
        assertNull(longPress("hello"));
    }

    @Test
    public void deleteTakesALetterOffTheTypedWord() {
        type("helps");
        // Two deletes take "helps" back to "hel", and the suggestions follow the shortened word.
        tap(-5);
        tap(-5);
        assertEquals("hel", text());
        assertNotNull(row("hello"));
        row("help").performClick();
        assertEquals("help ", text());
    }

    @Test
    public void enterEndsTheWordAndKeepsIt() {
        type("hel");
        tap(10);
        assertEquals("hel\n", text());
        // Enter ends the word, so no suggestions remain for it.
        assertNull(row("hello"));
    }

    @Test
    public void aHindiVowelSignStaysOnTheWord() {
        tap(HindiKeyboard_LatinIME.KEYCODE_LANGUAGE);
        tap(0x092D);
        // The vowel sign joins the consonant's word, so the suggestion for both letters is
        // offered.
        tap(0x093E);
        row("\u092D\u093E\u0930\u0924").performClick();
        assertEquals("\u092D\u093E\u0930\u0924 ", text());
    }
}
