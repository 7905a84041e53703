/*
 * Adapts a processing node to a Consumer: accept() forwards each value to a static helper chosen
 * by the opcode, casting the node and the value to match.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.processing.Node;
import androidx.core.util.Consumer;

public final class NodeInputConsumer implements Consumer {
    public final int opcode;
    public final Node node;

    public NodeInputConsumer(Node node, int opcode) {
        this.opcode = opcode;
        this.node = node;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int opcode = this.opcode;
        Node node = this.node;
        switch (opcode) {
            case 0:
                ProcessingNode.b((ProcessingNode) node, (ProcessingNode.InputPacket) obj);
                return;
            // Any opcode but 0 lands here, so the node must be a SingleBundlingNode and each value
            // an ImageProxy.
            default:
                SingleBundlingNode.b((SingleBundlingNode) node, (ImageProxy) obj);
                return;
        }
    }
}
