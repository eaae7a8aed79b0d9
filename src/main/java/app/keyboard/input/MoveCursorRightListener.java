/*
 * Moves right by one character from the text-editing toolbar, either by growing the selection or
 * by sending a right arrow key press to the field.
 */
package app.keyboard.input;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

import app.rating.AnalyticsHelper;

public class MoveCursorRightListener
  implements View.OnClickListener
{

  public final TextEditingToolbar toolbar;

  public void onClick(View v)
  {
    // While AnalyticsHelper.isLoading is true, only the selection end moves: a cursor at 4 becomes
    // the selection 4 to 5.
    if (AnalyticsHelper.isLoading == true) {
      ExtractedText extractedtext = toolbar.ime.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
      if (extractedtext == null || extractedtext.text == null)
      {
        return;
      } else{
      int selectionStart = extractedtext.selectionStart;
      int selectionEnd = extractedtext.selectionEnd;
      toolbar.ime.getCurrentInputConnection().setSelection(selectionStart, selectionEnd + 1);
    }
    } else{
    	// Actions 0 and 1 are key down and key up, and key code 22 is the right arrow, so the
    	// editor moves its cursor as it would for a hardware key.
    	toolbar.ime.getCurrentInputConnection().sendKeyEvent(new KeyEvent(0, 22));
        toolbar.ime.getCurrentInputConnection().sendKeyEvent(new KeyEvent(1, 22));
    }
  }

  public MoveCursorRightListener(TextEditingToolbar texteditingtoolbar)
  {
    super();
    toolbar = texteditingtoolbar;
  }
}
