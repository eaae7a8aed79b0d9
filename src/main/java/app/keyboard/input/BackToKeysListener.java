/*
 * On click, asks the input method held by the owning toolbar to reload its keyboard.
 */
package app.keyboard.input;

import android.view.View;

public class BackToKeysListener implements View.OnClickListener {
    public final TextEditingToolbar owner;

    @Override
    public void onClick(View v) {
        this.owner.ime.reloadKeyboard();
    }

    public BackToKeysListener(TextEditingToolbar toolbar) {
        owner = toolbar;
    }
}
