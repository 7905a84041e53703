/*
 * Adapts a Kotlin lambda to a Play services task success listener, passing the result to it
 * unchanged.
 */
package app.callback3

import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener(
    private val callback: (Any?) -> Unit
) : OnSuccessListener<Any?> {

    override fun onSuccess(it: Any?) {
        callback(it)
    }
}
