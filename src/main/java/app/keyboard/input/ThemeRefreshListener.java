package app.keyboard.input;

import android.util.Log;
import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public final class ThemeRefreshListener
  implements android.widget.ImageView.OnClickListener
{

  public final	KeyboardSkin host;

  public final void onClick(View view)
  {
	 
	  // Reapplies the current theme settings, then rebuilds the keyboard view so they show.
	  host.host.applyTheme(KeyboardSwitcher.appContext, KeyboardSwitcher.keyboardStyle, KeyboardSwitcher.backgroundColor, HindiKeyboard_LatinIME.themeOptionEnabled, HindiKeyboard_LatinIME.themeKeyColor, HindiKeyboard_LatinIME.themeTextColor);
	    Log.d("themeid", (new StringBuilder()).append("newView: ").append(KeyboardSwitcher.appContext).toString());
	    Log.d("themeid", (new StringBuilder()).append("newView: ").append(KeyboardSwitcher.keyboardStyle).toString());
	    Log.d("themeid", (new StringBuilder()).append("newView: ").append(KeyboardSwitcher.backgroundColor).toString());
	    host.ime.reloadKeyboardView();

  }

  public ThemeRefreshListener(KeyboardSkin candidateview)
  {
    super();
    host = candidateview;
  }
}
