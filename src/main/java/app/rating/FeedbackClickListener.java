/*
 * Click handler that RatingChangeListener binds to the dialog's no button at a three-star rating;
 * it opens the feedback email chooser and then dismisses the dialog.
 */
package app.rating;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    @Override
    public final void onClick(View view) {
        RatingDialog dialog = this.dialog;
        dialog.sendFeedbackEmail();
        dialog.dismiss();
    }

    public FeedbackClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }
}
