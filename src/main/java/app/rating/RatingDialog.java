/*
 * A title-less, cancelable dialog holding a rating bar, two headings, an emoji image, and yes and
 * no buttons. onCreate looks up the views, routes yes clicks to this dialog's onClick, disables
 * no, and installs RatingChangeListener, which later enables no and binds a handler chosen by the
 * rating. The email handlers call sendFeedbackEmail, and the click handlers use activity to start
 * intents and read preferences. The yes button finishes the owning activity as well as closing the
 * dialog.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.branorex.keyboard.hindi.english.keyboard.R;

public final class RatingDialog extends Dialog implements View.OnClickListener {
    /**
     * Used by the dialog and its click handlers to start intents, read preferences and finish the
     * screen.
     */
    public Activity activity;

    public Button noButton;
    public Button yesButton;

    public RatingBar ratingBar;

    public TextView headingText;
    public TextView mainHeadingText;

    public ImageView emojiImage;

    public RatingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public final void sendFeedbackEmail() {
        Intent intent = new Intent("android.intent.action.SENDTO");
        // SENDTO with a bare mailto: URI restricts matching apps to email clients, and the
        // recipient comes from EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "App Feedback");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            // If starting the chooser throws ActivityNotFoundException, a toast is shown instead
            // of crashing.
            this.activity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }


    public final Button getNoButton() {
        return this.noButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_view);
        setCancelable(true);

        View ratingBarView = findViewById(R.id.rating_bar);
        this.ratingBar = (RatingBar) ratingBarView;
        this.headingText = findViewById(R.id.heding);
        this.mainHeadingText = findViewById(R.id.mainheding);

        View noButtonView = findViewById(R.id.btn_no);
        this.noButton = (Button) noButtonView;
        View yesButtonView = findViewById(R.id.btn_yes);
        this.yesButton = (Button) yesButtonView;
        this.emojiImage = findViewById(R.id.emoji);
        Button button = this.yesButton;
        button.setOnClickListener(this);
        // The no button also has no click listener until RatingChangeListener sets one for a
        // whole-star rating.
        getNoButton().setEnabled(false);
        this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    @Override
    public void onClick(View it) {
        // Any view other than yes that reaches this method is only dismissed.
        if (it.getId() == R.id.btn_yes) {
            this.activity.finish();
        }
        dismiss();
    }
}
