/*
 * Click handler that RatingChangeListener binds to the dialog's no button at a one-star rating; it
 * opens the feedback email chooser and then dismisses the dialog.
 */
package app.rating;

import android.view.View;

public final class EmailClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    @Override
    public final void onClick(View view) {
        RatingDialog dialog = this.dialog;
        dialog.sendFeedbackEmail();
        dialog.dismiss();
    }

    public EmailClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }
}
