package com.huawei.hms.mlkit.bcr;

public final class R {

    public static final class color {
        public static final int emui_color_gray_1 = 2131558400;
        public static final int emui_color_gray_10 = 2131558401;
        public static final int emui_color_gray_7 = 2131558402;
    }

    public static final class drawable {
        public static final int mlkit_apk = 2130837823;
    }

    public static final class id {
        public static final int enable_service_text = 2131755385;
    }

    public static final class layout {
        public static final int activity_endisable_service = 2130968639;
    }

    public static final class string {
        public static final int app_name = 2131296352;
        public static final int hms_apk_not_installed_hints = 2131296277;
        public static final int hms_bindfaildlg_message = 2131296278;
        public static final int hms_bindfaildlg_title = 2131296418;
        public static final int hms_confirm = 2131296279;
        public static final int hms_is_spoof = 2131296280;
        public static final int hms_spoof_hints = 2131296281;
    }

    public static final class style {
        public static final int Base_Translucent = 2131493083;
    }
}
