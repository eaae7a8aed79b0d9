/*
 * Opens HindiKeyboard_ChangeImageActivity from the host KeyboardSkin's context when the image view
 * carrying this listener is tapped.
 */
package app.keyboard.input;

import android.content.Intent;
import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_ChangeImageActivity;

public final class ImageChangeActivityLauncher
  implements android.widget.ImageView.OnClickListener
{

  public final	KeyboardSkin host;

  public final void onClick(View v)
  {
	  

	host.getClass();
    // An explicit intent for this app's own activity class, with no data or extras passed to it.
    Intent intent = new Intent(host.context, HindiKeyboard_ChangeImageActivity.class);
    // FLAG_ACTIVITY_NEW_TASK is needed when starting from a service context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    host.context.startActivity(intent);
  }

  public ImageChangeActivityLauncher(KeyboardSkin candidateview)
  {
    super();
    host = candidateview;
  }
}
