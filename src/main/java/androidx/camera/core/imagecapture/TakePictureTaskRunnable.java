/*
 * Defers one of three two-argument static calls: the opcode chosen at construction decides which
 * helper run() calls and how first and second are cast.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;

public final class TakePictureTaskRunnable implements Runnable {
    public final int opcode;
    public final Object second;
    public final Object first;

    public TakePictureTaskRunnable(int opcode, Object first, Object second) {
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
                ProcessingNode.a((ProcessingNode) first, (ProcessingNode.InputPacket) second);
                return;
            case 1:
                TakePictureManager.a((TakePictureManager) first, (ProcessingRequest) second);
                return;
            // Opcodes above 1, or negative ones, fall through to here, so first must be a
            // TakePictureRequest and second the saved-file results.
            default:
                TakePictureRequest.b((TakePictureRequest) first, (ImageCapture.OutputFileResults) second);
                return;
        }
    }
}
