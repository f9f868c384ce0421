package com.ralretra.ringtonemaker;

public final class R {
    private R() {}

    public static final class anim {
        public static final int anim_button = 0x7f01000c;
        public static final int anim_fade_in = 0x7f01000d;
        public static final int anim_fade_out = 0x7f01000e;
        public static final int anim_in = 0x7f01000f;
        public static final int anim_out = 0x7f010010;
        public static final int shake = 0x7f010026;
        public static final int cycle_7 = 0x7f01001d;

        private anim() {}
    }

    public static final class attr {
        public static final int HeightRatio = 0x7f040000;
        public static final int animateExpansion = 0x7f04003d;
        public static final int animationDuration = 0x7f04003f;
        public static final int chunkHeight = 0x7f0400cd;
        public static final int chunkRadius = 0x7f0400ce;
        public static final int chunkSpacing = 0x7f0400cf;
        public static final int chunkWidth = 0x7f0400d0;
        public static final int currentPageIndicatorColor = 0x7f040158;
        public static final int dotDiameter = 0x7f04017c;
        public static final int dotGap = 0x7f04017d;
        public static final int fontName = 0x7f0401e9;
        public static final int max = 0x7f0402ee;
        public static final int min = 0x7f0402fc;
        public static final int minChunkHeight = 0x7f0402fd;
        public static final int pageIndicatorColor = 0x7f040343;
        public static final int progress = 0x7f040365;
        public static final int progress2 = 0x7f040366;
        public static final int progressBarThickness = 0x7f040369;
        public static final int progressbarColor = 0x7f04036a;
        public static final int setRotation = 0x7f040399;
        public static final int waveColor = 0x7f0404a2;
        public static final int waveFilledColor = 0x7f0404a4;
        public static final int PlayPauseArrow_color = 0x7f040001;
        public static final int PlayPauseView_distance = 0x7f040002;
        public static final int PlayPauseView_height = 0x7f040003;
        public static final int PlayPauseView_width = 0x7f040004;
        public static final int backgroundcolor = 0x7f04005c;
        public static final int cpb_colorIndicator = 0x7f040148;
        public static final int cpb_colorIndicatorBackground = 0x7f040149;
        public static final int cpb_colorProgress = 0x7f04014a;
        public static final int cpb_cornerRadius = 0x7f04014b;
        public static final int cpb_iconComplete = 0x7f04014c;
        public static final int cpb_iconError = 0x7f04014d;
        public static final int cpb_markerwidth = 0x7f04014e;
        public static final int cpb_paddingProgress = 0x7f04014f;
        public static final int cpb_selectorComplete = 0x7f040150;
        public static final int cpb_selectorError = 0x7f040151;
        public static final int cpb_selectorIdle = 0x7f040152;
        public static final int cpb_textComplete = 0x7f040153;
        public static final int cpb_textError = 0x7f040154;
        public static final int cpb_textIdle = 0x7f040155;
        public static final int cpb_textProgress = 0x7f040156;

        private attr() {}
    }

    public static final class color {
        public static final int bg_main = 0x7f060021;
        public static final int bg_popup = 0x7f060022;
        public static final int bg_toolbar = 0x7f060023;
        public static final int black = 0x7f060024;
        public static final int colorPrimary = 0x7f060038;
        public static final int divider = 0x7f06006e;
        public static final int editor_mUnselectedline_color = 0x7f06006f;
        public static final int editor_selected_rectangle_color = 0x7f060070;
        public static final int editor_waveform_bg_color = 0x7f060071;
        public static final int editor_wayform = 0x7f060072;
        public static final int text_color_3 = 0x7f06026e;
        public static final int text_color_tab_df = 0x7f06026f;
        public static final int text_color_un_selected = 0x7f060270;
        public static final int white = 0x7f060273;

        private color() {}
    }

    public static final class drawable {
        public static final int arrow_circle_right = 0x7f080062;
        public static final int bg_button_cancel = 0x7f080065;
        public static final int bg_choselanguage = 0x7f080066;
        public static final int bg_cutter = 0x7f080067;
        public static final int bg_dialog = 0x7f080068;
        public static final int bg_dialog_success = 0x7f080069;
        public static final int bg_edittext = 0x7f08006a;
        public static final int bg_home_bottom = 0x7f08006b;
        public static final int bg_language_df = 0x7f08006c;
        public static final int bg_main = 0x7f08006d;
        public static final int bg_merge_audio = 0x7f08006e;
        public static final int bg_output = 0x7f08006f;
        public static final int bg_output_folder = 0x7f080070;
        public static final int bg_splash = 0x7f080071;
        public static final int bg_text_to_ringtone = 0x7f080072;
        public static final int border_shadow = 0x7f080073;
        public static final int button_rate = 0x7f08007c;
        public static final int checkbox = 0x7f08007d;
        public static final int checkbox_selected = 0x7f08007e;
        public static final int checkbox_selector = 0x7f08007f;
        public static final int corner_12 = 0x7f080093;
        public static final int corner_12_top = 0x7f080094;
        public static final int corner_8 = 0x7f080095;
        public static final int ic_alarm = 0x7f0800ec;
        public static final int ic_arrow_right = 0x7f0800ed;
        public static final int ic_audio_item = 0x7f0800ee;
        public static final int ic_austria = 0x7f0800ef;
        public static final int ic_back = 0x7f0800f0;
        public static final int ic_belgium = 0x7f0800f1;
        public static final int ic_brazil = 0x7f0800f2;
        public static final int ic_canada = 0x7f0800f9;
        public static final int ic_chile = 0x7f0800fa;
        public static final int ic_close = 0x7f0800fc;
        public static final int ic_contact = 0x7f0800fd;
        public static final int ic_current_notification = 0x7f0800fe;
        public static final int ic_current_ringtone = 0x7f0800ff;
        public static final int ic_cutter = 0x7f080100;
        public static final int ic_delete = 0x7f080101;
        public static final int ic_drag_maker = 0x7f080102;
        public static final int ic_edit_pause = 0x7f080103;
        public static final int ic_edit_play = 0x7f080104;
        public static final int ic_folder = 0x7f080105;
        public static final int ic_france = 0x7f080106;
        public static final int ic_germany = 0x7f080107;
        public static final int ic_greek = 0x7f080108;
        public static final int ic_home = 0x7f080109;
        public static final int ic_india = 0x7f08010a;
        public static final int ic_indonesia = 0x7f08010b;
        public static final int ic_israel = 0x7f08010c;
        public static final int ic_italy = 0x7f08010d;
        public static final int ic_item_album = 0x7f08010e;
        public static final int ic_language = 0x7f080110;
        public static final int ic_launcher_background = 0x7f080111;
        public static final int ic_launcher_foreground = 0x7f080112;
        public static final int ic_malaysia = 0x7f080116;
        public static final int ic_marker_s = 0x7f080117;
        public static final int ic_marker_s2 = 0x7f080118;
        public static final int ic_menu_item = 0x7f080119;
        public static final int ic_merge_audio = 0x7f08011a;
        public static final int ic_mexico = 0x7f08011b;
        public static final int ic_netherlands = 0x7f080120;
        public static final int ic_next = 0x7f080121;
        public static final int ic_notification = 0x7f080122;
        public static final int ic_output_folder = 0x7f080123;
        public static final int ic_pause = 0x7f080124;
        public static final int ic_pick_media = 0x7f080125;
        public static final int ic_play = 0x7f080126;
        public static final int ic_plus = 0x7f080127;
        public static final int ic_poland = 0x7f080128;
        public static final int ic_policy = 0x7f080129;
        public static final int ic_prev = 0x7f08012a;
        public static final int ic_rate_app = 0x7f08012b;
        public static final int ic_rename = 0x7f08012c;
        public static final int ic_reset_to_ringrone = 0x7f08012d;
        public static final int ic_ringtone = 0x7f08012e;
        public static final int ic_romania = 0x7f08012f;
        public static final int ic_search = 0x7f080130;
        public static final int ic_setting = 0x7f080131;
        public static final int ic_share = 0x7f080132;
        public static final int ic_share_app = 0x7f080133;
        public static final int ic_spain = 0x7f080134;
        public static final int ic_switzerland = 0x7f080135;
        public static final int ic_tab_selected = 0x7f080136;
        public static final int ic_text_to_ringtone = 0x7f080137;
        public static final int ic_thailand = 0x7f080138;
        public static final int ic_tick = 0x7f080139;
        public static final int ic_turkey = 0x7f08013a;
        public static final int ic_ukraine = 0x7f08013b;
        public static final int ic_united_arab_emirates = 0x7f08013c;
        public static final int ic_united_states = 0x7f08013d;
        public static final int ic_vietnam = 0x7f08013e;
        public static final int ic_zoom_in = 0x7f08013f;
        public static final int ic_zoom_out = 0x7f080140;
        public static final int im_ringtone = 0x7f080141;
        public static final int im_success = 0x7f080142;
        public static final int img = 0x7f080143;
        public static final int logo_splash = 0x7f080144;
        public static final int rate_1 = 0x7f08016e;
        public static final int rate_2 = 0x7f08016f;
        public static final int seekbar_progress = 0x7f080170;
        public static final int seekbar_style = 0x7f080171;
        public static final int stroke_8 = 0x7f080172;
        public static final int thumb_seekbar = 0x7f080175;
        public static final int vertical_tiles = 0x7f080178;

        private drawable() {}
    }

    public static final class font {
        public static final int inter_bold = 0x7f090000;
        public static final int inter_medium = 0x7f090001;
        public static final int inter_regular = 0x7f090002;
        public static final int inter_semibold = 0x7f090003;

        private font() {}
    }

    public static final class id {
        public static final int ad_body = 0x7f0a0057;
        public static final int ad_call_to_action = 0x7f0a0058;
        public static final int ad_headline = 0x7f0a0059;
        public static final int ad_icon = 0x7f0a005a;
        public static final int ad_media = 0x7f0a005b;
        public static final int ad_view = 0x7f0a005c;
        public static final int adView_container = 0x7f0a0056;
        public static final int ani_splash = 0x7f0a0065;
        public static final int back_arrow = 0x7f0a0072;
        public static final int banner_ad = 0x7f0a0073;
        public static final int bt_continue = 0x7f0a0084;
        public static final int bt_later = 0x7f0a0085;
        public static final int bt_rate = 0x7f0a0086;
        public static final int btnGo = 0x7f0a0087;
        public static final int cb_select = 0x7f0a008e;
        public static final int constraintLayout = 0x7f0a00a7;
        public static final int cv_icon = 0x7f0a00b4;
        public static final int ed_file_name = 0x7f0a00d7;
        public static final int ed_ringtone = 0x7f0a00d8;
        public static final int ed_search = 0x7f0a00d9;
        public static final int edit_control = 0x7f0a00da;
        public static final int editor_container = 0x7f0a00dc;
        public static final int endmarker = 0x7f0a00e1;
        public static final int endtext = 0x7f0a00e2;
        public static final int fl_banner = 0x7f0a0123;
        public static final int fl_native = 0x7f0a0124;
        public static final int guideline = 0x7f0a0132;
        public static final int guideline2 = 0x7f0a0133;
        public static final int ivNext = 0x7f0a0147;
        public static final int ivPrev = 0x7f0a0148;
        public static final int iv_album = 0x7f0a0149;
        public static final int iv_all = 0x7f0a014a;
        public static final int iv_audio = 0x7f0a014b;
        public static final int iv_back = 0x7f0a014c;
        public static final int iv_close = 0x7f0a014d;
        public static final int iv_contact = 0x7f0a014e;
        public static final int iv_control = 0x7f0a014f;
        public static final int iv_current_notification = 0x7f0a0150;
        public static final int iv_current_ringtone = 0x7f0a0151;
        public static final int iv_delete = 0x7f0a0152;
        public static final int iv_drag = 0x7f0a0153;
        public static final int iv_folder = 0x7f0a0154;
        public static final int iv_home = 0x7f0a0155;
        public static final int iv_language = 0x7f0a0156;
        public static final int iv_menu = 0x7f0a0157;
        public static final int iv_next = 0x7f0a0158;
        public static final int iv_output = 0x7f0a0159;
        public static final int iv_pick_media = 0x7f0a015a;
        public static final int iv_policy = 0x7f0a015b;
        public static final int iv_prev = 0x7f0a015c;
        public static final int iv_rate = 0x7f0a015d;
        public static final int iv_reset = 0x7f0a015e;
        public static final int iv_search = 0x7f0a015f;
        public static final int iv_setting = 0x7f0a0160;
        public static final int iv_share = 0x7f0a0161;
        public static final int iv_success = 0x7f0a0162;
        public static final int iv_tick = 0x7f0a0163;
        public static final int language = 0x7f0a0167;
        public static final int language_icon = 0x7f0a0168;
        public static final int language_name = 0x7f0a0169;
        public static final int line = 0x7f0a016f;
        public static final int ln_album = 0x7f0a0175;
        public static final int ln_all = 0x7f0a0176;
        public static final int ln_audios = 0x7f0a0177;
        public static final int ln_control = 0x7f0a0178;
        public static final int ln_convert = 0x7f0a0179;
        public static final int ln_cutter = 0x7f0a017a;
        public static final int ln_merge_audio = 0x7f0a017b;
        public static final int ln_name = 0x7f0a017c;
        public static final int ln_play = 0x7f0a017d;
        public static final int ln_rate = 0x7f0a017e;
        public static final int ln_ringtone = 0x7f0a017f;
        public static final int ln_set_ringtone = 0x7f0a0180;
        public static final int ln_text_to_ringtone = 0x7f0a0181;
        public static final int ln_time = 0x7f0a0182;
        public static final int ln_zoom = 0x7f0a0183;
        public static final int loading = 0x7f0a0184;
        public static final int native_ads = 0x7f0a01c0;
        public static final int pager = 0x7f0a01db;
        public static final int player_view = 0x7f0a01e7;
        public static final int popup_delete = 0x7f0a01e8;
        public static final int popup_edit = 0x7f0a01e9;
        public static final int popup_rename = 0x7f0a01ea;
        public static final int progressshape = 0x7f0a01ef;
        public static final int rate1 = 0x7f0a01f1;
        public static final int rate2 = 0x7f0a01f2;
        public static final int rate3 = 0x7f0a01f3;
        public static final int rate4 = 0x7f0a01f4;
        public static final int rate5 = 0x7f0a01f5;
        public static final int rcv_language = 0x7f0a01f7;
        public static final int rl_control = 0x7f0a0200;
        public static final int rl_current_notification = 0x7f0a0201;
        public static final int rl_current_ringtone = 0x7f0a0202;
        public static final int rl_language = 0x7f0a0203;
        public static final int rl_output_folder = 0x7f0a0204;
        public static final int rl_policy = 0x7f0a0205;
        public static final int rl_rate = 0x7f0a0206;
        public static final int rl_reset = 0x7f0a0207;
        public static final int rl_share = 0x7f0a0208;
        public static final int rl_toolbar = 0x7f0a0209;
        public static final int rv_albums = 0x7f0a020c;
        public static final int rv_audios = 0x7f0a020d;
        public static final int rv_contact = 0x7f0a020e;
        public static final int rv_outputs = 0x7f0a020f;
        public static final int sb_rate = 0x7f0a0213;
        public static final int seekbar = 0x7f0a0225;
        public static final int spin_kit = 0x7f0a023c;
        public static final int startmarker = 0x7f0a024b;
        public static final int starttext = 0x7f0a024c;
        public static final int tab_layout = 0x7f0a0257;
        public static final int total_text = 0x7f0a0281;
        public static final int tv_alarm = 0x7f0a028b;
        public static final int tv_album = 0x7f0a028c;
        public static final int tv_all = 0x7f0a028d;
        public static final int tv_cancel = 0x7f0a028e;
        public static final int tv_contact = 0x7f0a028f;
        public static final int tv_content = 0x7f0a0290;
        public static final int tv_count = 0x7f0a0291;
        public static final int tv_delete = 0x7f0a0292;
        public static final int tv_duration = 0x7f0a0293;
        public static final int tv_exit = 0x7f0a0294;
        public static final int tv_file_name = 0x7f0a0295;
        public static final int tv_folder = 0x7f0a0296;
        public static final int tv_loading = 0x7f0a0297;
        public static final int tv_merge = 0x7f0a0298;
        public static final int tv_name = 0x7f0a0299;
        public static final int tv_name_audio = 0x7f0a029a;
        public static final int tv_name_ringtone = 0x7f0a029b;
        public static final int tv_next = 0x7f0a029c;
        public static final int tv_notification = 0x7f0a029d;
        public static final int tv_ok = 0x7f0a029e;
        public static final int tv_position = 0x7f0a029f;
        public static final int tv_ringtone = 0x7f0a02a0;
        public static final int tv_sabrer = 0x7f0a02a1;
        public static final int tv_save = 0x7f0a02a2;
        public static final int tv_set_as_ringtone = 0x7f0a02a3;
        public static final int tv_size = 0x7f0a02a4;
        public static final int tv_space = 0x7f0a02a5;
        public static final int tv_title = 0x7f0a02a6;
        public static final int tv_type = 0x7f0a02a7;
        public static final int txtname = 0x7f0a02a8;
        public static final int view_body = 0x7f0a02b0;
        public static final int view_d = 0x7f0a02b1;
        public static final int waveform = 0x7f0a02ba;
        public static final int zoom_in = 0x7f0a02c7;
        public static final int zoom_out = 0x7f0a02c8;

        private id() {}
    }

    public static final class layout {
        public static final int activity_audio_multiple_picker = 0x7f0d001c;
        public static final int activity_audio_picker = 0x7f0d001d;
        public static final int activity_audio_saved = 0x7f0d001e;
        public static final int activity_choose_contact = 0x7f0d001f;
        public static final int activity_editor = 0x7f0d0020;
        public static final int activity_fix_open_ads = 0x7f0d0021;
        public static final int activity_language = 0x7f0d0022;
        public static final int activity_list_audio = 0x7f0d0023;
        public static final int activity_main = 0x7f0d0024;
        public static final int activity_merge_audio = 0x7f0d0025;
        public static final int activity_output_folder = 0x7f0d0026;
        public static final int activity_settings = 0x7f0d0027;
        public static final int activity_splash = 0x7f0d0028;
        public static final int activity_text_to_ringtone = 0x7f0d0029;
        public static final int activity_view_audio = 0x7f0d002a;
        public static final int banner_big = 0x7f0d002c;
        public static final int banner_smart = 0x7f0d002d;
        public static final int dialog_delete_media = 0x7f0d0040;
        public static final int dialog_exit_app = 0x7f0d0041;
        public static final int dialog_loading = 0x7f0d0042;
        public static final int dialog_permission = 0x7f0d0043;
        public static final int dialog_rate = 0x7f0d0044;
        public static final int dialog_rename = 0x7f0d0045;
        public static final int dialog_success = 0x7f0d0046;
        public static final int fragment_bottom_sheet_exit_dialog = 0x7f0d0052;
        public static final int fragment_list_audio = 0x7f0d0053;
        public static final int fragment_list_folder = 0x7f0d0054;
        public static final int fragment_output = 0x7f0d0055;
        public static final int native_home = 0x7f0d0084;
        public static final int native_intro = 0x7f0d0085;
        public static final int rcv_language = 0x7f0d0095;
        public static final int rv_item_album = 0x7f0d0096;
        public static final int rv_item_audio = 0x7f0d0097;
        public static final int rv_item_contact = 0x7f0d0098;
        public static final int rv_item_merge_audio = 0x7f0d0099;
        public static final int rv_item_multi_picker_audio = 0x7f0d009a;
        public static final int rv_ouput_item = 0x7f0d009b;

        private layout() {}
    }

    public static final class menu {
        public static final int popup_media = 0x7f0e0000;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_background = 0x7f0f0001;
        public static final int ic_launcher_foreground = 0x7f0f0002;
        public static final int ic_launcher_round = 0x7f0f0003;

        private mipmap() {}
    }

    public static final class raw {
        public static final int wave = 0x7f110001;

        private raw() {}
    }

    public static final class string {
        public static final int admob_id = 0x7f12001b;
        public static final int alarm = 0x7f12001c;
        public static final int alarm_set_successfully = 0x7f12001d;
        public static final int all = 0x7f12001e;
        public static final int app_name = 0x7f120020;
        public static final int arabic = 0x7f120022;
        public static final int are_you_sure_you_want_to_exit = 0x7f120023;
        public static final int audio_cutter = 0x7f120024;
        public static final int audio_saved = 0x7f120025;
        public static final int cancel = 0x7f12002f;
        public static final int contact = 0x7f120048;
        public static final int current_notification_sound = 0x7f12004a;
        public static final int current_ringtone = 0x7f12004b;
        public static final int delete = 0x7f12004d;
        public static final int delete_file_from_device = 0x7f12004e;
        public static final int dialog_saving = 0x7f12004f;
        public static final int edit = 0x7f120050;
        public static final int edit_done_toast = 0x7f120051;
        public static final int edit_loading_text = 0x7f120052;
        public static final int editor_error = 0x7f120053;
        public static final int english = 0x7f120054;
        public static final int enter_text_here = 0x7f120055;
        public static final int exit = 0x7f120057;
        public static final int file_name = 0x7f120092;
        public static final int file_will_be_deleted_permanently = 0x7f120093;
        public static final int folders = 0x7f120094;
        public static final int german = 0x7f120096;
        public static final int go_to_setting = 0x7f120097;
        public static final int hello_blank_fragment = 0x7f12009c;
        public static final int hindi = 0x7f12009e;
        public static final int indonesian = 0x7f1200a0;
        public static final int italian = 0x7f1200a1;
        public static final int language = 0x7f1200a3;
        public static final int malaysian = 0x7f1200bd;
        public static final int merge = 0x7f1200d2;
        public static final int merge_audio = 0x7f1200d3;
        public static final int mp3_cutter = 0x7f1200d4;
        public static final int next = 0x7f1200fc;
        public static final int notfication = 0x7f1200fd;
        public static final int notification_set_successfully = 0x7f1200fe;
        public static final int ok = 0x7f120106;
        public static final int output_folder = 0x7f120107;
        public static final int play = 0x7f12010d;
        public static final int please_enter_content = 0x7f12010e;
        public static final int please_enter_file_name = 0x7f12010f;
        public static final int please_select_1_language = 0x7f120110;
        public static final int please_take_a_moment_to_check_out_our_guide = 0x7f120111;
        public static final int polish = 0x7f120112;
        public static final int portuguese = 0x7f120113;
        public static final int privacy_policy = 0x7f120114;
        public static final int rate_this_app = 0x7f120116;
        public static final int rename = 0x7f120117;
        public static final int reset_to_original_ringtone = 0x7f120118;
        public static final int ringtone = 0x7f120119;
        public static final int ringtone_set_successfully = 0x7f12011a;
        public static final int save = 0x7f120122;
        public static final int search_contact = 0x7f120123;
        public static final int select_audio = 0x7f120125;
        public static final int set_as_ringtone = 0x7f120126;
        public static final int settings = 0x7f120127;
        public static final int share = 0x7f120128;
        public static final int share_app = 0x7f120129;
        public static final int spanish = 0x7f12012a;
        public static final int success = 0x7f12012c;
        public static final int text_to_ringtone = 0x7f12012d;
        public static final int vietnamese = 0x7f12012e;
        public static final int view_audio = 0x7f12012f;
        public static final int what_do_you_feel_like_today = 0x7f120131;
        public static final int you_need_grant_permission = 0x7f120132;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120035;
        public static final int default_web_client_id = 0x7f12004c;
        public static final int gcm_defaultSenderId = 0x7f120095;
        public static final int google_api_key = 0x7f120098;
        public static final int google_app_id = 0x7f120099;
        public static final int google_crash_reporting_api_key = 0x7f12009a;
        public static final int google_storage_bucket = 0x7f12009b;
        public static final int project_id = 0x7f120115;

        private string() {}
    }

    public static final class style {
        public static final int Base_Theme_RingtoneMakerTest = 0x7f130073;
        public static final int PopupMenu = 0x7f130158;
        public static final int Theme_RingtoneMakerTest = 0x7f130296;
        public static final int Translucent100 = 0x7f1302f9;
        public static final int myPopupMenuTextAppearanceColor = 0x7f130455;

        private style() {}
    }

    public static final class styleable {
        public static final int AudioWaveView_animateExpansion = 0;
        public static final int AudioWaveView_chunkHeight = 1;
        public static final int AudioWaveView_chunkRadius = 2;
        public static final int AudioWaveView_chunkSpacing = 3;
        public static final int AudioWaveView_chunkWidth = 4;
        public static final int AudioWaveView_minChunkHeight = 5;
        public static final int AudioWaveView_progress = 6;
        public static final int AudioWaveView_waveColor = 7;
        public static final int AudioWaveView_waveFilledColor = 8;
        public static final int CircleProgressBar_max = 0;
        public static final int CircleProgressBar_min = 1;
        public static final int CircleProgressBar_progress2 = 2;
        public static final int CircleProgressBar_progressBarThickness = 3;
        public static final int CircleProgressBar_progressbarColor = 4;
        public static final int CircularProgressButton_cpb_selectorIdle = 10;
        public static final int CircularProgressButton_cpb_selectorError = 9;
        public static final int CircularProgressButton_cpb_selectorComplete = 8;
        public static final int CircularProgressButton_cpb_textIdle = 13;
        public static final int CircularProgressButton_cpb_textProgress = 14;
        public static final int CircularProgressButton_cpb_textError = 12;
        public static final int CircularProgressButton_cpb_textComplete = 11;
        public static final int CircularProgressButton_cpb_colorProgress = 2;
        public static final int CircularProgressButton_cpb_colorIndicator = 0;
        public static final int CircularProgressButton_cpb_colorIndicatorBackground = 1;
        public static final int CircularProgressButton_cpb_cornerRadius = 3;
        public static final int CircularProgressButton_cpb_iconComplete = 4;
        public static final int CircularProgressButton_cpb_iconError = 5;
        public static final int CircularProgressButton_cpb_paddingProgress = 7;
        public static final int CircularProgressButton_cpb_markerwidth = 6;
        public static final int CustomCardView_HeightRatio = 0;
        public static final int InkPageIndicator_animationDuration = 0;
        public static final int InkPageIndicator_currentPageIndicatorColor = 1;
        public static final int InkPageIndicator_dotDiameter = 2;
        public static final int InkPageIndicator_dotGap = 3;
        public static final int InkPageIndicator_pageIndicatorColor = 4;
        public static final int MarkerView_setRotation = 0;
        public static final int MyTextView_fontName = 0;
        public static final int PlayPauseView_PlayPauseView_width = 3;
        public static final int PlayPauseView_PlayPauseView_height = 2;
        public static final int PlayPauseView_PlayPauseView_distance = 1;
        public static final int PlayPauseView_PlayPauseArrow_color = 0;
        public static final int PlayPauseView_backgroundcolor = 4;
        public static final int[] AudioWaveView = new int[] {
                0x7f04003d, 0x7f0400cd, 0x7f0400ce, 0x7f0400cf, 0x7f0400d0,
                0x7f0402fd, 0x7f040365, 0x7f0404a2, 0x7f0404a4
        };
        public static final int[] CircleProgressBar = new int[] {
                0x7f0402ee, 0x7f0402fc, 0x7f040366, 0x7f040369, 0x7f04036a
        };
        public static final int[] CircularProgressButton = new int[] {
                0x7f040148, 0x7f040149, 0x7f04014a, 0x7f04014b, 0x7f04014c,
                0x7f04014d, 0x7f04014e, 0x7f04014f, 0x7f040150, 0x7f040151,
                0x7f040152, 0x7f040153, 0x7f040154, 0x7f040155, 0x7f040156
        };
        public static final int[] CustomCardView = { 0x7f040000 };
        public static final int[] InkPageIndicator = {
                0x7f04003f, 0x7f040158, 0x7f04017c, 0x7f04017d, 0x7f040343
        };
        public static final int[] MarkerView = { 0x7f040399 };
        public static final int[] MyTextView = { 0x7f0401e9 };
        public static final int[] PlayPauseView = {
                0x7f040001, 0x7f040002, 0x7f040003, 0x7f040004, 0x7f04005c
        };

        private styleable() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;

        private xml() {}
    }
}
