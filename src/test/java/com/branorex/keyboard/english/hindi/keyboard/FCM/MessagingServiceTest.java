/*
 * Tests, under Robolectric, that MyFirebaseMessagingService turns a push message into a
 * notification on channel my_channel_1 that opens the home screen, and that a later message
 * replaces it. Messages are built as the Bundle layout RemoteMessage reads: gcm.notification keys
 * form the notification part, while from and google keys are reserved, leaving only the offer key
 * in the data. Messages arrive either by calling onMessageReceived directly or as an Intent
 * delivered through startCommand. The tests also check that a data-only message and a new-token
 * intent post no notification.
 */
package com.branorex.keyboard.english.hindi.keyboard.FCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_HomeActivity;
import com.branorex.keyboard.hindi.english.keyboard.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    /**
     * Only "offer" is ordinary data here; the title and body become the notification part and
     * "from" and "google.x" are reserved keys, which the data assertion below confirms.
     */
    private static Bundle message(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.title", title);
        bundle.putString("gcm.notification.body", body);
        bundle.putString("from", "sender");
        bundle.putString("google.x", "x");
        bundle.putString("offer", "DIWALI50");
        return bundle;
    }

    @Test
    public void pushMessageBecomesNotificationOpeningHome() {
        Context app = RuntimeEnvironment.getApplication();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage received = new RemoteMessage(message("Sale", "50% off"));
        // Called directly, without going through startCommand, so the notification is posted
        // before the checks below.
        service.onMessageReceived(received);

        // The data map holds the offer alone, with the reserved and notification keys left out.
        assertEquals(Collections.singletonMap("offer", "DIWALI50"), received.getData());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("my_channel_1"));
        // The notification is posted under id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("my_channel_1", notification.getChannelId());
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("50% off", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_alert, notification.getSmallIcon().getResId());
        // The content intent's saved Intent names the home activity, so tapping the notification
        // opens it.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HindiKeyboard_HomeActivity.class.getName(), opens.getComponent().getClassName());

        // Started by the host with the message as its extras: the next message replaces notification 1.
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent().putExtras(message("Last day", "Ends tonight"))).create().startCommand(0, 1);
        // Still one notification: the second message reuses id 1 and replaces the first rather
        // than adding another.
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Last day", shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void dataOnlyMessageIsTakenWithoutNotification() {
        // Without gcm.notification keys the message carries data only, and no notification is
        // posted.
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent().putExtra("offer", "DIWALI50")).create().startCommand(0, 1);
        assertEquals(0, shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void newTokenIsOnlyLogged() {
        // A NEW_TOKEN_ACTION intent with token "t1" reaches the token handling instead of the
        // message handling.
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent(FirebaseMessagingService.NEW_TOKEN_ACTION).putExtra(FirebaseMessagingService.TOKEN_EXTRA, "t1"))
                .create().startCommand(0, 1);
        // The token handler logs under tag "token" and posts nothing.
        assertEquals("onNewToken", ShadowLog.getLogsForTag("token").get(0).msg);
        assertEquals(0, shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
