/*
 * Bridges a classification listener to a suspended coroutine, resuming it with the first
 * category's value or "other", always paired with a 0f score.
 */
package app.callback3

import app.audio2.DetectionListener
import org.tensorflow.lite.support.label.Category
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LabelResultCallback(private val continuation: Continuation<Pair<String, Float>>) :
    DetectionListener {
    /**
     * A continuation throws if it is resumed twice, so each instance can handle only one
     * onClassified call.
     */
    override fun onClassified(tag: String, results: MutableList<Category>) {
        if (results.isNotEmpty()) {
            continuation.resume(Pair(results[0].b, 0f))
        } else {
            continuation.resume(Pair("other", 0f))
        }
    }
}
