package androidx.camera.core.impl

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Task run on an executor; [kind] selects the branch. The tree makes kind 25: with no token source,
 * the push token is read on the messaging executor into [source], or its failure is.
 */
class f(@JvmField val kind: Int, @JvmField val messaging: FirebaseMessaging, @JvmField val source: TaskCompletionSource<String>) :
    Runnable {

    override fun run() {
        try {
            source.setResult(messaging.blockingGetToken())
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
