package listener

import com.zlw.main.recorderlib.recorder.RecordHelper

/** Told when the recorder changes state, or cannot record. */
interface OnStateChangeListener {
    fun onStateChange(state: RecordHelper.RecordState?)

    fun onError()
}
