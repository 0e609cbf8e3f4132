/*
 * Declares a flat table of 363 named int constants for string entries, whose values climb by one
 * with no gaps from 0x7f0f0000 to 0x7f0f016a in the same order as the field names. There are no
 * methods and no mutable state, so there is no call order or shared data to respect. Other code
 * picks an entry by field name. Because each field is a compile-time constant, its number is
 * copied into the referring class when that class is compiled. The final modifier and the private
 * constructor leave the class usable only as a holder of these static values.
 */
package com.torritor.mixture;

/**
 * Every value keeps 0x7f0f in its upper 16 bits and varies only in the lower 16, so subtracting
 * 0x7f0f0000 gives a field's position. For example, about_us is 0x7f0f0029, which is position
 * 0x29, or 41.
 */
public final class R$string {
  /**
   * This entry sits at offset zero. Each following field adds exactly one, so a field's offset
   * equals the number of fields declared above it; abc_action_menu_overflow_description, two
   * entries down, is offset 2.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0000;

  public static final int abc_action_bar_up_description = 0x7f0f0001;

  public static final int abc_action_menu_overflow_description = 0x7f0f0002;

  public static final int abc_action_mode_done = 0x7f0f0003;

  public static final int abc_activity_chooser_view_see_all = 0x7f0f0004;

  public static final int abc_activitychooserview_choose_application = 0x7f0f0005;

  public static final int abc_capital_off = 0x7f0f0006;

  public static final int abc_capital_on = 0x7f0f0007;

  /**
   * Twelve abc_font_family_ entries fill the contiguous run 0x0008 through 0x0013, kept together
   * by their shared prefix in name order. display_1 to display_4 take 0x000c to 0x000f.
   */
  public static final int abc_font_family_body_1_material = 0x7f0f0008;

  public static final int abc_font_family_body_2_material = 0x7f0f0009;

  public static final int abc_font_family_button_material = 0x7f0f000a;

  public static final int abc_font_family_caption_material = 0x7f0f000b;

  public static final int abc_font_family_display_1_material = 0x7f0f000c;

  public static final int abc_font_family_display_2_material = 0x7f0f000d;

  public static final int abc_font_family_display_3_material = 0x7f0f000e;

  public static final int abc_font_family_display_4_material = 0x7f0f000f;

  public static final int abc_font_family_headline_material = 0x7f0f0010;

  public static final int abc_font_family_menu_material = 0x7f0f0011;

  public static final int abc_font_family_subhead_material = 0x7f0f0012;

  public static final int abc_font_family_title_material = 0x7f0f0013;

  /**
   * Nine menu shortcut label entries run from 0x0014 (alt) to 0x001c (sym).
   * abc_prepend_shortcut_label follows at 0x001d because it sorts after abc_menu_.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f0f0014;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0015;

  public static final int abc_menu_delete_shortcut_label = 0x7f0f0016;

  public static final int abc_menu_enter_shortcut_label = 0x7f0f0017;

  public static final int abc_menu_function_shortcut_label = 0x7f0f0018;

  public static final int abc_menu_meta_shortcut_label = 0x7f0f0019;

  public static final int abc_menu_shift_shortcut_label = 0x7f0f001a;

  public static final int abc_menu_space_shortcut_label = 0x7f0f001b;

  public static final int abc_menu_sym_shortcut_label = 0x7f0f001c;

  public static final int abc_prepend_shortcut_label = 0x7f0f001d;

  /**
   * abc_search_hint at 0x001e comes before the five abc_searchview_description_ entries at 0x001f
   * to 0x0023, since "search_" sorts ahead of "searchv" at the underscore.
   */
  public static final int abc_search_hint = 0x7f0f001e;

  public static final int abc_searchview_description_clear = 0x7f0f001f;

  public static final int abc_searchview_description_query = 0x7f0f0020;

  public static final int abc_searchview_description_search = 0x7f0f0021;

  public static final int abc_searchview_description_submit = 0x7f0f0022;

  public static final int abc_searchview_description_voice = 0x7f0f0023;

  public static final int abc_shareactionprovider_share_with = 0x7f0f0024;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0f0025;

  public static final int abc_toolbar_collapse_description = 0x7f0f0026;

  /**
   * abnormal_data at 0x0027 follows the last abc_ entry (0x0026) because "abc" sorts before "abn"
   * at the third character. That leaves exactly 39 abc_ entries at offsets 0 to 38.
   */
  public static final int abnormal_data = 0x7f0f0027;

  public static final int abnormal_data_request_id_is = 0x7f0f0028;

  public static final int about_us = 0x7f0f0029;

  public static final int add_addr = 0x7f0f002a;

  public static final int add_cart = 0x7f0f002b;

  public static final int add_failed = 0x7f0f002c;

  public static final int add_sb_on_wechat = 0x7f0f002d;

  public static final int add_shipping_addr = 0x7f0f002e;

  public static final int add_to_wechat_favorites = 0x7f0f002f;

  public static final int addr = 0x7f0f0030;

  public static final int adequate = 0x7f0f0031;

  public static final int agree = 0x7f0f0032;

  public static final int all = 0x7f0f0033;

  public static final int already_in_the_end = 0x7f0f0034;

  public static final int and = 0x7f0f0035;

  /**
   * Like every field here, app_name is a constant variable, so it can serve as a switch case
   * label. Classes that read it hold 0x7f0f0036 directly, and a class compiled against a different
   * value keeps that older number until it is recompiled.
   */
  public static final int app_name = 0x7f0f0036;

  public static final int appbar_scrolling_view_behavior = 0x7f0f0037;

  public static final int apply_code = 0x7f0f0038;

  public static final int are_off_the_shelves = 0x7f0f0039;

  /**
   * The four ays_ entries occupy 0x003a to 0x003d in name order.
   */
  public static final int ays_exit_your_current_account = 0x7f0f003a;

  public static final int ays_you_want_to_delete_this_order = 0x7f0f003b;

  public static final int ays_you_want_to_exit = 0x7f0f003c;

  public static final int ays_you_want_to_move_to_favorites = 0x7f0f003d;

  public static final int background_download = 0x7f0f003e;

  public static final int barcode = 0x7f0f003f;

  public static final int barcode_source = 0x7f0f0040;

  public static final int billing_now = 0x7f0f0041;

  public static final int bottom_sheet_behavior = 0x7f0f0042;

  public static final int bought = 0x7f0f0043;

  public static final int buy_buy_buy = 0x7f0f0044;

  public static final int camera_permissions_are_off_pls_open_camera_permiss = 0x7f0f0045;

  public static final int camere_open_error = 0x7f0f0046;

  public static final int cancel = 0x7f0f0047;

  public static final int cancelled = 0x7f0f0048;

  public static final int captcha_cannot_empty = 0x7f0f0049;

  public static final int captcha_error = 0x7f0f004a;

  public static final int cart = 0x7f0f004b;

  /**
   * cellphone_number at 0x004c comes before its four longer variants (0x004d to 0x0050), because a
   * name that is a prefix of another sorts first.
   */
  public static final int cellphone_number = 0x7f0f004c;

  public static final int cellphone_number_cannot_empty = 0x7f0f004d;

  public static final int cellphone_number_is_empty = 0x7f0f004e;

  public static final int cellphone_number_is_wrong = 0x7f0f004f;

  public static final int cellphone_number_or_pwd_is_empty = 0x7f0f0050;

  /**
   * The five channel_ entries take 0x0051 to 0x0055.
   */
  public static final int channel_critical = 0x7f0f0051;

  public static final int channel_default = 0x7f0f0052;

  public static final int channel_importance = 0x7f0f0053;

  public static final int channel_low = 0x7f0f0054;

  public static final int channel_media = 0x7f0f0055;

  public static final int character_counter_content_description = 0x7f0f0056;

  public static final int character_counter_pattern = 0x7f0f0057;

  public static final int checkout = 0x7f0f0058;

  /**
   * china (0x0059) and chinese (0x005a) are adjacent only because of name order. They are separate
   * identifiers with distinct values.
   */
  public static final int china = 0x7f0f0059;

  public static final int chinese = 0x7f0f005a;

  public static final int choose_from_a_photos = 0x7f0f005b;

  public static final int choose_shipping_addr = 0x7f0f005c;

  public static final int city = 0x7f0f005d;

  public static final int client_name = 0x7f0f005e;

  public static final int closed = 0x7f0f005f;

  public static final int coll_failed = 0x7f0f0060;

  public static final int collect = 0x7f0f0061;

  public static final int collected = 0x7f0f0062;

  public static final int color = 0x7f0f0063;

  public static final int comments = 0x7f0f0064;

  public static final int company_name = 0x7f0f0065;

  public static final int confirm = 0x7f0f0066;

  public static final int confirm_to_delete_it = 0x7f0f0067;

  public static final int contact_merchants = 0x7f0f0068;

  public static final int contact_number = 0x7f0f0069;

  public static final int contact_person = 0x7f0f006a;

  public static final int contact_us = 0x7f0f006b;

  public static final int continue_shopping = 0x7f0f006c;

  public static final int copy = 0x7f0f006d;

  public static final int copy_failed = 0x7f0f006e;

  public static final int corporate_name = 0x7f0f006f;

  public static final int country = 0x7f0f0070;

  public static final int country_region = 0x7f0f0071;

  public static final int cpal_psuts_p_c = 0x7f0f0072;

  /**
   * cube at 0x0073 comes before the nine cube_ptr_ entries at 0x0074 to 0x007c, following the same
   * prefix-first order.
   */
  public static final int cube = 0x7f0f0073;

  public static final int cube_ptr_hours_ago = 0x7f0f0074;

  public static final int cube_ptr_last_update = 0x7f0f0075;

  public static final int cube_ptr_minutes_ago = 0x7f0f0076;

  public static final int cube_ptr_pull_down = 0x7f0f0077;

  public static final int cube_ptr_pull_down_to_refresh = 0x7f0f0078;

  public static final int cube_ptr_refresh_complete = 0x7f0f0079;

  public static final int cube_ptr_refreshing = 0x7f0f007a;

  public static final int cube_ptr_release_to_refresh = 0x7f0f007b;

  public static final int cube_ptr_seconds_ago = 0x7f0f007c;

  public static final int data_sync = 0x7f0f007d;

  public static final int data_sync_success = 0x7f0f007e;

  public static final int dct_price = 0x7f0f007f;

  public static final int def_addr = 0x7f0f0080;

  public static final int del = 0x7f0f0081;

  public static final int del_or_not = 0x7f0f0082;

  public static final int del_shipping_addr = 0x7f0f0083;

  public static final int delete_success = 0x7f0f0084;

  public static final int delete_the_store = 0x7f0f0085;

  public static final int demo_data = 0x7f0f0086;

  public static final int device_has_no_camera = 0x7f0f0087;

  public static final int did_not_get_the_correct_product_id = 0x7f0f0088;

  public static final int discount = 0x7f0f0089;

  public static final int dngt_product_ig = 0x7f0f008a;

  public static final int done = 0x7f0f008b;

  public static final int download = 0x7f0f008c;

  /**
   * The upper-case letter in this name does not disturb its slot 0x008d between download (0x008c)
   * and download_failed (0x008e). The neighbours already differ earlier, at "c" against "f".
   */
  public static final int download_complete_click_Install = 0x7f0f008d;

  public static final int download_failed = 0x7f0f008e;

  public static final int download_failed_out_of_memory = 0x7f0f008f;

  public static final int download_it = 0x7f0f0090;

  public static final int download_successful = 0x7f0f0091;

  public static final int downloading = 0x7f0f0092;

  public static final int dozen = 0x7f0f0093;

  public static final int e_mail = 0x7f0f0094;

  public static final int edit = 0x7f0f0095;

  public static final int edit_addr = 0x7f0f0096;

  /**
   * english (0x0097), italian (0x00b3) and chinese (0x005a) are spread apart rather than grouped,
   * because placement follows the name alone.
   */
  public static final int english = 0x7f0f0097;

  public static final int expired = 0x7f0f0098;

  public static final int f_t_r_d_pls_c_y_n_c = 0x7f0f0099;

  public static final int fab_transformation_scrim_behavior = 0x7f0f009a;

  public static final int fab_transformation_sheet_behavior = 0x7f0f009b;

  public static final int failed_pls_open_photos_permission = 0x7f0f009c;

  public static final int failed_to_delete = 0x7f0f009d;

  public static final int fax = 0x7f0f009e;

  public static final int finished = 0x7f0f009f;

  public static final int fold = 0x7f0f00a0;

  public static final int following_system = 0x7f0f00a1;

  public static final int forget_pwd = 0x7f0f00a2;

  public static final int forget_pwd_hint = 0x7f0f00a3;

  public static final int full_version = 0x7f0f00a4;

  public static final int get_captcha = 0x7f0f00a5;

  public static final int gift_for_consumption_above = 0x7f0f00a6;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f00a7;

  public static final int historical_search = 0x7f0f00a8;

  public static final int home = 0x7f0f00a9;

  public static final int home_info = 0x7f0f00aa;

  public static final int hot_sale = 0x7f0f00ab;

  public static final int hours_ago = 0x7f0f00ac;

  public static final int in_stock = 0x7f0f00ad;

  public static final int incorrect_mailbox_format = 0x7f0f00ae;

  /**
   * index_sum_quantity (0x00af) and sum_quantity (0x014b) share a suffix but are unrelated entries
   * 156 apart.
   */
  public static final int index_sum_quantity = 0x7f0f00af;

  public static final int ingredient = 0x7f0f00b0;

  public static final int is_empty = 0x7f0f00b1;

  public static final int is_exiting = 0x7f0f00b2;

  public static final int italian = 0x7f0f00b3;

  public static final int language = 0x7f0f00b4;

  public static final int last_updated = 0x7f0f00b5;

  public static final int later = 0x7f0f00b6;

  public static final int load_more = 0x7f0f00b7;

  public static final int log_in = 0x7f0f00b8;

  public static final int login_failed_username_or_pwd_wrong = 0x7f0f00b9;

  public static final int login_success = 0x7f0f00ba;

  public static final int management = 0x7f0f00bb;

  public static final int merchant_list = 0x7f0f00bc;

  public static final int minutes_ago = 0x7f0f00bd;

  public static final int mobile_phone = 0x7f0f00be;

  public static final int move_to_favorites = 0x7f0f00bf;

  /**
   * This is the only mtrl_ entry, at 0x00c0.
   */
  public static final int mtrl_chip_close_icon_content_description = 0x7f0f00c0;

  public static final int my_coll = 0x7f0f00c1;

  public static final int my_order = 0x7f0f00c2;

  public static final int my_ts = 0x7f0f00c3;

  public static final int network_connection_failed = 0x7f0f00c4;

  public static final int new_products = 0x7f0f00c5;

  public static final int new_version = 0x7f0f00c6;

  /**
   * no at 0x00c7 precedes no_account_please at 0x00c8 and the other no_ names, following the
   * prefix-first rule.
   */
  public static final int no = 0x7f0f00c7;

  public static final int no_account_please = 0x7f0f00c8;

  public static final int no_country_information_obtained = 0x7f0f00c9;

  public static final int no_data = 0x7f0f00ca;

  public static final int no_eligible_records = 0x7f0f00cb;

  public static final int no_merchants_available_pls_add_password_or_qr_code = 0x7f0f00cc;

  public static final int no_new_product = 0x7f0f00cd;

  public static final int no_permissions = 0x7f0f00ce;

  public static final int no_record = 0x7f0f00cf;

  public static final int no_valid_qr_code_scanned = 0x7f0f00d0;

  public static final int operation_failed = 0x7f0f00d1;

  public static final int operation_failed_dngt_product_id = 0x7f0f00d2;

  public static final int order_date = 0x7f0f00d3;

  public static final int order_details = 0x7f0f00d4;

  public static final int order_messages = 0x7f0f00d5;

  public static final int order_number = 0x7f0f00d6;

  public static final int order_number_copy_sfy = 0x7f0f00d7;

  public static final int order_status = 0x7f0f00d8;

  public static final int out_login = 0x7f0f00d9;

  public static final int p_s_3 = 0x7f0f00da;

  public static final int password_empty = 0x7f0f00db;

  public static final int password_toggle_content_description = 0x7f0f00dc;

  /**
   * The four path_password_ entries fill 0x00dd to 0x00e0.
   */
  public static final int path_password_eye = 0x7f0f00dd;

  public static final int path_password_eye_mask_strike_through = 0x7f0f00de;

  public static final int path_password_eye_mask_visible = 0x7f0f00df;

  public static final int path_password_strike_through = 0x7f0f00e0;

  public static final int pending = 0x7f0f00e1;

  public static final int pending_review = 0x7f0f00e2;

  public static final int photos_permissions_are_off_pls_open_photos_permiss = 0x7f0f00e3;

  public static final int please_install_wechat_first = 0x7f0f00e4;

  public static final int please_log_in_first = 0x7f0f00e5;

  /**
   * The pls_ run spans 0x00e6 to 0x00f8, which is 19 entries (0xf8 minus 0xe6 plus one).
   */
  public static final int pls_ad_shipping_addr = 0x7f0f00e6;

  public static final int pls_add_product_first = 0x7f0f00e7;

  public static final int pls_add_shipping_addr_first = 0x7f0f00e8;

  public static final int pls_ae_your_pwd = 0x7f0f00e9;

  public static final int pls_ae_your_pwd_again = 0x7f0f00ea;

  public static final int pls_contact_customer_service = 0x7f0f00eb;

  public static final int pls_ctmtotp = 0x7f0f00ec;

  public static final int pls_enter_a_6_goto_20_d_pwd = 0x7f0f00ed;

  public static final int pls_enter_captcha = 0x7f0f00ee;

  public static final int pls_enter_content = 0x7f0f00ef;

  public static final int pls_enter_correct_captcha = 0x7f0f00f0;

  public static final int pls_enter_information = 0x7f0f00f1;

  public static final int pls_enter_pwd = 0x7f0f00f2;

  public static final int pls_enter_user_name = 0x7f0f00f3;

  public static final int pls_login_again = 0x7f0f00f4;

  public static final int pls_reset_your_pwd = 0x7f0f00f5;

  public static final int pls_sel_product = 0x7f0f00f6;

  public static final int pls_update_now = 0x7f0f00f7;

  public static final int pls_w_w_w_a_p_y_r = 0x7f0f00f8;

  public static final int pnitla_petcpn = 0x7f0f00f9;

  public static final int popular = 0x7f0f00fa;

  public static final int price_cutting = 0x7f0f00fb;

  public static final int price_high_to_low = 0x7f0f00fc;

  public static final int price_low_to_high = 0x7f0f00fd;

  public static final int primary_category = 0x7f0f00fe;

  public static final int private_content = 0x7f0f00ff;

  public static final int private_policy = 0x7f0f0100;

  public static final int prod = 0x7f0f0101;

  public static final int prod_details = 0x7f0f0102;

  public static final int prod_number = 0x7f0f0103;

  public static final int product_category = 0x7f0f0104;

  public static final int product_info = 0x7f0f0105;

  public static final int product_name = 0x7f0f0106;

  public static final int product_no = 0x7f0f0107;

  public static final int promotion = 0x7f0f0108;

  public static final int prompt = 0x7f0f0109;

  public static final int province = 0x7f0f010a;

  /**
   * pull_down_can_refresh (0x010b) and pull_down_to_refresh (0x010c) are distinct from
   * cube_ptr_pull_down_to_refresh (0x0078). Similar names never share a value in this table.
   */
  public static final int pull_down_can_refresh = 0x7f0f010b;

  public static final int pull_down_to_refresh = 0x7f0f010c;

  public static final int pwd_inconsistent = 0x7f0f010d;

  public static final int pwd_must_numbers_and_char = 0x7f0f010e;

  public static final int qr_code_error = 0x7f0f010f;

  public static final int qr_code_wrong_p_r_s = 0x7f0f0110;

  /**
   * qty (0x0111), quantity (0x0112) and quantity_2 (0x0113) are three separate identifiers. The
   * numeric suffix creates a new entry, not an alias.
   */
  public static final int qty = 0x7f0f0111;

  public static final int quantity = 0x7f0f0112;

  public static final int quantity_2 = 0x7f0f0113;

  public static final int quartus_category = 0x7f0f0114;

  public static final int quick_contact = 0x7f0f0115;

  public static final int quick_registration = 0x7f0f0116;

  public static final int quick_replenishment = 0x7f0f0117;

  public static final int quick_replenishment_tag = 0x7f0f0118;

  public static final int recommended_for_you = 0x7f0f0119;

  public static final int refine = 0x7f0f011a;

  public static final int refresh_data = 0x7f0f011b;

  public static final int refresh_fail = 0x7f0f011c;

  public static final int refresh_success = 0x7f0f011d;

  public static final int register = 0x7f0f011e;

  public static final int register_and_login = 0x7f0f011f;

  public static final int register_success = 0x7f0f0120;

  public static final int release_and_refresh = 0x7f0f0121;

  public static final int relevance = 0x7f0f0122;

  public static final int remember_me = 0x7f0f0123;

  public static final int remember_pwd = 0x7f0f0124;

  public static final int required = 0x7f0f0125;

  public static final int reset = 0x7f0f0126;

  public static final int reset_my_pwd = 0x7f0f0127;

  /**
   * retail_price is 0x0128, or 296, while wholesale_price is 357. The two price entries are 61
   * apart purely through name order.
   */
  public static final int retail_price = 0x7f0f0128;

  public static final int retry = 0x7f0f0129;

  public static final int return_to_desktop = 0x7f0f012a;

  public static final int review_fail = 0x7f0f012b;

  public static final int save = 0x7f0f012c;

  public static final int save_failed = 0x7f0f012d;

  public static final int save_failed_d_i_b_sync_aac_pls_wait = 0x7f0f012e;

  public static final int save_picture = 0x7f0f012f;

  public static final int save_success = 0x7f0f0130;

  public static final int saved_to_photos_sfy = 0x7f0f0131;

  public static final int scanning = 0x7f0f0132;

  public static final int search = 0x7f0f0133;

  public static final int search_hint = 0x7f0f0134;

  public static final int search_menu_title = 0x7f0f0135;

  public static final int secondary_category = 0x7f0f0136;

  public static final int seconds_ago = 0x7f0f0137;

  public static final int sel_ctry_and_rgn = 0x7f0f0138;

  public static final int select_country = 0x7f0f0139;

  public static final int sent_to_the_wechat_friends = 0x7f0f013a;

  public static final int set_def_addr = 0x7f0f013b;

  public static final int setting = 0x7f0f013c;

  public static final int sfy_add_shopping_cart = 0x7f0f013d;

  public static final int share = 0x7f0f013e;

  public static final int share_to_moments = 0x7f0f013f;

  public static final int shipped = 0x7f0f0140;

  public static final int shipping_addr = 0x7f0f0141;

  public static final int shop_now = 0x7f0f0142;

  public static final int sign_up_now = 0x7f0f0143;

  public static final int size = 0x7f0f0144;

  public static final int software_version_update = 0x7f0f0145;

  public static final int status_bar_notification_info_overflow = 0x7f0f0146;

  public static final int stock = 0x7f0f0147;

  public static final int street_one = 0x7f0f0148;

  public static final int street_two = 0x7f0f0149;

  public static final int submit_order = 0x7f0f014a;

  public static final int sum_quantity = 0x7f0f014b;

  public static final int sure_apply = 0x7f0f014c;

  public static final int synchronization_failed = 0x7f0f014d;

  public static final int system_reason_cannot_access_photos = 0x7f0f014e;

  public static final int take_a_photo = 0x7f0f014f;

  public static final int tax_number = 0x7f0f0150;

  public static final int tel = 0x7f0f0151;

  public static final int telephone_consultation = 0x7f0f0152;

  public static final int tertiary_category = 0x7f0f0153;

  public static final int the_goods_are_off_the_shelves = 0x7f0f0154;

  public static final int this_prod_has_no_stock = 0x7f0f0155;

  public static final int total = 0x7f0f0156;

  public static final int treaty = 0x7f0f0157;

  public static final int unfinished = 0x7f0f0158;

  public static final int unfold = 0x7f0f0159;

  public static final int update = 0x7f0f015a;

  public static final int url = 0x7f0f015b;

  public static final int user_agreement = 0x7f0f015c;

  public static final int user_agreement_and_policy = 0x7f0f015d;

  public static final int user_empty = 0x7f0f015e;

  public static final int valid = 0x7f0f015f;

  public static final int wechat = 0x7f0f0160;

  public static final int weight = 0x7f0f0161;

  /**
   * welcome_to_TS (0x0162) precedes welcome_to_use_ts (0x0163). At the first difference, "T" sorts
   * before "u" whether or not letter case counts.
   */
  public static final int welcome_to_TS = 0x7f0f0162;

  public static final int welcome_to_use_ts_pls_fftcuiyhaq_wwryasap_ryfys = 0x7f0f0163;

  public static final int whether_to_update = 0x7f0f0164;

  /**
   * 0x0165 is 256 plus 101, or 357, so this is the 358th field counting from
   * abc_action_bar_home_description.
   */
  public static final int wholesale_price = 0x7f0f0165;

  public static final int yaltolie = 0x7f0f0166;

  public static final int yes = 0x7f0f0167;

  public static final int you_have_not_made_any_orders = 0x7f0f0168;

  public static final int your_cart_is_empty = 0x7f0f0169;

  /**
   * 0x016a is 362, so together with the entry at offset zero the table holds 363 constants,
   * matching the number of fields declared.
   */
  public static final int zip_code = 0x7f0f016a;

  /**
   * The constructor is private so no other class can instantiate this one with new; since every
   * member is static, an instance would carry no data.
   */
  private R$string() {
  }
}
