package com.lorsalia.sdk;

public final class R {
    private R(){}
    public static final class anim {
        private anim(){}
        public static final int alpha_hide = 2130771981;
        public static final int alpha_show = 2130771982;
        public static final int pop_down_hide = 2130772042;
        public static final int pop_down_show = 2130772043;
        public static final int pop_up_hide = 2130772047;
        public static final int pop_up_show = 2130772048;
    }
    public static final class attr {
        private attr(){}
        public static final int alignment = 2130968640;
        public static final int batteryColor = 2130968708;
        public static final int batteryPower = 2130968709;
        public static final int idleDuaration = 2130969110;
        public static final int switchDuaration = 2130969670;
        public static final int switchOrientation = 2130969672;
    }
    public static final class color {
        private color(){}
        public static final int button_common = 2131099697;
        public static final int colorAccent = 2131099709;
        public static final int colorPrimary = 2131099722;
        public static final int colorPrimaryDark = 2131099723;
        public static final int colorTranslucency = 2131099725;
        public static final int qys_seal_btn_disable_end = 2131100061;
        public static final int qys_seal_btn_disable_start = 2131100062;
        public static final int qys_seal_btn_disabled = 2131100063;
        public static final int qys_seal_btn_normal = 2131100064;
        public static final int qys_seal_btn_normal_end = 2131100065;
        public static final int qys_seal_btn_normal_start = 2131100066;
        public static final int qys_seal_btn_pressed = 2131100067;
        public static final int qys_seal_btn_pressed_end = 2131100068;
        public static final int qys_seal_btn_pressed_start = 2131100069;
        public static final int qys_seal_btn_stroke_normal_line = 2131100070;
        public static final int qys_seal_btn_stroke_normal_solid = 2131100071;
        public static final int qys_seal_btn_stroke_normal_text = 2131100072;
        public static final int qys_seal_color_bg = 2131100073;
        public static final int qys_seal_color_divider = 2131100074;
        public static final int qys_seal_color_primary = 2131100075;
        public static final int qys_seal_drawer_bg = 2131100076;
        public static final int qys_seal_preview = 2131100077;
        public static final int qys_seal_text_hint = 2131100078;
        public static final int qys_seal_text_primary = 2131100079;
        public static final int qys_seal_text_second = 2131100080;
        public static final int qys_seal_text_third = 2131100081;
        public static final int qys_seal_theme_blue = 2131100082;
        public static final int qys_seal_theme_dark_blue = 2131100083;
        public static final int qys_seal_theme_gray = 2131100084;
        public static final int qys_seal_theme_green = 2131100085;
        public static final int qys_seal_theme_orange = 2131100086;
        public static final int qys_seal_theme_red = 2131100087;
    }
    public static final class drawable {
        private drawable(){}
        public static final int bg_rect_blue_top_5 = 2131230821;
        public static final int bg_rect_white_bottom_5 = 2131230822;
        public static final int bg_rect_white_top_5 = 2131230823;
        public static final int camera = 2131230873;
        public static final int ic_launcher_background = 2131230927;
        public static final int ic_launcher_foreground = 2131230928;
        public static final int icon_bluetooth_seal_sdk = 2131230981;
        public static final int icon_close_seal_sdk = 2131230982;
        public static final int icon_error_seal_sdk = 2131230983;
        public static final int icon_seal_tips_big_seal_sdk = 2131230989;
        public static final int icon_seal_tong_seal_sdk = 2131230990;
        public static final int icon_zoom_in_seal_sdk = 2131230991;
        public static final int icon_zoom_out_seal_sdk = 2131230992;
        public static final int pic_close_blue_seal_sdk = 2131231482;
        public static final int pic_close_gray_seal_sdk = 2131231483;
        public static final int pic_close_white_seal_sdk = 2131231484;
        public static final int pic_white_blue_seal_sdk = 2131231495;
        public static final int qys_icon_seal_device_press = 2131231574;
        public static final int qys_monitor_faild = 2131231575;
        public static final int qys_monitor_waitting = 2131231576;
        public static final int qys_seal_btn_common_selector_0 = 2131231577;
        public static final int qys_seal_btn_common_selector_2 = 2131231578;
        public static final int qys_seal_button_solid_disable_0 = 2131231579;
        public static final int qys_seal_button_solid_disable_2 = 2131231580;
        public static final int qys_seal_button_solid_normal_0 = 2131231581;
        public static final int qys_seal_button_solid_normal_2 = 2131231582;
        public static final int qys_seal_button_solid_pressed_0 = 2131231583;
        public static final int qys_seal_button_solid_pressed_2 = 2131231584;
        public static final int qys_seal_button_stroke_normal = 2131231585;
        public static final int qys_seal_button_stroke_pressed = 2131231586;
        public static final int qys_seal_button_stroke_selector = 2131231587;
        public static final int qys_warning_fill = 2131231588;
        public static final int reload = 2131231636;
        public static final int ripple_blue_20 = 2131231637;
        public static final int shape_battery_full = 2131231668;
        public static final int shape_battery_low = 2131231669;
        public static final int shape_battery_warning = 2131231670;
        public static final int shape_circle_bluetooth = 2131231723;
        public static final int shape_circle_tong = 2131231724;
        public static final int shape_photo_bg_normal = 2131231739;
        public static final int shape_photo_bg_red = 2131231740;
        public static final int shape_photo_verify = 2131231741;
        public static final int shape_radius_white_bottom = 2131231748;
        public static final int shape_radius_white_top = 2131231749;
        public static final int shape_seal_use_circle = 2131231752;
        public static final int shape_white_r10 = 2131231761;
        public static final int shape_white_r3 = 2131231762;
    }
    public static final class id {
        private id(){}
        public static final int battery_container = 2131361955;
        public static final int batteryview = 2131361958;
        public static final int btn_left = 2131362051;
        public static final int btn_right = 2131362062;
        public static final int button_holder = 2131362080;
        public static final int cameraview = 2131362083;
        public static final int center = 2131362106;
        public static final int content_webview = 2131362192;
        public static final int down = 2131362282;
        public static final int fm_camera_holder = 2131362431;
        public static final int item_iv_photo = 2131362892;
        public static final int item_progress = 2131362916;
        public static final int item_rel_holder = 2131362917;
        public static final int item_tv_reupload = 2131362945;
        public static final int item_tv_upload_faild = 2131362955;
        public static final int iv_close = 2131363026;
        public static final int iv_image = 2131363041;
        public static final int iv_monitor_status = 2131363047;
        public static final int iv_zoom = 2131363062;
        public static final int left = 2131363096;
        public static final int ll_bottom_holder = 2131363185;
        public static final int ll_center_holder = 2131363194;
        public static final int message = 2131363307;
        public static final int monitor_view = 2131363319;
        public static final int negative = 2131363353;
        public static final int neutral = 2131363358;
        public static final int neutral_holder = 2131363359;
        public static final int photo_upload_view = 2131363453;
        public static final int positive = 2131363475;
        public static final int progress_webview = 2131363485;
        public static final int qiyuesuo_default_action_back = 2131363503;
        public static final int qiyuesuo_default_action_bar = 2131363504;
        public static final int qiyuesuo_default_action_function = 2131363505;
        public static final int qiyuesuo_default_action_title = 2131363506;
        public static final int rel_connected_holder = 2131363583;
        public static final int rel_forbid_camera_holder = 2131363584;
        public static final int rel_head_holder = 2131363585;
        public static final int right = 2131363622;
        public static final int root_view = 2131363639;
        public static final int start_connect = 2131363772;
        public static final int surfaceview = 2131363795;
        public static final int title = 2131363852;
        public static final int tv_battery_power = 2131364140;
        public static final int tv_desc = 2131364199;
        public static final int tv_desc_preview = 2131364200;
        public static final int tv_desc_preview_subcontent = 2131364201;
        public static final int tv_dialog_subtitle = 2131364206;
        public static final int tv_dialog_title = 2131364207;
        public static final int tv_monitor_tips = 2131364250;
        public static final int tv_negative = 2131364256;
        public static final int tv_position = 2131364276;
        public static final int tv_positive = 2131364277;
        public static final int tv_seal_name = 2131364292;
        public static final int tv_seal_remind_count = 2131364293;
        public static final int tv_seal_use_count = 2131364294;
        public static final int tv_searching = 2131364296;
        public static final int tv_text = 2131364322;
        public static final int tv_title = 2131364326;
        public static final int up = 2131364362;
        public static final int vertical_switch_view = 2131364404;
        public static final int viewpage = 2131364444;
        public static final int water_mark_operator_view = 2131364454;
    }
    public static final class layout {
        private layout(){}
        public static final int activity_qys_webview = 2131558549;
        public static final int item_battery_container = 2131558814;
        public static final int qys_activity_photo_preview = 2131559063;
        public static final int qys_activity_qysbluetooth_seal = 2131559064;
        public static final int qys_camera_view = 2131559065;
        public static final int qys_dialog_bluetooth_search = 2131559066;
        public static final int qys_dialog_theme = 2131559067;
        public static final int qys_item_photo_upload = 2131559068;
        public static final int qys_view_action_bar = 2131559069;
        public static final int qys_view_monitor = 2131559070;
        public static final int qys_view_seal_complete = 2131559071;
        public static final int view_water_mark_operator = 2131559106;
    }
    public static final class string {
        private string(){}
        public static final int bluetooth_search_content = 2131886197;
        public static final int bluetooth_search_sealuse_with_press = 2131886198;
        public static final int bluetooth_search_tips = 2131886199;
        public static final int bluetooth_search_tips2 = 2131886200;
        public static final int bluetooth_search_tips3 = 2131886201;
        public static final int bluetooth_search_tips4 = 2131886202;
        public static final int bluetooth_search_tips5 = 2131886203;
        public static final int cancel = 2131886209;
        public static final int cancle = 2131886210;
        public static final int connecting_tips_ = 2131886224;
        public static final int current_seal_disable_usage = 2131886226;
        public static final int ellipsis = 2131886238;
        public static final int intelligent_usage_battery_error = 2131886820;
        public static final int intelligent_usage_bluetooth_error = 2131886821;
        public static final int intelligent_usage_network_error = 2131886822;
        public static final int load_wait = 2131886824;
        public static final int notice = 2131886866;
        public static final int ok = 2131886867;
        public static final int photo_preview_lable = 2131886885;
        public static final int photo_reupload = 2131886886;
        public static final int photo_upload_faild = 2131886887;
        public static final int phy_seal_use_lable = 2131886888;
        public static final int phy_seal_use_lable_new = 2131886889;
        public static final int physical_upload_count = 2131886890;
        public static final int progress_common = 2131886958;
        public static final int qys_bluetooch_device_unsurported = 2131886961;
        public static final int qys_bluetooch_exit_tip_for_uploading = 2131886962;
        public static final int qys_bluetooch_unopen = 2131886963;
        public static final int qys_bluetooch_waiting_upload = 2131886964;
        public static final int qys_bluetooth_permission_camera = 2131886965;
        public static final int qys_bluetooth_permission_location = 2131886966;
        public static final int qys_bluetooth_permission_write = 2131886967;
        public static final int qys_seal_dialog_seal_complete_subtitle = 2131886968;
        public static final int qys_seal_dialog_seal_complete_subtitle_monitor_using = 2131886969;
        public static final int qys_seal_dialog_seal_complete_subtitle_monitoring = 2131886970;
        public static final int qys_seal_dialog_seal_complete_subtitle_this = 2131886971;
        public static final int qys_seal_dialog_seal_long_press_tips = 2131886972;
        public static final int qys_seal_dialog_seal_sure_complete = 2131886973;
        public static final int qys_seal_dialog_seal_sure_complete_this = 2131886974;
        public static final int qys_seal_exp_move = 2131886975;
        public static final int qys_seal_exp_timeout = 2131886976;
        public static final int qys_seal_reauth = 2131886977;
        public static final int qys_seal_record_detail = 2131886978;
        public static final int qys_seal_record_title = 2131886979;
        public static final int qys_upload = 2131886980;
        public static final int qys_upload_message = 2131886981;
        public static final int qys_upload_title = 2131886982;
        public static final int request_open_bluetooth = 2131886989;
        public static final int request_open_gps_content = 2131886990;
        public static final int seal_finish = 2131887000;
        public static final int seal_use_complete = 2131887001;
        public static final int seal_use_hasuse = 2131887002;
        public static final int seal_use_left = 2131887003;
        public static final int seal_use_preview = 2131887004;
        public static final int seal_use_preview_subcontent = 2131887005;
        public static final int seal_use_start_connect = 2131887006;
        public static final int seal_use_stop = 2131887007;
        public static final int theme_dialog_ok = 2131887042;
        public static final int watermark_verify_faild = 2131887072;
        public static final int watermark_verify_success = 2131887073;
    }
    public static final class style {
        private style(){}
        public static final int AppTheme = 2131951626;
        public static final int AppTheme_NoActionBar = 2131951628;
        public static final int BaseDialog = 2131951842;
        public static final int Common_Button = 2131951852;
        public static final int Common_Button_Radius = 2131951853;
        public static final int Common_Button_Radius_Frame = 2131951854;
        public static final int Common_Button_Radius_Frame_Small = 2131951855;
        public static final int Common_Button_Radius_Small = 2131951856;
        public static final int TransparentDialog = 2131952173;
        public static final int blueToolBar = 2131952362;
        public static final int dialogWindowAnim = 2131952368;
        public static final int pop_anim_style = 2131952426;
        public static final int pop_down_anim_style = 2131952428;
    }
    public static final class styleable {
        private styleable(){}
        public static final int[] Battery = new int[]{2130968708, 2130968709};
        public static final int Battery_batteryColor = 0;
        public static final int Battery_batteryPower = 1;
        public static final int[] VerticalSwitchTextView = new int[]{2130968640, 2130969110, 2130969670, 2130969672};
        public static final int VerticalSwitchTextView_alignment = 0;
        public static final int VerticalSwitchTextView_idleDuaration = 1;
        public static final int VerticalSwitchTextView_switchDuaration = 2;
        public static final int VerticalSwitchTextView_switchOrientation = 3;
    }
}
