package com.talvonia.cameravision;

/**
 * attr 属性 即通过 declare-styleable 定义的属性,可以在布局文件中直接使用
 */
public final class R$attr {
    /**
     * Both values must also appear in R$styleable.CameraBridgeViewBase, at the index named by the
     * matching constant.
     */
    public static final int camera_id = 0x7f010001;
    public static final int show_fps = 0x7f010000;
}
