/*
 * Inserts the text of the clipboard's first item at the cursor of the field being edited, then
 * shows a short toast.
 */
package app.keyboard.input;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import java.util.Objects;

public class PasteTextListener
   implements View.OnClickListener
{

 public final TextEditingToolbar toolbar;

 public void onClick(View v)
 {
 
   InputConnection inputconnection = toolbar.ime.getCurrentInputConnection();
   ClipboardManager clipboardmanager = (ClipboardManager)toolbar.context.getSystemService("clipboard");
   CharSequence text = "";
   // An empty clipboard, a clip with no items or a non-text item leaves text empty, so an empty
   // string is committed and the toast still appears.
   try
   {
     ClipData clipdata = (ClipData)Objects.requireNonNull(clipboardmanager.getPrimaryClip());
     Objects.requireNonNull(clipdata);
     CharSequence text1 = clipdata.getItemAt(0).getText();
     if(text1 != null) text = text1;
   }
   catch(Exception exception) { }
   // Cursor position 1 places the cursor just after the inserted text.
   inputconnection.commitText(text, 1);
   Toast toast = Toast.makeText(toolbar.context, "Text Paste", 0);
   toast.show();
 }

 public PasteTextListener(TextEditingToolbar texteditingtoolbar)
 {
   super();
   toolbar = texteditingtoolbar;
 }
}
