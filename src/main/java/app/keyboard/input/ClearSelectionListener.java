/*
 * On click, collapses any selection in the focused editor to a bare cursor at offset 0, the start
 * of the text.
 */
package app.keyboard.input;

import android.view.View;

public class ClearSelectionListener implements View.OnClickListener {
    public final TextEditingToolbar owner;

    @Override
    public void onClick(View v) {
        owner.ime.getCurrentInputConnection().setSelection(0, 0);
    }

    public ClearSelectionListener(TextEditingToolbar toolbar) {
        owner = toolbar;
    }
}
