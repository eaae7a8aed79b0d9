/*
 * Click handler bound to the no button at a two-star rating; it opens the feedback email chooser
 * through the dialog and then dismisses the dialog.
 */
package app.rating;

import android.view.View;

public final class SendFeedbackClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    @Override
    public final void onClick(View view) {
        RatingDialog dialog = this.dialog;
        dialog.sendFeedbackEmail();
        dialog.dismiss();
    }

    public SendFeedbackClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }
}
