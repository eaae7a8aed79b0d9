/*
 * Re-applies the current theme to the skin's keyboard view, logs the theme inputs under the tag
 * "themeid", then asks the input method to reload its keyboard view.
 */
package app.keyboard.input;

import android.util.Log;
import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public final class ThemeRefreshListener
  implements android.widget.ImageView.OnClickListener
{

  public final	KeyboardSkin skin;

  public final void onClick(View view)
  {
	 
	  // skin.keyboardView must be non-null here; ShowSkinPanelRunnable is where the shown code
	  // sets it.
	  skin.keyboardView.applyTheme(KeyboardSwitcher.appContext, KeyboardSwitcher.keyboardStyle, KeyboardSwitcher.backgroundColor, HindiKeyboard_LatinIME.themeOptionEnabled, HindiKeyboard_LatinIME.themeKeyColor, HindiKeyboard_LatinIME.themeTextColor);
	    Log.d("themeid", (new StringBuilder()).append("newView: ").append(KeyboardSwitcher.appContext).toString());
	    Log.d("themeid", (new StringBuilder()).append("newView: ").append(KeyboardSwitcher.keyboardStyle).toString());
	    Log.d("themeid", (new StringBuilder()).append("newView: ").append(KeyboardSwitcher.backgroundColor).toString());
	    skin.ime.reloadKeyboardView();

  }

  public ThemeRefreshListener(KeyboardSkin skin)
  {
    super();
    this.skin = skin;
  }
}
