/*
 * Click handler bound to the no button at a five-star rating. It sets the "rating" flag in the
 * "mypref" preferences, opens the app's store page through the market scheme, and falls back to
 * the web store address when no app handles that scheme. It then dismisses the dialog.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public final class StoreRateClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    @Override
    public final void onClick(View view) {
        RatingDialog dialog = this.dialog;
        SharedPreferences.Editor editor = dialog.activity.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("rating", true);
        editor.apply();
        try {
            dialog.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + dialog.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Only the market intent is guarded; this web fallback runs without a catch.
            dialog.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + dialog.activity.getPackageName())));
        }
        dialog.dismiss();
    }

    public StoreRateClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }
}
