/*
 * Swaps the keyboard for the text-editing toolbar by sizing the toolbar to the keys' height and
 * then installing the toolbar's container as the input method's view.
 */
package app.keyboard.input;

import android.view.View;
import android.view.ViewGroup;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_SoftKeyboardView;
import com.branorex.keyboard.hindi.english.keyboard.R;

public class ShowEditToolbarRunnable
  implements Runnable
{

  public final boolean refreshFlag;
  public final HindiKeyboard_LatinIME ime;

  public void run()
  {
    TextEditingToolbar texteditingtoolbar = ime.textEditingToolbar;
    if (texteditingtoolbar.panel != null)
    {
      HindiKeyboard_SoftKeyboardView softkeyboardview = texteditingtoolbar.panel.inputView.findViewById(R.id.keyboard);
      if (softkeyboardview != null)
      {
        int i = softkeyboardview.getMeasuredHeight();
        // A height of 0 means the keyboard has not been measured yet, and the container keeps its
        // current content. With, say, 600 px, the toolbar is re-added full width and 600 px tall,
        // taking exactly the keys' place.
        if (i > 0)
        {
          android.view.ViewGroup.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams(-1, i);
          texteditingtoolbar.container.removeAllViews();
          texteditingtoolbar.container.addView(texteditingtoolbar.layoutView, layoutparams);
        }
      }
    }
    View view = texteditingtoolbar.container;
    android.view.ViewParent viewparent = view.getParent();
    // A view can have only one parent, so the container is detached from any earlier one before
    // setInputView adds it again.
    if (viewparent != null && (viewparent instanceof ViewGroup))
      ((ViewGroup)view.getParent()).removeView(view);
    // The same picture, background or theme colour as behind the keys.
    ime.applyBackground(view);
    ime.setInputView(view);
    ime.updateInputViewShown();
    if (refreshFlag)
      ime.textEditingToolbar.getClass();
  }

  public ShowEditToolbarRunnable(HindiKeyboard_LatinIME latinime, boolean flag)
  {
    super();
    ime = latinime;
    refreshFlag = flag;
  }
}
