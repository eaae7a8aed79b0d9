/*
 * Moves the cursor up one line in the focused editor on click by sending a press-then-release pair
 * of up-arrow key events through the current input connection.
 */
package app.keyboard.input;

import android.view.KeyEvent;
import android.view.View;

public class ArrowUpListener implements View.OnClickListener {
    public final TextEditingToolbar owner;

    @Override
    public void onClick(View v) {
        owner.ime.getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        owner.ime.getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
    }

    public ArrowUpListener(TextEditingToolbar owner) {
        this.owner = owner;
    }
}
