package com.talvonia.cameravision;

/**
 * values/strings.xml中定义的字符串资源 通过此类可以引用资源
 */
public final class R$string {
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
