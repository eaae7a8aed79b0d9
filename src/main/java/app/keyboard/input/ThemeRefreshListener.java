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
	  host.host.applyTheme(KeyboardConstants.context, KeyboardConstants.keyboardTheme, KeyboardConstants.keyboardBackground, HindiKeyboard_LatinIME.themeMode, HindiKeyboard_LatinIME.themeColor, HindiKeyboard_LatinIME.themeStyle);
	    Log.d("themeid", (new StringBuilder()).append("newView: ").append(KeyboardConstants.context).toString());
	    Log.d("themeid", (new StringBuilder()).append("newView: ").append(KeyboardConstants.keyboardTheme).toString());
	    Log.d("themeid", (new StringBuilder()).append("newView: ").append(KeyboardConstants.keyboardBackground).toString());
	    host.ime.reloadKeyboardView();

  }

  public ThemeRefreshListener(KeyboardSkin candidateview)
  {
    super();
    host = candidateview;
  }
}
