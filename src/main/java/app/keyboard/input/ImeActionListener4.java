/*
 * Click listener that forwards every click on its view to the input method's onImeAction4,
 * whichever view was clicked.
 */
package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public class ImeActionListener4 implements View.OnClickListener {
    public ImeActionListener4(HindiKeyboard_LatinIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v)
    {
        ime.onImeAction4();
    }

    public final HindiKeyboard_LatinIME ime;
}
