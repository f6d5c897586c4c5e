package com.talvonia.cameravision;

/**
 * id资源 即由@+id/定义的id资源 比如说view等
 */
public final class R$id {
    /**
     * Compile-time constants inlined into callers, so changing a value means rebuilding every
     * user.
     */
    public static final int any = 0x7f090001;
    public static final int back = 0x7f090002;
    public static final int camera_activity_surface_view = 0x7f090039;
    public static final int front = 0x7f090003;
}
