/*
 * On long press of a user-word row, shows a confirmation dialog for removing that word, but only
 * when the input method's userWords contains it. The cancel and remove buttons get
 * DialogDismissListener and WordDeleteListener, and both receive the dialog so they can close it.
 * Because the dialog comes from an input method service, its window is tied to the keyboard view's
 * window token before it is shown.
 */
package app.keyboard.input;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;
import com.branorex.keyboard.hindi.english.keyboard.R;

public final class WordRemoveLongClickListener implements View.OnLongClickListener {
    public final HindiKeyboard_LatinIME.UserWordAdapter owner;
    public final HindiKeyboard_LatinIME.UserWordAdapter.WordHolder entry;

    @Override
    public final boolean onLongClick(View v) {
        HindiKeyboard_LatinIME.UserWordAdapter adapter = this.owner;
        HindiKeyboard_LatinIME.UserWordAdapter.WordHolder holder = this.entry;
        HindiKeyboard_LatinIME ime = adapter.ime;
        String word = holder.wordText.getText().toString();
        String info = "'" + word + "'\n will be removed from user dictionary words.";
        if (ime.userWords.contains(word)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ime);
            // The layout is inflated with a null parent because the dialog supplies the container
            // through setView.
            View view = ime.getLayoutInflater().inflate(R.layout.remove_word_dialog, null);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            view.findViewById(R.id._cancel).setOnClickListener(new DialogDismissListener(ime, dialog));
            view.findViewById(R.id._remove).setOnClickListener(new WordDeleteListener(ime, word, dialog));
            ((TextView) view.findViewById(R.id.remove_word)).setText(info);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // A dialog started from a service has no activity window to attach to. The keyboard
            // view's token anchors it to the visible input window so that show can succeed.
            lp.token = ime.inputViewContainer.inputView.getWindowToken();
            // The attached-dialog type makes the dialog a child of the window that owns the token,
            // which is the keyboard's own window.
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // ALT_FOCUSABLE_IM reverses the window's usual relation to input methods, so the
            // dialog does not take the keyboard from the current editor.
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.show();
        }
        // Returns true whether or not a dialog appeared, which consumes the long press so no click
        // follows it.
        return true;
    }

    public WordRemoveLongClickListener(HindiKeyboard_LatinIME.UserWordAdapter owner, HindiKeyboard_LatinIME.UserWordAdapter.WordHolder entry) {
        this.owner = owner;
        this.entry = entry;
    }
}
