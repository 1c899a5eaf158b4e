package com.huawei.hms.mlplugin.card.bcr;

public final class R {

    public static final class color {
        public static final int emui_color_gray_1 = 2131558400;
        public static final int emui_color_gray_10 = 2131558401;
        public static final int emui_color_gray_7 = 2131558402;
        public static final int mlkit_bcr_bg_black = 2131558467;
        public static final int mlkit_bcr_bg_color = 2131558468;
        public static final int mlkit_bcr_folder_split_line = 2131558469;
        public static final int mlkit_bcr_frame_color = 2131558470;
        public static final int mlkit_bcr_text_bg_gray = 2131558471;
        public static final int mlkit_bcr_text_color_white = 2131558472;
        public static final int mlkit_bcr_tips_color = 2131558473;
        public static final int mlkit_bcr_tool_bar_color = 2131558474;
        public static final int mlkit_bcr_viewfinder_mask = 2131558475;
    }

    public static final class dimen {
        public static final int mlkit_bcr_ele_side_length = 2131427478;
        public static final int mlkit_bcr_line_draw_width = 2131427479;
        public static final int mlkit_bcr_line_speed = 2131427480;
        public static final int mlkit_bcr_line_width = 2131427481;
        public static final int mlkit_bcr_tips_font_size = 2131427482;
        public static final int mlkit_bcr_tips_padding_lan = 2131427483;
        public static final int mlkit_bcr_tips_padding_por = 2131427484;
        public static final int mlkit_bcr_torch_font_size = 2131427485;
        public static final int mlkit_bcr_torch_margin_top = 2131427486;
        public static final int mlkit_bcr_torch_tips_margin_top = 2131427487;
    }

    public static final class drawable {
        public static final int mlkit_apk = 2130837823;
        public static final int mlkit_bcr_album = 2130837824;
        public static final int mlkit_bcr_back_arrow = 2130837825;
        public static final int mlkit_bcr_close = 2130837826;
        public static final int mlkit_bcr_flash_lan = 2130837827;
        public static final int mlkit_bcr_flash_por = 2130837828;
        public static final int mlkit_bcr_flashon_lan = 2130837829;
        public static final int mlkit_bcr_flashon_por = 2130837830;
        public static final int mlkit_bcr_loading_background = 2130837831;
        public static final int mlkit_bcr_loading_progressbar = 2130837832;
        public static final int mlkit_bcr_scan_line_portrait = 2130837833;
    }

    public static final class id {
        public static final int IDpreview_view = 2131755936;
        public static final int back = 2131755937;
        public static final int enable_service_text = 2131755385;
        public static final int fl_id = 2131755935;
        public static final int folders = 2131755938;
        public static final int mlkit_bcr_auto_focus = 2131755020;
        public static final int mlkit_bcr_decode = 2131755021;
        public static final int mlkit_bcr_decode_failed = 2131755022;
        public static final int mlkit_bcr_decode_succeeded = 2131755023;
        public static final int mlkit_bcr_quit = 2131755024;
        public static final int mlkit_bcr_rec_failed = 2131755025;
        public static final int mlkit_bcr_restart_preview = 2131755026;
        public static final int mlkit_camera_auto_focus = 2131755027;
        public static final int mlkit_camera_ha_quit = 2131755028;
        public static final int mlkit_camera_picture_ha_begin = 2131755029;
        public static final int mlkit_camera_picture_ha_end = 2131755030;
        public static final int mlkit_camera_preview_ha_begin = 2131755031;
        public static final int mlkit_camera_preview_ha_end = 2131755032;
    }

    public static final class layout {
        public static final int activity_endisable_service = 2130968639;
        public static final int mlkit_bcr_idcardpreview = 2130968813;
        public static final int mlkit_bcr_layout_actionbar = 2130968814;
        public static final int mlkit_bcr_layout_customed = 2130968815;
    }

    public static final class xml {
        public static final int mlkitbcrimagepicker = 2131165185;
    }

    public static final class string {
        public static final int app_name = 2131296352;
        public static final int hms_apk_not_installed_hints = 2131296277;
        public static final int hms_bindfaildlg_message = 2131296278;
        public static final int hms_bindfaildlg_title = 2131296418;
        public static final int hms_confirm = 2131296279;
        public static final int hms_is_spoof = 2131296280;
        public static final int hms_spoof_hints = 2131296281;
        public static final int mlkit_bcr_all_media = 2131296282;
        public static final int mlkit_bcr_card_back_tips = 2131296283;
        public static final int mlkit_bcr_card_front_tips = 2131296284;
        public static final int mlkit_bcr_permission_tip = 2131296285;
        public static final int mlkit_bcr_scan_failure = 2131296286;
        public static final int mlkit_bcr_scanner_image = 2131296287;
        public static final int mlkit_bcr_take_photo = 2131296288;
        public static final int mlkit_bcr_tap_continue = 2131296289;
        public static final int mlkit_bcr_this_month = 2131296290;
        public static final int mlkit_bcr_this_week = 2131296291;
        public static final int mlkit_bcr_today = 2131296292;
        public static final int mlkit_bcr_turn_on_light = 2131296293;
    }

    public static final class mipmap {
        public static final int mlkit_bcr_icon_actionbar_back = 2130903040;
        public static final int mlkit_bcr_icon_album_index = 2130903041;
    }

    public static final class plurals {
        public static final int mlkit_bcr_image_piece = 2131361792;
    }

    public static final class anim {
        public static final int mlkit_bcr_popup_slide_dismiss = 2131034130;
        public static final int mlkit_bcr_popup_slide_show = 2131034131;
    }

    public static final class style {
        public static final int Base_Translucent = 2131493083;
        public static final int mlkitBcrImageFolderAnimator = 2131493314;
        public static final int mlkitBcrLoadingTheme = 2131493315;
        public static final int mlkitBcrNoActionBar = 2131493316;
    }
}
