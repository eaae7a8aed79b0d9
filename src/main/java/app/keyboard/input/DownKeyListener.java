/*
 * On each click, sends a key-down followed by a key-up for the D-pad down key to the IME's current
 * input connection, which simulates one press of the hardware down-arrow key.
 */
package app.keyboard.input;

import android.view.KeyEvent;
import android.view.View;

public class DownKeyListener implements View.OnClickListener {
    public final TextEditingToolbar host;

    public DownKeyListener(TextEditingToolbar host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        KeyEvent evdown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);

        // The down event goes first so the editor receives a complete press once the up event
        // follows.
        host.ime.getCurrentInputConnection().sendKeyEvent(evdown);

        KeyEvent ev = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN);


        host.ime.getCurrentInputConnection().sendKeyEvent(ev);

    }
}
