// Stand-in for the analytics SDK's client: nothing is sent anywhere; each event is written to
// logcat by logEvent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "Analytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Parameter names. */
    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";

        private Param() {
        }
    }

    /** Event names. */
    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";

        private Event() {
        }
    }

    /** Logs an event with its parameters: here it writes them to logcat. */
    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder("event ").append(name).append(" {");
        if (params != null) {
            boolean first = true;
            for (String key : params.keySet()) {
                if (!first) {
                    line.append(", ");
                }
                first = false;
                line.append(key).append('=').append(params.get(key));
            }
        }
        line.append('}');
        Log.i(TAG, line.toString());
    }
}
