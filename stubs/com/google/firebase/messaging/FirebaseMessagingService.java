// Stand-in for Firebase Messaging's FirebaseMessagingService (not served here): delivers pushes started as intents.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;

/**
 * A push arrives as a start intent, as Play services would send it: action
 * {@link #ACTION_RECEIVE} with the data as string extras (and "from"), or {@link #ACTION_NEW_TOKEN}
 * with "token". A test delivers one by starting the app's subclass with such an intent.
 */
public class FirebaseMessagingService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else if (ACTION_RECEIVE.equals(intent.getAction())) {
                HashMap<String, String> data = new HashMap<>();
                Bundle extras = intent.getExtras();
                String from = null;
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        Object value = extras.get(key);
                        if ("from".equals(key)) {
                            from = String.valueOf(value);
                        } else if (value instanceof String && !key.startsWith("google.")) {
                            data.put(key, (String) value);
                        }
                    }
                }
                onMessageReceived(new RemoteMessage(from, data));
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
