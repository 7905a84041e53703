// Stand-in for com.zlw.main.recorderlib.recorder.RecordHelper (zlw recorder, not served): the recorder's states.
package com.zlw.main.recorderlib.recorder;

public final class RecordHelper {
    private RecordHelper() {
    }

    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }
}
