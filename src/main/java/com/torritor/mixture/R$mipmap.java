/*
 * Maps each named mipmap image to a fixed int resource ID that Android resource APIs accept to
 * find that image. Each value follows the Android ID layout 0xPPTTEEEE: package byte 0x7f, type
 * byte 0x0d shared by every field here, and a 16-bit entry index. Entry indices run without gaps
 * from 0x0000 at the first field to 0x009e at the last, in the order the fields are listed, so no
 * two fields share a value and comparing IDs with == tells two images apart. The class holds no
 * mutable state and no methods, so callers only read the constants.
 */
package com.torritor.mixture;

/**
 * The class is final and has only static final int fields, so each value is a constant expression
 * that javac copies into every class that reads it; changing a value here does not reach those
 * callers until they are recompiled as well.
 */
public final class R$mipmap {
    /**
     * Entry index 0: 0x7f0d0000 splits into package 0x7f, type 0x0d and entry 0x0000, and each
     * following field adds exactly one to the entry part.
     */
    public static final int address_add_tag = 0x7f0d0000;
    public static final int address_delete = 0x7f0d0001;
    public static final int address_edit = 0x7f0d0002;
    public static final int app_logo = 0x7f0d0003;
    public static final int arrow_down = 0x7f0d0004;
    public static final int arrow_right = 0x7f0d0005;
    public static final int arrow_up = 0x7f0d0006;
    public static final int back_arrow = 0x7f0d0007;
    public static final int back_scan = 0x7f0d0008;
    public static final int capture = 0x7f0d0009;
    /**
     * Entry indices are hexadecimal, so after capture at 0x0009 the next is 0x000a, decimal 10,
     * not 0x0010; 0x0010 belongs to delete_tag, the seventeenth field.
     */
    public static final int check_off = 0x7f0d000a;
    public static final int check_on = 0x7f0d000b;
    public static final int check_red = 0x7f0d000c;
    public static final int circle_border_bg = 0x7f0d000d;
    public static final int close = 0x7f0d000e;
    public static final int delete_shop = 0x7f0d000f;
    public static final int delete_tag = 0x7f0d0010;
    public static final int edit_clear = 0x7f0d0011;
    public static final int edit_delete = 0x7f0d0012;
    public static final int filter = 0x7f0d0013;
    public static final int flash_close = 0x7f0d0014;
    public static final int flash_open = 0x7f0d0015;
    public static final int float_back = 0x7f0d0016;
    public static final int float_shop_cart = 0x7f0d0017;
    public static final int hide_pwd = 0x7f0d0018;
    public static final int home_back = 0x7f0d0019;
    /**
     * The _hl and _nor variants of a name take adjacent IDs, for example home_bought_hl at 0x1a
     * (26) and home_bought_nor at 0x1b (27); nothing in the values ties the two together beyond
     * that adjacency.
     */
    public static final int home_bought_hl = 0x7f0d001a;
    public static final int home_bought_nor = 0x7f0d001b;
    public static final int home_collection_hl = 0x7f0d001c;
    public static final int home_collection_nor = 0x7f0d001d;
    public static final int home_hl = 0x7f0d001e;
    public static final int home_new_hl = 0x7f0d001f;
    public static final int home_new_nor = 0x7f0d0020;
    public static final int home_nor = 0x7f0d0021;
    public static final int home_promotion_hl = 0x7f0d0022;
    public static final int home_promotion_nor = 0x7f0d0023;
    public static final int home_selling_hl = 0x7f0d0024;
    public static final int home_selling_nor = 0x7f0d0025;
    /**
     * ic_arrow_down at 0x26 (38) is a different ID from arrow_down at 0x04 (4); similar names
     * never share a value, because each field has its own index.
     */
    public static final int ic_arrow_down = 0x7f0d0026;
    public static final int ic_arrow_down_black = 0x7f0d0027;
    public static final int ic_arrow_down_small = 0x7f0d0028;
    public static final int ic_arrow_right = 0x7f0d0029;
    public static final int ic_back = 0x7f0d002a;
    public static final int ic_checkbox_selected = 0x7f0d002b;
    public static final int ic_checkbox_unselect = 0x7f0d002c;
    public static final int ic_dotted_line = 0x7f0d002d;
    public static final int ic_home_nocite = 0x7f0d002e;
    public static final int ic_login_logo = 0x7f0d002f;
    public static final int ic_password = 0x7f0d0030;
    public static final int ic_phone = 0x7f0d0031;
    public static final int ic_pi_address = 0x7f0d0032;
    public static final int ic_pi_company_name = 0x7f0d0033;
    public static final int ic_pi_contact = 0x7f0d0034;
    public static final int ic_pi_mailbox = 0x7f0d0035;
    public static final int ic_pi_tax_number = 0x7f0d0036;
    public static final int ic_product_collect_hl = 0x7f0d0037;
    public static final int ic_product_collect_nor = 0x7f0d0038;
    public static final int ic_product_info_hot = 0x7f0d0039;
    public static final int ic_product_info_new = 0x7f0d003a;
    public static final int ic_product_list_hot = 0x7f0d003b;
    public static final int ic_product_list_new = 0x7f0d003c;
    public static final int ic_product_shop_cart = 0x7f0d003d;
    public static final int ic_product_view_hot = 0x7f0d003e;
    public static final int ic_product_view_new = 0x7f0d003f;
    public static final int ic_rb_btm_selected = 0x7f0d0040;
    public static final int ic_rb_unselected = 0x7f0d0041;
    public static final int ic_scan_bottom_left = 0x7f0d0042;
    public static final int ic_scan_bottom_right = 0x7f0d0043;
    public static final int ic_scan_top_left = 0x7f0d0044;
    public static final int ic_scan_top_right = 0x7f0d0045;
    public static final int ic_set_lang_hl = 0x7f0d0046;
    public static final int ic_set_lang_nor = 0x7f0d0047;
    public static final int ic_sort_img = 0x7f0d0048;
    public static final int ic_sort_text = 0x7f0d0049;
    public static final int ic_splash = 0x7f0d004a;
    public static final int ic_user_log_out = 0x7f0d004b;
    public static final int ic_wechat = 0x7f0d004c;
    public static final int ic_whatsapp = 0x7f0d004d;
    public static final int image_default = 0x7f0d004e;
    public static final int info_hl = 0x7f0d004f;
    public static final int info_nor = 0x7f0d0050;
    public static final int keyboard_back_nor = 0x7f0d0051;
    public static final int keyboard_back_pre = 0x7f0d0052;
    public static final int keyboard_bg = 0x7f0d0053;
    public static final int keyboard_bg_reverse = 0x7f0d0054;
    /**
     * Each digit has two consecutive IDs, so digit d's _nor entry is 0x55 + 2d (digit 5 gives 0x55
     * + 10 = 0x5f) and its _pre entry is one more; this spacing describes only the values as
     * listed, and a field inserted earlier in the sequence would shift every later index, so code
     * should name the field rather than compute the number.
     */
    public static final int keyboard_num0_nor = 0x7f0d0055;
    public static final int keyboard_num0_pre = 0x7f0d0056;
    public static final int keyboard_num1_nor = 0x7f0d0057;
    public static final int keyboard_num1_pre = 0x7f0d0058;
    public static final int keyboard_num2_nor = 0x7f0d0059;
    public static final int keyboard_num2_pre = 0x7f0d005a;
    public static final int keyboard_num3_nor = 0x7f0d005b;
    public static final int keyboard_num3_pre = 0x7f0d005c;
    public static final int keyboard_num4_nor = 0x7f0d005d;
    public static final int keyboard_num4_pre = 0x7f0d005e;
    public static final int keyboard_num5_nor = 0x7f0d005f;
    public static final int keyboard_num5_pre = 0x7f0d0060;
    public static final int keyboard_num6_nor = 0x7f0d0061;
    public static final int keyboard_num6_pre = 0x7f0d0062;
    public static final int keyboard_num7_nor = 0x7f0d0063;
    public static final int keyboard_num7_pre = 0x7f0d0064;
    public static final int keyboard_num8_nor = 0x7f0d0065;
    public static final int keyboard_num8_pre = 0x7f0d0066;
    public static final int keyboard_num9_nor = 0x7f0d0067;
    public static final int keyboard_num9_pre = 0x7f0d0068;
    public static final int keyboard_ok_nor = 0x7f0d0069;
    public static final int keyboard_ok_pre = 0x7f0d006a;
    /**
     * The five language_ fields take indices 0x6b through 0x6f (107 to 111) with no gap between
     * them.
     */
    public static final int language_cn = 0x7f0d006b;
    public static final int language_de = 0x7f0d006c;
    public static final int language_en = 0x7f0d006d;
    public static final int language_it = 0x7f0d006e;
    public static final int language_sys = 0x7f0d006f;
    public static final int loading = 0x7f0d0070;
    public static final int no_order_bg = 0x7f0d0071;
    /**
     * no_order_bg_1 sits directly after no_order_bg at 0x72 because indices follow field order;
     * the trailing 1 in the name has no bearing on the value.
     */
    public static final int no_order_bg_1 = 0x7f0d0072;
    public static final int no_shop_bg = 0x7f0d0073;
    public static final int num_control_nor = 0x7f0d0074;
    public static final int num_control_pre = 0x7f0d0075;
    public static final int order_close_tag = 0x7f0d0076;
    public static final int order_division = 0x7f0d0077;
    public static final int order_examine_tag = 0x7f0d0078;
    public static final int order_finish_tag = 0x7f0d0079;
    public static final int order_send_tag = 0x7f0d007a;
    public static final int order_tag = 0x7f0d007b;
    public static final int point_hl = 0x7f0d007c;
    public static final int point_nor = 0x7f0d007d;
    public static final int product_end_line = 0x7f0d007e;
    public static final int product_hl = 0x7f0d007f;
    public static final int product_info_close = 0x7f0d0080;
    public static final int product_nor = 0x7f0d0081;
    public static final int rectangle_border_bg = 0x7f0d0082;
    public static final int red_rectangle_border_bg = 0x7f0d0083;
    public static final int registered_code = 0x7f0d0084;
    public static final int scan = 0x7f0d0085;
    public static final int scan_btn = 0x7f0d0086;
    public static final int search = 0x7f0d0087;
    public static final int search_bg = 0x7f0d0088;
    public static final int search_tag = 0x7f0d0089;
    public static final int share_moments = 0x7f0d008a;
    public static final int share_moments_favorites = 0x7f0d008b;
    public static final int share_wenchat = 0x7f0d008c;
    public static final int shop_cart_all_selected = 0x7f0d008d;
    public static final int shop_cart_collection = 0x7f0d008e;
    public static final int shop_cart_delete = 0x7f0d008f;
    public static final int shop_cart_empty = 0x7f0d0090;
    public static final int shop_cart_hl = 0x7f0d0091;
    public static final int shop_cart_nor = 0x7f0d0092;
    public static final int shop_cart_selected = 0x7f0d0093;
    public static final int shop_cart_unselect = 0x7f0d0094;
    public static final int shop_default_bg = 0x7f0d0095;
    public static final int shop_word_bg = 0x7f0d0096;
    public static final int user_address_tag = 0x7f0d0097;
    public static final int user_collection_tag = 0x7f0d0098;
    public static final int user_contact_tag = 0x7f0d0099;
    public static final int user_info_bg = 0x7f0d009a;
    public static final int user_lang_tag = 0x7f0d009b;
    public static final int user_portrait = 0x7f0d009c;
    public static final int user_pug_tag = 0x7f0d009d;
    /**
     * Last field: entry 0x009e is 158, and with numbering that starts at 0 the class holds 159 IDs
     * in total.
     */
    public static final int visual_pwd = 0x7f0d009e;

    /**
     * Private, so the class cannot be instantiated and serves only as a holder for the static IDs.
     */
    private R$mipmap() {
    }
}
