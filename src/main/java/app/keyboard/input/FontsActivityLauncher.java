package app.keyboard.input;

import android.content.Intent;
import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_FontsActivity;

public final class FontsActivityLauncher
  implements android.widget.ImageView.OnClickListener
{

  public final	KeyboardSkin host;

  public final void onClick(View v)
  {
	  
	  host.getClass();
	    Intent intent = new Intent(host.context, HindiKeyboard_FontsActivity.class);
	    // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, required to start an activity from a non-activity
	    // context.
	    intent.setFlags(0x10000000);
	    host.context.startActivity(intent);
  }

 

  public FontsActivityLauncher(KeyboardSkin candidateview)
  {
    super();
    host = candidateview;
  }
}
