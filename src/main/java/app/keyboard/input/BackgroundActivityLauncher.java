/*
 * Opens the background-changing screen, HindiKeyboard_ActivityChangeBackground, from the host
 * KeyboardSkin's context when the image view carrying this listener is tapped.
 */
package app.keyboard.input;

import android.content.Intent;
import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.activitiesClass.HindiKeyboard_ActivityChangeBackground;

public final class BackgroundActivityLauncher
  implements android.widget.ImageView.OnClickListener
{

  public final	KeyboardSkin host;

  public final void onClick(View v)
  {
	  
	  host.getClass();
	    // The intent names the activity class directly, so only this app's own screen is started.
	    Intent intent = new Intent(host.context, HindiKeyboard_ActivityChangeBackground.class);
	    // FLAG_ACTIVITY_NEW_TASK is needed when starting from the keyboard service
	    // context.
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    host.context.startActivity(intent);
  }



  public BackgroundActivityLauncher(KeyboardSkin candidateview)
  {
    super();
    host = candidateview;
  }
}
