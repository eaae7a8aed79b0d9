/*
 * Click listener that forwards every click on its view to the input method's onImeAction2,
 * whichever view was clicked.
 */
package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public class ImeActionListener2 implements View.OnClickListener {
    public ImeActionListener2(HindiKeyboard_LatinIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v)
    {
        ime.onImeAction2();
    }

    public final HindiKeyboard_LatinIME ime;
}
