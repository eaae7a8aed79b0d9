/*
 * Closes the change-background screen: a click on any view this listener is attached to calls
 * finish on the activity it was built with.
 */
package app.keyboard.fontsettings;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_ChangeBackgroundActivity;

// Finishes the change-background screen when clicked
public final class ChangeBackgroundCloseListener implements View.OnClickListener {
    /**
     * The screen to finish, fixed at construction.
     */
    public final HindiKeyboard_ChangeBackgroundActivity activity;

    public ChangeBackgroundCloseListener(HindiKeyboard_ChangeBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
