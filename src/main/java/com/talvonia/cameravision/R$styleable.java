package com.talvonia.cameravision;

/**
 * declare-styleable定义的资源 通过此类可以引用 每个attr在数组中的下标常量
 * 以declare-styleable名和attr名用下划线连接命名
 */
public final class R$styleable {
	
    public static final int[] CameraBridgeViewBase = {
        0x7f010000, 0x7f010001
    };
    
    /**
     * Indices follow array order: the show_fps value is at 0 and the camera_id value is at 1.
     */
    public static final int CameraBridgeViewBase_camera_id = 1;
    public static final int CameraBridgeViewBase_show_fps = 0;
}
