// Stand-in for the messaging SDK's RemoteMessage, made from the bundle the message came in.
// getData() is the data map, built once from the bundle's String values, leaving out the keys
// beginning with "google." or "gcm." and the keys "from", "message_type" and "collapse_key".
// getNotification() is the notification part (getTitle(), getBody()), read from the bundle keys
// "gcm.notification.title" and "gcm.notification.body"; it is null when the message has neither.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class RemoteMessage {
    private static final String TITLE_KEY = "gcm.notification.title";
    private static final String BODY_KEY = "gcm.notification.body";

    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new ArrayMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type")
                        && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    public Notification getNotification() {
        if (notification == null) {
            String title = bundle.getString(TITLE_KEY);
            String body = bundle.getString(BODY_KEY);
            if (title != null || body != null) {
                notification = new Notification(title, body);
            }
        }
        return notification;
    }

    /** The notification part of a message. */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return "Notification{title=" + title + ", body=" + body + "}";
        }
    }
}
