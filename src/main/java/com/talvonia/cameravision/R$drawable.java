package com.talvonia.cameravision;

/**
 * drawable资源
 */
public final class R$drawable {
    /**
     * Compile-time constant inlined into callers, so changing its value means rebuilding every
     * user.
     */
    public static final int icon = 0x7f02003a;
}
