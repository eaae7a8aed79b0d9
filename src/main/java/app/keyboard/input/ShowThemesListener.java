/*
 * Click listener that opens the themes activity in a new task, started from the keyboard skin's
 * context.
 */
package app.keyboard.input;

import android.content.Intent;
import android.view.View;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_ThemesActivity;

public final class ShowThemesListener implements View.OnClickListener {

    public ShowThemesListener(KeyboardSkin service) {
        this.service = service;
    }

    public final void onClick(View v) {

        Intent intent = new Intent(service.context, HindiKeyboard_ThemesActivity.class);
        // Starting an activity from a context that is not an Activity fails without this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.context.startActivity(intent);
    }

    public final KeyboardSkin service;
}
