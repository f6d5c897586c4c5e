/*
 * Holds int constants that other classes pass to Context.getString, so each one is used as a
 * string resource id and must name a string present in the app's resources. A value with no
 * matching resource makes getString throw Resources.NotFoundException. Because these are static
 * final ints with literal values, Java inlines them into every class that reads them. A changed
 * value therefore only takes effect once those classes are compiled again.
 */
package com.lorlevex;

public final class NotifierStrings {
    public static final int accept=2131099720;
    /**
     * app_name supplies the title of the account-failure, message and no-account dialogs. Each of
     * them reads it through its own activity.
     */
    public static final int app_name=2131099763;
    public static final int auth_google_play_services_client_facebook_display_name=2131099725;
    public static final int auth_google_play_services_client_google_display_name=2131099724;
    public static final int cast_notification_connected_message=2131099729;
    public static final int cast_notification_connecting_message=2131099728;
    public static final int cast_notification_disconnect=2131099730;
    public static final int common_android_wear_notification_needs_update_text=2131099733;
    public static final int common_android_wear_update_text=2131099746;
    public static final int common_android_wear_update_title=2131099744;
    public static final int common_google_play_services_api_unavailable_text=2131099758;
    public static final int common_google_play_services_enable_button=2131099742;
    public static final int common_google_play_services_enable_text=2131099741;
    public static final int common_google_play_services_enable_title=2131099740;
    public static final int common_google_play_services_error_notification_requested_by_msg=2131099735;
    public static final int common_google_play_services_install_button=2131099739;
    public static final int common_google_play_services_install_text_phone=2131099737;
    public static final int common_google_play_services_install_text_tablet=2131099738;
    public static final int common_google_play_services_install_title=2131099736;
    public static final int common_google_play_services_invalid_account_text=2131099752;
    public static final int common_google_play_services_invalid_account_title=2131099751;
    public static final int common_google_play_services_needs_enabling_title=2131099734;
    public static final int common_google_play_services_network_error_text=2131099750;
    public static final int common_google_play_services_network_error_title=2131099749;
    public static final int common_google_play_services_notification_needs_update_title=2131099732;
    public static final int common_google_play_services_notification_ticker=2131099731;
    public static final int common_google_play_services_sign_in_failed_text=2131099760;
    public static final int common_google_play_services_sign_in_failed_title=2131099759;
    public static final int common_google_play_services_unknown_issue=2131099753;
    public static final int common_google_play_services_unsupported_text=2131099755;
    public static final int common_google_play_services_unsupported_title=2131099754;
    public static final int common_google_play_services_update_button=2131099756;
    public static final int common_google_play_services_update_text=2131099745;
    public static final int common_google_play_services_update_title=2131099743;
    public static final int common_google_play_services_updating_text=2131099748;
    public static final int common_google_play_services_updating_title=2131099747;
    public static final int common_open_on_phone=2131099757;
    public static final int common_signin_button_text=2131099726;
    public static final int common_signin_button_text_long=2131099727;
    public static final int configuration_failed_message=2131099765;
    public static final int configuration_success_message=2131099764;
    public static final int create_calendar_message=2131099723;
    public static final int create_calendar_title=2131099722;
    public static final int decline=2131099721;
    /**
     * dialog_title is passed through String.format with the application label as its only
     * argument, so the text decides where that label appears. With no format specifier the label
     * is left out, and a second specifier such as another %s makes format throw
     * MissingFormatArgumentException.
     */
    public static final int dialog_title=2131099769;
    public static final int ga_trackingId=2131099762;
    /**
     * later, rate and no_thanks label the Later, Rate and No thanks buttons of the rating prompt.
     * no_thanks is read only when the negative button is shown.
     */
    public static final int later=2131099772;
    /**
     * list_accounts_failed_message is the body of the dialog shown after the account list fails.
     * It is read after that dialog's tracking event is sent.
     */
    public static final int list_accounts_failed_message=2131099767;
    public static final int location_not_avaialble_prompt=2131099768;
    public static final int low_battery_level_prompt=2131099774;
    /**
     * no_accounts_found_message is the body of the no-account dialog. That dialog's OK button ends
     * the AccountList.
     */
    public static final int no_accounts_found_message=2131099766;
    public static final int no_thanks=2131099773;
    public static final int rate=2131099771;
    /**
     * rate_message is the body text of the rating prompt. It is read each time showRateDialog
     * builds the dialog.
     */
    public static final int rate_message=2131099770;
    public static final int store_picture_message=2131099719;
    public static final int store_picture_title=2131099718;
    public static final int wallet_buy_button_place_holder=2131099761;
}
