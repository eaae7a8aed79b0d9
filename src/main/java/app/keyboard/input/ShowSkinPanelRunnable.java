/*
 * Replaces the keyboard with the skin panel held by ime.keyboardSkin and re-themes the keys. It
 * finds the keyboard view inside the switcher's input view and keeps it on the skin. It then puts
 * skinView into the skin's container, applies the current theme values and installs that container
 * as the input method's view.
 */
package app.keyboard.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_SoftKeyboardView;
import com.branorex.keyboard.hindi.english.keyboard.R;

public class ShowSkinPanelRunnable
  implements Runnable
{

  public final boolean refreshFlag;
  public final HindiKeyboard_LatinIME ime;

  public void run()
  {
    KeyboardSkin candidateview = ime.keyboardSkin;
    if (candidateview.switcher != null)
    {
      HindiKeyboard_SoftKeyboardView softkeyboardview = candidateview.switcher.inputView.findViewById(R.id.keyboard);
      // Stored even when null; the theme step below and ThemeRefreshListener both read this field.
      candidateview.keyboardView = softkeyboardview;
      android.view.ViewGroup.LayoutParams layoutparams;
      // Only a measured keyboard, with height above 0, lets skinView replace the container's
      // content, full width and as tall as its own content; otherwise the earlier content stays.
      if (candidateview.switcher != null && softkeyboardview.getMeasuredHeight() > 0){
    	layoutparams = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
        candidateview.container.removeAllViews();
        candidateview.container.addView(candidateview.skinView, layoutparams);
      }
          if (candidateview.keyboardView != null)
          {
            KeyboardHost keyboardhost = candidateview.keyboardView;
            candidateview.switcher.getClass();
            Context context = KeyboardSwitcher.appContext;
            candidateview.switcher.getClass();
            
            // The theme inputs are static fields on KeyboardSwitcher and HindiKeyboard_LatinIME,
            // so every listener applying them uses the same current values.
            keyboardhost.applyTheme(context, KeyboardSwitcher.keyboardStyle, KeyboardSwitcher.backgroundColor, HindiKeyboard_LatinIME.themeOptionEnabled, HindiKeyboard_LatinIME.themeKeyColor, HindiKeyboard_LatinIME.themeTextColor);
          }
    }
      
    View candidateroot = candidateview.container;
    android.view.ViewParent viewparent = candidateroot.getParent();
    // The container is detached from any earlier parent, since setInputView adds it to a new one
    // and a view may have only one.
    if (viewparent != null && (viewparent instanceof ViewGroup))
      ((ViewGroup)candidateroot.getParent()).removeView(candidateroot);
    // The same picture, background or theme colour as behind the keys.
    ime.applyBackground(candidateroot);
    ime.setInputView(candidateroot);
    ime.updateInputViewShown();
    if (refreshFlag)
      ime.keyboardSkin.getClass();
  }
 

  public ShowSkinPanelRunnable(HindiKeyboard_LatinIME latinime, boolean flag)
  {
    super();
    ime = latinime;
    refreshFlag = flag;
  }
}
