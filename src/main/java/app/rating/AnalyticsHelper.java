/*
 * Records a Firebase Analytics select_content event for an item id and name, with the content type
 * always set to "image". The analytics handle is fetched from the given context on every call and
 * stored in the instance field before the event is logged.
 */
package app.rating;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHelper {
    
    public static boolean enabled = true;
    public static boolean isLoading = false;
    public static boolean isShown = false;
    public FirebaseAnalytics analytics;

    public final void logSelectContent(Context context, String item_id, String item_name) {
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, item_id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, item_name);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        // logs the select_content event
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }
}
