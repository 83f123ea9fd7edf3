package com.belrenor.sdk;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int sdm_color_40000000 = 0x7f060117;

        public static final int sdm_color_73000000 = 0x7f060118;

        public static final int sdm_color_99000000 = 0x7f060119;

        public static final int sdm_color_999999 = 0x7f06011a;

        public static final int sdm_color_cccccc = 0x7f06011b;

        public static final int sdm_color_confirm_dialog_continue = 0x7f06011c;

        public static final int sdm_color_confirm_dialog_line = 0x7f06011d;

        public static final int sdm_color_cta_text = 0x7f06011e;

        public static final int sdm_color_d9ffffff = 0x7f06011f;

        public static final int sdm_color_ff000000 = 0x7f060120;

        public static final int sdm_color_red_packet_glod = 0x7f060121;

        public static final int sdm_color_red_packet_glod2 = 0x7f060122;

        public static final int sdm_color_reload_button = 0x7f060123;

        public static final int sdm_color_spread = 0x7f060124;

        public static final int sdm_confirm_dialog_0244e5 = 0x7f060125;

        public static final int sdm_confirm_dialog_cccccc = 0x7f060126;

        public static final int sdm_confirm_dialog_d8d8d8 = 0x7f060127;

        public static final int sdm_confirm_dialog_d9000000 = 0x7f060128;

        public static final int sdm_dailog_background_color = 0x7f060129;

        public static final int sdm_splash_background_color = 0x7f06012a;

        public static final int sdm_splash_cta_color_single = 0x7f06012b;

    }
    public static final class dimen {
        private dimen() {}

        public static final int sdm_confirm_dialog_btn_height = 0x7f0702b7;

        public static final int sdm_confirm_dialog_margin = 0x7f0702b8;
/**字体大小**/
        public static final int sdm_confirm_dialog_text_size_large = 0x7f0702b9;

        public static final int sdm_confirm_dialog_text_size_normal = 0x7f0702ba;

        public static final int sdm_myoffer_ad_choice_margin_bottom = 0x7f0702bb;

        public static final int sdm_myoffer_ad_choice_margin_right = 0x7f0702bc;

        public static final int sdm_myoffer_ad_choice_margin_right_media_view = 0x7f0702bd;

        public static final int sdm_myoffer_banner_ad_logo_height = 0x7f0702be;

        public static final int sdm_myoffer_banner_ad_logo_height_l = 0x7f0702bf;

        public static final int sdm_myoffer_banner_ad_logo_height_s = 0x7f0702c0;

        public static final int sdm_myoffer_banner_ad_logo_height_xs = 0x7f0702c1;

        public static final int sdm_myoffer_banner_ad_logo_width = 0x7f0702c2;

        public static final int sdm_myoffer_banner_ad_logo_width_l = 0x7f0702c3;

        public static final int sdm_myoffer_banner_ad_logo_width_s = 0x7f0702c4;

        public static final int sdm_myoffer_banner_ad_logo_width_xs = 0x7f0702c5;

        public static final int sdm_myoffer_half_screen_button_size = 0x7f0702c6;

        public static final int sdm_myoffer_half_screen_desc_size_landscape = 0x7f0702c7;

        public static final int sdm_myoffer_half_screen_desc_size_portrait = 0x7f0702c8;

        public static final int sdm_myoffer_half_screen_feedback_button_padding_left_right = 0x7f0702c9;

        public static final int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 0x7f0702ca;

        public static final int sdm_myoffer_half_screen_icon_size = 0x7f0702cb;

        public static final int sdm_myoffer_half_screen_title_size_landscape = 0x7f0702cc;

        public static final int sdm_myoffer_half_screen_title_size_portrait = 0x7f0702cd;

        public static final int sdm_myoffer_landscape_banner_cta_max_width = 0x7f0702ce;

        public static final int sdm_myoffer_landscape_banner_cta_padding_horizontal = 0x7f0702cf;

        public static final int sdm_myoffer_normal_ad_logo_height = 0x7f0702d0;

        public static final int sdm_myoffer_normal_ad_logo_width = 0x7f0702d1;

        public static final int sdm_myoffer_panel_text_size_large = 0x7f0702d2;

        public static final int sdm_myoffer_panel_text_size_middle = 0x7f0702d3;

        public static final int sdm_myoffer_panel_text_size_small = 0x7f0702d4;

        public static final int sdm_myoffer_splash_cta_height = 0x7f0702d5;

        public static final int sdm_myoffer_splash_cta_padding_horizontal = 0x7f0702d6;

        public static final int sdm_myoffer_splash_cta_padding_horizontal_v2 = 0x7f0702d7;

        public static final int sdm_myoffer_splash_cta_text_size = 0x7f0702d8;

        public static final int sdm_myoffer_spread_max_distance_large = 0x7f0702d9;

        public static final int sdm_myoffer_spread_max_distance_normal = 0x7f0702da;

        public static final int sdm_myoffer_template_margin_bottom = 0x7f0702db;

        public static final int sdm_myoffer_template_margin_white = 0x7f0702dc;

    }
    public static final class drawable {
        private drawable() {}

        public static final int sdm_browser_close_icon = 0x7f0802ad;

        public static final int sdm_browser_left_icon = 0x7f0802ae;

        public static final int sdm_browser_refresh_icon = 0x7f0802af;

        public static final int sdm_browser_right_icon = 0x7f0802b0;

        public static final int sdm_browser_unleft_icon = 0x7f0802b1;

        public static final int sdm_browser_unright_icon = 0x7f0802b2;

        public static final int sdm_confirm_dialog_btn_cta = 0x7f0802b3;

        public static final int sdm_core_blue_corner_button_bg = 0x7f0802b4;

        public static final int sdm_core_icon_close = 0x7f0802b5;

        public static final int sdm_core_loading = 0x7f0802b6;

        public static final int sdm_core_warn_icon = 0x7f0802b7;

        public static final int sdm_myoffer_ad_logo = 0x7f0802b8;

        public static final int sdm_myoffer_ad_logo_default = 0x7f0802b9;

        public static final int sdm_myoffer_arrow_down_v2 = 0x7f0802ba;

        public static final int sdm_myoffer_arrow_up = 0x7f0802bb;

        public static final int sdm_myoffer_banner_close = 0x7f0802bc;

        public static final int sdm_myoffer_base_close_icon = 0x7f0802bd;

        public static final int sdm_myoffer_base_skip_icon = 0x7f0802be;

        public static final int sdm_myoffer_bg_ambience_border = 0x7f0802bf;

        public static final int sdm_myoffer_bg_banner = 0x7f0802c0;

        public static final int sdm_myoffer_bg_banner_ad_choice = 0x7f0802c1;

        public static final int sdm_myoffer_bg_banner_native = 0x7f0802c2;

        public static final int sdm_myoffer_bg_bottom_banner = 0x7f0802c3;

        public static final int sdm_myoffer_bg_btn_cta_banner = 0x7f0802c4;

        public static final int sdm_myoffer_bg_btn_cta_banner_radius_24 = 0x7f0802c5;

        public static final int sdm_myoffer_bg_btn_player_action_36 = 0x7f0802c6;

        public static final int sdm_myoffer_bg_button_radius_12 = 0x7f0802c7;

        public static final int sdm_myoffer_bg_button_round_border_white = 0x7f0802c8;

        public static final int sdm_myoffer_bg_circle_white = 0x7f0802c9;

        public static final int sdm_myoffer_bg_feedback_button = 0x7f0802ca;

        public static final int sdm_myoffer_bg_feedback_dialog = 0x7f0802cb;

        public static final int sdm_myoffer_bg_feedback_submit = 0x7f0802cc;

        public static final int sdm_myoffer_bg_feedback_submit_normal = 0x7f0802cd;

        public static final int sdm_myoffer_bg_feedback_submit_pressed = 0x7f0802ce;

        public static final int sdm_myoffer_bg_feedback_textview = 0x7f0802cf;

        public static final int sdm_myoffer_bg_feedback_textview_color = 0x7f0802d0;

        public static final int sdm_myoffer_bg_feedback_textview_cta_color = 0x7f0802d1;

        public static final int sdm_myoffer_bg_feedback_textview_normal = 0x7f0802d2;

        public static final int sdm_myoffer_bg_feedback_textview_pressed = 0x7f0802d3;

        public static final int sdm_myoffer_bg_red_radius_4 = 0x7f0802d4;

        public static final int sdm_myoffer_bg_shake_border_thumb = 0x7f0802d5;

        public static final int sdm_myoffer_bg_shake_native_border_thumb = 0x7f0802d6;

        public static final int sdm_myoffer_bg_shake_thumb_hint = 0x7f0802d7;

        public static final int sdm_myoffer_bg_single_pic_splash_shake = 0x7f0802d8;

        public static final int sdm_myoffer_bg_splash_bottom = 0x7f0802d9;

        public static final int sdm_myoffer_bg_splash_card_bottom = 0x7f0802da;

        public static final int sdm_myoffer_bg_splash_card_cta = 0x7f0802db;

        public static final int sdm_myoffer_bg_splash_card_top = 0x7f0802dc;

        public static final int sdm_myoffer_bg_white_radius_14 = 0x7f0802dd;

        public static final int sdm_myoffer_close_icon = 0x7f0802de;

        public static final int sdm_myoffer_dash_white_line = 0x7f0802df;

        public static final int sdm_myoffer_feedback_dialog_close = 0x7f0802e0;

        public static final int sdm_myoffer_feedback_icon = 0x7f0802e1;

        public static final int sdm_myoffer_finger_white_v1 = 0x7f0802e2;

        public static final int sdm_myoffer_g2c_fullori_bg = 0x7f0802e3;

        public static final int sdm_myoffer_g2c_fullori_corner_bg = 0x7f0802e4;

        public static final int sdm_myoffer_g2c_fullori_finger = 0x7f0802e5;

        public static final int sdm_myoffer_g2c_gesture_arrow = 0x7f0802e6;

        public static final int sdm_myoffer_g2c_gesture_bg = 0x7f0802e7;

        public static final int sdm_myoffer_g2c_gift_chop = 0x7f0802e8;

        public static final int sdm_myoffer_g2c_jump_confirm_bg = 0x7f0802e9;

        public static final int sdm_myoffer_g2c_jump_confirm_cta_bg = 0x7f0802ea;

        public static final int sdm_myoffer_g2c_lucky_bag_arrow = 0x7f0802eb;

        public static final int sdm_myoffer_g2c_lucky_bag_mask = 0x7f0802ec;

        public static final int sdm_myoffer_g2c_question_dialog_bg = 0x7f0802ed;

        public static final int sdm_myoffer_g2c_question_dialog_cta_bg = 0x7f0802ee;

        public static final int sdm_myoffer_g2c_seek_bar_bg = 0x7f0802ef;

        public static final int sdm_myoffer_g2c_slide_finger = 0x7f0802f0;

        public static final int sdm_myoffer_g2c_white_line = 0x7f0802f1;

        public static final int sdm_myoffer_g2c_white_line_2 = 0x7f0802f2;

        public static final int sdm_myoffer_g2c_white_point = 0x7f0802f3;

        public static final int sdm_myoffer_half_screen_bg_feedback_normal = 0x7f0802f4;

        public static final int sdm_myoffer_half_screen_bg_feedback_pressed = 0x7f0802f5;

        public static final int sdm_myoffer_icon_close_with_border = 0x7f0802f6;

        public static final int sdm_myoffer_icon_red_packet = 0x7f0802f7;

        public static final int sdm_myoffer_invalid_button_shape = 0x7f0802f8;

        public static final int sdm_myoffer_invalid_button_shape_radius_24 = 0x7f0802f9;

        public static final int sdm_myoffer_left_white_arrow = 0x7f0802fa;

        public static final int sdm_myoffer_letter_bottom = 0x7f0802fb;

        /**
         * Loading
         */
        public static final int sdm_myoffer_loading = 0x7f0802fc;

        public static final int sdm_myoffer_mask_half_shadow_bg = 0x7f0802fd;

        public static final int sdm_myoffer_native_bg_desc = 0x7f0802fe;

        public static final int sdm_myoffer_open_icon_gold = 0x7f0802ff;

        public static final int sdm_myoffer_panel_textview_2 = 0x7f080300;

        public static final int sdm_myoffer_panel_textview_banner = 0x7f080301;

        /**
         * 播放器
         */
        public static final int sdm_myoffer_player_fail = 0x7f080302;

        public static final int sdm_myoffer_player_replay = 0x7f080303;

        public static final int sdm_myoffer_player_resume = 0x7f080304;

        public static final int sdm_myoffer_red_packet_bottom_half = 0x7f080305;

        public static final int sdm_myoffer_red_packet_cta_button = 0x7f080306;

        public static final int sdm_myoffer_red_packet_ec_bottom = 0x7f080307;

        public static final int sdm_myoffer_red_packet_ec_icon = 0x7f080308;

        /**
         * 开红包动画 帧资源
         */
        public static final int sdm_myoffer_red_packet_frame1 = 0x7f080309;

        public static final int sdm_myoffer_red_packet_frame2 = 0x7f08030a;

        public static final int sdm_myoffer_red_packet_frame3 = 0x7f08030b;

        public static final int sdm_myoffer_red_packet_frame4 = 0x7f08030c;

        public static final int sdm_myoffer_red_packet_frame5 = 0x7f08030d;

        public static final int sdm_myoffer_red_packet_frame6 = 0x7f08030e;

        public static final int sdm_myoffer_red_packet_receive_page_top = 0x7f08030f;

        public static final int sdm_myoffer_reward_icon = 0x7f080310;

        public static final int sdm_myoffer_right_arrow = 0x7f080311;

        public static final int sdm_myoffer_rp_second_endcard_bg = 0x7f080312;

        public static final int sdm_myoffer_second_endcard_bg = 0x7f080313;

        public static final int sdm_myoffer_seek_bar_icon = 0x7f080314;

        public static final int sdm_myoffer_shake_icon = 0x7f080315;

        public static final int sdm_myoffer_skip_icon = 0x7f080316;

        public static final int sdm_myoffer_slide_up_arrow_1 = 0x7f080317;

        public static final int sdm_myoffer_slide_up_arrow_2 = 0x7f080318;

        public static final int sdm_myoffer_slide_up_arrow_3 = 0x7f080319;

        /**
         * 开屏
         */
        public static final int sdm_myoffer_splash_ad_label_bg = 0x7f08031a;

        public static final int sdm_myoffer_splash_bg_info = 0x7f08031b;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f08031c;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 0x7f08031d;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 0x7f08031e;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor = 0x7f08031f;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 0x7f080320;

        public static final int sdm_myoffer_splash_bg_shake_hint_text = 0x7f080321;

        public static final int sdm_myoffer_splash_bg_skip = 0x7f080322;

        public static final int sdm_myoffer_splash_star = 0x7f080323;

        public static final int sdm_myoffer_splash_star_gray = 0x7f080324;

        public static final int sdm_myoffer_video_mute_icon = 0x7f080325;

        public static final int sdm_myoffer_video_mute_icon_s = 0x7f080326;

        public static final int sdm_myoffer_video_mute_v2 = 0x7f080327;

        public static final int sdm_myoffer_video_no_mute_v2 = 0x7f080328;

        public static final int sdm_myoffer_webview_bg_reload_button = 0x7f080329;

        public static final int sdm_myoffer_webview_reload_icon = 0x7f08032a;

        public static final int sdm_player_view_placeholder_icon = 0x7f08032b;

        public static final int sdm_reward_tips_icon = 0x7f08032c;

        public static final int sdm_reward_tips_icon_check = 0x7f08032d;

    }
    public static final class id {
        private id() {}

        public static final int sdm_base_media_ad_close = 0x7f090508;

        public static final int sdm_base_media_view_content = 0x7f090509;

        public static final int sdm_confirm_dialog_center_line = 0x7f09050a;

        public static final int sdm_confirm_dialog_center_line2 = 0x7f09050b;

        public static final int sdm_confirm_dialog_container = 0x7f09050c;

        public static final int sdm_confirm_dialog_desc = 0x7f09050d;

        public static final int sdm_confirm_dialog_download_now = 0x7f09050e;

        public static final int sdm_confirm_dialog_give_up = 0x7f09050f;

        public static final int sdm_confirm_dialog_icon = 0x7f090510;

        public static final int sdm_confirm_dialog_permission_manage = 0x7f090511;

        public static final int sdm_confirm_dialog_privacy_agreement = 0x7f090512;

        public static final int sdm_confirm_dialog_publisher_name = 0x7f090513;

        public static final int sdm_confirm_dialog_title = 0x7f090514;

        public static final int sdm_confirm_dialog_version_name = 0x7f090515;

        public static final int sdm_iv_left = 0x7f090516;

        public static final int sdm_iv_left_01 = 0x7f090517;

        public static final int sdm_iv_left_02 = 0x7f090518;

        public static final int sdm_iv_left_03 = 0x7f090519;

        public static final int sdm_iv_left_04 = 0x7f09051a;

        public static final int sdm_iv_left_bottom = 0x7f09051b;

        public static final int sdm_iv_left_top = 0x7f09051c;

        public static final int sdm_iv_right_01 = 0x7f09051d;

        public static final int sdm_iv_right_02 = 0x7f09051e;

        public static final int sdm_iv_right_03 = 0x7f09051f;

        public static final int sdm_iv_right_bottom = 0x7f090520;

        public static final int sdm_iv_right_top = 0x7f090521;

        public static final int sdm_ll_title_desc = 0x7f090522;

        public static final int sdm_myoffer_ad_lable = 0x7f090523;

        public static final int sdm_myoffer_ad_local_logo = 0x7f090524;

        public static final int sdm_myoffer_ad_logo = 0x7f090525;

        public static final int sdm_myoffer_ad_logo_container = 0x7f090526;

        public static final int sdm_myoffer_banner_ad_desc = 0x7f090527;

        public static final int sdm_myoffer_banner_ad_from = 0x7f090528;

        public static final int sdm_myoffer_banner_ad_install_btn = 0x7f090529;

        public static final int sdm_myoffer_banner_ad_install_btn_container = 0x7f09052a;

        public static final int sdm_myoffer_banner_ad_logo_container = 0x7f09052b;

        public static final int sdm_myoffer_banner_ad_title = 0x7f09052c;

        public static final int sdm_myoffer_banner_center_line = 0x7f09052d;

        public static final int sdm_myoffer_banner_center_line2 = 0x7f09052e;

        public static final int sdm_myoffer_banner_close = 0x7f09052f;

        public static final int sdm_myoffer_banner_desc = 0x7f090530;

        public static final int sdm_myoffer_banner_icon = 0x7f090531;

        public static final int sdm_myoffer_banner_icon_container = 0x7f090532;

        public static final int sdm_myoffer_banner_root = 0x7f090533;

        public static final int sdm_myoffer_banner_self_ad_logo = 0x7f090534;

        public static final int sdm_myoffer_banner_self_ad_logo_label = 0x7f090535;

        public static final int sdm_myoffer_banner_template_view = 0x7f090536;

        public static final int sdm_myoffer_banner_view_for_anim_player_id = 0x7f090537;

        public static final int sdm_myoffer_banner_view_id = 0x7f090538;

        public static final int sdm_myoffer_banner_web = 0x7f090539;

        public static final int sdm_myoffer_btn_close_ch_id = 0x7f09053a;

        public static final int sdm_myoffer_btn_close_header_view_id = 0x7f09053b;

        public static final int sdm_myoffer_btn_close_id = 0x7f09053c;

        public static final int sdm_myoffer_btn_countdown_close_id = 0x7f09053d;

        public static final int sdm_myoffer_btn_mute_id = 0x7f09053e;

        public static final int sdm_myoffer_button_group = 0x7f09053f;

        public static final int sdm_myoffer_center_line = 0x7f090540;

        public static final int sdm_myoffer_center_line1 = 0x7f090541;

        public static final int sdm_myoffer_center_line2 = 0x7f090542;

        public static final int sdm_myoffer_center_line3 = 0x7f090543;

        public static final int sdm_myoffer_confirm_continue = 0x7f090544;

        public static final int sdm_myoffer_confirm_give_up = 0x7f090545;

        public static final int sdm_myoffer_confirm_line_1 = 0x7f090546;

        public static final int sdm_myoffer_confirm_line_2 = 0x7f090547;

        public static final int sdm_myoffer_confirm_msg = 0x7f090548;

        public static final int sdm_myoffer_count_down_view_id = 0x7f090549;

        public static final int sdm_myoffer_cta_button_major = 0x7f09054a;

        public static final int sdm_myoffer_cta_button_minor = 0x7f09054b;

        public static final int sdm_myoffer_disclaimer = 0x7f09054c;

        public static final int sdm_myoffer_end_card_id = 0x7f09054d;

        public static final int sdm_myoffer_feedback_container = 0x7f09054e;

        public static final int sdm_myoffer_feedback_et = 0x7f09054f;

        public static final int sdm_myoffer_feedback_iv_close = 0x7f090550;

        public static final int sdm_myoffer_feedback_ll_abnormal = 0x7f090551;

        public static final int sdm_myoffer_feedback_ll_id = 0x7f090552;

        public static final int sdm_myoffer_feedback_ll_nobg_id = 0x7f090553;

        public static final int sdm_myoffer_feedback_ll_report_ad_1 = 0x7f090554;

        public static final int sdm_myoffer_feedback_ll_report_ad_2 = 0x7f090555;

        public static final int sdm_myoffer_feedback_privacy_web_container = 0x7f090556;

        public static final int sdm_myoffer_feedback_tv_1 = 0x7f090557;

        public static final int sdm_myoffer_feedback_tv_2 = 0x7f090558;

        public static final int sdm_myoffer_feedback_tv_3 = 0x7f090559;

        public static final int sdm_myoffer_feedback_tv_4 = 0x7f09055a;

        public static final int sdm_myoffer_feedback_tv_5 = 0x7f09055b;

        public static final int sdm_myoffer_feedback_tv_6 = 0x7f09055c;

        public static final int sdm_myoffer_feedback_tv_7 = 0x7f09055d;

        public static final int sdm_myoffer_feedback_tv_8 = 0x7f09055e;

        public static final int sdm_myoffer_feedback_tv_9 = 0x7f09055f;

        public static final int sdm_myoffer_feedback_tv_abnormal = 0x7f090560;

        public static final int sdm_myoffer_feedback_tv_commit = 0x7f090561;

        public static final int sdm_myoffer_feedback_tv_other_suggestion = 0x7f090562;

        public static final int sdm_myoffer_feedback_tv_report_ad = 0x7f090563;

        public static final int sdm_myoffer_feedback_tv_title = 0x7f090564;

        public static final int sdm_myoffer_fl_invalid_btn = 0x7f090565;

        public static final int sdm_myoffer_four_element_container = 0x7f090566;

        public static final int sdm_myoffer_four_element_container_bg = 0x7f090567;

        public static final int sdm_myoffer_four_element_container_subinfo = 0x7f090568;

        public static final int sdm_myoffer_full_screen_top_banner_cta = 0x7f090569;

        public static final int sdm_myoffer_full_screen_top_banner_desc = 0x7f09056a;

        public static final int sdm_myoffer_full_screen_top_banner_icon = 0x7f09056b;

        public static final int sdm_myoffer_full_screen_top_banner_title = 0x7f09056c;

        public static final int sdm_myoffer_full_screen_view_id = 0x7f09056d;

        public static final int sdm_myoffer_function_manage = 0x7f09056e;

        public static final int sdm_myoffer_g2c_click_text = 0x7f09056f;

        public static final int sdm_myoffer_g2c_ct_cta = 0x7f090570;

        public static final int sdm_myoffer_g2c_ct_min = 0x7f090571;

        public static final int sdm_myoffer_g2c_ct_sec = 0x7f090572;

        public static final int sdm_myoffer_g2c_fullori_bg = 0x7f090573;

        public static final int sdm_myoffer_g2c_fullori_container = 0x7f090574;

        public static final int sdm_myoffer_g2c_fullori_finger = 0x7f090575;

        public static final int sdm_myoffer_g2c_fullori_text = 0x7f090576;

        public static final int sdm_myoffer_g2c_gift_chop = 0x7f090577;

        public static final int sdm_myoffer_g2c_gift_group = 0x7f090578;

        public static final int sdm_myoffer_g2c_hint_text = 0x7f090579;

        public static final int sdm_myoffer_g2c_item_close_iv = 0x7f09057a;

        public static final int sdm_myoffer_g2c_item_container = 0x7f09057b;

        public static final int sdm_myoffer_g2c_item_finger = 0x7f09057c;

        public static final int sdm_myoffer_g2c_item_g2c_finger = 0x7f09057d;

        public static final int sdm_myoffer_g2c_item_g2c_fingerview = 0x7f09057e;

        public static final int sdm_myoffer_g2c_item_gift_icon = 0x7f09057f;

        public static final int sdm_myoffer_g2c_item_line = 0x7f090580;

        public static final int sdm_myoffer_g2c_item_lucky_bag_icon = 0x7f090581;

        public static final int sdm_myoffer_g2c_item_lucky_bag_iv = 0x7f090582;

        public static final int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 0x7f090583;

        public static final int sdm_myoffer_g2c_item_point = 0x7f090584;

        public static final int sdm_myoffer_g2c_item_ribbon = 0x7f090585;

        public static final int sdm_myoffer_g2c_jump_confirm_ignore = 0x7f090586;

        public static final int sdm_myoffer_g2c_picvertify = 0x7f090587;

        public static final int sdm_myoffer_g2c_picvertify_seekbar = 0x7f090588;

        public static final int sdm_myoffer_g2c_question_answer1 = 0x7f090589;

        public static final int sdm_myoffer_g2c_question_answer2 = 0x7f09058a;

        public static final int sdm_myoffer_g2c_question_title = 0x7f09058b;

        public static final int sdm_myoffer_g2c_slide_finger = 0x7f09058c;

        public static final int sdm_myoffer_g2c_slide_hint = 0x7f09058d;

        public static final int sdm_myoffer_g2c_white_line = 0x7f09058e;

        public static final int sdm_myoffer_guide2click_container = 0x7f09058f;

        public static final int sdm_myoffer_guide2click_mask = 0x7f090590;

        public static final int sdm_myoffer_guide_to_click_finger = 0x7f090591;

        public static final int sdm_myoffer_guide_to_click_hint = 0x7f090592;

        public static final int sdm_myoffer_half_screen_view_id = 0x7f090593;

        public static final int sdm_myoffer_header_panel_view_id = 0x7f090594;

        public static final int sdm_myoffer_img_red_packet_header = 0x7f090595;

        public static final int sdm_myoffer_include_4_element = 0x7f090596;

        public static final int sdm_myoffer_include_invalid_button_full_screen = 0x7f090597;

        public static final int sdm_myoffer_inctask_answer_hint = 0x7f090598;

        public static final int sdm_myoffer_inctask_answer_right = 0x7f090599;

        public static final int sdm_myoffer_inctask_answer_wrong = 0x7f09059a;

        public static final int sdm_myoffer_inctask_close_view = 0x7f09059b;

        public static final int sdm_myoffer_inctask_container = 0x7f09059c;

        public static final int sdm_myoffer_inctask_cta = 0x7f09059d;

        public static final int sdm_myoffer_inctask_desc = 0x7f09059e;

        public static final int sdm_myoffer_inctask_icon = 0x7f09059f;

        public static final int sdm_myoffer_inctask_right_hint = 0x7f0905a0;

        public static final int sdm_myoffer_inctask_subtitle = 0x7f0905a1;

        public static final int sdm_myoffer_inctask_title = 0x7f0905a2;

        public static final int sdm_myoffer_invalid_btn = 0x7f0905a3;

        public static final int sdm_myoffer_iv_banner_icon = 0x7f0905a4;

        public static final int sdm_myoffer_letter_icon = 0x7f0905a5;

        public static final int sdm_myoffer_letter_top = 0x7f0905a6;

        public static final int sdm_myoffer_ll_ad_mute = 0x7f0905a7;

        public static final int sdm_myoffer_ll_jump_confirm_container = 0x7f0905a8;

        public static final int sdm_myoffer_ll_red_packet_price = 0x7f0905a9;

        public static final int sdm_myoffer_ll_title_desc_container = 0x7f0905aa;

        public static final int sdm_myoffer_ll_top_content = 0x7f0905ab;

        public static final int sdm_myoffer_loading_id = 0x7f0905ac;

        public static final int sdm_myoffer_main_resouce_container = 0x7f0905ad;

        public static final int sdm_myoffer_media_ad_bg_blur = 0x7f0905ae;

        public static final int sdm_myoffer_media_ad_container = 0x7f0905af;

        public static final int sdm_myoffer_media_ad_cta = 0x7f0905b0;

        public static final int sdm_myoffer_media_ad_cta_container = 0x7f0905b1;

        public static final int sdm_myoffer_media_ad_icon = 0x7f0905b2;

        public static final int sdm_myoffer_media_ad_main_image = 0x7f0905b3;

        public static final int sdm_myoffer_media_ad_main_image_container = 0x7f0905b4;

        public static final int sdm_myoffer_media_ad_simple_player_view_no_g2c = 0x7f0905b5;

        public static final int sdm_myoffer_media_ad_video_player = 0x7f0905b6;

        public static final int sdm_myoffer_panel_cta_layout = 0x7f0905b7;

        public static final int sdm_myoffer_panel_view_blank = 0x7f0905b8;

        public static final int sdm_myoffer_permission_manage = 0x7f0905b9;

        public static final int sdm_myoffer_player_view_container_id = 0x7f0905ba;

        public static final int sdm_myoffer_player_view_cover_icon_id = 0x7f0905bb;

        public static final int sdm_myoffer_player_view_cover_img_id = 0x7f0905bc;

        public static final int sdm_myoffer_player_view_fail_id = 0x7f0905bd;

        public static final int sdm_myoffer_player_view_id = 0x7f0905be;

        public static final int sdm_myoffer_player_view_progress_bar_id = 0x7f0905bf;

        public static final int sdm_myoffer_player_view_replay_img_id = 0x7f0905c0;

        public static final int sdm_myoffer_player_view_resume_img_id = 0x7f0905c1;

        public static final int sdm_myoffer_privacy_agreement = 0x7f0905c2;

        public static final int sdm_myoffer_publisher_name = 0x7f0905c3;

        public static final int sdm_myoffer_red_packet_ad_bless = 0x7f0905c4;

        public static final int sdm_myoffer_red_packet_ad_bless_2 = 0x7f0905c5;

        public static final int sdm_myoffer_red_packet_ad_hint_link = 0x7f0905c6;

        public static final int sdm_myoffer_red_packet_ad_icon = 0x7f0905c7;

        public static final int sdm_myoffer_red_packet_ad_icon_2 = 0x7f0905c8;

        public static final int sdm_myoffer_red_packet_ad_title = 0x7f0905c9;

        public static final int sdm_myoffer_red_packet_ad_title_2 = 0x7f0905ca;

        public static final int sdm_myoffer_red_packet_anim_open_icon = 0x7f0905cb;

        public static final int sdm_myoffer_red_packet_cover = 0x7f0905cc;

        public static final int sdm_myoffer_red_packet_cta = 0x7f0905cd;

        public static final int sdm_myoffer_red_packet_half_bottombg = 0x7f0905ce;

        public static final int sdm_myoffer_red_packet_half_topbg = 0x7f0905cf;

        public static final int sdm_myoffer_red_packet_open_icon = 0x7f0905d0;

        public static final int sdm_myoffer_red_packet_receive_page = 0x7f0905d1;

        public static final int sdm_myoffer_rl = 0x7f0905d2;

        public static final int sdm_myoffer_rl_root = 0x7f0905d3;

        public static final int sdm_myoffer_rl_title = 0x7f0905d4;

        public static final int sdm_myoffer_second_ec_ad_desc = 0x7f0905d5;

        public static final int sdm_myoffer_second_ec_ad_icon = 0x7f0905d6;

        public static final int sdm_myoffer_second_ec_ad_poster = 0x7f0905d7;

        public static final int sdm_myoffer_second_ec_ad_title = 0x7f0905d8;

        public static final int sdm_myoffer_second_ec_container = 0x7f0905d9;

        public static final int sdm_myoffer_second_ec_cta = 0x7f0905da;

        public static final int sdm_myoffer_shake_border_view = 0x7f0905db;

        public static final int sdm_myoffer_shake_hint_text = 0x7f0905dc;

        public static final int sdm_myoffer_shake_text_hint_img = 0x7f0905dd;

        public static final int sdm_myoffer_shake_text_hint_title = 0x7f0905de;

        public static final int sdm_myoffer_simple_background = 0x7f0905df;

        public static final int sdm_myoffer_simple_main_image = 0x7f0905e0;

        public static final int sdm_myoffer_special_cancel_text = 0x7f0905e1;

        public static final int sdm_myoffer_special_countdown_text = 0x7f0905e2;

        public static final int sdm_myoffer_splash_ad_bottom_bg = 0x7f0905e3;

        public static final int sdm_myoffer_splash_ad_bottom_container = 0x7f0905e4;

        public static final int sdm_myoffer_splash_ad_bottom_slide_hint = 0x7f0905e5;

        public static final int sdm_myoffer_splash_ad_bottom_slide_icon = 0x7f0905e6;

        public static final int sdm_myoffer_splash_ad_bottom_slide_title = 0x7f0905e7;

        public static final int sdm_myoffer_splash_ad_content_image_area = 0x7f0905e8;

        public static final int sdm_myoffer_splash_ad_cta_layout = 0x7f0905e9;

        public static final int sdm_myoffer_splash_ad_lable = 0x7f0905ea;

        public static final int sdm_myoffer_splash_ad_lable_area = 0x7f0905eb;

        public static final int sdm_myoffer_splash_ad_title = 0x7f0905ec;

        public static final int sdm_myoffer_splash_ambience_bg = 0x7f0905ed;

        public static final int sdm_myoffer_splash_bg = 0x7f0905ee;

        public static final int sdm_myoffer_splash_cta_shake = 0x7f0905ef;

        public static final int sdm_myoffer_splash_cta_text = 0x7f0905f0;

        public static final int sdm_myoffer_splash_desc = 0x7f0905f1;

        public static final int sdm_myoffer_splash_endcard_count_down_text = 0x7f0905f2;

        public static final int sdm_myoffer_splash_endcard_cta = 0x7f0905f3;

        public static final int sdm_myoffer_splash_endcard_desc = 0x7f0905f4;

        public static final int sdm_myoffer_splash_endcard_header_container = 0x7f0905f5;

        public static final int sdm_myoffer_splash_endcard_icon = 0x7f0905f6;

        public static final int sdm_myoffer_splash_endcard_shake_hint_text = 0x7f0905f7;

        public static final int sdm_myoffer_splash_endcard_title = 0x7f0905f8;

        public static final int sdm_myoffer_splash_endcard_top_bg = 0x7f0905f9;

        public static final int sdm_myoffer_splash_icon = 0x7f0905fa;

        public static final int sdm_myoffer_splash_root = 0x7f0905fb;

        public static final int sdm_myoffer_splash_shake_border_img = 0x7f0905fc;

        public static final int sdm_myoffer_splash_shake_hint_text = 0x7f0905fd;

        public static final int sdm_myoffer_splash_skip = 0x7f0905fe;

        public static final int sdm_myoffer_splash_skip_area = 0x7f0905ff;

        public static final int sdm_myoffer_splash_web = 0x7f090600;

        public static final int sdm_myoffer_template_bg_desc = 0x7f090601;

        public static final int sdm_myoffer_title_desc = 0x7f090602;

        public static final int sdm_myoffer_tv_banner_desc = 0x7f090603;

        public static final int sdm_myoffer_tv_banner_desc2 = 0x7f090604;

        public static final int sdm_myoffer_tv_banner_title = 0x7f090605;

        public static final int sdm_myoffer_tv_countdown_text = 0x7f090606;

        public static final int sdm_myoffer_tv_red_packet_number = 0x7f090607;

        public static final int sdm_myoffer_tv_reward_tips_icon_id = 0x7f090608;

        public static final int sdm_myoffer_tv_reward_tips_id = 0x7f090609;

        public static final int sdm_myoffer_tv_reward_tips_ll_id = 0x7f09060a;

        public static final int sdm_myoffer_version_name = 0x7f09060b;

        public static final int sdm_myoffer_wave_anim_image = 0x7f09060c;

        public static final int sdm_myoffer_wave_anim_image2 = 0x7f09060d;

        public static final int sdm_tv_splash_shake_hint_icon = 0x7f09060e;

        public static final int sdm_tv_splash_shake_hint_text = 0x7f09060f;

        public static final int sdm_tv_splash_shake_view_hint_text = 0x7f090610;

        public static final int sdm_tv_splash_shake_view_icon = 0x7f090611;

        public static final int sdm_web_load_fail_refresh = 0x7f090612;

        public static final int view_main = 0x7f090722;

    }
    public static final class layout {
        private layout() {}

        public static final int sdm_base_myoffer_media_ad_view = 0x7f0c01b8;

        public static final int sdm_confirm = 0x7f0c01b9;

        public static final int sdm_myoffer_banner_ad_layout_300x250 = 0x7f0c01ba;

        public static final int sdm_myoffer_banner_ad_layout_320x50 = 0x7f0c01bb;

        public static final int sdm_myoffer_banner_ad_layout_320x90 = 0x7f0c01bc;

        public static final int sdm_myoffer_banner_ad_layout_728x90 = 0x7f0c01bd;

        public static final int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 0x7f0c01be;

        public static final int sdm_myoffer_banner_ad_layout_pure_picture = 0x7f0c01bf;

        public static final int sdm_myoffer_banner_ad_layout_template = 0x7f0c01c0;

        public static final int sdm_myoffer_banner_native_ad_layout_300x250 = 0x7f0c01c1;

        public static final int sdm_myoffer_banner_native_ad_layout_320x50 = 0x7f0c01c2;

        public static final int sdm_myoffer_banner_native_ad_layout_320x90 = 0x7f0c01c3;

        public static final int sdm_myoffer_banner_native_ad_layout_728x90 = 0x7f0c01c4;

        public static final int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 0x7f0c01c5;

        public static final int sdm_myoffer_close_cta_button_layout = 0x7f0c01c6;

        public static final int sdm_myoffer_close_header_view = 0x7f0c01c7;

        public static final int sdm_myoffer_confirm_dialog = 0x7f0c01c8;

        public static final int sdm_myoffer_cta_button_layout = 0x7f0c01c9;

        public static final int sdm_myoffer_endcard_improve_red_packet = 0x7f0c01ca;

        public static final int sdm_myoffer_endcard_improve_rp_second_endcard = 0x7f0c01cb;

        public static final int sdm_myoffer_endcard_improve_second_endcard = 0x7f0c01cc;

        public static final int sdm_myoffer_feedback = 0x7f0c01cd;

        public static final int sdm_myoffer_feedback_button = 0x7f0c01ce;

        public static final int sdm_myoffer_feedback_land = 0x7f0c01cf;

        public static final int sdm_myoffer_full_screen = 0x7f0c01d0;

        public static final int sdm_myoffer_full_screen_top_panel = 0x7f0c01d1;

        public static final int sdm_myoffer_g2c_inner_count_down_view = 0x7f0c01d2;

        public static final int sdm_myoffer_g2c_v2_chop_once = 0x7f0c01d3;

        public static final int sdm_myoffer_g2c_v2_finger_slide_up = 0x7f0c01d4;

        public static final int sdm_myoffer_g2c_v2_finger_slide_up_s = 0x7f0c01d5;

        public static final int sdm_myoffer_g2c_v2_full_orientation = 0x7f0c01d6;

        public static final int sdm_myoffer_g2c_v2_gesture = 0x7f0c01d7;

        public static final int sdm_myoffer_g2c_v2_gesture_v2 = 0x7f0c01d8;

        public static final int sdm_myoffer_g2c_v2_hint_text = 0x7f0c01d9;

        public static final int sdm_myoffer_g2c_v2_jump_confirm = 0x7f0c01da;

        public static final int sdm_myoffer_g2c_v2_lucky_bag = 0x7f0c01db;

        public static final int sdm_myoffer_g2c_v2_pic_vertify = 0x7f0c01dc;

        public static final int sdm_myoffer_g2c_v2_puzzle_v2 = 0x7f0c01dd;

        public static final int sdm_myoffer_g2c_v2_question_dialog = 0x7f0c01de;

        public static final int sdm_myoffer_guide_to_click = 0x7f0c01df;

        public static final int sdm_myoffer_guide_to_click_v2 = 0x7f0c01e0;

        /**
         * H5模板半屏
         */
        public static final int sdm_myoffer_h5_template_half_screen = 0x7f0c01e1;

        /**
         * H5模板开屏
         */
        public static final int sdm_myoffer_h5_template_splash = 0x7f0c01e2;

        /**
         * 半屏没有图片空白
         */
        public static final int sdm_myoffer_half_screen_empty_info = 0x7f0c01e3;

        public static final int sdm_myoffer_half_screen_horizontal = 0x7f0c01e4;

        public static final int sdm_myoffer_half_screen_letter_vertical = 0x7f0c01e5;

        public static final int sdm_myoffer_half_screen_vertical = 0x7f0c01e6;

        public static final int sdm_myoffer_include_4_element = 0x7f0c01e7;

        public static final int sdm_myoffer_include_4_element_banner = 0x7f0c01e8;

        public static final int sdm_myoffer_include_4_element_with_disclaimer = 0x7f0c01e9;

        public static final int sdm_myoffer_include_4_element_with_feedback = 0x7f0c01ea;

        public static final int sdm_myoffer_include_4_element_withbg = 0x7f0c01eb;

        public static final int sdm_myoffer_include_banner_video_play_fail = 0x7f0c01ec;

        public static final int sdm_myoffer_include_guide2click_container = 0x7f0c01ed;

        public static final int sdm_myoffer_include_guide2click_mask = 0x7f0c01ee;

        public static final int sdm_myoffer_include_invalid_button = 0x7f0c01ef;

        public static final int sdm_myoffer_include_splash_ad_layout_ad_label = 0x7f0c01f0;

        public static final int sdm_myoffer_include_splash_ad_layout_skip_area = 0x7f0c01f1;

        public static final int sdm_myoffer_include_video_play_fail = 0x7f0c01f2;

        public static final int sdm_myoffer_inctask_count_down_skip = 0x7f0c01f3;

        public static final int sdm_myoffer_inctask_qa = 0x7f0c01f4;

        public static final int sdm_myoffer_large_cta_button_layout = 0x7f0c01f5;

        public static final int sdm_myoffer_letter_full_screen = 0x7f0c01f6;

        public static final int sdm_myoffer_letter_top_layout = 0x7f0c01f7;

        public static final int sdm_myoffer_media_ad_view = 0x7f0c01f8;

        public static final int sdm_myoffer_native_player_view = 0x7f0c01f9;

        /**
         * 底部小横幅
         */
        public static final int sdm_myoffer_panel_view_bottom_banner = 0x7f0c01fa;

        /**
         * 底部小横幅(不显示ICON)
         */
        public static final int sdm_myoffer_panel_view_bottom_banner_without_icon = 0x7f0c01fb;

        public static final int sdm_myoffer_panel_view_empty_info = 0x7f0c01fc;

        public static final int sdm_myoffer_panel_view_endcard_horizontal_portrait = 0x7f0c01fd;

        public static final int sdm_myoffer_panel_view_endcard_landscape = 0x7f0c01fe;

        public static final int sdm_myoffer_panel_view_endcard_landscape_without_icon = 0x7f0c01ff;

        public static final int sdm_myoffer_panel_view_endcard_portrait_without_icon = 0x7f0c0200;

        public static final int sdm_myoffer_panel_view_endcard_vertical_portrait = 0x7f0c0201;

        /**
         * 全屏没有图片空白
         */
        public static final int sdm_myoffer_panel_view_full_screen_empty_info = 0x7f0c0202;

        public static final int sdm_myoffer_panel_view_horizontal = 0x7f0c0203;

        public static final int sdm_myoffer_panel_view_horizontal_without_icon = 0x7f0c0204;

        public static final int sdm_myoffer_panel_view_letter = 0x7f0c0205;

        public static final int sdm_myoffer_panel_view_vertical = 0x7f0c0206;

        public static final int sdm_myoffer_panel_view_vertical_without_icon = 0x7f0c0207;

        public static final int sdm_myoffer_scale_first = 0x7f0c0208;

        public static final int sdm_myoffer_scale_second = 0x7f0c0209;

        public static final int sdm_myoffer_scale_third = 0x7f0c020a;

        public static final int sdm_myoffer_shake_border_thumb = 0x7f0c020b;

        public static final int sdm_myoffer_shake_native_border_thumb = 0x7f0c020c;

        public static final int sdm_myoffer_shake_text_hint = 0x7f0c020d;

        public static final int sdm_myoffer_shake_text_hint_splash = 0x7f0c020e;

        public static final int sdm_myoffer_shake_text_hint_splash_bottom = 0x7f0c020f;

        public static final int sdm_myoffer_shake_text_hint_white = 0x7f0c0210;

        public static final int sdm_myoffer_simple_guide_to_click = 0x7f0c0211;

        public static final int sdm_myoffer_simple_guide_to_click_cta = 0x7f0c0212;

        public static final int sdm_myoffer_simple_guide_to_click_s = 0x7f0c0213;

        public static final int sdm_myoffer_simple_media_ad_view = 0x7f0c0214;

        public static final int sdm_myoffer_simple_player_banner_media_ad_view = 0x7f0c0215;

        public static final int sdm_myoffer_simple_player_media_ad_view = 0x7f0c0216;

        public static final int sdm_myoffer_simple_player_no_g2c_media_ad_view = 0x7f0c0217;

        public static final int sdm_myoffer_special_note = 0x7f0c0218;

        public static final int sdm_myoffer_special_note_simple = 0x7f0c0219;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 0x7f0c021a;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 0x7f0c021b;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 0x7f0c021c;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 0x7f0c021d;

        public static final int sdm_myoffer_splash_ad_layout_single_bottom_slide = 0x7f0c021e;

        public static final int sdm_myoffer_splash_ad_layout_single_land = 0x7f0c021f;

        public static final int sdm_myoffer_splash_ad_layout_single_port = 0x7f0c0220;

        public static final int sdm_myoffer_splash_endcard = 0x7f0c0221;

        /**
         * shake
         */
        public static final int sdm_myoffer_splash_shake_button = 0x7f0c0222;

        public static final int sdm_myoffer_splash_shake_hint_text = 0x7f0c0223;

        public static final int sdm_myoffer_template_left_image = 0x7f0c0224;

        public static final int sdm_myoffer_template_left_text = 0x7f0c0225;

        public static final int sdm_myoffer_template_text_float = 0x7f0c0226;

        public static final int sdm_myoffer_template_top_image = 0x7f0c0227;

        public static final int sdm_myoffer_template_top_text = 0x7f0c0228;

        public static final int sdm_myoffer_thirdparty_full_screen = 0x7f0c0229;

        public static final int sdm_myoffer_web_banner_ad_layout = 0x7f0c022a;

        public static final int sdm_myoffer_web_splash_ad_layout = 0x7f0c022b;

        public static final int sdm_web_load_fail_refresh = 0x7f0c022c;

    }
    public static final class string {
        private string() {}

        public static final int sdm_basead_ad_text = 0x7f1100f7;

        public static final int sdm_basead_click_empty = 0x7f1100f8;

        public static final int sdm_basead_click_fail = 0x7f1100f9;

        public static final int sdm_btn_cancel = 0x7f1100fa;

        public static final int sdm_btn_install = 0x7f1100fb;

        public static final int sdm_btn_install_tip = 0x7f1100fc;

        public static final int sdm_btn_open = 0x7f1100fd;

        public static final int sdm_btn_open_tip = 0x7f1100fe;

        public static final int sdm_confirm_dialog_application_desc = 0x7f1100ff;

        public static final int sdm_confirm_dialog_application_permission = 0x7f110100;

        public static final int sdm_confirm_dialog_download_now = 0x7f110101;

        public static final int sdm_confirm_dialog_give_up = 0x7f110102;

        public static final int sdm_confirm_dialog_install_give_up = 0x7f110103;

        public static final int sdm_confirm_dialog_privacy_agreement = 0x7f110104;

        public static final int sdm_confirm_dialog_publisher = 0x7f110105;

        public static final int sdm_confirm_dialog_version = 0x7f110106;

        /**
         * after download finished, before install
         */
        public static final int sdm_cta_download_finished = 0x7f110107;

        public static final int sdm_cta_download_installed = 0x7f110108;

        /**
         * when download pause
         */
        public static final int sdm_cta_download_paused = 0x7f110109;

        public static final int sdm_cta_downloading = 0x7f11010a;

        public static final int sdm_location_allow = 0x7f11010b;

        public static final int sdm_location_ask_title = 0x7f11010c;

        public static final int sdm_location_deny = 0x7f11010d;

        public static final int sdm_myoffer_anim_reward_exit_confirm_continue = 0x7f11010e;

        public static final int sdm_myoffer_anim_reward_exit_confirm_msg = 0x7f11010f;

        public static final int sdm_myoffer_click_no_response = 0x7f110110;

        public static final int sdm_myoffer_confirm_msg = 0x7f110111;

        public static final int sdm_myoffer_continue = 0x7f110112;

        public static final int sdm_myoffer_count_down_finish_rewarded = 0x7f110113;

        public static final int sdm_myoffer_count_down_to_rewarded = 0x7f110114;

        /**
         * cta text
         */
        public static final int sdm_myoffer_cta_install_now = 0x7f110115;

        public static final int sdm_myoffer_cta_learn_more = 0x7f110116;

        public static final int sdm_myoffer_feedback_abnormal = 0x7f110117;

        public static final int sdm_myoffer_feedback_black_white_screen = 0x7f110118;

        public static final int sdm_myoffer_feedback_can_not_close = 0x7f110119;

        public static final int sdm_myoffer_feedback_fraud_ads = 0x7f11011a;

        public static final int sdm_myoffer_feedback_hint = 0x7f11011b;

        public static final int sdm_myoffer_feedback_induce_click = 0x7f11011c;

        public static final int sdm_myoffer_feedback_not_interesting = 0x7f11011d;

        public static final int sdm_myoffer_feedback_plagiarism = 0x7f11011e;

        public static final int sdm_myoffer_feedback_report = 0x7f11011f;

        public static final int sdm_myoffer_feedback_submit = 0x7f110120;

        public static final int sdm_myoffer_feedback_suggestion = 0x7f110121;

        public static final int sdm_myoffer_feedback_text = 0x7f110122;

        public static final int sdm_myoffer_feedback_video_freeze = 0x7f110123;

        public static final int sdm_myoffer_feedback_violation_of_laws = 0x7f110124;

        public static final int sdm_myoffer_feedback_vulgar_porn = 0x7f110125;

        public static final int sdm_myoffer_g2c_chop_once_subtitle = 0x7f110126;

        public static final int sdm_myoffer_g2c_chop_once_title = 0x7f110127;

        public static final int sdm_myoffer_g2c_fuu_ori_hint = 0x7f110128;

        public static final int sdm_myoffer_g2c_fuu_ori_hint_small = 0x7f110129;

        public static final int sdm_myoffer_g2c_hint_text = 0x7f11012a;

        public static final int sdm_myoffer_g2c_inner_ct_cta = 0x7f11012b;

        public static final int sdm_myoffer_g2c_inner_ct_hint = 0x7f11012c;

        public static final int sdm_myoffer_g2c_inner_ct_subtitle = 0x7f11012d;

        public static final int sdm_myoffer_g2c_inner_ct_tile_end = 0x7f11012e;

        public static final int sdm_myoffer_g2c_inner_ct_tile_start = 0x7f11012f;

        public static final int sdm_myoffer_g2c_inner_ct_title = 0x7f110130;

        public static final int sdm_myoffer_g2c_jump_confirm_hint_text1 = 0x7f110131;

        public static final int sdm_myoffer_g2c_jump_confirm_hint_text2 = 0x7f110132;

        public static final int sdm_myoffer_g2c_jump_confirm_ignore = 0x7f110133;

        public static final int sdm_myoffer_g2c_lucky_bag_subtitle = 0x7f110134;

        public static final int sdm_myoffer_g2c_lucky_bag_title = 0x7f110135;

        public static final int sdm_myoffer_g2c_puzzle_v2_hint = 0x7f110136;

        public static final int sdm_myoffer_g2c_puzzle_v2_subtitle = 0x7f110137;

        public static final int sdm_myoffer_g2c_puzzle_v2_title = 0x7f110138;

        public static final int sdm_myoffer_g2c_question_dialog_default_answer = 0x7f110139;

        public static final int sdm_myoffer_g2c_question_dialog_hint = 0x7f11013a;

        public static final int sdm_myoffer_g2c_question_dialog_title = 0x7f11013b;

        public static final int sdm_myoffer_g2c_seek_to_click = 0x7f11013c;

        public static final int sdm_myoffer_g2c_slide_to_click = 0x7f11013d;

        public static final int sdm_myoffer_g2c_slide_to_click2 = 0x7f11013e;

        /**
         * give up text
         */
        public static final int sdm_myoffer_give_up = 0x7f11013f;

        public static final int sdm_myoffer_inctask_cts_completed = 0x7f110140;

        public static final int sdm_myoffer_inctask_cts_completed_cta = 0x7f110141;

        public static final int sdm_myoffer_inctask_cts_cta_text = 0x7f110142;

        public static final int sdm_myoffer_inctask_cts_hint = 0x7f110143;

        public static final int sdm_myoffer_inctask_cts_hint2 = 0x7f110144;

        public static final int sdm_myoffer_inctask_cts_subtitle = 0x7f110145;

        public static final int sdm_myoffer_inctask_cts_time = 0x7f110146;

        public static final int sdm_myoffer_inctask_cts_title = 0x7f110147;

        public static final int sdm_myoffer_inctask_qa_default_wrong = 0x7f110148;

        public static final int sdm_myoffer_inctask_qa_subtitle = 0x7f110149;

        public static final int sdm_myoffer_inctask_qa_title = 0x7f11014a;

        public static final int sdm_myoffer_inctask_qa_toast_right = 0x7f11014b;

        public static final int sdm_myoffer_inctask_qa_toast_wrong = 0x7f11014c;

        public static final int sdm_myoffer_intercept_web_file_download = 0x7f11014d;

        public static final int sdm_myoffer_minor_cta_text = 0x7f11014e;

        public static final int sdm_myoffer_next_step = 0x7f11014f;

        public static final int sdm_myoffer_panel_disclaimer = 0x7f110150;

        public static final int sdm_myoffer_panel_funtion = 0x7f110151;

        public static final int sdm_myoffer_panel_permission = 0x7f110152;

        public static final int sdm_myoffer_panel_privacy = 0x7f110153;

        public static final int sdm_myoffer_panel_version = 0x7f110154;

        /**
         * Redpacket
         */
        public static final int sdm_myoffer_red_packet_bless_text = 0x7f110155;

        public static final int sdm_myoffer_red_packet_cta_text = 0x7f110156;

        public static final int sdm_myoffer_red_packet_currency = 0x7f110157;

        public static final int sdm_myoffer_red_packet_hint_link4_text = 0x7f110158;

        public static final int sdm_myoffer_red_packet_hint_linkother_text = 0x7f110159;

        public static final int sdm_myoffer_red_packet_title_text = 0x7f11015a;

        public static final int sdm_myoffer_reward_exit_confirm_continue = 0x7f11015b;

        public static final int sdm_myoffer_reward_exit_confirm_give_up = 0x7f11015c;

        public static final int sdm_myoffer_reward_exit_confirm_msg = 0x7f11015d;

        public static final int sdm_myoffer_reward_exit_tips_msg = 0x7f11015e;

        public static final int sdm_myoffer_reward_tips = 0x7f11015f;

        public static final int sdm_myoffer_reward_tips_rewarded = 0x7f110160;

        /**
         * rp second endcard
         */
        public static final int sdm_myoffer_rp_second_endcard_title = 0x7f110161;

        public static final int sdm_myoffer_rp_second_hint_link4_text = 0x7f110162;

        public static final int sdm_myoffer_rp_second_hint_linkother_text = 0x7f110163;

        /**
         * second endcard
         */
        public static final int sdm_myoffer_second_endcard_title = 0x7f110164;

        public static final int sdm_myoffer_shake_desc = 0x7f110165;

        public static final int sdm_myoffer_shake_full_title = 0x7f110166;

        public static final int sdm_myoffer_shake_full_title_download_type = 0x7f110167;

        /**
         * shake simple title
         */
        public static final int sdm_myoffer_shake_simple_title = 0x7f110168;

        public static final int sdm_myoffer_shake_simple_title2 = 0x7f110169;

        public static final int sdm_myoffer_shake_title = 0x7f11016a;

        public static final int sdm_myoffer_slide_hint = 0x7f11016b;

        public static final int sdm_myoffer_special_note_cancel = 0x7f11016c;

        public static final int sdm_myoffer_special_note_delay_click = 0x7f11016d;

        public static final int sdm_myoffer_special_note_delay_click_simple = 0x7f11016e;

        public static final int sdm_myoffer_splash_asseblem_card_cta_text = 0x7f11016f;

        public static final int sdm_myoffer_splash_asseblem_card_title = 0x7f110170;

        public static final int sdm_myoffer_splash_bottom_hint = 0x7f110171;

        public static final int sdm_myoffer_splash_bottom_hint2 = 0x7f110172;

        public static final int sdm_myoffer_splash_skip_text = 0x7f110173;

        public static final int sdm_myoffer_sub_close_default_skip_text = 0x7f110174;

        public static final int sdm_myoffer_sub_close_default_text = 0x7f110175;

        public static final int sdm_myoffer_sub_close_default_title = 0x7f110176;

        public static final int sdm_myoffer_tap_for_detail = 0x7f110177;

        public static final int sdm_myoffer_tap_for_detail2 = 0x7f110178;

        public static final int sdm_myoffer_video_paly_fail_tips = 0x7f110179;

        public static final int sdm_myoffer_webview_reload = 0x7f11017a;

        public static final int sdm_notification_click_to_install = 0x7f11017b;

        public static final int sdm_notification_click_to_open = 0x7f11017c;

        public static final int sdm_notification_click_to_retry = 0x7f11017d;

        public static final int sdm_notification_continue_to_download = 0x7f11017e;

        public static final int sdm_notification_in_download = 0x7f11017f;

        public static final int sdm_notification_in_download_or_pause = 0x7f110180;

        public static final int sdm_notification_waiting_for_download = 0x7f110181;

        public static final int sdm_notification_waiting_for_download_or_pause = 0x7f110182;

        public static final int sdm_sample_dialog_confirm = 0x7f110183;

        public static final int sdm_sample_dialog_download_app = 0x7f110184;

        public static final int sdm_sample_dialog_give_up = 0x7f110185;

        public static final int sdm_sample_dialog_install_app = 0x7f110186;

        public static final int sdm_web_download_file_cancel = 0x7f110187;

        public static final int sdm_web_download_file_confirm = 0x7f110188;

        public static final int sdm_web_download_file_confirm_title = 0x7f110189;

        public static final int sdm_web_land_page_dialog_stay = 0x7f11018a;

        public static final int sdm_web_land_page_dialog_title = 0x7f11018b;

        public static final int sdm_web_land_page_dialog_yes = 0x7f11018c;

        public static final int sdm_web_load_fail_hint = 0x7f11018d;

        public static final int sdm_web_load_fail_refresh = 0x7f11018e;

    }
    public static final class style {
        private style() {}

        public static final int sdm_myoffer_banner_close_view = 0x7f12033d;

        public static final int sdm_myoffer_banner_privacy_text_style = 0x7f12033e;

        public static final int sdm_myoffer_banner_versionname_text_style = 0x7f12033f;

        public static final int sdm_myoffer_feedback_dialog = 0x7f120340;

        public static final int sdm_myoffer_feedback_textview_style = 0x7f120341;

        public static final int sdm_myoffer_feedback_textview_style_land = 0x7f120342;

        public static final int sdm_myoffer_feedback_title = 0x7f120343;

        public static final int sdm_myoffer_half_screen = 0x7f120344;

        public static final int sdm_myoffer_half_screen_fit_by_o = 0x7f120345;

        public static final int sdm_myoffer_single_line = 0x7f120346;

        public static final int sdm_myoffer_single_line_nofontpadding = 0x7f120347;

        public static final int sdm_style_full_screen_translucent_dialog = 0x7f120348;

        public static final int sdm_system_dialog = 0x7f120349;

    }
    public static final class xml {
        private xml() {}

        public static final int sdm_file_paths = 0x7f140009;

    }
}
