/*
 * Closes the given AlertDialog when the view this listener is set on is tapped; the click does
 * nothing else.
 */
package app.keyboard.input;

import android.app.AlertDialog;
import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public class DialogDismissListener
  implements android.view.View.OnClickListener
{

  public final AlertDialog dialog;

  public void onClick(View v)
  {
    dialog.dismiss();
  }

  public DialogDismissListener(HindiKeyboard_LatinIME latinime, AlertDialog alertdialog)
  { 
	
    super();
    dialog = alertdialog;
  }
}
