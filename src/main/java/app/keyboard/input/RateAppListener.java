/*
 * Opens this app's listing in the store app, found by its own package name, when the image view
 * carrying this listener is tapped.
 */
package app.keyboard.input;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class RateAppListener 
  implements android.widget.ImageView.OnClickListener
{

  public final	KeyboardSkin host;

  public final void onClick(View v)
  {
	  

	  host.getClass();
	    try {
	        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + host.context.getPackageName()));
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        host.context.startActivity(intent);
	    } catch (ActivityNotFoundException E) {
	        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + host.context.getPackageName()));
	        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        host.context.startActivity(intent2);
	    }
  }



  public RateAppListener(KeyboardSkin candidateview)
  {
    super();
    host = candidateview;
  }
}
