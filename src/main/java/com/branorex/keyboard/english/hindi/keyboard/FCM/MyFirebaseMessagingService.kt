package com.branorex.keyboard.english.hindi.keyboard.FCM

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import app.notification.AppNotifier
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import c.d.d.u.g0
import com.google.firebase.messaging.FirebaseMessagingService
import com.branorex.keyboard.english.hindi.keyboard.android.HindiKeyboard_HomeActivity
import com.branorex.keyboard.hindi.english.keyboard.R

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun f(remoteMessage: g0) {
        Log.d("MyNotification", "${remoteMessage.p()}")
        Log.d("MyNotification", "${remoteMessage.p()}")
        // The map is built only when d is null, so later reads reuse the first result.
        if (remoteMessage.d == null) {
            val bundle = remoteMessage.c_4
            val arrayMap = ArrayMap<String, String>()
            val it = bundle.keySet().iterator()
            while (it.hasNext()) {
                val key = it.next()
                val obj = bundle.get(key)
                // Only String values are copied; other extras are dropped.
                if (obj is String) {
                    val str = obj
                    // Keys beginning with "google." or "gcm.", and the keys "from", "message_type"
                    // and "collapse_key", are left out.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals(
                            "from"
                        ) && !key.equals("message_type") && !key.equals(
                            "collapse_key"
                        )
                    ) {
                        arrayMap[key] = str
                    }
                }
            }
            remoteMessage.d = arrayMap
        }
        remoteMessage.d.size
        // A data-only message has no notification part (p() is null), so nothing is shown for it.
        val notification = remoteMessage.p() ?: return
        val title = notification.a
        val bodyText = notification.b
        val instance = AppNotifier.getInstance(applicationContext)
        val notificationBuilder = NotificationCompat.Builder(instance.context, "my_channel_1")
        notificationBuilder.setSmallIcon(R.drawable.ic_alert)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(bodyText)
        val intent = Intent(instance.context, HindiKeyboard_HomeActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. Notification id 1
        // makes each new message replace the one shown before.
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
        Log.d("MyNotification", remoteMessage.p().toString())
        Log.d("MyNotification", remoteMessage.p().toString())
    }

    /**
     * The new token is only logged, never stored or sent.
     */
    override fun h(token: String) {
        Log.d("token", "onNewToken")
    }
}
