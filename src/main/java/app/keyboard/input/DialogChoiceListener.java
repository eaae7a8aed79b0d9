/*
 * Closes the dialog, then routes the choice made in it to one of two handlers on the input method
 * service.
 */
package app.keyboard.input;

import android.content.DialogInterface;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public class DialogChoiceListener
  implements android.content.DialogInterface.OnClickListener
{

  public final HindiKeyboard_LatinIME ime;

  public void onClick(DialogInterface dialog, int which)
  {
	dialog.dismiss();
	
	    // which is the tapped item's position: 0 and 1 each reach their handler, while other
	    // values, such as a button's negative code, do nothing.
	    switch (which) {
	    case 0:
	    	HindiKeyboard_LatinIME latinime = ime;
	     int themeMode = latinime.themeMode;
	        ime.onFirstDialogOption();
	        return;
	    case 1:
	        ime.onSecondDialogOption();
	        return;
	    default:
	        return;
	    }
  }

  public DialogChoiceListener(HindiKeyboard_LatinIME latinime)
  {
    super();
    ime = latinime;
  }
}
