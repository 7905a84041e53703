/*
 * Each branch casts first and second to the types it needs, so a kind paired with the wrong
 * arguments throws ClassCastException; only kind 0 returns a value, the rest return null.
 */
package app.tasks2

import com.airbnb.lottie.LottieAnimationView
import com.facebook.internal.j_2
import app.tasks2.p_2
import q4.m_2
import n5.c_2
import n5.d_2
import java.util.concurrent.Callable

// Runs one of several small tasks, chosen by [kind], on the two given objects.
class DispatchCallable(
    val kind: Int,
    val first: Any,
    val second: Any
) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        0 -> {
            val view = first as LottieAnimationView
            val fileName = second as String
            // When view.C is set the load gets the key "asset_" plus the file name; otherwise the
            // key is null.
            if (view.C) {
                p_2.b(view.context, fileName, "asset_$fileName")
            } else {
                p_2.b(view.context, fileName, null)
            }
        }
        1 -> {
            val fb = first as j_2
            val callable = second as Callable<*>
            try {
                fb.a = callable.call()
            } finally {
                // Counting down in finally releases any thread waiting on b even when the callable
                // throws.
                fb.b?.countDown()
            }
            null
        }
        2 -> {
            val task = first as m_2
            task.a.h(task.c, second as List<*>)
            null
        }
        else -> {
            val owner = first as c_2
            val data = second as d_2
            val store = owner.b
            synchronized(store) {
                // Mode 0 is MODE_PRIVATE, so each call replaces the file's contents; the lock on
                // store stops two calls sharing it from writing at once.
                val os = store.a.openFileOutput(store.b, 0)
                try {
                    os.write(data.toString().toByteArray(Charsets.UTF_8))
                } finally {
                    os.close()
                }
            }
            null
        }
    }
}
