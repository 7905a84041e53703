// Stand-in for Firebase's FirebaseExecutors (not served here): the direct executor (shortened name as the app calls it).
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public final class FirebaseExecutors {
    private FirebaseExecutors() {
    }

    /** Runs each task on the calling thread. */
    public static Executor a() {
        return Runnable::run;
    }
}
