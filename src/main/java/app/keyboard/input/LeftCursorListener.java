/*
 * On each click, moves left in the IME's target editor in one of two ways, chosen by the static
 * AnalyticsHelper.isLoading flag. When the flag is set, it reads the extracted text and sets a
 * selection that keeps the start and moves the end back by one. Otherwise it sends a D-pad left
 * key-down and key-up, like one press of the hardware left-arrow key.
 */
package app.keyboard.input;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

import app.rating.AnalyticsHelper;

public class LeftCursorListener implements View.OnClickListener {
    public final TextEditingToolbar host;

    public LeftCursorListener(TextEditingToolbar host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (AnalyticsHelper.isLoading) {
            ExtractedText extractedText = host.ime.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
            // When no extracted text or no text is available, the click does nothing.
            if (extractedText != null) {
                CharSequence text = extractedText.text;
                if (text != null) {
                    int selectionStart = extractedText.selectionStart;
                    int selectionEnd = extractedText.selectionEnd;
                    // Example: a selection from 3 to 7 becomes 3 to 6. A collapsed cursor at 5
                    // becomes a selection from 5 to 4.
                    host.ime.getCurrentInputConnection().setSelection(selectionStart, selectionEnd - 1);
                }
            }
        } else {
            KeyEvent evleft = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
            KeyEvent ev = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT);
            host.ime.getCurrentInputConnection().sendKeyEvent(evleft);
            host.ime.getCurrentInputConnection().sendKeyEvent(ev);
        }
    }
}
