package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's own scope: work launched here runs on the IO pool and outlives the screen that
 * started it; one failed job does not cancel the others.
 */
object ApplicationScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    val scope: CoroutineScope
        get() = this
}
