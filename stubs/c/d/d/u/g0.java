// Stand-in for the messaging SDK's remote message (obfuscated name). `c_4` is the raw bundle the
// message came in; `d` is the data map, which the project builds from `c_4` itself and caches
// here. `p()` is the notification part (title `a`, body `b`), read from the bundle keys
// "gcm.notification.title" and "gcm.notification.body"; it is null when the message has neither.
package c.d.d.u;

import android.os.Bundle;

import java.util.Map;

public class g0 {
    public static final String TITLE_KEY = "gcm.notification.title";
    public static final String BODY_KEY = "gcm.notification.body";

    public final Bundle c_4;
    public Map<String, String> d;
    private Notification notification;

    public g0(Bundle bundle) {
        this.c_4 = bundle != null ? bundle : new Bundle();
    }

    public Notification p() {
        if (notification == null) {
            String title = c_4.getString(TITLE_KEY);
            String body = c_4.getString(BODY_KEY);
            if (title != null || body != null) {
                notification = new Notification(title, body);
            }
        }
        return notification;
    }

    /** The notification part of a message. */
    public static class Notification {
        public final String a;
        public final String b;

        public Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }

        @Override
        public String toString() {
            return "Notification{title=" + a + ", body=" + b + "}";
        }
    }
}
