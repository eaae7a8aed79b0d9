/*
 * Click listener whose onClick does nothing; a single shared instance is provided.
 */
package app.keyboard.input;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
    }
}
