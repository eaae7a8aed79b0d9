/*
 * Click handler bound to the no button at a four-star rating. It records in the "mypref"
 * preferences that the user rated, opens the app's store page through the market scheme, and falls
 * back to the web store address when nothing handles that scheme. It then dismisses the dialog.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public final class MarketRateClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    @Override
    public final void onClick(View view) {
        RatingDialog dialog = this.dialog;
        // The flag is saved before any intent starts, so it persists even if both store intents
        // fail.
        SharedPreferences.Editor editor = dialog.activity.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("rating", true);
        editor.apply();
        try {
            dialog.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + dialog.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            dialog.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + dialog.activity.getPackageName())));
        }
        dialog.dismiss();
    }

    public MarketRateClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }
}
