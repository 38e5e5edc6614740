package com.obmeren.gr.master;

public final class R {
  public static final class drawable {
    public static final int _20coupon_img_popup = 0x7f070006;

    public static final int _20coupon_img_vip_default = 0x7f070007;

    public static final int _20coupon_img_vip_get = 0x7f070008;

    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070009;

    public static final int abc_action_bar_item_background_material = 0x7f07000a;

    public static final int abc_btn_borderless_material = 0x7f07000b;

    public static final int abc_btn_check_material = 0x7f07000c;

    public static final int abc_btn_check_material_anim = 0x7f07000d;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000e;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000f;

    public static final int abc_btn_colored_material = 0x7f070010;

    public static final int abc_btn_default_mtrl_shape = 0x7f070011;

    public static final int abc_btn_radio_material = 0x7f070012;

    public static final int abc_btn_radio_material_anim = 0x7f070013;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070014;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070015;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070016;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070017;

    public static final int abc_cab_background_internal_bg = 0x7f070018;

    public static final int abc_cab_background_top_material = 0x7f070019;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001a;

    public static final int abc_control_background_material = 0x7f07001b;

    public static final int abc_dialog_material_background = 0x7f07001c;

    public static final int abc_edit_text_material = 0x7f07001d;

    public static final int abc_ic_ab_back_material = 0x7f07001e;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001f;

    public static final int abc_ic_clear_material = 0x7f070020;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070021;

    public static final int abc_ic_go_search_api_material = 0x7f070022;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070023;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070024;

    public static final int abc_ic_menu_overflow_material = 0x7f070025;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070026;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070027;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070028;

    public static final int abc_ic_search_api_material = 0x7f070029;

    public static final int abc_ic_star_black_16dp = 0x7f07002a;

    public static final int abc_ic_star_black_36dp = 0x7f07002b;

    public static final int abc_ic_star_black_48dp = 0x7f07002c;

    public static final int abc_ic_star_half_black_16dp = 0x7f07002d;

    public static final int abc_ic_star_half_black_36dp = 0x7f07002e;

    public static final int abc_ic_star_half_black_48dp = 0x7f07002f;

    public static final int abc_ic_voice_search_api_material = 0x7f070030;

    public static final int abc_item_background_holo_dark = 0x7f070031;

    public static final int abc_item_background_holo_light = 0x7f070032;

    public static final int abc_list_divider_material = 0x7f070033;

    public static final int abc_list_divider_mtrl_alpha = 0x7f070034;

    public static final int abc_list_focused_holo = 0x7f070035;

    public static final int abc_list_longpressed_holo = 0x7f070036;

    public static final int abc_list_pressed_holo_dark = 0x7f070037;

    public static final int abc_list_pressed_holo_light = 0x7f070038;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070039;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f07003a;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f07003b;

    public static final int abc_list_selector_disabled_holo_light = 0x7f07003c;

    public static final int abc_list_selector_holo_dark = 0x7f07003d;

    public static final int abc_list_selector_holo_light = 0x7f07003e;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003f;

    public static final int abc_popup_background_mtrl_mult = 0x7f070040;

    public static final int abc_ratingbar_indicator_material = 0x7f070041;

    public static final int abc_ratingbar_material = 0x7f070042;

    public static final int abc_ratingbar_small_material = 0x7f070043;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070044;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070045;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070046;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070047;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070048;

    public static final int abc_seekbar_thumb_material = 0x7f070049;

    public static final int abc_seekbar_tick_mark_material = 0x7f07004a;

    public static final int abc_seekbar_track_material = 0x7f07004b;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f07004c;

    public static final int abc_spinner_textfield_background_material = 0x7f07004d;

    public static final int abc_switch_thumb_material = 0x7f07004e;

    public static final int abc_switch_track_mtrl_alpha = 0x7f07004f;

    public static final int abc_tab_indicator_material = 0x7f070050;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070051;

    public static final int abc_text_cursor_material = 0x7f070052;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070053;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070054;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070055;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070056;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070057;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070058;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070059;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f07005a;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005b;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005c;

    public static final int abc_textfield_search_material = 0x7f07005d;

    public static final int abc_vector_test = 0x7f07005e;

    public static final int album_icon_camera = 0x7f07005f;

    public static final int alipayt_icon_vip = 0x7f070060;

    public static final int arrow_icon_camera_down = 0x7f070061;

    public static final int arrow_icon_camera_grey = 0x7f070062;

    public static final int arrow_icon_translate = 0x7f070063;

    public static final int arrow_icon_translate_white = 0x7f070064;

    public static final int auto_icon_crop_default = 0x7f070065;

    public static final int avatar_icon_me = 0x7f070066;

    public static final int avd_hide_password = 0x7f070067;

    public static final int avd_show_password = 0x7f070068;

    public static final int back_btn = 0x7f070069;

    public static final int back_img_idcard = 0x7f07006a;

    public static final int bankcard_icon_camera = 0x7f07006b;

    public static final int bankcard_img_camera = 0x7f07006c;

    public static final int bankcard_img_camera_tip = 0x7f07006d;

    public static final int banner_img_me = 0x7f07006e;

    public static final int bg_me = 0x7f07006f;

    public static final int bg_vip = 0x7f070070;

    public static final int btn_checkbox_checked_mtrl = 0x7f070071;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070072;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f070073;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070074;

    public static final int btn_radio_off_mtrl = 0x7f070075;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070076;

    public static final int btn_radio_on_mtrl = 0x7f070077;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070078;

    public static final int business_icon_camera = 0x7f070079;

    public static final int business_img_camera = 0x7f07007a;

    public static final int business_img_camera_tip = 0x7f07007b;

    public static final int camera_btn_home = 0x7f07007c;

    public static final int camera_icon_home = 0x7f07007d;

    public static final int card_img_tip_bg = 0x7f07007e;

    public static final int card_select_bg = 0x7f07007f;

    public static final int choose_btn_vip_default = 0x7f070080;

    public static final int choose_btn_vip_press = 0x7f070081;

    public static final int choose_icon_home = 0x7f070082;

    public static final int close_btn_camera = 0x7f070083;

    public static final int comment_img_vip_1 = 0x7f070084;

    public static final int comment_img_vip_2 = 0x7f070085;

    public static final int comment_img_vip_3 = 0x7f070086;

    public static final int comment_img_vip_4 = 0x7f070087;

    public static final int confirm_default = 0x7f070088;

    public static final int confirm_press = 0x7f070089;

    public static final int connect_icon_me = 0x7f07008a;

    public static final int contact_bg = 0x7f07008b;

    public static final int copy_icon_default = 0x7f07008c;

    public static final int copy_icon_press = 0x7f07008d;

    public static final int crop_icon_crop_default = 0x7f07008e;

    public static final int delete_icon_home = 0x7f07008f;

    public static final int delete_icon_popup = 0x7f070090;

    public static final int design_bottom_navigation_item_background = 0x7f070091;

    public static final int design_fab_background = 0x7f070092;

    public static final int design_ic_visibility = 0x7f070093;

    public static final int design_ic_visibility_off = 0x7f070094;

    public static final int design_password_eye = 0x7f070095;

    public static final int design_snackbar_background = 0x7f070096;

    public static final int document_icon_home_default = 0x7f070097;

    public static final int document_icon_home_press = 0x7f070098;

    public static final int drive_img_camera = 0x7f070099;

    public static final int driver_icon_camera = 0x7f07009a;

    public static final int driving_icon_camera = 0x7f07009b;

    public static final int driving_img_camera = 0x7f07009c;

    public static final int file_operator_top_bg = 0x7f07009d;

    public static final int flash_icon_camera_close = 0x7f07009e;

    public static final int flash_icon_camera_open = 0x7f07009f;

    public static final int form_icon_home = 0x7f0700a0;

    public static final int front_img_idcard = 0x7f0700a1;

    public static final int hand_icon_crop = 0x7f0700a2;

    public static final int ic_mtrl_chip_checked_black = 0x7f0700a3;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0700a4;

    public static final int ic_mtrl_chip_close_circle = 0x7f0700a5;

    public static final int idcard_icon_camera = 0x7f0700a6;

    public static final int idcard_img_camera = 0x7f0700a7;

    public static final int image_icon_home = 0x7f0700a8;

    public static final int item_word_type_bg = 0x7f0700a9;

    public static final int language_origin_bg = 0x7f0700aa;

    public static final int language_result_bg = 0x7f0700ab;

    public static final int left_icon_crop_default = 0x7f0700ac;

    public static final int main_page_click_bg = 0x7f0700ad;

    public static final int main_page_click_circle = 0x7f0700ae;

    public static final int many_icon_camera = 0x7f0700af;

    public static final int many_icon_camera_press = 0x7f0700b0;

    public static final int me_icon_home_default = 0x7f0700b1;

    public static final int me_icon_home_press = 0x7f0700b2;

    public static final int more_icon_home = 0x7f0700b3;

    public static final int more_icon_translate = 0x7f0700b4;

    public static final int mtrl_snackbar_background = 0x7f0700b5;

    public static final int mtrl_tabs_default_indicator = 0x7f0700b6;

    public static final int navigation_empty_icon = 0x7f0700b7;

    public static final int newfile_icon_home = 0x7f0700b8;

    public static final int next_icon_crop_default = 0x7f0700b9;

    public static final int nofile_icon_home = 0x7f0700ba;

    public static final int notification_action_background = 0x7f0700bb;

    public static final int notification_bg = 0x7f0700bc;

    public static final int notification_bg_low = 0x7f0700bd;

    public static final int notification_bg_low_normal = 0x7f0700be;

    public static final int notification_bg_low_pressed = 0x7f0700bf;

    public static final int notification_bg_normal = 0x7f0700c0;

    public static final int notification_bg_normal_pressed = 0x7f0700c1;

    public static final int notification_icon_background = 0x7f0700c2;

    public static final int notification_template_icon_bg = 0x7f0700c3;

    public static final int notification_template_icon_low_bg = 0x7f0700c4;

    public static final int notification_tile_bg = 0x7f0700c5;

    public static final int notify_panel_notification_icon_bg = 0x7f0700c6;

    public static final int passport_icon_camera = 0x7f0700c7;

    public static final int passport_img_camera = 0x7f0700c8;

    public static final int passport_img_camera_tip = 0x7f0700c9;

    public static final int point_2 = 0x7f0700ca;

    public static final int point_icon_crop = 0x7f0700cb;

    public static final int point_red_10 = 0x7f0700cc;

    public static final int privacy_icon_me = 0x7f0700cd;

    public static final int proof_icon_default = 0x7f0700ce;

    public static final int question_icon_me = 0x7f0700cf;

    public static final int rectangle_icon_crop_h = 0x7f0700d0;

    public static final int rectangle_icon_crop_v = 0x7f0700d1;

    public static final int rename_et_bg = 0x7f0700d2;

    public static final int rename_icon_home = 0x7f0700d3;

    public static final int retake_icon_camera = 0x7f0700d4;

    public static final int right_icon_crop_default = 0x7f0700d5;

    public static final int rotation_icon_crop_default = 0x7f0700d6;

    public static final int save_icon_default = 0x7f0700d7;

    public static final int save_icon_press = 0x7f0700d8;

    public static final int scan_icon_home = 0x7f0700d9;

    public static final int search_icon_home = 0x7f0700da;

    public static final int share_icon_default = 0x7f0700db;

    public static final int share_icon_press = 0x7f0700dc;

    public static final int takephoto_btn_camera = 0x7f0700dd;

    public static final int tick_icon_home_default = 0x7f0700de;

    public static final int tick_icon_home_press = 0x7f0700df;

    public static final int tick_icon_language = 0x7f0700e0;

    public static final int tooltip_frame_dark = 0x7f0700e1;

    public static final int tooltip_frame_light = 0x7f0700e2;

    public static final int top_1_object_img_vip = 0x7f0700e3;

    public static final int top_2_translate_img_vip = 0x7f0700e4;

    public static final int top_3_grid_img_vip = 0x7f0700e5;

    public static final int top_4_idcard_img_vip = 0x7f0700e6;

    public static final int top_5_text_img_vip = 0x7f0700e7;

    public static final int translate_icon_default = 0x7f0700e8;

    public static final int translate_icon_home = 0x7f0700e9;

    public static final int translate_icon_press = 0x7f0700ea;

    public static final int user_icon_me = 0x7f0700eb;

    public static final int vip_buy_bg = 0x7f0700ec;

    public static final int vip_icon_me = 0x7f0700ed;

    public static final int vip_item_bg = 0x7f0700ee;

    public static final int vip_life_btn_bg = 0x7f0700ef;

    public static final int vip_open_now_bg = 0x7f0700f0;

    public static final int wechat_icon_vip = 0x7f0700f1;

    public static final int white_10 = 0x7f0700f2;

    public static final int white_15_top = 0x7f0700f3;

    public static final int white_18 = 0x7f0700f4;
  }
}
