package com.gartavo.qiudai;

// Resource identifier constants, grouped by resource type.
public final class R2 {
    /**
     * Every field in this class and in dimen is a compile-time constant: a static final int set
     * from a literal. The compiler copies the number into each class that reads it. A value
     * changed here does not reach code compiled earlier, so every user must be recompiled with
     * this file. The same property lets these fields appear as switch case labels and annotation
     * arguments, which a non-final or computed field could not.
     */
    public static final class color {
        /**
         * Values rise by exactly one per field in name order, from 1826 here to 2053 at
         * color_orange, 228 entries. The order is plain character-code order, not
         * case-insensitive. AU_COLOR7 and GreyWhite come before
         * abc_background_cache_hint_selector_material_dark because uppercase letters sort below
         * lowercase ones. Adding a field in the middle under the same scheme shifts every later
         * value. For example, a new name between abc_tint_default (1848) and abc_tint_edittext
         * (1849) would take 1849, and color_orange would move to 2054.
         */
        public static final int AU_COLOR7 = 1826;
        public static final int GreyWhite = 1827;
        public static final int abc_background_cache_hint_selector_material_dark = 1828;
        public static final int abc_background_cache_hint_selector_material_light = 1829;
        public static final int abc_btn_colored_borderless_text_material = 1830;
        public static final int abc_btn_colored_text_material = 1831;
        public static final int abc_color_highlight_material = 1832;
        public static final int abc_decor_view_status_guard = 1833;
        public static final int abc_decor_view_status_guard_light = 1834;
        public static final int abc_hint_foreground_material_dark = 1835;
        public static final int abc_hint_foreground_material_light = 1836;
        public static final int abc_primary_text_disable_only_material_dark = 1837;
        public static final int abc_primary_text_disable_only_material_light = 1838;
        public static final int abc_primary_text_material_dark = 1839;
        public static final int abc_primary_text_material_light = 1840;
        public static final int abc_search_url_text = 1841;
        public static final int abc_search_url_text_normal = 1842;
        public static final int abc_search_url_text_pressed = 1843;
        public static final int abc_search_url_text_selected = 1844;
        public static final int abc_secondary_text_material_dark = 1845;
        public static final int abc_secondary_text_material_light = 1846;
        public static final int abc_tint_btn_checkable = 1847;
        public static final int abc_tint_default = 1848;
        public static final int abc_tint_edittext = 1849;
        public static final int abc_tint_seek_thumb = 1850;
        public static final int abc_tint_spinner = 1851;
        public static final int abc_tint_switch_track = 1852;
        public static final int accent_material_dark = 1853;
        public static final int accent_material_light = 1854;
        public static final int action_bar_black_title_1f1f1f = 1855;
        public static final int action_bar_black_title_color = 1856;
        public static final int action_bar_tittle_color_555555 = 1857;
        public static final int activity_bg = 1858;
        public static final int androidx_core_ripple_material_light = 1859;
        public static final int androidx_core_secondary_text_default_material_light = 1860;
        public static final int back_button_color = 1861;
        public static final int background_floating_material_dark = 1862;
        public static final int background_floating_material_light = 1863;
        public static final int background_material_dark = 1864;
        public static final int background_material_light = 1865;
        public static final int bank_FF6C6C6C = 1866;
        public static final int bank_bg01 = 1867;
        public static final int bank_bg02 = 1868;
        public static final int bar_grey = 1869;
        public static final int bar_grey_90 = 1870;
        public static final int black = 1871;
        public static final int black_text_press_color = 1872;
        public static final int blue = 1873;
        public static final int bright_foreground_disabled_material_dark = 1874;
        public static final int bright_foreground_disabled_material_light = 1875;
        public static final int bright_foreground_inverse_material_dark = 1876;
        public static final int bright_foreground_inverse_material_light = 1877;
        public static final int bright_foreground_material_dark = 1878;
        public static final int bright_foreground_material_light = 1879;
        public static final int browser_actions_bg_grey = 1880;
        public static final int browser_actions_divider_color = 1881;
        public static final int browser_actions_text_color = 1882;
        public static final int browser_actions_title_color = 1883;
        public static final int btn_cancel_color = 1884;
        public static final int btn_confirm_color = 1885;
        public static final int btn_filled_blue_bg_disabled = 1886;
        public static final int btn_filled_blue_bg_normal = 1887;
        public static final int btn_filled_blue_bg_pressed = 1888;
        public static final int btn_ghost_blue_border_disabled = 1889;
        public static final int btn_ghost_blue_border_normal = 1890;
        public static final int btn_ghost_blue_border_pressed = 1891;
        public static final int btn_ghost_blue_text_disabled = 1892;
        public static final int btn_ghost_blue_text_normal = 1893;
        public static final int btn_ghost_blue_text_pressed = 1894;
        public static final int bussiness_card_gridview_bg = 1895;
        public static final int button_material_dark = 1896;
        public static final int button_material_light = 1897;
        public static final int capture_ing_mask = 1898;
        public static final int cardview_dark_background = 1899;
        public static final int cardview_light_background = 1900;
        public static final int cardview_shadow_end_color = 1901;
        public static final int cardview_shadow_start_color = 1902;
        public static final int category_all_color = 1903;
        public static final int checkbox_themeable_attribute_color = 1904;
        public static final int colorAccent = 1905;
        public static final int colorPrimary = 1906;
        public static final int colorPrimaryDark = 1907;
        public static final int color_010101 = 1908;
        public static final int color_161616 = 1909;
        public static final int color_238fea = 1910;
        public static final int color_31c178 = 1911;
        public static final int color_33000000 = 1912;
        public static final int color_333333 = 1913;
        public static final int color_337ea9f8 = 1914;
        public static final int color_33fe8dab = 1915;
        public static final int color_4196ff = 1916;
        public static final int color_4a27fc = 1917;
        public static final int color_4d = 1918;
        public static final int color_53 = 1919;
        public static final int color_5b2868 = 1920;
        public static final int color_666666 = 1921;
        public static final int color_69 = 1922;
        public static final int color_7ea9f8 = 1923;
        public static final int color_7f73f0 = 1924;
        public static final int color_80e0f6 = 1925;
        public static final int color_888888 = 1926;
        public static final int color_8956ed = 1927;
        public static final int color_8a8df5 = 1928;
        public static final int color_8b7ff8 = 1929;
        public static final int color_8bacf6 = 1930;
        public static final int color_8ed4f8 = 1931;
        public static final int color_999 = 1932;
        public static final int color_999999 = 1933;
        public static final int color_a29f98 = 1934;
        public static final int color_a4b5ff = 1935;
        public static final int color_aaaaaa_content_text = 1936;
        public static final int color_aabeff = 1937;
        public static final int color_activity_blue_bg = 1938;
        public static final int color_b3b3b3 = 1939;
        public static final int color_b479f0 = 1940;
        public static final int color_b4a5f5 = 1941;
        public static final int color_background = 1942;
        public static final int color_bb8df0 = 1943;
        public static final int color_bbbbbb = 1944;
        public static final int color_bebebe = 1945;
        public static final int color_black_000000_88_transparent = 1946;
        public static final int color_black_333333 = 1947;
        public static final int color_black_333333_90_transparent = 1948;
        public static final int color_black_666666 = 1949;
        public static final int color_black_b3000000 = 1950;
        public static final int color_black_bf000000 = 1951;
        public static final int color_black_ff333333 = 1952;
        public static final int color_black_ff666666 = 1953;
        public static final int color_black_ff999999 = 1954;
        public static final int color_blue_0888ff = 1955;
        public static final int color_blue_3a9efb = 1956;
        public static final int color_blue_535ef6 = 1957;
        public static final int color_blue_74b9ff = 1958;
        public static final int color_board_16b88b = 1959;
        public static final int color_board_333333 = 1960;
        public static final int color_board_419170 = 1961;
        public static final int color_board_43bfff = 1962;
        public static final int color_board_545bff = 1963;
        public static final int color_board_5499ff = 1964;
        public static final int color_board_5ecb38 = 1965;
        public static final int color_board_976998 = 1966;
        public static final int color_board_9954ff = 1967;
        public static final int color_board_bee450 = 1968;
        public static final int color_board_cccccc = 1969;
        public static final int color_board_e254ff = 1970;
        public static final int color_board_ff5352 = 1971;
        public static final int color_board_ff54ba = 1972;
        public static final int color_board_ff9154 = 1973;
        public static final int color_board_ffea55 = 1974;
        public static final int color_c0c0c0 = 1975;
        public static final int color_c9c9c9 = 1976;
        public static final int color_cccccc = 1977;
        public static final int color_d8d8d8 = 1978;
        public static final int color_dd66ff = 1979;
        public static final int color_dddddd = 1980;
        public static final int color_df8e54 = 1981;
        public static final int color_e09b21 = 1982;
        public static final int color_e3e3e3 = 1983;
        public static final int color_e4a0d9 = 1984;
        public static final int color_e6e6e6 = 1985;
        public static final int color_e7e6ec = 1986;
        /**
         * color_e7e6ec and color_e7e6ec2 are separate fields with separate values, 1986 and 1987.
         * Nothing here ties one to the other.
         */
        public static final int color_e7e6ec2 = 1987;
        public static final int color_eae1bf = 1988;
        public static final int color_eaeaea = 1989;
        public static final int color_ed9b2f = 1990;
        public static final int color_eeeeee = 1991;
        public static final int color_efecec = 1992;
        public static final int color_end_title = 1993;
        public static final int color_f0 = 1994;
        public static final int color_f1f0f0 = 1995;
        public static final int color_f2 = 1996;
        public static final int color_f38e54 = 1997;
        public static final int color_f450ad = 1998;
        public static final int color_f5222d = 1999;
        public static final int color_f5f5f7 = 2000;
        public static final int color_f6f8fa = 2001;
        public static final int color_f79696 = 2002;
        public static final int color_f7f7f9 = 2003;
        public static final int color_fa = 2004;
        public static final int color_fb9191 = 2005;
        public static final int color_fcf7fe = 2006;
        public static final int color_fd9780 = 2007;
        public static final int color_fe8dab = 2008;
        public static final int color_fefefe = 2009;
        public static final int color_feffff = 2010;
        public static final int color_ff584b = 2011;
        public static final int color_ff6582 = 2012;
        public static final int color_ff7575 = 2013;
        public static final int color_ff8181 = 2014;
        public static final int color_ff83c0 = 2015;
        public static final int color_ffa4a4 = 2016;
        public static final int color_ffbbbb = 2017;
        public static final int color_ffc18f = 2018;
        public static final int color_ffe050 = 2019;
        public static final int color_ffea77 = 2020;
        public static final int color_ffec4e = 2021;
        public static final int color_fff26c = 2022;
        public static final int color_fff48d = 2023;
        public static final int color_fffb94 = 2024;
        public static final int color_fffcf0 = 2025;
        public static final int color_fffefe = 2026;
        public static final int color_gift_line = 2027;
        public static final int color_gift_pop_bg = 2028;
        public static final int color_gift_receiver = 2029;
        public static final int color_gray_alpha40 = 2030;
        public static final int color_gray_bfc2c5 = 2031;
        public static final int color_gray_cbd0d8 = 2032;
        public static final int color_gray_d9d9d9 = 2033;
        public static final int color_gray_dfe2e6 = 2034;
        public static final int color_green_00d3a9 = 2035;
        public static final int color_green_01d9ae = 2036;
        public static final int color_green_89fbff = 2037;
        /**
         * color_green_C2FF9A sits after color_green_89fbff and before color_green_disable for the
         * same character-code reason, since '8' < 'C' < 'd'. Keep that rule when inserting names
         * that mix case.
         */
        public static final int color_green_C2FF9A = 2038;
        public static final int color_green_disable = 2039;
        public static final int color_green_text_view_selector = 2040;
        public static final int color_grey_333333 = 2041;
        public static final int color_grey_555555 = 2042;
        public static final int color_grey_666666 = 2043;
        public static final int color_grey_888888 = 2044;
        public static final int color_grey_999999 = 2045;
        public static final int color_grey_ababab = 2046;
        public static final int color_grey_eaeaea = 2047;
        public static final int color_lots_slogan = 2048;
        public static final int color_lots_tip = 2049;
        public static final int color_message_default_bg = 2050;
        public static final int color_mian = 2051;
        public static final int color_network_bar_bg_ee4b62 = 2052;
        /**
         * Last color. Its value, 2053, is the top of the color range. The next value any field
         * here uses is 3004, so no color and dimen share a number.
         */
        public static final int color_orange = 2053;
    }

    /**
     * Laid out like color: a nested class named in lower case after the resource type, so
     * references read R2.dimen followed by the field name. The number is what identifies the entry
     * and does not equal the size a name suggests. sobot_DIMEN_100PX holds 3055 and text_size_14
     * holds 3147. Because the fields are plain ints, the compiler accepts one anywhere an int is
     * expected, so it cannot tell an entry number from a measured size.
     */
    public static final class dimen {
        /**
         * Dimen values run from 3004 here to 3214 at zoloz_container_width, 211 entries. They are
         * one apart in character-code order of the names, as in color.
         */
        public static final int normal_text_size = 3004;
        public static final int notification_action_icon_size = 3005;
        public static final int notification_action_text_size = 3006;
        public static final int notification_big_circle_margin = 3007;
        public static final int notification_content_margin_start = 3008;
        public static final int notification_large_icon_height = 3009;
        public static final int notification_large_icon_width = 3010;
        public static final int notification_main_column_padding_top = 3011;
        public static final int notification_media_narrow_margin = 3012;
        public static final int notification_right_icon_size = 3013;
        public static final int notification_right_side_padding_top = 3014;
        public static final int notification_small_icon_background_padding = 3015;
        public static final int notification_small_icon_size_as_large = 3016;
        public static final int notification_subtext_size = 3017;
        public static final int notification_top_pad = 3018;
        public static final int notification_top_pad_large_text = 3019;
        public static final int other_verify_text_size = 3020;
        public static final int pager_sliding_tab_strip_height = 3021;
        public static final int pickerview_textsize = 3022;
        public static final int pickerview_topbar_btn_textsize = 3023;
        public static final int pickerview_topbar_height = 3024;
        public static final int pickerview_topbar_padding = 3025;
        public static final int pickerview_topbar_title_textsize = 3026;
        public static final int qmui_btn_border_width = 3027;
        public static final int qmui_btn_text_size = 3028;
        public static final int qmui_content_padding_horizontal = 3029;
        public static final int qmui_content_spacing_horizontal = 3030;
        public static final int qmui_dialog_radius = 3031;
        public static final int qmui_group_list_section_header_footer_padding_vertical = 3032;
        public static final int qmui_group_list_section_header_footer_textSize = 3033;
        /**
         * This field (3033) and qmui_group_list_section_header_footer_text_size (3034) are two
         * distinct entries. Using one name in place of the other refers to a different number.
         */
        public static final int qmui_group_list_section_header_footer_text_size = 3034;
        public static final int qmui_list_divider_height = 3035;
        public static final int qmui_list_divider_height_negative = 3036;
        public static final int qmui_list_item_height = 3037;
        public static final int qmui_list_item_height_higher = 3038;
        public static final int qmui_list_item_inset_left = 3039;
        public static final int qmui_switch_size = 3040;
        public static final int qmui_tab_segment_indicator_height = 3041;
        public static final int qmui_tab_segment_text_size = 3042;
        public static final int qmui_tab_sign_count_view_minSize = 3043;
        public static final int qmui_tab_sign_count_view_minSize_with_text = 3044;
        public static final int qmui_tips_point_size = 3045;
        public static final int regards_text_size = 3046;
        public static final int regards_type_choose_size = 3047;
        public static final int regards_type_image_size = 3048;
        public static final int resend_button_margin_bottom = 3049;
        public static final int robot_message_image_width = 3050;
        public static final int robot_message_link_width = 3051;
        public static final int robot_message_text_max_width = 3052;
        public static final int smallSpace = 3053;
        public static final int sns_content_text_size_15 = 3054;
        /**
         * Numeric parts of names sort as text, not as numbers. sobot_DIMEN_1037PX (3056) sits
         * between sobot_DIMEN_100PX (3055) and sobot_DIMEN_107PX (3057), and sobot_DIMEN_1400PX
         * comes before sobot_DIMEN_144PX. Place a new name by comparing characters, not by the
         * size its digits suggest.
         */
        public static final int sobot_DIMEN_100PX = 3055;
        public static final int sobot_DIMEN_1037PX = 3056;
        public static final int sobot_DIMEN_107PX = 3057;
        public static final int sobot_DIMEN_108PX = 3058;
        public static final int sobot_DIMEN_10PX = 3059;
        public static final int sobot_DIMEN_116PX = 3060;
        public static final int sobot_DIMEN_120PX = 3061;
        public static final int sobot_DIMEN_12PX = 3062;
        public static final int sobot_DIMEN_13PX = 3063;
        public static final int sobot_DIMEN_1400PX = 3064;
        public static final int sobot_DIMEN_144PX = 3065;
        public static final int sobot_DIMEN_14PX = 3066;
        public static final int sobot_DIMEN_15PX = 3067;
        public static final int sobot_DIMEN_168PX = 3068;
        public static final int sobot_DIMEN_180PX = 3069;
        public static final int sobot_DIMEN_192PX = 3070;
        public static final int sobot_DIMEN_20PX = 3071;
        public static final int sobot_DIMEN_21PX = 3072;
        public static final int sobot_DIMEN_240PX = 3073;
        public static final int sobot_DIMEN_24PX = 3074;
        public static final int sobot_DIMEN_264PX = 3075;
        public static final int sobot_DIMEN_26PX = 3076;
        public static final int sobot_DIMEN_276PX = 3077;
        public static final int sobot_DIMEN_288PX = 3078;
        public static final int sobot_DIMEN_289PX = 3079;
        public static final int sobot_DIMEN_300PX = 3080;
        public static final int sobot_DIMEN_36PX = 3081;
        public static final int sobot_DIMEN_40PX = 3082;
        public static final int sobot_DIMEN_432PX = 3083;
        public static final int sobot_DIMEN_44PX = 3084;
        public static final int sobot_DIMEN_480PX = 3085;
        public static final int sobot_DIMEN_481PX = 3086;
        public static final int sobot_DIMEN_48PX = 3087;
        public static final int sobot_DIMEN_504PX = 3088;
        public static final int sobot_DIMEN_552PX = 3089;
        public static final int sobot_DIMEN_576PX = 3090;
        public static final int sobot_DIMEN_5PX = 3091;
        public static final int sobot_DIMEN_60PX = 3092;
        public static final int sobot_DIMEN_624PX = 3093;
        public static final int sobot_DIMEN_625PX = 3094;
        public static final int sobot_DIMEN_68PX = 3095;
        public static final int sobot_DIMEN_72PX = 3096;
        public static final int sobot_DIMEN_77PX = 3097;
        public static final int sobot_DIMEN_7PX = 3098;
        public static final int sobot_DIMEN_84PX = 3099;
        public static final int sobot_DIMEN_96PX = 3100;
        /**
         * sobot_FUDIMEN_7PX follows every sobot_DIMEN_ entry because 'F' sorts after 'D'. It
         * precedes sobot_activity_horizontal_margin because every uppercase letter sorts before
         * 'a'.
         */
        public static final int sobot_FUDIMEN_7PX = 3101;
        public static final int sobot_activity_horizontal_margin = 3102;
        public static final int sobot_activity_vertical_margin = 3103;
        public static final int sobot_bbuton_rounded_corner_radius = 3104;
        public static final int sobot_btn_send_text_size = 3105;
        public static final int sobot_item_emoticon_size_default = 3106;
        public static final int sobot_list_divider_height = 3107;
        public static final int sobot_listview_remind_text_size = 3108;
        public static final int sobot_max_panel_height = 3109;
        public static final int sobot_min_panel_height = 3110;
        public static final int sobot_msg_text_size = 3111;
        public static final int sobot_msg_voice_text_size = 3112;
        public static final int sobot_pic_img_width = 3113;
        public static final int sobot_robot_msg_text_size = 3114;
        public static final int sobot_text_font_large = 3115;
        public static final int sobot_text_font_normal = 3116;
        public static final int sobot_text_font_small = 3117;
        public static final int sobot_text_font_small_16sp = 3118;
        public static final int sobot_text_title = 3119;
        public static final int sobot_xlistview_layout_width_10 = 3120;
        public static final int sobot_xlistview_layout_width_3 = 3121;
        public static final int sobot_xlistview_layout_width_30 = 3122;
        public static final int sobot_xlistview_layout_width_35 = 3123;
        public static final int sobot_xlistview_layout_width_40 = 3124;
        public static final int sobot_xlistview_layout_width_60 = 3125;
        public static final int sobot_xlistview_ts_layout_width_12 = 3126;
        /**
         * The sp_ fields are separate entries from the text_size_ fields further down, even where
         * the digits match. sp_14 is 3128 and text_size_14 is 3147.
         */
        public static final int sp_12 = 3127;
        public static final int sp_14 = 3128;
        public static final int sp_15 = 3129;
        public static final int sp_16 = 3130;
        public static final int sp_18 = 3131;
        public static final int sp_19 = 3132;
        public static final int sp_28 = 3133;
        public static final int split_one_dip = 3134;
        public static final int split_one_pixels = 3135;
        public static final int sub_action_button_content_margin = 3136;
        public static final int sub_action_button_size = 3137;
        public static final int subtitle_corner_radius = 3138;
        public static final int subtitle_outline_width = 3139;
        public static final int subtitle_shadow_offset = 3140;
        public static final int subtitle_shadow_radius = 3141;
        public static final int test_mtrl_calendar_day_cornerSize = 3142;
        public static final int text_size_10 = 3143;
        public static final int text_size_11 = 3144;
        public static final int text_size_12 = 3145;
        public static final int text_size_13 = 3146;
        public static final int text_size_14 = 3147;
        public static final int text_size_15 = 3148;
        public static final int text_size_16 = 3149;
        public static final int text_size_17 = 3150;
        public static final int text_size_18 = 3151;
        public static final int text_size_19 = 3152;
        public static final int text_size_20 = 3153;
        public static final int text_size_21 = 3154;
        public static final int text_size_23 = 3155;
        public static final int text_size_24 = 3156;
        public static final int text_size_25 = 3157;
        public static final int text_size_30 = 3158;
        public static final int text_size_32 = 3159;
        public static final int text_size_35 = 3160;
        public static final int text_size_37 = 3161;
        public static final int text_size_40 = 3162;
        public static final int text_size_45 = 3163;
        public static final int text_size_46 = 3164;
        public static final int text_size_55 = 3165;
        /**
         * text_size_9 is last of the text_size_ group, at 3166 after text_size_55, because '9'
         * sorts above every other leading digit in the group.
         */
        public static final int text_size_9 = 3166;
        public static final int text_small_size_ten_sp = 3167;
        public static final int thick_line_size = 3168;
        public static final int tooltip_corner_radius = 3169;
        public static final int tooltip_horizontal_padding = 3170;
        public static final int tooltip_margin = 3171;
        public static final int tooltip_precise_anchor_extra_offset = 3172;
        public static final int tooltip_precise_anchor_threshold = 3173;
        public static final int tooltip_vertical_padding = 3174;
        public static final int tooltip_y_offset_non_touch = 3175;
        public static final int tooltip_y_offset_touch = 3176;
        public static final int toyger_circle_round_processbar_layout_height = 3177;
        public static final int toyger_circle_round_processbar_layout_width = 3178;
        public static final int toyger_circle_round_processbar_margin_top = 3179;
        public static final int toyger_circle_round_width = 3180;
        public static final int toyger_circle_surfaceview_layout_height = 3181;
        public static final int toyger_circle_surfaceview_layout_width = 3182;
        public static final int toyger_title_bar_icon_height = 3183;
        public static final int toyger_title_bar_icon_width = 3184;
        public static final int tv_brand_text_size = 3185;
        public static final int ucrop_default_crop_frame_stoke_width = 3186;
        public static final int ucrop_default_crop_grid_stoke_width = 3187;
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 3188;
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 3189;
        public static final int ucrop_default_crop_rect_min_size = 3190;
        public static final int ucrop_height_crop_aspect_ratio_text = 3191;
        public static final int ucrop_height_divider_shadow = 3192;
        public static final int ucrop_height_horizontal_wheel_progress_line = 3193;
        public static final int ucrop_height_wrapper_controls = 3194;
        public static final int ucrop_height_wrapper_states = 3195;
        public static final int ucrop_margin_horizontal_wheel_progress_line = 3196;
        public static final int ucrop_margit_top_widget_text = 3197;
        public static final int ucrop_padding_crop_frame = 3198;
        public static final int ucrop_progress_size = 3199;
        public static final int ucrop_size_dot_scale_text_view = 3200;
        public static final int ucrop_size_wrapper_rotate_button = 3201;
        public static final int ucrop_text_size_widget_text = 3202;
        public static final int ucrop_width_horizontal_wheel_progress_line = 3203;
        public static final int very_samll_text_size = 3204;
        public static final int view_text_size = 3205;
        public static final int wallet_button_width = 3206;
        public static final int wallet_detail_tab_height = 3207;
        public static final int wallet_gold_coin_button_width = 3208;
        public static final int yms_dimens_50_0_px = 3209;
        public static final int zoloz_back_progress_height = 3210;
        public static final int zoloz_back_progress_width = 3211;
        public static final int zoloz_container_height = 3212;
        public static final int zoloz_container_margin_top = 3213;
        /**
         * Last dimen, at 3214. A field appended after it under the same scheme would need a name
         * sorting after zoloz_container_width and would take 3215.
         */
        public static final int zoloz_container_width = 3214;
    }

}
