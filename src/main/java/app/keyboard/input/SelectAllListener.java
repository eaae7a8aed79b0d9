/*
 * Selects the whole text of the field being edited, as read back through the input connection,
 * when its toolbar button is tapped.
 */
package app.keyboard.input;

import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

public class SelectAllListener
  implements View.OnClickListener
{

  public final TextEditingToolbar toolbar;

  public void onClick(View v)
  {
    ExtractedText extractedtext = toolbar.ime.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
    if (extractedtext == null || extractedtext.text == null)
    {
      return;
    } else{
    CharSequence text = extractedtext.text;
    // The selection runs from 0 to the text's length, so "hello" gives 0 to 5.
    int i = text.length();
    toolbar.ime.getCurrentInputConnection().setSelection(0, i);
    }
  }

  public SelectAllListener(TextEditingToolbar texteditingtoolbar)
  {
    super();
    toolbar = texteditingtoolbar;
  }
}
