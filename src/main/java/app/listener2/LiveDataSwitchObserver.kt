/*
 * Forwards each LiveData emission to one callback, acting as an Observer of Any? and holding an
 * index that the caller supplies at construction.
 */
package app.listener2

import androidx.lifecycle.Observer

class LiveDataSwitchObserver(val index: Int, val callback: (Any?) -> Unit): Observer<Any?> {

    override fun onChanged(data: Any?) {
        // Every branch, 0 through 28 and the else for any other index including negatives, makes
        // the identical call, so callback receives data unchanged whatever index holds; a null
        // emission reaches callback as null, and nothing here filters or transforms the value.
        when(index){
            0-> callback(data)
            1-> callback(data)
            2-> callback(data)
            3-> callback(data)
            4-> callback(data)
            5-> callback(data)
            6-> callback(data)
            7-> callback(data)
            8-> callback(data)
            9-> callback(data)
            10-> callback(data)
            11->callback(data)
            12->callback(data)
            13->callback(data)
            14->callback(data)
            15->callback(data)
            16->callback(data)
            17->callback(data)
            18->callback(data)
            19->callback(data)
            20->callback(data)
            21->callback(data)
            22->callback(data)
            23->callback(data)
            24->callback(data)
            25->callback(data)
            26->callback(data)
            27->callback(data)
            28->callback(data)
            else->callback(data)
        }
    }
}
