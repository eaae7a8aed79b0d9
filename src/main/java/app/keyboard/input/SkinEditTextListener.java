/*
 * Opens the text-editing toolbar from the skin panel by posting ShowEditToolbarRunnable to the
 * service's handler, so the view swap runs as a later message on that handler's thread rather than
 * inside this click.
 */
package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public final class SkinEditTextListener
         implements android.widget.ImageView.OnClickListener
{

  public final	KeyboardSkin skin;

  public final void onClick(View v)
  {
	  HindiKeyboard_LatinIME ime = skin.ime;
       ime.handler.post(new ShowEditToolbarRunnable(ime, ime.refreshFlag));
  }


  public SkinEditTextListener(KeyboardSkin skin)
   {
    super();
    this.skin = skin;
  }
}
