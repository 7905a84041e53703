/*
 * Defers a two-argument static call as a Runnable: the opcode given at construction selects the
 * helper, and run() passes first and second cast to that helper's parameter types.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

public final class ProcessingRequestRunnable implements Runnable {
    public final int opcode;
    public final Object second;
    public final Object first;

    public ProcessingRequestRunnable(int opcode, Object first, Object second) {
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
            // Opcodes 0 and 1 both take a ProcessingRequest first; they differ in whether second
            // is a capture error or the saved-file results.
            case 0:
                ProcessingNode.e((ProcessingRequest) first, (ImageCaptureException) second);
                return;
            case 1:
                ProcessingNode.c((ProcessingRequest) first, (ImageCapture.OutputFileResults) second);
                return;
            default:
                TakePictureRequest.c((TakePictureRequest) first, (ImageProxy) second);
                return;
        }
    }
}
