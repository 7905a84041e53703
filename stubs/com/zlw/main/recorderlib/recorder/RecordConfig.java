// Stand-in for com.zlw.main.recorderlib.recorder.RecordConfig (zlw recorder, not served): what and where to record.
package com.zlw.main.recorderlib.recorder;

import java.io.File;

/** The field names are the shrunk ones the app's recorder code reads. */
public class RecordConfig {
    public enum RecordFormat {
        MP3, WAV, PCM
    }

    /** The output format. */
    public RecordFormat u = RecordFormat.WAV;
    /** Whether a result file is written besides the temporary one. */
    public boolean y;
    /** The key the recording is stored under. */
    public String n;
    /** The folder the recording files are written to. */
    public String z;
    /** The snore model file the detector loads. */
    public File A;
}
