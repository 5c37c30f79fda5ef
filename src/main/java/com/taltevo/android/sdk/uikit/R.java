package com.taltevo.android.sdk.uikit;

public final class R {

    private R() {

    }

    public static final class color {

        private color() {

        }

        public static final int foreground_color = 2131099902;
    }

    public static final class string {

        private string() {

        }

        public static final int app_name = 2131821952;
    }

    public static final class drawable {

        private drawable() {

        }

        public static final int blankpage_api_error_dark = 2131231268;
        public static final int blankpage_api_error_light = 2131231269;
        public static final int blankpage_deleted_default_dark = 2131231270;
        public static final int blankpage_deleted_default_light = 2131231271;
        public static final int blankpage_update_dark = 2131231272;
        public static final int blankpage_update_light = 2131231273;
        public static final int theme_default_five_btn_pressed = 2131232954;
        public static final int theme_default_four_btn_pressed = 2131232955;
        public static final int theme_default_one_btn_pressed = 2131232956;
        public static final int theme_default_three_btn_pressed = 2131232957;
        public static final int theme_default_two_btn_pressed = 2131232958;
        public static final int uikit_action_view_collect_btn_normal = 2131233012;
        public static final int uikit_action_view_collect_btn_pressed = 2131233013;
        public static final int uikit_action_view_collect_btn_selector = 2131233014;
        public static final int uikit_action_view_collected_btn_normal = 2131233015;
        public static final int uikit_action_view_collected_btn_pressed = 2131233016;
        public static final int uikit_action_view_collected_btn_selector = 2131233017;
        public static final int uikit_action_view_copy_link_btn_normal = 2131233018;
        public static final int uikit_action_view_copy_link_btn_pressed = 2131233019;
        public static final int uikit_blankpage_coming_soon_dark = 2131233023;
        public static final int uikit_blankpage_coming_soon_icon = 2131233024;
        public static final int uikit_blankpage_empty_dark = 2131233025;
        public static final int uikit_blankpage_empty_icon = 2131233026;
        public static final int uikit_blankpage_error_interface_dark = 2131233027;
        public static final int uikit_blankpage_error_interface_icon = 2131233028;
        public static final int uikit_blankpage_no_wifi_dark = 2131233029;
        public static final int uikit_blankpage_no_wifi_icon = 2131233030;
        public static final int uikit_blankpage_only_inside_dark = 2131233031;
        public static final int uikit_blankpage_only_inside_icon = 2131233032;
        public static final int uikit_container_bg_dot = 2131233033;
        public static final int uikit_default_five_btn_normal = 2131233034;
        public static final int uikit_default_four_btn_normal = 2131233035;
        public static final int uikit_default_icon = 2131233036;
        public static final int uikit_default_one_btn_normal = 2131233037;
        public static final int uikit_default_three_btn_normal = 2131233038;
        public static final int uikit_default_two_btn_normal = 2131233039;
        public static final int uikit_guide_arrow_lower_left_corner = 2131233040;
        public static final int uikit_guide_arrow_lower_right_corner = 2131233041;
        public static final int uikit_guide_arrow_top_left_corner = 2131233042;
        public static final int uikit_guide_arrow_top_right_corner = 2131233043;
        public static final int uikit_img_failed_dark_icon = 2131233044;
        public static final int uikit_img_failed_dark_small_icon = 2131233045;
        public static final int uikit_img_failed_light_icon = 2131233046;
        public static final int uikit_img_failed_light_small_icon = 2131233047;
        public static final int uikit_img_refresh_dark_icon = 2131233048;
        public static final int uikit_img_refresh_light_icon = 2131233049;
        public static final int uikit_keyboard_address_btn_normal = 2131233050;
        public static final int uikit_keyboard_address_btn_pressed = 2131233051;
        public static final int uikit_keyboard_address_btn_selector = 2131233052;
        public static final int uikit_keyboard_phone_btn_normal = 2131233053;
        public static final int uikit_keyboard_phone_btn_pressed = 2131233054;
        public static final int uikit_keyboard_phone_btn_selector = 2131233055;
        public static final int uikit_keyboard_photograph_btn_normal = 2131233056;
        public static final int uikit_keyboard_photograph_btn_pressed = 2131233057;
        public static final int uikit_keyboard_photograph_btn_selector = 2131233058;
        public static final int uikit_keyboard_pic_btn_normal = 2131233059;
        public static final int uikit_keyboard_pic_btn_pressed = 2131233060;
        public static final int uikit_keyboard_pic_btn_selector = 2131233061;
        public static final int uikit_listview_news_like_icon = 2131233062;
        public static final int uikit_manpicker_add_btn = 2131233063;
        public static final int uikit_manpicker_add_btn_normal = 2131233064;
        public static final int uikit_manpicker_add_btn_pressed = 2131233065;
        public static final int uikit_manpicker_delete_btn = 2131233066;
        public static final int uikit_menu_add_icon = 2131233067;
        public static final int uikit_menu_administrator_icon = 2131233068;
        public static final int uikit_menu_collecticon_icon = 2131233069;
        public static final int uikit_menu_delete_icon = 2131233070;
        public static final int uikit_menu_detail_icon = 2131233071;
        public static final int uikit_menu_edit_icon = 2131233072;
        public static final int uikit_menu_message_icon = 2131233073;
        public static final int uikit_menu_message_new_icon = 2131233074;
        public static final int uikit_menu_more_icon = 2131233075;
        public static final int uikit_menu_scan_icon = 2131233076;
        public static final int uikit_menu_search_icon = 2131233077;
        public static final int uikit_menu_setting_icon = 2131233078;
        public static final int uikit_menu_share_icon = 2131233079;
        public static final int uikit_navigator_add_btn_normal = 2131233080;
        public static final int uikit_navigator_already_collected_black_btn_normal = 2131233081;
        public static final int uikit_navigator_already_collected_black_btn_pressed = 2131233082;
        public static final int uikit_navigator_already_collected_black_btn_selector = 2131233083;
        public static final int uikit_navigator_already_collected_btn_normal = 2131233084;
        public static final int uikit_navigator_already_collected_btn_pressed = 2131233085;
        public static final int uikit_navigator_already_collected_btn_selector = 2131233086;
        public static final int uikit_navigator_back_black_btn_normal = 2131233087;
        public static final int uikit_navigator_back_black_btn_pressed = 2131233088;
        public static final int uikit_navigator_back_black_btn_selector = 2131233089;
        public static final int uikit_navigator_back_btn_normal = 2131233090;
        public static final int uikit_navigator_back_btn_pressed = 2131233091;
        public static final int uikit_navigator_back_btn_selector = 2131233092;
        public static final int uikit_navigator_back_white_btn_normal = 2131233093;
        public static final int uikit_navigator_back_white_btn_pressed = 2131233094;
        public static final int uikit_navigator_back_white_btn_selector = 2131233095;
        public static final int uikit_navigator_black_circle_bg = 2131233096;
        public static final int uikit_navigator_calendar_btn_normal = 2131233097;
        public static final int uikit_navigator_calendar_btn_pressed = 2131233098;
        public static final int uikit_navigator_calendar_btn_selector = 2131233099;
        public static final int uikit_navigator_close_btn_normal = 2131233100;
        public static final int uikit_navigator_close_btn_pressed = 2131233101;
        public static final int uikit_navigator_close_btn_selector = 2131233102;
        public static final int uikit_navigator_close_white_btn_normal = 2131233103;
        public static final int uikit_navigator_close_white_btn_pressed = 2131233104;
        public static final int uikit_navigator_close_white_btn_selector = 2131233105;
        public static final int uikit_navigator_collection_black_btn_normal = 2131233106;
        public static final int uikit_navigator_collection_black_btn_pressed = 2131233107;
        public static final int uikit_navigator_collection_black_btn_selector = 2131233108;
        public static final int uikit_navigator_collection_btn_normal = 2131233109;
        public static final int uikit_navigator_collection_btn_pressed = 2131233110;
        public static final int uikit_navigator_collection_btn_selector = 2131233111;
        public static final int uikit_navigator_company_switch_black_icon = 2131233112;
        public static final int uikit_navigator_complain_black_btn_normal = 2131233113;
        public static final int uikit_navigator_complain_black_btn_pressed = 2131233114;
        public static final int uikit_navigator_complain_black_btn_selector = 2131233115;
        public static final int uikit_navigator_complain_btn_normal = 2131233116;
        public static final int uikit_navigator_complain_btn_pressed = 2131233117;
        public static final int uikit_navigator_complain_btn_selector = 2131233118;
        public static final int uikit_navigator_delete_black_btn_normal = 2131233119;
        public static final int uikit_navigator_delete_black_btn_pressed = 2131233120;
        public static final int uikit_navigator_delete_black_btn_selector = 2131233121;
        public static final int uikit_navigator_delete_btn_normal = 2131233122;
        public static final int uikit_navigator_delete_btn_pressed = 2131233123;
        public static final int uikit_navigator_delete_btn_selector = 2131233124;
        public static final int uikit_navigator_detail_black_btn_normal = 2131233125;
        public static final int uikit_navigator_detail_btn_normal = 2131233126;
        public static final int uikit_navigator_divider_icon = 2131233127;
        public static final int uikit_navigator_divider_icon_bg = 2131233128;
        public static final int uikit_navigator_divider_icon_line = 2131233129;
        public static final int uikit_navigator_divider_white_icon = 2131233130;
        public static final int uikit_navigator_edit_black_btn_normal = 2131233131;
        public static final int uikit_navigator_edit_black_btn_pressed = 2131233132;
        public static final int uikit_navigator_edit_black_btn_selector = 2131233133;
        public static final int uikit_navigator_edit_btn_normal = 2131233134;
        public static final int uikit_navigator_edit_btn_pressed = 2131233135;
        public static final int uikit_navigator_edit_btn_selector = 2131233136;
        public static final int uikit_navigator_fold_btn = 2131233137;
        public static final int uikit_navigator_fold_btn_reverse = 2131233138;
        public static final int uikit_navigator_fold_btn_white_reverse = 2131233139;
        public static final int uikit_navigator_fold_white_btn = 2131233140;
        public static final int uikit_navigator_location_icon = 2131233141;
        public static final int uikit_navigator_logon_back_btn_normal = 2131233142;
        public static final int uikit_navigator_message_black_btn_normal = 2131233143;
        public static final int uikit_navigator_message_btn_normal = 2131233144;
        public static final int uikit_navigator_more_black_btn_normal = 2131233145;
        public static final int uikit_navigator_more_btn_normal = 2131233146;
        public static final int uikit_navigator_new_message_black_btn_normal = 2131233147;
        public static final int uikit_navigator_new_message_btn_normal = 2131233148;
        public static final int uikit_navigator_open_mode_btn_normal = 2131233149;
        public static final int uikit_navigator_open_mode_btn_pressed = 2131233150;
        public static final int uikit_navigator_open_mode_btn_selector = 2131233151;
        public static final int uikit_navigator_save_btn_normal = 2131233152;
        public static final int uikit_navigator_scan_black_btn_normal = 2131233153;
        public static final int uikit_navigator_scan_btn_normal = 2131233155;
        public static final int uikit_navigator_search_black_btn_normal = 2131233156;
        public static final int uikit_navigator_search_btn_normal = 2131233158;
        public static final int uikit_navigator_setting_black_btn_normal = 2131233159;
        public static final int uikit_navigator_setting_btn_normal = 2131233160;
        public static final int uikit_navigator_share_black_btn_normal = 2131233161;
        public static final int uikit_navigator_share_black_btn_pressed = 2131233162;
        public static final int uikit_navigator_share_black_btn_selector = 2131233163;
        public static final int uikit_navigator_share_btn_normal = 2131233164;
        public static final int uikit_navigator_share_btn_pressed = 2131233165;
        public static final int uikit_navigator_share_btn_selector = 2131233166;
        public static final int uikit_navigator_statistics_btn_normal = 2131233167;
        public static final int uikit_navigator_statistics_btn_pressed = 2131233168;
        public static final int uikit_navigator_statistics_btn_selector = 2131233169;
        public static final int uikit_tab_shadow = 2131233171;
        public static final int uikit_tablecell_check_btn_disable = 2131233172;
        public static final int uikit_tablecell_check_btn_normal = 2131233173;
        public static final int uikit_tablecell_check_icon = 2131233174;
        public static final int uikit_tablecell_checked_small_btn_normal = 2131233175;
        public static final int uikit_tablecell_next_icon = 2131233176;
        public static final int uikit_tablecell_phone_btn_normal = 2131233177;
        public static final int uikit_tablecell_phone_btn_pressed = 2131233178;
        public static final int uikit_tablecell_phone_btn_selector = 2131233179;
        public static final int uikit_toast_loading_icon = 2131233180;
        public static final int uikit_toast_loading_icon_anim = 2131233181;
        public static final int uikit_toast_successful_icon = 2131233182;
    }
}
