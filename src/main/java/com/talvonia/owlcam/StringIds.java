/*
 * Holds a flat table of int constants, with no methods, named for user-facing texts, preference
 * keys, titles, dialog texts and defaults, menu items and URLs. Callers read the static fields
 * directly. Most fields are compile-time constants, which javac copies into every class that reads
 * them, so a changed value reaches callers only once they are recompiled. Twelve blank finals are
 * instead set in the static initializer at the end, so their values are read at run time, and
 * reading one of them triggers class initialization.
 */
package com.talvonia.owlcam;

/**
 * Being final and holding only static fields, the class is used without an instance; since no
 * constructor is declared, Java still supplies a public no-argument one.
 */
public final class StringIds 
{
    /**
     * Source order does not follow numeric order: decline, declared much further down, holds
     * 2131099721, one above accept, and create_calendar_title holds 2131099722.
     */
    public static final int accept = 2131099720;
    public static final int auth_google_play_services_client_facebook_display_name = 2131099725;
    public static final int auth_google_play_services_client_google_display_name = 2131099724;
    /**
     * The three cast notification values run 2131099728 for connecting, 2131099729 for connected
     * and 2131099730 for disconnect, out of declaration order.
     */
    public static final int cast_notification_connected_message = 2131099729;
    public static final int cast_notification_connecting_message = 2131099728;
    public static final int cast_notification_disconnect = 2131099730;
    /**
     * Within the common_ fields, the sign-in button texts 2131099726 and 2131099727 are the lowest
     * values and the sign-in failed title and text, 2131099759 and 2131099760, are the highest.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131099733;
    public static final int common_android_wear_update_text = 2131099746;
    public static final int common_android_wear_update_title = 2131099744;
    public static final int common_google_play_services_api_unavailable_text = 2131099758;
    public static final int common_google_play_services_enable_button = 2131099742;
    public static final int common_google_play_services_enable_text = 2131099741;
    public static final int common_google_play_services_enable_title = 2131099740;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131099735;
    public static final int common_google_play_services_install_button = 2131099739;
    public static final int common_google_play_services_install_text_phone = 2131099737;
    public static final int common_google_play_services_install_text_tablet = 2131099738;
    public static final int common_google_play_services_install_title = 2131099736;
    public static final int common_google_play_services_invalid_account_text = 2131099752;
    public static final int common_google_play_services_invalid_account_title = 2131099751;
    public static final int common_google_play_services_needs_enabling_title = 2131099734;
    public static final int common_google_play_services_network_error_text = 2131099750;
    public static final int common_google_play_services_network_error_title = 2131099749;
    public static final int common_google_play_services_notification_needs_update_title = 2131099732;
    public static final int common_google_play_services_notification_ticker = 2131099731;
    public static final int common_google_play_services_sign_in_failed_text = 2131099760;
    public static final int common_google_play_services_sign_in_failed_title = 2131099759;
    public static final int common_google_play_services_unknown_issue = 2131099753;
    public static final int common_google_play_services_unsupported_text = 2131099755;
    public static final int common_google_play_services_unsupported_title = 2131099754;
    public static final int common_google_play_services_update_button = 2131099756;
    public static final int common_google_play_services_update_text = 2131099745;
    public static final int common_google_play_services_update_title = 2131099743;
    public static final int common_google_play_services_updating_text = 2131099748;
    public static final int common_google_play_services_updating_title = 2131099747;
    public static final int common_open_on_phone = 2131099757;
    public static final int common_signin_button_text = 2131099726;
    public static final int common_signin_button_text_long = 2131099727;
    /**
     * Like every field here it holds an int, 2131099762, rather than any text.
     */
    public static final int ga_trackingId = 2131099762;
    public static final int wallet_buy_button_place_holder = 2131099761;
    /**
     * The fields from app_name to low_battery_level_prompt take values 2131099763 to 2131099774.
     * no_accounts_found_message at 2131099766, declared far below, sits inside that range.
     */
    public static final int app_name = 2131099763;
    public static final int configuration_success_message = 2131099764;
    public static final int configuration_failed_message = 2131099765;
    public static final int list_accounts_failed_message = 2131099767;
    public static final int dialog_title = 2131099769;
    public static final int location_not_avaialble_prompt = 2131099768;
    public static final int rate_message = 2131099770;
    public static final int rate = 2131099771;
    public static final int later = 2131099772;
    public static final int no_thanks = 2131099773;
    public static final int low_battery_level_prompt = 2131099774;
    /**
     * Unlike its neighbours, which are near 2131099780, this pair holds 2131099652 and 2131099653,
     * next to the cameravision blob settings declared near the end.
     */
    public static final int pref_cameravisionsettings_key = 2131099652;
    public static final int pref_cameravisionsettings_title = 2131099653;
    public static final int pref_basicsettings_key = 2131099775;
    public static final int pref_basicsettings_title = 2131099776;
    /**
     * The remote-camera-start preference uses four consecutive values split across two places: key
     * 2131099777 and default 2131099780 are assigned in the static block, while title 2131099778
     * and dlg 2131099779 are set here.
     */
    public static final int pref_shouldenableremotecamerastart_title = 2131099778;
    public static final int pref_shouldenableremotecamerastart_dlg = 2131099779;
    public static final int pref_motiondetectionsettings_key = 2131099785;
    public static final int pref_motiondetectionsettings_title = 2131099786;
    /**
     * The motion detector preference follows the same split: key 2131099787 and default 2131099790
     * come from the static block, and the title and dlg set here sit between them.
     */
    public static final int pref_shouldenablemotiondetector_title = 2131099788;
    public static final int pref_shouldenablemotiondetector_dlg = 2131099789;
    /**
     * The bgmode preference runs the same way: key 2131099781, title 2131099782, dlg 2131099783,
     * default 2131099784, with key and default set in the static block.
     */
    public static final int pref_shouldallowbgmode_title = 2131099782;
    public static final int pref_shouldallowbgmode_dlg = 2131099783;
    public static final int pref_enablemotionalerts_title = 2131099792;
    public static final int pref_enablemotionalerts_dlg = 2131099793;
    /**
     * Frequency (key 2131099795 to default 2131099798) and purge (key 2131099799 to default
     * 2131099802) repeat the same key, title, dlg, default run.
     */
    public static final int pref_motiondetectorfrequency_title = 2131099796;
    public static final int pref_motiondetectorfrequency_dlg = 2131099797;
    public static final int pref_motiondetectorpurge_title = 2131099800;
    public static final int pref_motiondetectorpurge_dlg = 2131099801;
    /**
     * create_calendar_message at 2131099723 is one above create_calendar_title, declared after it;
     * store_picture_title and store_picture_message take 2131099718 and 2131099719.
     */
    public static final int create_calendar_message = 2131099723;
    public static final int store_picture_title = 2131099718;
    public static final int store_picture_message = 2131099719;
    public static final int decline = 2131099721;
    public static final int create_calendar_title = 2131099722;
    /**
     * The connection-screen fields take 2131099803 to 2131099823 in mixed order; settings_name at
     * 2131099803 is the lowest of them and pref_room_list_key at 2131099823 the highest.
     */
    public static final int channel_error_title = 2131099811;
    public static final int connect_text = 2131099808;
    public static final int room_description = 2131099807;
    public static final int invalid_url_title = 2131099809;
    public static final int invalid_url_text = 2131099810;
    public static final int connecting_to = 2131099812;
    public static final int missing_url = 2131099813;
    public static final int ok = 2131099814;
    public static final int switch_camera = 2131099815;
    public static final int toggle_debug = 2131099816;
    public static final int disconnect_call = 2131099804;
    public static final int screen_off = 2131099805;
    public static final int settings_name = 2131099803;
    public static final int action_settings = 2131099817;
    public static final int room_names = 2131099806;
    public static final int connect_description = 2131099820;
    public static final int connect_loopback_description = 2131099821;
    public static final int remove_room_description = 2131099819;
    public static final int add_room_description = 2131099818;
    public static final int pref_room_key = 2131099822;
    public static final int pref_room_list_key = 2131099823;
    /**
     * The video and audio preference titles and dlg texts start here, while their keys and
     * defaults are declared lower down. Each key is one below its title and, where a default
     * exists, the default is one above its dlg; for example, resolution takes key 2131099830,
     * title 2131099831, dlg 2131099832 and default 2131099833.
     */
    public static final int pref_videosettings_title = 2131099825;
    public static final int pref_videocall_title = 2131099827;
    public static final int pref_videocall_dlg = 2131099828;
    public static final int pref_resolution_title = 2131099831;
    public static final int pref_resolution_dlg = 2131099832;
    public static final int pref_fps_title = 2131099835;
    public static final int pref_fps_dlg = 2131099836;
    public static final int pref_startvideobitrate_title = 2131099839;
    public static final int pref_startvideobitrate_dlg = 2131099840;
    public static final int pref_startvideobitratevalue_title = 2131099843;
    public static final int pref_startvideobitratevalue_dlg = 2131099844;
    public static final int pref_videocodec_title = 2131099847;
    public static final int pref_videocodec_dlg = 2131099848;
    public static final int pref_hwcodec_title = 2131099851;
    public static final int pref_hwcodec_dlg = 2131099852;
    /**
     * These two take 2131099854 and 2131099855, between the hwcodec default 2131099853 and the
     * audio settings key 2131099856.
     */
    public static final int pref_value_enabled = 2131099854;
    public static final int pref_value_disabled = 2131099855;
    public static final int pref_audiosettings_title = 2131099857;
    public static final int pref_startaudiobitrate_title = 2131099859;
    public static final int pref_startaudiobitrate_dlg = 2131099860;
    public static final int pref_startaudiobitratevalue_title = 2131099863;
    public static final int pref_startaudiobitratevalue_dlg = 2131099864;
    public static final int pref_audiocodec_title = 2131099867;
    public static final int pref_audiocodec_dlg = 2131099868;
    public static final int pref_miscsettings_title = 2131099871;
    public static final int pref_cpu_usage_detection_title = 2131099873;
    public static final int pref_cpu_usage_detection_dlg = 2131099874;
    public static final int pref_displayhud_title = 2131099877;
    public static final int pref_displayhud_dlg = 2131099878;
    /**
     * Apart from no_accounts_found_message, the account-selection and motion-detector prompts fill
     * 2131099884 to 2131099890; start_motion_detector_prompt holds the lowest and
     * enable_motion_detector_text the highest.
     */
    public static final int select_account_activity = 2131099888;
    public static final int configure_account_text = 2131099889;
    public static final int no_accounts_found_message = 2131099766;
    public static final int choose_another_account_prompt = 2131099887;
    public static final int choose_another_account_button_text = 2131099886;
    public static final int choose_account_button_text = 2131099885;
    public static final int enable_motion_detector_text = 2131099890;
    public static final int start_motion_detector_prompt = 2131099884;
    public static final int pref_audiocodec_key = 2131099866;
    public static final int pref_videocodec_key = 2131099846;
    public static final int pref_hwcodec_key = 2131099850;
    public static final int pref_hwcodec_default = 2131099853;
    /**
     * Declared without a value, so it is a blank final, and Java requires the static block at the
     * end to assign it exactly once. Because it is not a compile-time constant, it cannot serve as
     * a switch case label or annotation value, and code reading it gets the value at run time
     * rather than a copy made at compile time.
     */
    public static final int pref_motiondetectorfrequency_key;
    public static final int pref_enablemotionalerts_default;
    public static final int pref_audiocodec_default = 2131099869;
    public static final int pref_videocodec_default = 2131099849;
    public static final int pref_startaudiobitratevalue_default = 2131099865;
    public static final int pref_displayhud_key = 2131099876;
    public static final int pref_displayhud_default = 2131099879;
    public static final int pref_videosettings_key = 2131099824;
    public static final int pref_audiosettings_key = 2131099856;
    public static final int pref_miscsettings_key = 2131099870;
    public static final int pref_cpu_usage_detection_key = 2131099872;
    /**
     * Ten more blank finals follow in this run, making twelve with the two above. Each is assigned
     * in the static block, and removing either the declaration or the assignment stops
     * compilation.
     */
    public static final int pref_enablemotionalerts_key;
    public static final int pref_shouldenableremotecamerastart_key;
    public static final int pref_shouldenableremotecamerastart_default;
    public static final int pref_shouldenablemotiondetector_key;
    public static final int pref_motiondetectorfrequency_default;
    public static final int pref_motiondetectorpurge_key;
    public static final int pref_motiondetectorpurge_default;
    public static final int pref_shouldallowbgmode_key;
    public static final int pref_shouldallowbgmode_default;
    public static final int pref_shouldenablemotiondetector_default;
    public static final int pref_videocall_key = 2131099826;
    public static final int pref_resolution_key = 2131099830;
    public static final int pref_startaudiobitratevalue_key = 2131099862;
    public static final int pref_startaudiobitrate_key = 2131099858;
    public static final int pref_fps_key = 2131099834;
    public static final int pref_startvideobitrate_key = 2131099838;
    public static final int pref_startvideobitratevalue_key = 2131099842;
    public static final int pref_videocall_default = 2131099829;
    public static final int pref_resolution_default = 2131099833;
    public static final int pref_startaudiobitrate_default = 2131099861;
    public static final int pref_startvideobitrate_default = 2131099841;
    public static final int pref_startvideobitratevalue_default = 2131099845;
    public static final int pref_fps_default = 2131099837;
    /**
     * This field and the three toast fields after it hold the lowest values in the table,
     * 2131099648 to 2131099651, just below pref_cameravisionsettings_key.
     */
    public static final int settings_cameravision_name = 2131099648;
    public static final int toast_motiondetected_message = 2131099649;
    public static final int toast_motiondetectorpaused_message = 2131099650;
    public static final int toast_motiondetectorreset_message = 2131099651;
    /**
     * The blob and tracker preferences list title and dlg first; their defaults and keys follow in
     * separate blocks below.
     */
    public static final int pref_shouldannotateblobs_title = 2131099655;
    public static final int pref_shouldannotateblobs_dlg = 2131099656;
    public static final int pref_shouldfilterblobsbyarea_title = 2131099659;
    public static final int pref_shouldfilterblobsbyarea_dlg = 2131099660;
    public static final int pref_maxblobwidth_title = 2131099667;
    public static final int pref_maxblobwidth_dlg = 2131099668;
    /**
     * minblobwidth lists dlg 2131099664 before title 2131099663, the reverse of its neighbours;
     * declaration order has no effect on either value.
     */
    public static final int pref_minblobwidth_dlg = 2131099664;
    public static final int pref_minblobwidth_title = 2131099663;
    public static final int pref_maxblobheight_title = 2131099675;
    public static final int pref_maxblobheight_dlg = 2131099676;
    public static final int pref_minblobheight_title = 2131099671;
    public static final int pref_minblobheight_dlg = 2131099672;
    public static final int pref_shouldsmoothinputimageforbgmodel_title = 2131099679;
    public static final int pref_shouldsmoothinputimageforbgmodel_dlg = 2131099680;
    public static final int pref_numberhistoryframeforbgmodel_title = 2131099683;
    public static final int pref_numberhistoryframeforbgmodel_dlg = 2131099684;
    public static final int pref_learningrateforbgmodel_title = 2131099687;
    public static final int pref_learningrateforbgmodel_dlg = 2131099688;
    public static final int pref_shouldenablethresholdingforfgmask_title = 2131099691;
    public static final int pref_shouldenablethresholdingforfgmask_dlg = 2131099692;
    public static final int pref_minthresholdvalueforfgmask_title = 2131099695;
    public static final int pref_minthresholdvalueforfgmask_dlg = 2131099696;
    public static final int pref_numberofstepstowaitbeforefirstshowfortracker_title = 2131099699;
    public static final int pref_numberofstepstowaitbeforefirstshowfortracker_dlg = 2131099700;
    public static final int pref_numberofstepstotrackwithoutdetectingandnotshow_title = 2131099703;
    public static final int pref_numberofstepstotrackwithoutdetectingandnotshow_dlg = 2131099704;
    public static final int pref_maxtracklifetime_title = 2131099711;
    public static final int pref_maxtracklifetime_dlg = 2131099712;
    public static final int pref_numberofstepstoshowwithoutdetecting_title = 2131099707;
    public static final int pref_numberofstepstoshowwithoutdetecting_dlg = 2131099708;
    public static final int pref_mindetectionperiod_title = 2131099715;
    public static final int pref_mindetectionperiod_dlg = 2131099716;
    /**
     * Each default here is one above the dlg value of the same preference, for example
     * maxblobwidth dlg 2131099668 and default 2131099669.
     */
    public static final int pref_shouldannotateblobs_default = 2131099657;
    public static final int pref_shouldfilterblobsbyarea_default = 2131099661;
    public static final int pref_maxblobwidth_default = 2131099669;
    public static final int pref_minblobwidth_default = 2131099665;
    public static final int pref_maxblobheight_default = 2131099677;
    public static final int pref_minblobheight_default = 2131099673;
    public static final int pref_shouldsmoothinputimageforbgmodel_default = 2131099681;
    public static final int pref_numberhistoryframeforbgmodel_default = 2131099685;
    public static final int pref_learningrateforbgmodel_default = 2131099689;
    public static final int pref_shouldenablethresholdingforfgmask_default = 2131099693;
    public static final int pref_minthresholdvalueforfgmask_default = 2131099697;
    public static final int pref_numberofstepstowaitbeforefirstshowfortracker_default = 2131099701;
    public static final int pref_numberofstepstotrackwithoutdetectingandnotshow_default = 2131099705;
    public static final int pref_maxtracklifetime_default = 2131099713;
    public static final int pref_numberofstepstoshowwithoutdetecting_default = 2131099709;
    public static final int pref_mindetectionperiod_default = 2131099717;
    /**
     * For all sixteen keys in this block, the title, dlg and default of the same preference take
     * the next three values; for example, mindetectionperiod runs key 2131099714, title
     * 2131099715, dlg 2131099716 and default 2131099717.
     */
    public static final int pref_maxblobwidth_key = 2131099666;
    public static final int pref_shouldfilterblobsbyarea_key = 2131099658;
    public static final int pref_minblobwidth_key = 2131099662;
    public static final int pref_maxblobheight_key = 2131099674;
    public static final int pref_minblobheight_key = 2131099670;
    public static final int pref_shouldannotateblobs_key = 2131099654;
    public static final int pref_shouldsmoothinputimageforbgmodel_key = 2131099678;
    public static final int pref_numberhistoryframeforbgmodel_key = 2131099682;
    public static final int pref_learningrateforbgmodel_key = 2131099686;
    public static final int pref_shouldenablethresholdingforfgmask_key = 2131099690;
    public static final int pref_minthresholdvalueforfgmask_key = 2131099694;
    public static final int pref_numberofstepstowaitbeforefirstshowfortracker_key = 2131099698;
    public static final int pref_numberofstepstotrackwithoutdetectingandnotshow_key = 2131099702;
    public static final int pref_maxtracklifetime_key = 2131099710;
    public static final int pref_numberofstepstoshowwithoutdetecting_key = 2131099706;
    public static final int pref_mindetectionperiod_key = 2131099714;
    /**
     * welcome_message_prompt at 2131099880 is one below get_started_portal_prompt though declared
     * after it; start and stop follow at 2131099882 and 2131099883.
     */
    public static final int get_started_portal_prompt = 2131099881;
    public static final int welcome_message_prompt = 2131099880;
    public static final int start_prompt = 2131099882;
    public static final int stop_prompt = 2131099883;
    /**
     * The menu items take 2131099891 to 2131099898, with settings at 2131099892 declared before
     * web portal at 2131099891.
     */
    public static final int menu_item_settings = 2131099892;
    public static final int menu_item_web_portal = 2131099891;
    public static final int menu_item_connection_settings = 2131099893;
    public static final int menu_item_cameravision_settings = 2131099894;
    public static final int menu_item_privacy = 2131099895;
    public static final int menu_item_tos = 2131099896;
    public static final int menu_item_faq = 2131099897;
    public static final int menu_item_tutorial = 2131099898;
    /**
     * The url_ fields hold the ints 2131099899 to 2131099902, not link text.
     */
    public static final int url_portal = 2131099899;
    public static final int url_privacy = 2131099900;
    public static final int url_tos = 2131099901;
    public static final int url_faq = 2131099902;
    /**
     * These two hold 2131099903 and 2131099904, the highest values in the table.
     */
    public static final int privacy_policy = 2131099903;
    public static final int terms_of_service = 2131099904;

    static {
        // Enable motion alerts shows the split: key 2131099791 and default 2131099794 are set
        // here, while title 2131099792 and dlg 2131099793 are set in the declarations.
        pref_enablemotionalerts_default = 2131099794;
        pref_enablemotionalerts_key = 2131099791;
        pref_motiondetectorfrequency_default = 2131099798;
        pref_motiondetectorfrequency_key = 2131099795;
        pref_motiondetectorpurge_default = 2131099802;
        pref_motiondetectorpurge_key = 2131099799;
        pref_shouldallowbgmode_default = 2131099784;
        pref_shouldallowbgmode_key = 2131099781;
        pref_shouldenablemotiondetector_default = 2131099790;
        pref_shouldenablemotiondetector_key = 2131099787;
        pref_shouldenableremotecamerastart_default = 2131099780;
        // The remote camera start key, 2131099777, is the lowest value assigned in this block, and
        // the motion detector purge default, 2131099802, is the highest.
        pref_shouldenableremotecamerastart_key = 2131099777;
    }
}
