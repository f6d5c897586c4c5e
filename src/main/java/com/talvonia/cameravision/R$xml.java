package com.talvonia.cameravision;

/**
 * xml资源 此处即res下的xml文件夹下的文件
 */
public final class R$xml {
    /**
     * Compile-time constant inlined into callers, so changing its value means rebuilding every
     * user.
     */
    public static final int camera_vision_settings = 0x7f040001;
}
