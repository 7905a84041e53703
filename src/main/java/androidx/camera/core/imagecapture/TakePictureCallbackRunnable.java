/*
 * Holds two values and an opcode, and on run() passes them to one of two static helpers, casting
 * them to that helper's types.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

public final class TakePictureCallbackRunnable implements Runnable {
    public final int opcode;
    public final Object second;
    public final Object first;

    public TakePictureCallbackRunnable(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int opcode = this.opcode;
        Object second = this.second;
        Object first = this.first;
        switch (opcode) {
            case 0:
                ProcessingNode.d((ProcessingRequest) first, (ImageProxy) second);
                return;
            // Opcode 0 goes above; every other value lands here and needs a TakePictureRequest
            // with an ImageCaptureException, or the casts throw.
            default:
                TakePictureRequest.a((TakePictureRequest) first, (ImageCaptureException) second);
                return;
        }
    }
}
