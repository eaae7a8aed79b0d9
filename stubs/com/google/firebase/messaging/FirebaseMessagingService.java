// Stand-in for the messaging SDK's service: nothing is received from any server. The host hands
// a message or a new token to the service and the project's overrides of onMessageReceived and
// onNewToken run. The host can call them directly, or start the service with an intent: action
// NEW_TOKEN_ACTION with the string extra "token" delivers a token; any other intent delivers its
// extras as a message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String NEW_TOKEN_ACTION = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String TOKEN_EXTRA = "token";

    /** A message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** A new registration token was issued. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (NEW_TOKEN_ACTION.equals(intent.getAction())) {
                String token = intent.getStringExtra(TOKEN_EXTRA);
                if (token != null) {
                    onNewToken(token);
                }
            } else {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
