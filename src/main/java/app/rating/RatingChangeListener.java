/*
 * Reacts to the rating bar in RatingDialog. For whole ratings from one to five, it enables the no
 * button, swaps the emoji and both headings, and rebinds the button's click handler. Ratings one
 * to three show a sad message and route the button to handlers that open a feedback email. Four
 * and five show a thank-you and route it to handlers that mark the app as rated and open the store
 * page. Any other value, such as zero or 2.5, returns early and leaves the dialog unchanged.
 */
package app.rating;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.branorex.keyboard.hindi.english.keyboard.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialog dialog;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingDialog dialog = this.dialog;
        Button button;
        View.OnClickListener listener;
        // Exact float equality works because whole numbers like 1.0 are represented exactly, while
        // half steps fall through every branch.
        if (rating == 1.0f) {
            // This undoes the disabled state set in RatingDialog.onCreate, so the no button only
            // responds after a whole-star rating.
            dialog.getNoButton().setEnabled(true);
            ImageView emojiImage = this.dialog.emojiImage;
            emojiImage.setImageResource(R.drawable.ic_emoji_1);
            TextView mainHeadingText = this.dialog.mainHeadingText;
            mainHeadingText.setText("oh ,      no!      ");
            TextView headingText = this.dialog.headingText;
            headingText.setText("Please        leave        us        Some        feedback");
            button = this.dialog.getNoButton();
            listener = new EmailClickListener(dialog);
        } else if (rating == 2.0f) {
            dialog.getNoButton().setEnabled(true);
            ImageView emojiImage2 = this.dialog.emojiImage;
            emojiImage2.setImageResource(R.drawable.ic_emoji_2);
            TextView mainHeadingText2 = this.dialog.mainHeadingText;
            mainHeadingText2.setText("oh ,      no!      ");
            TextView headingText2 = this.dialog.headingText;
            headingText2.setText("Please        leave        us        Some        feedback");
            button = this.dialog.getNoButton();
            listener = new SendFeedbackClickListener(dialog);
        } else if (rating == 3.0f) {
            dialog.getNoButton().setEnabled(true);
            ImageView emojiImage3 = this.dialog.emojiImage;
            // Three stars use ic_emoji_6, while four and five share ic_emoji_4.
            emojiImage3.setImageResource(R.drawable.ic_emoji_6);
            TextView mainHeadingText3 = this.dialog.mainHeadingText;
            mainHeadingText3.setText("oh ,      no!      ");
            TextView headingText3 = this.dialog.headingText;
            headingText3.setText("Please        leave        us        Some        feedback");
            button = this.dialog.getNoButton();
            listener = new FeedbackClickListener(dialog);
        } else if (rating == 4.0f) {
            dialog.getNoButton().setEnabled(true);
            ImageView emojiImage4 = this.dialog.emojiImage;
            emojiImage4.setImageResource(R.drawable.ic_emoji_4);
            TextView mainHeadingText4 = this.dialog.mainHeadingText;
            mainHeadingText4.setText("We ,      Like        you      too!");
            TextView headingText4 = this.dialog.headingText;
            headingText4.setText("Thanks        for        your        feedback.");
            button = this.dialog.getNoButton();
            listener = new MarketRateClickListener(dialog);
        } else if (rating == 5.0f) {
            dialog.getNoButton().setEnabled(true);
            ImageView emojiImage5 = this.dialog.emojiImage;
            emojiImage5.setImageResource(R.drawable.ic_emoji_4);
            TextView mainHeadingText5 = this.dialog.mainHeadingText;
            mainHeadingText5.setText("We ,      Like        you      too!");
            TextView headingText5 = this.dialog.headingText;
            headingText5.setText("Thanks        for        your        feedback.");
            button = this.dialog.getNoButton();
            listener = new StoreRateClickListener(dialog);
        } else {
            return;
        }
        // Setting a new listener replaces the previous one, so only the handler for the latest
        // whole rating runs on click.
        button.setOnClickListener(listener);
    }

    public RatingChangeListener(RatingDialog dialog) {
        this.dialog = dialog;
    }
}
