/*
 * Toggles the toolbar's select-one-by-one button on and off. The toolbar's state counter serves as
 * the flag, and AnalyticsHelper.isLoading is set to mirror it.
 */
package app.keyboard.input;

import android.view.View;

import app.rating.AnalyticsHelper;
import com.branorex.keyboard.hindi.english.keyboard.R;

public class ToggleHighlightListener implements View.OnClickListener {
    public final TextEditingToolbar owner;

    @Override
    public void onClick(View v) {
        // State 0 means off. This branch turns the option on, shows the checked drawable with
        // white text and raises state to 1.
        if (this.owner.state == 0) {
            AnalyticsHelper.isLoading = true;
            this.owner.selectOneByOneButton.setBackground(this.owner.context.getResources().getDrawable(R.drawable.blackpressedcheck));
            this.owner.selectOneByOneButton.setTextColor(this.owner.context.getResources().getColor(R.color.white));
            this.owner.state++;
            return;
        }
        AnalyticsHelper.isLoading = false;
        this.owner.selectOneByOneButton.setBackground(this.owner.context.getResources().getDrawable(R.drawable.blackpressed));
        this.owner.selectOneByOneButton.setTextColor(this.owner.context.getResources().getColor(R.color.newtext));
        // Any nonzero state counts as on, so it is reset to 0 together with the plain drawable and
        // the normal text colour.
        this.owner.state = 0;
    }

    public ToggleHighlightListener(TextEditingToolbar owner) {
        this.owner = owner;
    }
}
