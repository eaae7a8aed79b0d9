package app.keyboard.input;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public final class RefreshKeyboardListener2
         implements android.widget.ImageView.OnClickListener
{

  public final	KeyboardSkin host;

  public final void onClick(View v)
  {
	  HindiKeyboard_LatinIME latinime = host.ime;
       boolean flag = latinime.refreshFlag;
       // Posted to the handler so the swap to the editing toolbar runs after the current click
       // handling.
       latinime.handler.post(new EditToolbarRefresher(latinime,flag));
  }


  public RefreshKeyboardListener2(KeyboardSkin candidateview)
   {
    super();
    host = candidateview;
  }
}
