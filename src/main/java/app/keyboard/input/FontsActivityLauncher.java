/*
 * Opens the fonts screen, HindiKeyboard_FontsActivity, from the host KeyboardSkin's context when
 * the image view carrying this listener is tapped.
 */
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
	    // The intent names the class directly, so it starts this app's own screen rather than
	    // letting the system choose one.
	    Intent intent = new Intent(host.context, HindiKeyboard_FontsActivity.class);
	    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity
	    // context.
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    host.context.startActivity(intent);
  }

 

  public FontsActivityLauncher(KeyboardSkin candidateview)
  {
    super();
    host = candidateview;
  }
}
