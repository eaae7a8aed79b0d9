package app.keyboard.input;

import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

/**
 * On click, places the cursor just after the last character of the focused editor's extracted
 * text.
 */
public class MoveCursorToEndListener implements View.OnClickListener {
    public final TextEditingToolbar owner;

    @Override
    public void onClick(View v) {
        ExtractedText text = owner.ime.
                getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
        // getExtractedText can return null when the text cannot be retrieved, so the click then
        // does nothing.
        if (text != null) {
            if (text.text != null) {
                // For text of length 12 this gives setSelection(12, 12), an empty selection at the
                // end.
                int end = text.text.length();
                owner.ime.getCurrentInputConnection().setSelection(end, end);
            }
        }
    }

    public MoveCursorToEndListener(TextEditingToolbar toolbar) {
        owner = toolbar;
    }
}
