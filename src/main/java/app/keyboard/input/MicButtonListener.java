/*
 * Click listener that has the voice panel's input method toggle voice input on each click.
 */
package app.keyboard.input;

import android.view.View;

public final class MicButtonListener implements View.OnClickListener {

    public MicButtonListener(final VoiceInputService service) {
        this.service = service;
    }

    public final void onClick(View v) {
        service.latinIme.toggleVoiceInput();
    }

    public final VoiceInputService service;
}
