package com.talvonia.cameravision;

/**
 * layout xml布局资源类 即layout文件夹下定义的xml布局资源
 */
public final class R$layout {
    /**
     * Compile-time constant inlined into callers, so changing its value means rebuilding every
     * user.
     */
    public static final int camera_surface_view = 0x7f030004;
}
