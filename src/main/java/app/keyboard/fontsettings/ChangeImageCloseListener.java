/*
 * Click handler that closes the change-image screen by finishing the activity given to its
 * constructor.
 */
package app.keyboard.fontsettings;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_ChangeImageActivity;

// Finishes the change-image screen when clicked
public final class ChangeImageCloseListener implements View.OnClickListener {
    /**
     * Activity that this listener finishes, fixed at construction.
     */
    public final HindiKeyboard_ChangeImageActivity activity;

    public ChangeImageCloseListener(HindiKeyboard_ChangeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
