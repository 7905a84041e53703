package app.video.listener

import android.content.Intent
import androidx.window.embedding.EmbeddingAdapter
import java.util.function.Predicate

class PredicateDispatcher(
    private val targetObject: Any,
    private val type: Int
) : Predicate<Any?> {

    // 0 and 1 wrap a function; otherwise the target is a set matched against an intent
    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any?): Boolean {
        // Types 0 and 1 behave the same. Any other type needs a Set target and an Intent argument,
        // or the cast throws.
        return when (type) {
            0 -> (targetObject as (Any?) -> Boolean).invoke(t)
            1 -> (targetObject as (Any?) -> Boolean).invoke(t)
            else -> EmbeddingAdapter.e(targetObject as Set<*>, t as Intent)
        }
    }
}
