/*
 * Receives speech results, commits the text at the cursor with a leading space when needed, and
 * shows the tap prompt again after either a result or an error.
 */
package app.keyboard.input;

import android.view.inputmethod.InputConnection;

import app.keyboard.voice.SpeechCallback;

public final class ConversionCallback implements SpeechCallback {

    public ConversionCallback(final VoiceInputService service) {
        this.service = service;
    }

    @Override
    public void onResult(String result) {
        final InputConnection ic = service.latinIme.getCurrentInputConnection();
        if (ic != null) {
            ic.finishComposingText();

            String startingSpace = result;
            CharSequence lastText = ic.getTextBeforeCursor(1, 0);
            if (lastText != null) {
                // A space is prepended only when the character before the cursor exists and is not
                // a space, e.g. after "hello" the result "world" is committed as " world".
                if (!lastText.equals(" ") && lastText.length() > 0) {
                    startingSpace = " " + result;
                } else {
                    startingSpace = result;
                }
            }
            ic.commitText(startingSpace, 1);
        }

        service.showTapPrompt();
    }

    @Override
    public void onError(String errorMessage) {
        service.showTapPrompt();
    }

    public final VoiceInputService service;
}
