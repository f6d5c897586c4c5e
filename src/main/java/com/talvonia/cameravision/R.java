package com.talvonia.cameravision;

/**
 * 整个项目资源类 通过根据此类中的不同子类 找到对应类型资源,比如说图片啊,布局啊之类 这些个资
 * 源通过特殊格式 定义一个int id对应
 */
public final class R {}
