package com.talvonia.cameravision;

/**
 * 整个项目资源类 通过根据此类中的不同子类 找到对应类型资源,比如说图片啊,布局啊之类 这些个资
 * 源通过特殊格式 定义一个int id对应
 */
public final class R {
    /**
     * attr 属性 即通过 declare-styleable 定义的属性,可以在布局文件中直接使用
     */
    public static final class attr {
        /**
         * Both values must also appear in R.styleable.CameraBridgeViewBase, at the index named by the
         * matching constant.
         */
        public static final int camera_id = 0x7f010001;
        public static final int show_fps = 0x7f010000;
    }

    /**
     * drawable资源
     */
    public static final class drawable {
        /**
         * Compile-time constant inlined into callers, so changing its value means rebuilding every
         * user.
         */
        public static final int icon = 0x7f02003a;
    }

    /**
     * id资源 即由@+id/定义的id资源 比如说view等
     */
    public static final class id {
        /**
         * Compile-time constants inlined into callers, so changing a value means rebuilding every
         * user.
         */
        public static final int any = 0x7f090001;
        public static final int back = 0x7f090002;
        public static final int camera_activity_surface_view = 0x7f090039;
        public static final int front = 0x7f090003;
    }

    /**
     * layout xml布局资源类 即layout文件夹下定义的xml布局资源
     */
    public static final class layout {
        /**
         * Compile-time constant inlined into callers, so changing its value means rebuilding every
         * user.
         */
        public static final int camera_surface_view = 0x7f030004;
    }

    /**
     * values/strings.xml中定义的字符串资源 通过此类可以引用资源
     */
    public static final class string {
        /**
         * Every setting has four constants: _key, _title, _dlg and _default. Add all four together.
         * These are compile-time constants inlined into callers, so changing a value means rebuilding
         * every user.
         */
        public static final int pref_cameravisionsettings_key = 0x7f060004;
        public static final int pref_cameravisionsettings_title = 0x7f060005;
        /**
         * Defaults are string resources, so numeric and boolean defaults arrive as text and must be
         * parsed before use.
         */
        public static final int pref_learningrateforbgmodel_default = 0x7f060029;
        public static final int pref_learningrateforbgmodel_dlg = 0x7f060028;
        public static final int pref_learningrateforbgmodel_key = 0x7f060026;
        public static final int pref_learningrateforbgmodel_title = 0x7f060027;
        public static final int pref_maxblobheight_default = 0x7f06001d;
        public static final int pref_maxblobheight_dlg = 0x7f06001c;
        public static final int pref_maxblobheight_key = 0x7f06001a;
        public static final int pref_maxblobheight_title = 0x7f06001b;
        public static final int pref_maxblobwidth_default = 0x7f060015;
        public static final int pref_maxblobwidth_dlg = 0x7f060014;
        public static final int pref_maxblobwidth_key = 0x7f060012;
        public static final int pref_maxblobwidth_title = 0x7f060013;
        public static final int pref_maxtracklifetime_default = 0x7f060041;
        public static final int pref_maxtracklifetime_dlg = 0x7f060040;
        public static final int pref_maxtracklifetime_key = 0x7f06003e;
        public static final int pref_maxtracklifetime_title = 0x7f06003f;
        public static final int pref_minblobheight_default = 0x7f060019;
        public static final int pref_minblobheight_dlg = 0x7f060018;
        public static final int pref_minblobheight_key = 0x7f060016;
        public static final int pref_minblobheight_title = 0x7f060017;
        public static final int pref_minblobwidth_default = 0x7f060011;
        public static final int pref_minblobwidth_dlg = 0x7f060010;
        public static final int pref_minblobwidth_key = 0x7f06000e;
        public static final int pref_minblobwidth_title = 0x7f06000f;
        public static final int pref_mindetectionperiod_default = 0x7f060045;
        public static final int pref_mindetectionperiod_dlg = 0x7f060044;
        public static final int pref_mindetectionperiod_key = 0x7f060042;
        public static final int pref_mindetectionperiod_title = 0x7f060043;
        public static final int pref_minthresholdvalueforfgmask_default = 0x7f060031;
        public static final int pref_minthresholdvalueforfgmask_dlg = 0x7f060030;
        public static final int pref_minthresholdvalueforfgmask_key = 0x7f06002e;
        public static final int pref_minthresholdvalueforfgmask_title = 0x7f06002f;
        public static final int pref_numberhistoryframeforbgmodel_default = 0x7f060025;
        public static final int pref_numberhistoryframeforbgmodel_dlg = 0x7f060024;
        public static final int pref_numberhistoryframeforbgmodel_key = 0x7f060022;
        public static final int pref_numberhistoryframeforbgmodel_title = 0x7f060023;
        public static final int pref_numberofstepstoshowwithoutdetecting_default = 0x7f06003d;
        public static final int pref_numberofstepstoshowwithoutdetecting_dlg = 0x7f06003c;
        public static final int pref_numberofstepstoshowwithoutdetecting_key = 0x7f06003a;
        public static final int pref_numberofstepstoshowwithoutdetecting_title = 0x7f06003b;
        public static final int pref_numberofstepstotrackwithoutdetectingandnotshow_default = 0x7f060039;
        public static final int pref_numberofstepstotrackwithoutdetectingandnotshow_dlg = 0x7f060038;
        public static final int pref_numberofstepstotrackwithoutdetectingandnotshow_key = 0x7f060036;
        public static final int pref_numberofstepstotrackwithoutdetectingandnotshow_title = 0x7f060037;
        public static final int pref_numberofstepstowaitbeforefirstshowfortracker_default = 0x7f060035;
        public static final int pref_numberofstepstowaitbeforefirstshowfortracker_dlg = 0x7f060034;
        public static final int pref_numberofstepstowaitbeforefirstshowfortracker_key = 0x7f060032;
        public static final int pref_numberofstepstowaitbeforefirstshowfortracker_title = 0x7f060033;
        public static final int pref_shouldannotateblobs_default = 0x7f060009;
        public static final int pref_shouldannotateblobs_dlg = 0x7f060008;
        public static final int pref_shouldannotateblobs_key = 0x7f060006;
        public static final int pref_shouldannotateblobs_title = 0x7f060007;
        public static final int pref_shouldenablethresholdingforfgmask_default = 0x7f06002d;
        public static final int pref_shouldenablethresholdingforfgmask_dlg = 0x7f06002c;
        public static final int pref_shouldenablethresholdingforfgmask_key = 0x7f06002a;
        public static final int pref_shouldenablethresholdingforfgmask_title = 0x7f06002b;
        public static final int pref_shouldfilterblobsbyarea_default = 0x7f06000d;
        public static final int pref_shouldfilterblobsbyarea_dlg = 0x7f06000c;
        public static final int pref_shouldfilterblobsbyarea_key = 0x7f06000a;
        public static final int pref_shouldfilterblobsbyarea_title = 0x7f06000b;
        public static final int pref_shouldsmoothinputimageforbgmodel_default = 0x7f060021;
        public static final int pref_shouldsmoothinputimageforbgmodel_dlg = 0x7f060020;
        public static final int pref_shouldsmoothinputimageforbgmodel_key = 0x7f06001e;
        public static final int pref_shouldsmoothinputimageforbgmodel_title = 0x7f06001f;
        /**
         * Entries are sorted by name, so each group reads default, dlg, key, title, while the ids rise
         * in the order key, title, dlg, default.
         */
        public static final int settings_cameravision_name = 0x7f060000;
        public static final int toast_motiondetected_message = 0x7f060001;
        public static final int toast_motiondetectorpaused_message = 0x7f060002;
        public static final int toast_motiondetectorreset_message = 0x7f060003;
    }

    /**
     * declare-styleable定义的资源 通过此类可以引用 每个attr在数组中的下标常量
     * 以declare-styleable名和attr名用下划线连接命名
     */
    public static final class styleable {
	
        public static final int[] CameraBridgeViewBase = {
            0x7f010000, 0x7f010001
        };
    
        /**
         * Indices follow array order: the show_fps value is at 0 and the camera_id value is at 1.
         */
        public static final int CameraBridgeViewBase_camera_id = 1;
        public static final int CameraBridgeViewBase_show_fps = 0;
    }

    /**
     * xml资源 此处即res下的xml文件夹下的文件
     */
    public static final class xml {
        /**
         * Compile-time constant inlined into callers, so changing its value means rebuilding every
         * user.
         */
        public static final int camera_vision_settings = 0x7f040001;
    }
}
