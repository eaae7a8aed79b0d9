/*
 * Receives Firebase Cloud Messaging pushes. Each push that has a notification part becomes a
 * system notification that opens the home activity when tapped. The builder uses AppNotifier's
 * context and CHANNEL_ID, so on Android 8 and later that channel must exist for anything to
 * appear. onNewToken only writes a log line.
 */
package com.branorex.keyboard.english.hindi.keyboard.FCM

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import app.notification.AppNotifier
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_HomeActivity
import com.branorex.keyboard.hindi.english.keyboard.R

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("MyNotification", "${remoteMessage.notification}")
        Log.d("MyNotification", "${remoteMessage.notification}")
        remoteMessage.data.size
        // A data-only message has no notification part, so nothing is shown for it.
        val notification = remoteMessage.notification ?: return
        // AppNotifier supplies the context used for the builder, the PendingIntent and the
        // NotificationManager, rather than this service's own context.
        val instance = AppNotifier.getInstance(applicationContext)
        val notificationBuilder = NotificationCompat.Builder(instance.context, AppNotifier.CHANNEL_ID)
        notificationBuilder.setSmallIcon(R.drawable.ic_alert)
        notificationBuilder.setContentTitle(notification.title)
        notificationBuilder.setContentText(notification.body)
        val intent = Intent(instance.context, HindiKeyboard_HomeActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT means every push reuses one PendingIntent,
        // updated in place; FLAG_IMMUTABLE is required when targeting Android 12 and later. The
        // notify call after it uses the fixed id 1, so a new push replaces the previous
        // notification instead of adding another.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(
            instance.context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ))
        (instance.context.getSystemService("notification") as NotificationManager).notify(
            1,
            notificationBuilder.build()
        )
        Log.d("MyNotification", remoteMessage.notification.toString())
        Log.d("MyNotification", remoteMessage.notification.toString())
    }

    override fun onNewToken(token: String) {
        Log.d("token", "onNewToken")
    }
}
