/*
 * Defers a two-argument static call in the surface-processing code: the opcode set at construction
 * picks the helper that run() calls with first and second.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceOutputRequestRunnable implements Runnable {
    public final int opcode;
    public final Object second;
    public final Object first;

    public SurfaceOutputRequestRunnable(int opcode, Object first, Object second) {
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
                SurfaceOutputImpl.a((SurfaceOutputImpl) first, (AtomicReference) second);
                return;
            // Any opcode but 0 lands here, so first must be a SurfaceProcessorWithExecutor and
            // second a SurfaceRequest, or the casts throw.
            default:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) first, (SurfaceRequest) second);
                return;
        }
    }
}
