// Stand-in for the ASM method writer bundled in TradPlus: keeps the method-call instructions it is given, as text.
package com.tradplus.ads.common.serialization.asm;

import java.util.ArrayList;
import java.util.List;

public class MethodWriter {
    private final List<String> code = new ArrayList<>();

    public void visitMethodInsn(int opcode, String owner, String name, String desc) {
        code.add(opcode + " " + owner + "." + name + desc);
    }

    public List<String> getCode() {
        return code;
    }
}
