/*
 * Copies the text selected in the field being typed into to the system clipboard when a toolbar
 * button is tapped, reading both the selection and the field contents through the toolbar's input
 * method connection.
 */
package app.keyboard.input;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.Toast;

public class CopyTextListener
  implements View.OnClickListener
{

  public final TextEditingToolbar toolbar;

  public void onClick(View v)
  {
    CharSequence text = toolbar.ime.getCurrentInputConnection().getSelectedText(0);
    ExtractedText extractedtext = toolbar.ime.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0);
    // No extracted text means the connected editor offers no text, so nothing is copied and no
    // toast is shown.
    if (extractedtext == null || extractedtext.text == null)
    {
      return ;
    } else{
    ClipboardManager clipboardmanager = (ClipboardManager)toolbar.context.getSystemService("clipboard");
    // A null selection means nothing is selected; the clipboard is then left as it was.
    if (text!=null)
    {
      ClipData clipdata = ClipData.newPlainText("newtext", text.toString());
      clipboardmanager.setPrimaryClip(clipdata);
      Toast toast = Toast.makeText(toolbar.context, "Text Copied", 0);
      toast.show();
    } else{
	return;
    }
    }
  }

  public CopyTextListener(TextEditingToolbar texteditingtoolbar)
  {
    super();
    toolbar = texteditingtoolbar;
  }
}
