package com.belvara.android.hwpush;

public final class R {
    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 0x7f02015a;
        public static final int upsdk_cancel_normal = 0x7f02015b;
        public static final int upsdk_cancel_pressed = 0x7f02015c;
        public static final int upsdk_third_download_bg = 0x7f02015d;
        public static final int upsdk_update_all_button = 0x7f02015e;
    }

    public static final class layout {
        public static final int hms_download_progress = 0x7f03009f;
        public static final int upsdk_app_dl_progress_dialog = 0x7f0300ec;
        public static final int upsdk_ota_update_view = 0x7f0300ed;
    }

    public static final class style {
        public static final int upsdkDlDialog = 0x7f0a019f;
    }

    public static final class string {
        public static final int connect_server_fail_prompt_toast = 0x7f080015;
        public static final int getting_message_fail_prompt_toast = 0x7f080016;
        public static final int hms_abort = 0x7f080017;
        public static final int hms_abort_message = 0x7f080018;
        public static final int hms_bindfaildlg_message = 0x7f080019;
        public static final int hms_bindfaildlg_title = 0x7f0800d9;
        public static final int hms_cancel = 0x7f08001a;
        public static final int hms_check_failure = 0x7f08001b;
        public static final int hms_check_no_update = 0x7f08001c;
        public static final int hms_checking = 0x7f08001d;
        public static final int hms_confirm = 0x7f08001e;
        public static final int hms_download_failure = 0x7f08001f;
        public static final int hms_download_no_space = 0x7f080020;
        public static final int hms_download_retry = 0x7f080021;
        public static final int hms_downloading = 0x7f080022;
        public static final int hms_downloading_loading = 0x7f080023;
        public static final int hms_downloading_new = 0x7f080024;
        public static final int hms_gamebox_name = 0x7f080025;
        public static final int hms_install = 0x7f080026;
        public static final int hms_install_message = 0x7f080027;
        public static final int hms_retry = 0x7f080028;
        public static final int hms_update = 0x7f080029;
        public static final int hms_update_message = 0x7f08002a;
        public static final int hms_update_message_new = 0x7f08002b;
        public static final int hms_update_title = 0x7f08002c;
        public static final int no_available_network_prompt_toast = 0x7f08002d;
        public static final int third_app_dl_cancel_download_prompt_ex = 0x7f08002e;
        public static final int third_app_dl_install_failed = 0x7f08002f;
        public static final int third_app_dl_sure_cancel_download = 0x7f080030;
        public static final int upsdk_app_dl_installing = 0x7f080031;
        public static final int upsdk_app_download_info_new = 0x7f080032;
        public static final int upsdk_app_size = 0x7f080033;
        public static final int upsdk_app_version = 0x7f080034;
        public static final int upsdk_cancel = 0x7f080035;
        public static final int upsdk_checking_update_prompt = 0x7f080036;
        public static final int upsdk_choice_update = 0x7f080037;
        public static final int upsdk_detail = 0x7f080038;
        public static final int upsdk_install = 0x7f080039;
        public static final int upsdk_ota_app_name = 0x7f08003a;
        public static final int upsdk_ota_cancel = 0x7f08003b;
        public static final int upsdk_ota_force_cancel_new = 0x7f08003c;
        public static final int upsdk_ota_notify_updatebtn = 0x7f08003d;
        public static final int upsdk_ota_title = 0x7f08003e;
        public static final int upsdk_update_check_no_new_version = 0x7f08003f;
        public static final int upsdk_updating = 0x7f080040;
    }

    public static final class id {
        public static final int cancel_imageview = 0x7f0f02ad;
        public static final int third_app_dl_progressbar = 0x7f0f02ae;
        public static final int hms_progress_bar = 0x7f0f020c;
        public static final int hms_progress_text = 0x7f0f020b;
        public static final int hms_message_text = 0x7f0f020a;
        public static final int download_info_progress = 0x7f0f020d;
        public static final int third_app_dl_progress_text = 0x7f0f02ab;
        public static final int content_layout = 0x7f0f02b6;
        public static final int third_app_warn_text = 0x7f0f02ac;
        public static final int divider = 0x7f0f02af;
        public static final int name_layout = 0x7f0f02b0;
        public static final int name = 0x7f0f0205;
        public static final int name_textview = 0x7f0f02b1;
        public static final int version_layout = 0x7f0f02b2;
        public static final int version_textview = 0x7f0f02b3;
        public static final int size_layout = 0x7f0f02b4;
        public static final int appsize_textview = 0x7f0f02b5;
        public static final int content_textview = 0x7f0f02b7;
        public static final int version = 0x7f0f02b8;
        public static final int size = 0x7f0f02b9;
        public static final int action = 0x7f0f02aa;
    }

    public static final class dimen {
        public static final int upsdk_dialog_content_size = 0x7f0900c1;
        public static final int upsdk_dialog_subtitle_size = 0x7f0900c2;
    }

    public static final class color {
        public static final int upsdk_category_button_select_stroke = 0x7f0d006d;
        public static final int upsdk_category_button_select_pressed = 0x7f0d006c;
        public static final int upsdk_black = 0x7f0d006a;
        public static final int upsdk_white = 0x7f0d006e;
        public static final int upsdk_blue_text_007dff = 0x7f0d006b;
    }
}
