/*
 * Click handler that closes the fonts screen by finishing the activity passed to its constructor.
 */
package app.keyboard.fontsettings;

import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_FontsActivity;

 // Finishes the fonts screen when clicked
    public final class FontsCloseListener implements View.OnClickListener {
        /**
         * Activity that this listener finishes, fixed at construction.
         */
        public final HindiKeyboard_FontsActivity activity;

        public FontsCloseListener(HindiKeyboard_FontsActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            activity.finish();
        }
    }
