/*
 * Defers one of three static calls as a Runnable: the opcode fixed at construction picks which
 * helper run() hands the stored target and boolean to, casting target to the type that helper
 * takes.
 */
package androidx.camera.camera2.interop;

import android.media.MediaCodec;

import androidx.camera.core.VideoCapture;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class InteropDispatchRunnable implements Runnable {
    public final int opcode;
    public final boolean flag;
    public final Object target;

    public InteropDispatchRunnable(int opcode, Object target, boolean flag) {
        this.opcode = opcode;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Opcode is fixed at 1 here, so run() passes the codec and flag to VideoCapture.c.
     */
    public InteropDispatchRunnable(boolean flag, MediaCodec mediaCodec) {
        this.opcode = 1;
        this.flag = flag;
        this.target = mediaCodec;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int opcode = this.opcode;
        boolean flag = this.flag;
        Object target = this.target;
        switch (opcode) {
            case 0:
                Camera2CameraControl.g((Camera2CameraControl) target, flag);
                return;
            case 1:
                VideoCapture.c(flag, (MediaCodec) target);
                return;
            // Every opcode besides 0 and 1 ends here, so target must then be an
            // AudioRendererEventListener.EventDispatcher or the cast throws.
            default:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) target, flag);
                return;
        }
    }
}
