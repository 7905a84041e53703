// Stand-in for Firebase Messaging (not served here): hands out a push token made on this device; no server is reached.
package com.google.firebase.messaging;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The token source (shortened name as the app reads it): one random token per process. */
    public final FirebaseInstanceIdInternal b;
    /** The executor for token work (shortened name as the app reads it). */
    public final Executor h = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging");
        thread.setDaemon(true);
        return thread;
    });

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
        b = () -> Tasks.forResult(token);
    }

    /** The push token, read on the token executor when there is no token source. */
    public String blockingGetToken() {
        return token;
    }

    public static synchronized FirebaseMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
