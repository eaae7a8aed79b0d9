package app.keyboard.input;

import android.view.View;

public class InputServiceActionListener implements View.OnClickListener {
    public final TextEditingToolbar owner;

    @Override
    public void onClick(View v) {
        // Hands the button press to the input method.
        this.owner.ime.reloadKeyboard();
    }

    public InputServiceActionListener(TextEditingToolbar toolbar) {
        owner = toolbar;
    }
}
