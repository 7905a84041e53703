package app.adconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.health.luna.utils.LogUtil
import kotlin.jvm.internal.Ref

// Marks the Remote Config fetch as returned on the main thread once it completes.
class FetchCompleteListener(
    private val isReturned: Ref.BooleanRef
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        LogUtil.debug("fetchAndActivate :" + task.isSuccessful)
        // The flag is set through a post, so it is always written on the main thread. This happens
        // whether or not the fetch succeeded.
        RemoteConfigHelper.mainHandler.post { isReturned.element = true }
    }
}
