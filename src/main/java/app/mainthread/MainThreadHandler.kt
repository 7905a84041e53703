/*
 * Builds an async Handler on a given Looper through reflection, and, when the object is first
 * initialized, wraps a main-looper handler in a coroutine HandlerContext.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerContext

@Suppress("DEPRECATION")
object MainThreadHandler {

    @VisibleForTesting
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        return when {
            // On API 28 and above, the static createAsync is looked up and invoked with a null
            // receiver, and a reflection failure is not caught here.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                createAsyncMethod.invoke(null, looper) as Handler
            }
            else -> {
                // Below API 28, the three-argument constructor is tried with a null callback and
                // true, and if it is absent a plain Handler on the same looper is returned.
                try {
                    Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        .newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null


    init {
        // The main-thread dispatcher is built once and not kept; a failure is swallowed.
        runCatching {
            HandlerContext(createMainHandler(Looper.getMainLooper()))
        }.getOrNull()
    }
}
