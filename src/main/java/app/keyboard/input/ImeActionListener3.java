/*
 * Click listener that forwards every click on its view to the input method's onImeAction3,
 * whichever view was clicked.
 */
package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public class ImeActionListener3 implements View.OnClickListener {
    public ImeActionListener3(HindiKeyboard_LatinIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v)
    {
        ime.onImeAction3();
    }

    public final HindiKeyboard_LatinIME ime;
}
