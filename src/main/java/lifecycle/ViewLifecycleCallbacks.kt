package lifecycle

import androidx.lifecycle.LifecycleOwner

/**
 * A card of the box tab: its host hands it a lifecycle owner to load with, tells it when it is
 * first shown, and passes on resume and pause.
 */
interface ViewLifecycleCallbacks {
    fun attachLifecycle(lifecycleScope: LifecycleOwner)

    fun markShown()

    fun onResume()

    fun onPause()
}
