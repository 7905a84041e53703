/*
 * Wraps one object and an opcode as a Runnable; run() passes the object to SettableSurface.c for
 * opcode 0 and to SurfaceProcessorNode.b for any other opcode, casting it to that type.
 */
package androidx.camera.core.processing;

public final class SurfaceNodeRunnable implements Runnable {
    public final int opcode;
    public final Object surface;

    public SurfaceNodeRunnable(Object surface, int opcode) {
        this.opcode = opcode;
        this.surface = surface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int opcode = this.opcode;
        Object surface = this.surface;
        switch (opcode) {
            case 0:
                SettableSurface.c((SettableSurface) surface);
                return;
            default:
                SurfaceProcessorNode.b((SurfaceProcessorNode) surface);
                return;
        }
    }
}
