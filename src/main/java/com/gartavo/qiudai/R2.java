package com.gartavo.qiudai;

/**
 * Holds only int constants, grouped by resource kind in nested classes; nothing here is computed
 * at run time. Every field is static final with a literal initializer, so each is a compile-time
 * constant. javac copies the number into every class that reads it, and such fields may be used in
 * switch case labels and annotation arguments. Changing a value here does not reach classes
 * already compiled against the old one until they are recompiled too.
 */
public final class R2 {
  /**
   * Values run from 1 to 118 with no gaps, one per field, 118 entries in all. Fields are declared
   * in ascending ASCII order of name and the numbers rise with them, so a3 = 1 and
   * update_app_window_out = 118. A name added in the middle while keeping both orders would push
   * every later value up by one. array starts at 119, so it would then overlap unless it moved up
   * as well.
   */
  public static final class anim {
    /**
     * a3 and a5 come before every abc_ name because the digits '3' and '5' have lower codes than
     * 'b'.
     */
    public static final int a3 = 1;

    public static final int a5 = 2;

    public static final int abc_fade_in = 3;

    public static final int abc_fade_out = 4;

    public static final int abc_grow_fade_in_from_bottom = 5;

    public static final int abc_popup_enter = 6;

    public static final int abc_popup_exit = 7;

    public static final int abc_shrink_fade_out_from_bottom = 8;

    public static final int abc_slide_in_bottom = 9;

    public static final int abc_slide_in_top = 10;

    public static final int abc_slide_out_bottom = 11;

    public static final int abc_slide_out_top = 12;

    public static final int abc_tooltip_enter = 13;

    public static final int abc_tooltip_exit = 14;

    public static final int anim_alpha = 15;

    public static final int anim_corner_breath = 16;

    public static final int anim_corner_gone = 17;

    public static final int anim_garfield_shake = 18;

    public static final int anim_progress_cover = 19;

    public static final int anim_progress_scale_to_normal = 20;

    public static final int box_push_in = 21;

    public static final int box_push_out = 22;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 23;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 24;

    public static final int btn_checkbox_to_checked_icon_null_animation = 25;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 26;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 27;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 28;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 29;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 30;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 31;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 32;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 33;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 34;

    public static final int dd_mask_in = 35;

    public static final int dd_menu_in = 36;

    public static final int dd_menu_out = 37;

    public static final int decelerate_factor_interpolator = 38;

    public static final int decelerate_low_factor_interpolator = 39;

    public static final int design_bottom_sheet_slide_in = 40;

    public static final int design_bottom_sheet_slide_out = 41;

    public static final int design_snackbar_in = 42;

    public static final int design_snackbar_out = 43;

    public static final int dialog_enter = 44;

    public static final int dialog_exit = 45;

    public static final int down_out = 46;

    public static final int enter_bottom = 47;

    public static final int enter_top = 48;

    public static final int fade_in = 49;

    public static final int fade_out = 50;

    public static final int follow_anim_from_center_to_left = 51;

    public static final int follow_anim_from_left_to_center = 52;

    public static final int follow_anim_from_left_to_right_hidden = 53;

    public static final int follow_anim_from_left_vertical_hidden = 54;

    public static final int follow_anim_from_right_to_center = 55;

    public static final int follow_anim_from_right_to_left = 56;

    public static final int fragment_close_enter = 57;

    public static final int fragment_close_exit = 58;

    public static final int fragment_fade_enter = 59;

    public static final int fragment_fade_exit = 60;

    public static final int fragment_fast_out_extra_slow_in = 61;

    public static final int fragment_open_enter = 62;

    public static final int fragment_open_exit = 63;

    public static final int gift_check_point_anim = 64;

    public static final int grow_from_bottom = 65;

    public static final int grow_from_bottomleft_to_topright = 66;

    public static final int grow_from_bottomright_to_topleft = 67;

    public static final int grow_from_top = 68;

    public static final int grow_from_topleft_to_bottomright = 69;

    public static final int grow_from_topright_to_bottomleft = 70;

    public static final int head_in = 71;

    public static final int in_bottom = 72;

    public static final int modal_in = 73;

    public static final int modal_out = 74;

    public static final int mtrl_bottom_sheet_slide_in = 75;

    public static final int mtrl_bottom_sheet_slide_out = 76;

    public static final int mtrl_card_lowers_interpolator = 77;

    public static final int out_top = 78;

    public static final int photo_album_dismiss = 79;

    public static final int photo_album_show = 80;

    public static final int photo_anticipate_interpolator = 81;

    public static final int photo_overshoot_interpolator = 82;

    public static final int pickerview_dialog_scale_in = 83;

    public static final int pickerview_dialog_scale_out = 84;

    public static final int pickerview_slide_in_bottom = 85;

    public static final int pickerview_slide_out_bottom = 86;

    public static final int push_bottom_in = 87;

    public static final int push_bottom_out = 88;

    public static final int push_left_in = 89;

    public static final int push_left_out = 90;

    public static final int push_right_in = 91;

    public static final int push_right_out = 92;

    public static final int scale_anim = 93;

    public static final int shrink_from_bottom = 94;

    public static final int shrink_from_bottomleft_to_topright = 95;

    public static final int shrink_from_bottomright_to_topleft = 96;

    public static final int shrink_from_top = 97;

    public static final int shrink_from_topleft_to_bottomright = 98;

    public static final int shrink_from_topright_to_bottomleft = 99;

    public static final int slide_dislike_left = 100;

    public static final int slide_in_from_bottom = 101;

    public static final int slide_in_from_left = 102;

    public static final int slide_in_from_right = 103;

    public static final int slide_like_right = 104;

    public static final int slide_out_to_bottom = 105;

    public static final int slide_out_to_left = 106;

    public static final int slide_out_to_right = 107;

    public static final int sobot_popupwindow_in = 108;

    public static final int sobot_popupwindow_out = 109;

    public static final int top_in = 110;

    public static final int top_out = 111;

    public static final int ucrop_close = 112;

    public static final int ucrop_loader_circle_path = 113;

    public static final int ucrop_loader_circle_scale = 114;

    public static final int umcsdk_anim_loading = 115;

    /**
     * up_in sits before update_app_window_in because '_' (95) is below 'd' (100) in ASCII. The
     * listing is ordered by character code, not by whole words.
     */
    public static final int up_in = 116;

    public static final int update_app_window_in = 117;

    public static final int update_app_window_out = 118;
  }

  /**
   * Continues straight on from anim with 119 to 122, four entries. No number here equals one in
   * anim or attr, so no two fields in this file share a value.
   */
  public static final class array {
    /**
     * letter_list comes before letter_list2 because a name that is a prefix of a longer one sorts
     * first.
     */
    public static final int letter_list = 119;

    public static final int letter_list2 = 120;

    public static final int lots_advise = 121;

    public static final int lots_slogan = 122;
  }

    /**
     * Attribute ids run from 123 to 1066 and from 1471 to 1816, one per name, with no gaps inside
     * either run and no repeats. They follow the code-point order of the names. Uppercase names
     * such as the QMUI ones therefore come first. An underscore sorts after capital letters but
     * before lowercase ones, so bar_color (221) lands between barLength (220) and
     * barrierAllowsGoneWidgets (223). A constant added by hand must not reuse any value already in
     * this class.
     */
    public static final class attr {
        /**
         * Each field is a static final int set from a literal, which makes it a compile-time
         * constant. That lets it appear in annotation values and switch case labels. The value is
         * also copied into every class that refers to it, so a changed number here takes effect in
         * those classes only after they are recompiled.
         */
        public static final int QMUIButtonStyle = 123;
        public static final int QMUICommonListItemViewStyle = 124;
        public static final int QMUIGroupListSectionViewStyle = 125;
        public static final int QMUIGroupListViewStyle = 126;
        public static final int QMUILoadingStyle = 127;
        public static final int QMUIPullRefreshLayoutStyle = 128;
        public static final int QMUIQQFaceStyle = 129;
        public static final int QMUIRadiusImageViewStyle = 130;
        public static final int QMUITabSegmentStyle = 131;
        public static final int QMUITipNewStyle = 132;
        public static final int QMUITipPointStyle = 133;
        public static final int QMUITopBarStyle = 134;
        public static final int actionBarDivider = 135;
        public static final int actionBarItemBackground = 136;
        public static final int actionBarPopupTheme = 137;
        public static final int actionBarSize = 138;
        public static final int actionBarSplitStyle = 139;
        public static final int actionBarStyle = 140;
        public static final int actionBarTabBarStyle = 141;
        public static final int actionBarTabStyle = 142;
        public static final int actionBarTabTextStyle = 143;
        public static final int actionBarTheme = 144;
        public static final int actionBarWidgetTheme = 145;
        public static final int actionButtonStyle = 146;
        public static final int actionDropDownStyle = 147;
        public static final int actionLayout = 148;
        public static final int actionMenuTextAppearance = 149;
        public static final int actionMenuTextColor = 150;
        public static final int actionModeBackground = 151;
        public static final int actionModeCloseButtonStyle = 152;
        public static final int actionModeCloseDrawable = 153;
        public static final int actionModeCopyDrawable = 154;
        public static final int actionModeCutDrawable = 155;
        public static final int actionModeFindDrawable = 156;
        public static final int actionModePasteDrawable = 157;
        public static final int actionModePopupWindowStyle = 158;
        public static final int actionModeSelectAllDrawable = 159;
        public static final int actionModeShareDrawable = 160;
        public static final int actionModeSplitBackground = 161;
        public static final int actionModeStyle = 162;
        public static final int actionModeWebSearchDrawable = 163;
        public static final int actionOverflowButtonStyle = 164;
        public static final int actionOverflowMenuStyle = 165;
        public static final int actionProviderClass = 166;
        public static final int actionSheetBackground = 167;
        public static final int actionSheetPadding = 168;
        public static final int actionSheetStyle = 169;
        public static final int actionSheetTextSize = 170;
        public static final int actionTextColorAlpha = 171;
        public static final int actionViewClass = 172;
        public static final int activityChooserViewStyle = 173;
        public static final int alertDialogButtonGroupStyle = 174;
        public static final int alertDialogCenterButtons = 175;
        public static final int alertDialogStyle = 176;
        public static final int alertDialogTheme = 177;
        public static final int allowStacking = 178;
        /**
         * This is the bare attribute alpha (179). It is a separate key from background_alpha (213)
         * and is not an alias for it.
         */
        public static final int alpha = 179;
        public static final int alphaOffsetStep = 180;
        public static final int alphabeticModifiers = 181;
        public static final int altSrc = 182;
        public static final int animate_relativeTo = 183;
        public static final int animationMode = 184;
        public static final int animation_speed = 185;
        public static final int antiAlias = 186;
        public static final int appBarLayoutStyle = 187;
        public static final int applyMotionScene = 188;
        public static final int arcMode = 189;
        public static final int arrowHeadLength = 190;
        public static final int arrowShaftLength = 191;
        public static final int assetName = 192;
        public static final int attributeName = 193;
        public static final int autoCompleteTextViewStyle = 194;
        public static final int autoPlay = 195;
        public static final int autoSizeMaxTextSize = 196;
        public static final int autoSizeMinTextSize = 197;
        public static final int autoSizePresetSizes = 198;
        public static final int autoSizeStepGranularity = 199;
        public static final int autoSizeTextType = 200;
        public static final int autoTransition = 201;
        /**
         * background (202), backgroundColor (203) and background_color (214) are three separate
         * keys with three separate ids. The underscore form sorts after backgroundTintMode (212),
         * so it does not sit next to its camel-case neighbour.
         */
        public static final int background = 202;
        public static final int backgroundColor = 203;
        public static final int backgroundInsetBottom = 204;
        public static final int backgroundInsetEnd = 205;
        public static final int backgroundInsetStart = 206;
        public static final int backgroundInsetTop = 207;
        public static final int backgroundOverlayColorAlpha = 208;
        public static final int backgroundSplit = 209;
        public static final int backgroundStacked = 210;
        public static final int backgroundTint = 211;
        public static final int backgroundTintMode = 212;
        public static final int background_alpha = 213;
        public static final int background_color = 214;
        public static final int badgeGravity = 215;
        public static final int badgeStyle = 216;
        public static final int badgeTextColor = 217;
        public static final int banner_default_image = 218;
        public static final int banner_layout = 219;
        public static final int barLength = 220;
        public static final int bar_color = 221;
        public static final int bar_title = 222;
        public static final int barrierAllowsGoneWidgets = 223;
        public static final int barrierDirection = 224;
        public static final int barrierMargin = 225;
        public static final int behavior_autoHide = 226;
        public static final int behavior_autoShrink = 227;
        public static final int behavior_draggable = 228;
        public static final int behavior_expandedOffset = 229;
        public static final int behavior_fitToContents = 230;
        public static final int behavior_halfExpandedRatio = 231;
        public static final int behavior_hideable = 232;
        public static final int behavior_overlapTop = 233;
        public static final int behavior_peekHeight = 234;
        public static final int behavior_saveFlags = 235;
        public static final int behavior_skipCollapsed = 236;
        public static final int bgColor = 237;
        public static final int bgCorner = 238;
        public static final int bgSize = 239;
        public static final int bg_name_text = 240;
        public static final int bio_background_color = 241;
        public static final int bio_color_bg_width = 242;
        public static final int bio_end_angle = 243;
        public static final int bio_max = 244;
        public static final int bio_progress_shader = 245;
        public static final int bio_round_color = 246;
        public static final int bio_round_progress_color = 247;
        public static final int bio_round_width = 248;
        public static final int bio_start_angle = 249;
        public static final int bio_style = 250;
        public static final int bio_text_color = 251;
        public static final int bio_text_is_displayable = 252;
        public static final int bio_text_size = 253;
        /**
         * borderColor (254) and border_color (256) are different ids, as are borderWidth (255) and
         * border_width (257). Code holding one of them does not match the other.
         */
        public static final int borderColor = 254;
        public static final int borderWidth = 255;
        public static final int border_color = 256;
        public static final int border_width = 257;
        public static final int borderlessButtonStyle = 258;
        public static final int bottomAppBarStyle = 259;
        public static final int bottomBgColor = 260;
        public static final int bottomLineHeight = 261;
        public static final int bottomLineNormalColor = 262;
        public static final int bottomLineSelectedColor = 263;
        public static final int bottomNavigationStyle = 264;
        public static final int bottomSelectColor = 265;
        public static final int bottomSheetDialogTheme = 266;
        public static final int bottomSheetStyle = 267;
        public static final int boxBackgroundColor = 268;
        public static final int boxBackgroundMode = 269;
        public static final int boxCollapsedPaddingTop = 270;
        public static final int boxCornerRadiusBottomEnd = 271;
        public static final int boxCornerRadiusBottomStart = 272;
        public static final int boxCornerRadiusTopEnd = 273;
        public static final int boxCornerRadiusTopStart = 274;
        public static final int boxStrokeColor = 275;
        public static final int boxStrokeErrorColor = 276;
        public static final int boxStrokeWidth = 277;
        public static final int boxStrokeWidthFocused = 278;
        public static final int brightness = 279;
        public static final int btnBadgeColor = 280;
        public static final int btnBadgeHeight = 281;
        public static final int btnBadgeText = 282;
        public static final int btnBadgeVisible = 283;
        public static final int buttonBarButtonStyle = 284;
        public static final int buttonBarNegativeButtonStyle = 285;
        public static final int buttonBarNeutralButtonStyle = 286;
        public static final int buttonBarPositiveButtonStyle = 287;
        public static final int buttonBarStyle = 288;
        public static final int buttonCompat = 289;
        public static final int buttonGravity = 290;
        public static final int buttonIconDimen = 291;
        public static final int buttonPanelSideLayout = 292;
        public static final int buttonStyle = 293;
        public static final int buttonStyleSmall = 294;
        public static final int buttonTint = 295;
        public static final int buttonTintMode = 296;
        public static final int canLoop = 297;
        public static final int cancelButtonBackground = 298;
        public static final int cancelButtonMarginTop = 299;
        public static final int cancelButtonTextColor = 300;
        public static final int cardBackgroundColor = 301;
        public static final int cardCornerRadius = 302;
        public static final int cardElevation = 303;
        public static final int cardForegroundColor = 304;
        public static final int cardMaxElevation = 305;
        public static final int cardPreventCornerOverlap = 306;
        public static final int cardUseCompatPadding = 307;
        public static final int cardViewStyle = 308;
        public static final int centerTextColor = 309;
        public static final int centered = 310;
        public static final int chainUseRtl = 311;
        public static final int checkboxStyle = 312;
        public static final int checkedButton = 313;
        public static final int checkedChip = 314;
        public static final int checkedIcon = 315;
        public static final int checkedIconEnabled = 316;
        public static final int checkedIconTint = 317;
        public static final int checkedIconVisible = 318;
        public static final int checkedTextViewStyle = 319;
        public static final int chipBackgroundColor = 320;
        public static final int chipCornerRadius = 321;
        public static final int chipEndPadding = 322;
        public static final int chipGroupStyle = 323;
        public static final int chipIcon = 324;
        public static final int chipIconEnabled = 325;
        public static final int chipIconSize = 326;
        public static final int chipIconTint = 327;
        public static final int chipIconVisible = 328;
        public static final int chipMinHeight = 329;
        public static final int chipMinTouchTargetSize = 330;
        public static final int chipSpacing = 331;
        public static final int chipSpacingHorizontal = 332;
        public static final int chipSpacingVertical = 333;
        public static final int chipStandaloneStyle = 334;
        public static final int chipStartPadding = 335;
        public static final int chipStrokeColor = 336;
        public static final int chipStrokeWidth = 337;
        public static final int chipStyle = 338;
        public static final int chipSurfaceColor = 339;
        public static final int circleRadius = 340;
        public static final int citypicker_text_cancel_color = 341;
        public static final int citypicker_text_confirm_color = 342;
        public static final int citypicker_title_action_size = 343;
        public static final int citypicker_title_background = 344;
        public static final int citypicker_title_text_size = 345;
        public static final int citypicker_wheel_color = 346;
        public static final int citypicker_wheel_text_color = 347;
        public static final int citypicker_wheel_text_size = 348;
        /**
         * The civ_ entries are kept as four consecutive ids, 349 to 352, only because their names
         * sort together. No other part of this class ties them to each other.
         */
        public static final int civ_border_color = 349;
        public static final int civ_border_overlay = 350;
        public static final int civ_border_width = 351;
        public static final int civ_fill_color = 352;
        public static final int clearsAfterStop = 353;
        public static final int clickAction = 354;
        public static final int clickable = 355;
        public static final int clipPadding = 356;
        public static final int closeIcon = 357;
        public static final int closeIconEnabled = 358;
        public static final int closeIconEndPadding = 359;
        public static final int closeIconSize = 360;
        public static final int closeIconStartPadding = 361;
        public static final int closeIconTint = 362;
        public static final int closeIconVisible = 363;
        public static final int closeItemLayout = 364;
        public static final int collapseContentDescription = 365;
        public static final int collapseIcon = 366;
        public static final int collapsedTitleGravity = 367;
        public static final int collapsedTitleTextAppearance = 368;
        /**
         * attr.color (369) is an attribute id. It is not a member of the nested color class, whose
         * values start at 1826, so the two must not be used in place of each other.
         */
        public static final int color = 369;
        public static final int colorAccent = 370;
        public static final int colorBackgroundFloating = 371;
        public static final int colorButtonNormal = 372;
        public static final int colorControlActivated = 373;
        public static final int colorControlHighlight = 374;
        public static final int colorControlNormal = 375;
        public static final int colorError = 376;
        public static final int colorOnBackground = 377;
        public static final int colorOnError = 378;
        public static final int colorOnPrimary = 379;
        public static final int colorOnPrimarySurface = 380;
        public static final int colorOnSecondary = 381;
        public static final int colorOnSurface = 382;
        public static final int colorPrimary = 383;
        public static final int colorPrimaryDark = 384;
        public static final int colorPrimarySurface = 385;
        public static final int colorPrimaryVariant = 386;
        public static final int colorSecondary = 387;
        public static final int colorSecondaryVariant = 388;
        public static final int colorSurface = 389;
        public static final int colorSwitchThumbNormal = 390;
        public static final int com_facebook_auxiliary_view_position = 391;
        public static final int com_facebook_confirm_logout = 392;
        public static final int com_facebook_foreground_color = 393;
        public static final int com_facebook_horizontal_alignment = 394;
        public static final int com_facebook_is_cropped = 395;
        public static final int com_facebook_login_text = 396;
        public static final int com_facebook_logout_text = 397;
        public static final int com_facebook_object_id = 398;
        public static final int com_facebook_object_type = 399;
        public static final int com_facebook_preset_size = 400;
        public static final int com_facebook_style = 401;
        public static final int com_facebook_tooltip_mode = 402;
        public static final int commitIcon = 403;
        public static final int constraintSet = 404;
        public static final int constraintSetEnd = 405;
        public static final int constraintSetStart = 406;
        public static final int constraint_referenced_ids = 407;
        public static final int constraints = 408;
        public static final int content = 409;
        public static final int contentDescription = 410;
        public static final int contentInsetEnd = 411;
        public static final int contentInsetEndWithActions = 412;
        public static final int contentInsetLeft = 413;
        public static final int contentInsetRight = 414;
        public static final int contentInsetStart = 415;
        public static final int contentInsetStartWithNavigation = 416;
        public static final int contentPadding = 417;
        public static final int contentPaddingBottom = 418;
        public static final int contentPaddingLeft = 419;
        public static final int contentPaddingRight = 420;
        public static final int contentPaddingTop = 421;
        public static final int contentScrim = 422;
        public static final int contrast = 423;
        public static final int controlBackground = 424;
        public static final int coordinatorLayoutStyle = 425;
        public static final int cornerFamily = 426;
        public static final int cornerFamilyBottomLeft = 427;
        public static final int cornerFamilyBottomRight = 428;
        public static final int cornerFamilyTopLeft = 429;
        public static final int cornerFamilyTopRight = 430;
        /**
         * cornerRadius (431), corner_radius (437) and dialogCornerRadius (473) are three distinct
         * ids. The order between cornerSizeTopRight (436) and corner_radius again comes from the
         * underscore sorting after capital letters.
         */
        public static final int cornerRadius = 431;
        public static final int cornerSize = 432;
        public static final int cornerSizeBottomLeft = 433;
        public static final int cornerSizeBottomRight = 434;
        public static final int cornerSizeTopLeft = 435;
        public static final int cornerSizeTopRight = 436;
        public static final int corner_radius = 437;
        public static final int counterEnabled = 438;
        public static final int counterMaxLength = 439;
        public static final int counterOverflowTextAppearance = 440;
        public static final int counterOverflowTextColor = 441;
        public static final int counterTextAppearance = 442;
        public static final int counterTextColor = 443;
        public static final int crossfade = 444;
        public static final int currentState = 445;
        public static final int cursorColor = 446;
        public static final int cursorDuration = 447;
        public static final int cursorWidth = 448;
        public static final int curveFit = 449;
        public static final int customBoolean = 450;
        public static final int customColorDrawableValue = 451;
        public static final int customColorValue = 452;
        public static final int customDimension = 453;
        public static final int customFloatValue = 454;
        public static final int customIntegerValue = 455;
        public static final int customNavigationLayout = 456;
        public static final int customPixelDimension = 457;
        public static final int customStringValue = 458;
        public static final int dayInvalidStyle = 459;
        public static final int daySelectedStyle = 460;
        public static final int dayStyle = 461;
        public static final int dayTodayStyle = 462;
        public static final int defaultDuration = 463;
        public static final int defaultQueryHint = 464;
        public static final int defaultState = 465;
        public static final int delay_time = 466;
        public static final int deltaPolarAngle = 467;
        public static final int deltaPolarRadius = 468;
        public static final int deriveConstraintsFrom = 469;
        /**
         * dhDrawable1 to dhDrawable3 hold 470, 471 and 472 only through name order. A caller that
         * derives one from another by adding an offset relies on that order staying unchanged.
         */
        public static final int dhDrawable1 = 470;
        public static final int dhDrawable2 = 471;
        public static final int dhDrawable3 = 472;
        public static final int dialogCornerRadius = 473;
        public static final int dialogPreferredPadding = 474;
        public static final int dialogTheme = 475;
        public static final int diamond = 476;
        public static final int displayOptions = 477;
        public static final int divider = 478;
        public static final int dividerHorizontal = 479;
        public static final int dividerPadding = 480;
        public static final int dividerVertical = 481;
        public static final int divisionLineColor = 482;
        public static final int divisionLineSize = 483;
        public static final int dragDirection = 484;
        public static final int dragScale = 485;
        public static final int dragThreshold = 486;
        public static final int drawItemCount = 487;
        public static final int drawPath = 488;
        public static final int drawableBottomCompat = 489;
        public static final int drawableEndCompat = 490;
        public static final int drawableLeftCompat = 491;
        public static final int drawableRightCompat = 492;
        public static final int drawableSize = 493;
        public static final int drawableStartCompat = 494;
        public static final int drawableTint = 495;
        public static final int drawableTintMode = 496;
        public static final int drawableTopCompat = 497;
        public static final int drawerArrowStyle = 498;
        public static final int dropDownListViewStyle = 499;
        public static final int dropdownListPreferredItemHeight = 500;
        public static final int duration = 501;
        public static final int editTextBackground = 502;
        public static final int editTextColor = 503;
        public static final int editTextStyle = 504;
        public static final int elevation = 505;
        public static final int elevationOverlayColor = 506;
        public static final int elevationOverlayEnabled = 507;
        public static final int endIconCheckable = 508;
        public static final int endIconContentDescription = 509;
        public static final int endIconDrawable = 510;
        public static final int endIconMode = 511;
        public static final int endIconTint = 512;
        public static final int endIconTintMode = 513;
        public static final int enforceMaterialTheme = 514;
        public static final int enforceTextAppearance = 515;
        public static final int ensureMinTouchTargetSize = 516;
        public static final int errorContentDescription = 517;
        public static final int errorEnabled = 518;
        public static final int errorIconDrawable = 519;
        public static final int errorIconTint = 520;
        public static final int errorIconTintMode = 521;
        public static final int errorTextAppearance = 522;
        public static final int errorTextColor = 523;
        public static final int expandActivityOverflowButtonDrawable = 524;
        public static final int expanded = 525;
        public static final int expandedTitleGravity = 526;
        public static final int expandedTitleMargin = 527;
        public static final int expandedTitleMarginBottom = 528;
        public static final int expandedTitleMarginEnd = 529;
        public static final int expandedTitleMarginStart = 530;
        public static final int expandedTitleMarginTop = 531;
        public static final int expandedTitleTextAppearance = 532;
        public static final int extendMotionSpec = 533;
        public static final int extendedFloatingActionButtonStyle = 534;
        public static final int fabAlignmentMode = 535;
        public static final int fabAnimationMode = 536;
        public static final int fabCradleMargin = 537;
        public static final int fabCradleRoundedCornerRadius = 538;
        public static final int fabCradleVerticalOffset = 539;
        public static final int fabCustomSize = 540;
        public static final int fabSize = 541;
        public static final int fadeDelay = 542;
        public static final int fadeLength = 543;
        public static final int fades = 544;
        public static final int fastScrollEnabled = 545;
        public static final int fastScrollHorizontalThumbDrawable = 546;
        public static final int fastScrollHorizontalTrackDrawable = 547;
        public static final int fastScrollVerticalThumbDrawable = 548;
        public static final int fastScrollVerticalTrackDrawable = 549;
        public static final int fghBackColor = 550;
        public static final int fghBallSpeed = 551;
        public static final int fghBlockHorizontalNum = 552;
        public static final int fghLeftColor = 553;
        public static final int fghMaskTextBottom = 554;
        public static final int fghMaskTextSizeBottom = 555;
        public static final int fghMaskTextSizeTop = 556;
        public static final int fghMaskTextTop = 557;
        public static final int fghMaskTextTopPull = 558;
        public static final int fghMaskTextTopRelease = 559;
        public static final int fghMiddleColor = 560;
        public static final int fghRightColor = 561;
        public static final int fghTextGameOver = 562;
        public static final int fghTextLoading = 563;
        public static final int fghTextLoadingFailed = 564;
        public static final int fghTextLoadingFinished = 565;
        public static final int figures = 566;
        public static final int fillColor = 567;
        public static final int fillMode = 568;
        public static final int firstBaselineToTopHeight = 569;
        public static final int floatingActionButtonStyle = 570;
        /**
         * The flow_ attributes fill 571 to 589 in name order; flow_padding (584) is followed by
         * flow_verticalAlign (585).
         */
        public static final int flow_firstHorizontalBias = 571;
        public static final int flow_firstHorizontalStyle = 572;
        public static final int flow_firstVerticalBias = 573;
        public static final int flow_firstVerticalStyle = 574;
        public static final int flow_horizontalAlign = 575;
        public static final int flow_horizontalBias = 576;
        public static final int flow_horizontalGap = 577;
        public static final int flow_horizontalStyle = 578;
        public static final int flow_lastHorizontalBias = 579;
        public static final int flow_lastHorizontalStyle = 580;
        public static final int flow_lastVerticalBias = 581;
        public static final int flow_lastVerticalStyle = 582;
        public static final int flow_maxElementsWrap = 583;
        public static final int flow_padding = 584;
        /**
         * Values rise by exactly one per field, from 585 here to 1066 at
         * qmui_bottom_sheet_grid_item_paddingTop, with no gaps and no repeats. In that run a
         * field's value is 585 plus its zero-based position counted from here. For example,
         * fontFamily is the seventh field from here, at position 6, so it holds 585 + 6 = 591.
         * Inserting a field in the middle without renumbering the ones after it would give two
         * names the same value. A switch that uses both of them as case labels would then fail to
         * compile.
         */
        public static final int flow_verticalAlign = 585;
        public static final int flow_verticalBias = 586;
        public static final int flow_verticalGap = 587;
        public static final int flow_verticalStyle = 588;
        public static final int flow_wrapMode = 589;
        public static final int font = 590;
        public static final int fontFamily = 591;
        public static final int fontProviderAuthority = 592;
        public static final int fontProviderCerts = 593;
        public static final int fontProviderFetchStrategy = 594;
        public static final int fontProviderFetchTimeout = 595;
        public static final int fontProviderPackage = 596;
        public static final int fontProviderQuery = 597;
        public static final int fontStyle = 598;
        public static final int fontVariationSettings = 599;
        /**
         * Values here are simple counters and carry no bit flags or packed parts. Comparing two
         * fields only tells whether they are the same entry. Arithmetic on them means nothing
         * beyond their position in this list.
         */
        public static final int fontWeight = 600;
        public static final int footerColor = 601;
        public static final int footerIndicatorHeight = 602;
        public static final int footerIndicatorStyle = 603;
        public static final int footerIndicatorUnderlinePadding = 604;
        public static final int footerLineHeight = 605;
        public static final int footerPadding = 606;
        public static final int foregroundInsidePadding = 607;
        public static final int framePosition = 608;
        public static final int freezesAnimation = 609;
        public static final int gapBetweenBars = 610;
        public static final int gapWidth = 611;
        public static final int gestureInsetBottomIgnored = 612;
        public static final int gifSource = 613;
        public static final int goIcon = 614;
        public static final int grivate = 615;
        /**
         * The h2_ group has two entries the h_ group below lacks: h2_second_text_color and
         * h2_second_text_pro_color. The two groups therefore do not pair one-to-one. Code that
         * maps an h_ name to its h2_ partner by position will be off by two after h2_pro_width.
         */
        public static final int h2_bg_color = 616;
        public static final int h2_bg_radius = 617;
        public static final int h2_bg_width = 618;
        public static final int h2_max_step = 619;
        public static final int h2_number_textsize = 620;
        public static final int h2_pro_color = 621;
        public static final int h2_pro_radius = 622;
        public static final int h2_pro_step = 623;
        public static final int h2_pro_width = 624;
        public static final int h2_second_text_color = 625;
        public static final int h2_second_text_pro_color = 626;
        public static final int h2_text_color = 627;
        public static final int h2_text_number_color = 628;
        public static final int h2_text_padding = 629;
        public static final int h2_textsize = 630;
        public static final int h2_time_padding = 631;
        /**
         * The h_ group starts at 632, right after the last h2_ entry at 631. The two groups do not
         * share any value.
         */
        public static final int h_bg_color = 632;
        public static final int h_bg_radius = 633;
        public static final int h_bg_width = 634;
        public static final int h_max_step = 635;
        public static final int h_number_textsize = 636;
        public static final int h_pro_color = 637;
        public static final int h_pro_radius = 638;
        public static final int h_pro_step = 639;
        public static final int h_pro_width = 640;
        public static final int h_text_color = 641;
        public static final int h_text_number_color = 642;
        public static final int h_text_padding = 643;
        public static final int h_textsize = 644;
        public static final int h_time_padding = 645;
        public static final int haloColor = 646;
        public static final int haloRadius = 647;
        public static final int headerLayout = 648;
        public static final int height = 649;
        public static final int helperText = 650;
        public static final int helperTextEnabled = 651;
        public static final int helperTextTextAppearance = 652;
        public static final int helperTextTextColor = 653;
        public static final int hideMotionSpec = 654;
        public static final int hideOnContentScroll = 655;
        public static final int hideOnScroll = 656;
        public static final int hintAnimationEnabled = 657;
        public static final int hintEnabled = 658;
        public static final int hintTextAppearance = 659;
        public static final int hintTextColor = 660;
        public static final int homeAsUpIndicator = 661;
        public static final int homeLayout = 662;
        /**
         * horizontalOffset (663) and horizontal_Space (664) are separate constants with their own
         * values. Only the field name tells them apart, not a shared prefix.
         */
        public static final int horizontalOffset = 663;
        public static final int horizontal_Space = 664;
        public static final int hoveredFocusedTranslationZ = 665;
        public static final int icon = 666;
        public static final int iconEndPadding = 667;
        public static final int iconGravity = 668;
        public static final int iconPadding = 669;
        public static final int iconSize = 670;
        public static final int iconStartPadding = 671;
        public static final int iconTint = 672;
        public static final int iconTintMode = 673;
        public static final int icon_first = 674;
        public static final int icon_second = 675;
        public static final int iconifiedByDefault = 676;
        public static final int id_src = 677;
        public static final int imageButtonStyle = 678;
        public static final int image_scale_type = 679;
        public static final int indeterminateProgressStyle = 680;
        public static final int indicatorColor = 681;
        public static final int indicatorName = 682;
        public static final int indicator_drawable_selected = 683;
        public static final int indicator_drawable_unselected = 684;
        public static final int indicator_height = 685;
        public static final int indicator_margin = 686;
        public static final int indicator_width = 687;
        public static final int initPosition = 688;
        public static final int initialActivityCount = 689;
        public static final int insetForeground = 690;
        /**
         * isFull, isLightTheme, isMaterialTheme, isOpaque and isSel are plain int constants like
         * the rest. Despite the is prefix, none of them holds a boolean.
         */
        public static final int isFull = 691;
        public static final int isLightTheme = 692;
        public static final int isMaterialTheme = 693;
        public static final int isOpaque = 694;
        public static final int isSel = 695;
        public static final int is_auto_play = 696;
        public static final int is_blind_type = 697;
        public static final int itemBackground = 698;
        public static final int itemFillColor = 699;
        public static final int itemHorizontalPadding = 700;
        public static final int itemHorizontalTranslationEnabled = 701;
        public static final int itemIconPadding = 702;
        public static final int itemIconSize = 703;
        public static final int itemIconTint = 704;
        public static final int itemMaxLines = 705;
        public static final int itemPadding = 706;
        public static final int itemRippleColor = 707;
        public static final int itemShapeAppearance = 708;
        public static final int itemShapeAppearanceOverlay = 709;
        public static final int itemShapeFillColor = 710;
        public static final int itemShapeInsetBottom = 711;
        public static final int itemShapeInsetEnd = 712;
        public static final int itemShapeInsetStart = 713;
        public static final int itemShapeInsetTop = 714;
        public static final int itemSpacing = 715;
        public static final int itemStrokeColor = 716;
        public static final int itemStrokeWidth = 717;
        public static final int itemTextAppearance = 718;
        public static final int itemTextAppearanceActive = 719;
        public static final int itemTextAppearanceInactive = 720;
        public static final int itemTextColor = 721;
        public static final int keyPositionType = 722;
        public static final int keylines = 723;
        public static final int labelBehavior = 724;
        public static final int labelStyle = 725;
        public static final int labelVisibilityMode = 726;
        public static final int lastBaselineToBottomHeight = 727;
        public static final int layout = 728;
        public static final int layoutDescription = 729;
        public static final int layoutDuringTransition = 730;
        public static final int layoutManager = 731;
        public static final int layout_anchor = 732;
        public static final int layout_anchorGravity = 733;
        public static final int layout_behavior = 734;
        public static final int layout_collapseMode = 735;
        public static final int layout_collapseParallaxMultiplier = 736;
        public static final int layout_constrainedHeight = 737;
        public static final int layout_constrainedWidth = 738;
        public static final int layout_constraintBaseline_creator = 739;
        public static final int layout_constraintBaseline_toBaselineOf = 740;
        public static final int layout_constraintBottom_creator = 741;
        public static final int layout_constraintBottom_toBottomOf = 742;
        public static final int layout_constraintBottom_toTopOf = 743;
        public static final int layout_constraintCircle = 744;
        public static final int layout_constraintCircleAngle = 745;
        public static final int layout_constraintCircleRadius = 746;
        public static final int layout_constraintDimensionRatio = 747;
        public static final int layout_constraintEnd_toEndOf = 748;
        public static final int layout_constraintEnd_toStartOf = 749;
        public static final int layout_constraintGuide_begin = 750;
        public static final int layout_constraintGuide_end = 751;
        public static final int layout_constraintGuide_percent = 752;
        public static final int layout_constraintHeight_default = 753;
        public static final int layout_constraintHeight_max = 754;
        public static final int layout_constraintHeight_min = 755;
        public static final int layout_constraintHeight_percent = 756;
        public static final int layout_constraintHorizontal_bias = 757;
        public static final int layout_constraintHorizontal_chainStyle = 758;
        public static final int layout_constraintHorizontal_weight = 759;
        public static final int layout_constraintLeft_creator = 760;
        public static final int layout_constraintLeft_toLeftOf = 761;
        public static final int layout_constraintLeft_toRightOf = 762;
        public static final int layout_constraintRight_creator = 763;
        public static final int layout_constraintRight_toLeftOf = 764;
        public static final int layout_constraintRight_toRightOf = 765;
        public static final int layout_constraintStart_toEndOf = 766;
        public static final int layout_constraintStart_toStartOf = 767;
        public static final int layout_constraintTag = 768;
        public static final int layout_constraintTop_creator = 769;
        public static final int layout_constraintTop_toBottomOf = 770;
        public static final int layout_constraintTop_toTopOf = 771;
        public static final int layout_constraintVertical_bias = 772;
        public static final int layout_constraintVertical_chainStyle = 773;
        public static final int layout_constraintVertical_weight = 774;
        public static final int layout_constraintWidth_default = 775;
        public static final int layout_constraintWidth_max = 776;
        public static final int layout_constraintWidth_min = 777;
        public static final int layout_constraintWidth_percent = 778;
        public static final int layout_dodgeInsetEdges = 779;
        public static final int layout_editor_absoluteX = 780;
        public static final int layout_editor_absoluteY = 781;
        public static final int layout_goneMarginBottom = 782;
        public static final int layout_goneMarginEnd = 783;
        public static final int layout_goneMarginLeft = 784;
        public static final int layout_goneMarginRight = 785;
        public static final int layout_goneMarginStart = 786;
        public static final int layout_goneMarginTop = 787;
        public static final int layout_insetEdge = 788;
        public static final int layout_keyline = 789;
        public static final int layout_optimizationLevel = 790;
        public static final int layout_scrollFlags = 791;
        public static final int layout_scrollInterpolator = 792;
        public static final int layout_srlBackgroundColor = 793;
        public static final int layout_srlSpinnerStyle = 794;
        public static final int left_ball_color = 795;
        public static final int level_title = 796;
        public static final int liftOnScroll = 797;
        public static final int liftOnScrollTargetViewId = 798;
        public static final int limitBoundsTo = 799;
        public static final int lineColor = 800;
        public static final int lineHeight = 801;
        public static final int linePosition = 802;
        public static final int lineSpacing = 803;
        public static final int lineSpacingMultiplier = 804;
        public static final int lineWidth = 805;
        public static final int listChoiceBackgroundIndicator = 806;
        public static final int listChoiceIndicatorMultipleAnimated = 807;
        public static final int listChoiceIndicatorSingleAnimated = 808;
        public static final int listDividerAlertDialog = 809;
        public static final int listItemLayout = 810;
        public static final int listLayout = 811;
        public static final int listMenuViewStyle = 812;
        public static final int listPopupWindowStyle = 813;
        public static final int listPreferredItemHeight = 814;
        public static final int listPreferredItemHeightLarge = 815;
        public static final int listPreferredItemHeightSmall = 816;
        public static final int listPreferredItemPaddingEnd = 817;
        public static final int listPreferredItemPaddingLeft = 818;
        public static final int listPreferredItemPaddingRight = 819;
        public static final int listPreferredItemPaddingStart = 820;
        public static final int logo = 821;
        public static final int logoDescription = 822;
        public static final int loopCount = 823;
        public static final int lottie_autoPlay = 824;
        public static final int lottie_cacheStrategy = 825;
        public static final int lottie_colorFilter = 826;
        public static final int lottie_enableMergePathsForKitKatAndAbove = 827;
        public static final int lottie_fileName = 828;
        public static final int lottie_imageAssetsFolder = 829;
        public static final int lottie_loop = 830;
        public static final int lottie_progress = 831;
        public static final int lottie_scale = 832;
        public static final int lv = 833;
        public static final int marqueeAnimDuration = 834;
        public static final int materialAlertDialogBodyTextStyle = 835;
        public static final int materialAlertDialogTheme = 836;
        public static final int materialAlertDialogTitleIconStyle = 837;
        public static final int materialAlertDialogTitlePanelStyle = 838;
        public static final int materialAlertDialogTitleTextStyle = 839;
        public static final int materialButtonOutlinedStyle = 840;
        public static final int materialButtonStyle = 841;
        public static final int materialButtonToggleGroupStyle = 842;
        public static final int materialCalendarDay = 843;
        public static final int materialCalendarFullscreenTheme = 844;
        public static final int materialCalendarHeaderConfirmButton = 845;
        public static final int materialCalendarHeaderDivider = 846;
        public static final int materialCalendarHeaderLayout = 847;
        public static final int materialCalendarHeaderSelection = 848;
        public static final int materialCalendarHeaderTitle = 849;
        public static final int materialCalendarHeaderToggleButton = 850;
        public static final int materialCalendarStyle = 851;
        public static final int materialCalendarTheme = 852;
        public static final int materialCardViewStyle = 853;
        public static final int materialThemeOverlay = 854;
        public static final int maxAcceleration = 855;
        public static final int maxActionInlineWidth = 856;
        public static final int maxButtonHeight = 857;
        public static final int maxCharacterCount = 858;
        public static final int maxHeight = 859;
        public static final int maxImageSize = 860;
        public static final int maxLines = 861;
        public static final int maxVelocity = 862;
        public static final int maxWidth = 863;
        public static final int max_select = 864;
        public static final int measureWithLargestChild = 865;
        public static final int menu = 866;
        public static final int mhPrimaryColor = 867;
        public static final int mhShadowColor = 868;
        public static final int mhShadowRadius = 869;
        public static final int mhShowBezierWave = 870;
        public static final int minHeight = 871;
        public static final int minTouchTargetSize = 872;
        public static final int minWidth = 873;
        public static final int mock_diagonalsColor = 874;
        public static final int mock_label = 875;
        public static final int mock_labelBackgroundColor = 876;
        public static final int mock_labelColor = 877;
        public static final int mock_showDiagonals = 878;
        public static final int mock_showLabel = 879;
        public static final int money = 880;
        public static final int motionDebug = 881;
        public static final int motionInterpolator = 882;
        public static final int motionPathRotate = 883;
        public static final int motionProgress = 884;
        public static final int motionStagger = 885;
        public static final int motionTarget = 886;
        public static final int motion_postLayoutCollision = 887;
        public static final int motion_triggerOnCollision = 888;
        public static final int moveWhenScrollAtTop = 889;
        public static final int msvPrimaryColor = 890;
        public static final int msvViewportHeight = 891;
        public static final int multiChoiceItemLayout = 892;
        public static final int navigationContentDescription = 893;
        public static final int navigationIcon = 894;
        public static final int navigationMode = 895;
        public static final int navigationViewStyle = 896;
        public static final int need_animation = 897;
        public static final int nestedScrollFlags = 898;
        /**
         * The npv_ group spans 899 to 926 and lists npv_MaxValue (912) before npv_MinValue (913).
         * The numbers follow this field order, not any min-then-max pairing.
         */
        public static final int npv_AlternativeHint = 899;
        public static final int npv_AlternativeTextArrayWithMeasureHint = 900;
        public static final int npv_AlternativeTextArrayWithoutMeasureHint = 901;
        public static final int npv_DividerColor = 902;
        public static final int npv_DividerHeight = 903;
        public static final int npv_DividerMarginLeft = 904;
        public static final int npv_DividerMarginRight = 905;
        public static final int npv_EmptyItemHint = 906;
        public static final int npv_HintText = 907;
        public static final int npv_ItemPaddingHorizontal = 908;
        public static final int npv_ItemPaddingVertical = 909;
        public static final int npv_MarginEndOfHint = 910;
        public static final int npv_MarginStartOfHint = 911;
        public static final int npv_MaxValue = 912;
        public static final int npv_MinValue = 913;
        public static final int npv_RespondChangeInMainThread = 914;
        public static final int npv_RespondChangeOnDetached = 915;
        public static final int npv_ShowCount = 916;
        public static final int npv_ShowDivider = 917;
        public static final int npv_TextArray = 918;
        public static final int npv_TextColorHint = 919;
        public static final int npv_TextColorNormal = 920;
        public static final int npv_TextColorSelected = 921;
        public static final int npv_TextEllipsize = 922;
        public static final int npv_TextSizeHint = 923;
        public static final int npv_TextSizeNormal = 924;
        public static final int npv_TextSizeSelected = 925;
        public static final int npv_WrapSelectorWheel = 926;
        public static final int number = 927;
        public static final int numericModifiers = 928;
        public static final int onCross = 929;
        public static final int onHide = 930;
        public static final int onNegativeCross = 931;
        public static final int onPositiveCross = 932;
        public static final int onShow = 933;
        public static final int onTouchUp = 934;
        public static final int otherButtonBottomBackground = 935;
        public static final int otherButtonMiddleBackground = 936;
        public static final int otherButtonSingleBackground = 937;
        public static final int otherButtonSpacing = 938;
        public static final int otherButtonTextColor = 939;
        public static final int otherButtonTopBackground = 940;
        public static final int overlapAnchor = 941;
        public static final int overlay = 942;
        public static final int paddingBottomNoButtons = 943;
        public static final int paddingBottomSystemWindowInsets = 944;
        public static final int paddingEnd = 945;
        public static final int paddingLeftSystemWindowInsets = 946;
        public static final int paddingRightSystemWindowInsets = 947;
        public static final int paddingStart = 948;
        public static final int paddingTopNoTitle = 949;
        public static final int pageColor = 950;
        public static final int paintNormalColor = 951;
        public static final int paintSelectColor = 952;
        public static final int paletteOffsetX = 953;
        public static final int paletteOffsetY = 954;
        public static final int palettePadding = 955;
        public static final int paletteRadius = 956;
        public static final int paletteShadowRadius = 957;
        public static final int paletteSrc = 958;
        public static final int panEnabled = 959;
        public static final int panelBackground = 960;
        public static final int panelMenuListTheme = 961;
        public static final int panelMenuListWidth = 962;
        public static final int passwordColor = 963;
        public static final int passwordNumber = 964;
        public static final int passwordRadius = 965;
        public static final int passwordToggleContentDescription = 966;
        public static final int passwordToggleDrawable = 967;
        public static final int passwordToggleEnabled = 968;
        public static final int passwordToggleTint = 969;
        public static final int passwordToggleTintMode = 970;
        public static final int pathMotionArc = 971;
        public static final int path_percent = 972;
        public static final int percentHeight = 973;
        public static final int percentWidth = 974;
        public static final int percentX = 975;
        public static final int percentY = 976;
        public static final int perpendicularPath_percent = 977;
        public static final int phAccentColor = 978;
        public static final int phPrimaryColor = 979;
        public static final int picture_ac_preview_bottom_bg = 980;
        public static final int picture_ac_preview_complete_textColor = 981;
        public static final int picture_ac_preview_title_bg = 982;
        public static final int picture_ac_preview_title_textColor = 983;
        public static final int picture_arrow_down_icon = 984;
        public static final int picture_arrow_up_icon = 985;
        public static final int picture_bottom_bg = 986;
        public static final int picture_checked_style = 987;
        public static final int picture_complete_textColor = 988;
        public static final int picture_crop_status_color = 989;
        public static final int picture_crop_title_color = 990;
        public static final int picture_crop_toolbar_bg = 991;
        public static final int picture_folder_checked_dot = 992;
        public static final int picture_leftBack_icon = 993;
        public static final int picture_num_style = 994;
        public static final int picture_preview_leftBack_icon = 995;
        public static final int picture_preview_textColor = 996;
        public static final int picture_right_textColor = 997;
        public static final int picture_status_color = 998;
        /**
         * This is the last three-digit value. The next field, picture_style_checkNumMode, is 1000.
         * Code that formats or parses these numbers must not assume a fixed width.
         */
        public static final int picture_statusFontColor = 999;
        public static final int picture_style_checkNumMode = 1000;
        public static final int picture_style_numComplete = 1001;
        public static final int picture_title_textColor = 1002;
        public static final int pivotAnchor = 1003;
        public static final int placeholderText = 1004;
        public static final int placeholderTextAppearance = 1005;
        public static final int placeholderTextColor = 1006;
        public static final int placeholder_emptyVisibility = 1007;
        public static final int popupMenuBackground = 1008;
        public static final int popupMenuStyle = 1009;
        public static final int popupTheme = 1010;
        public static final int popupWindowStyle = 1011;
        public static final int prefixText = 1012;
        public static final int prefixTextAppearance = 1013;
        public static final int prefixTextColor = 1014;
        public static final int preserveIconSpacing = 1015;
        public static final int pressedTranslationZ = 1016;
        public static final int progressBarPadding = 1017;
        public static final int progressBarStyle = 1018;
        public static final int progress_current = 1019;
        public static final int progress_max = 1020;
        public static final int progress_reached_bar_height = 1021;
        public static final int progress_reached_color = 1022;
        public static final int progress_text_color = 1023;
        public static final int progress_text_offset = 1024;
        public static final int progress_text_size = 1025;
        public static final int progress_text_visibility = 1026;
        public static final int progress_unreached_bar_height = 1027;
        public static final int progress_unreached_color = 1028;
        public static final int pstsCheckedTextColor = 1029;
        public static final int pstsDividerColor = 1030;
        public static final int pstsDividerPadding = 1031;
        public static final int pstsIndicatorColor = 1032;
        public static final int pstsIndicatorHeight = 1033;
        public static final int pstsScrollOffset = 1034;
        public static final int pstsShouldExpand = 1035;
        public static final int pstsTabBackground = 1036;
        public static final int pstsTabPaddingLeftRight = 1037;
        public static final int pstsTextAllCaps = 1038;
        public static final int pstsUncheckedTextColor = 1039;
        public static final int pstsUnderlineColor = 1040;
        public static final int pstsUnderlineHeight = 1041;
        public static final int qmui_accessory_type = 1042;
        public static final int qmui_alpha_disabled = 1043;
        public static final int qmui_alpha_pressed = 1044;
        public static final int qmui_auto_calculate_refresh_end_offset = 1045;
        public static final int qmui_auto_calculate_refresh_init_offset = 1046;
        /**
         * qmui_backgroundColor (1047) and qmui_background_color (1048) differ only in naming style
         * but hold different values. Swapping one name for the other selects a different entry.
         * The same holds for qmui_borderColor (1049) versus qmui_border_color (1051), and
         * qmui_borderWidth (1050) versus qmui_border_width (1052).
         */
        public static final int qmui_backgroundColor = 1047;
        public static final int qmui_background_color = 1048;
        public static final int qmui_borderColor = 1049;
        public static final int qmui_borderWidth = 1050;
        public static final int qmui_border_color = 1051;
        public static final int qmui_border_width = 1052;
        public static final int qmui_bottomDividerColor = 1053;
        public static final int qmui_bottomDividerHeight = 1054;
        public static final int qmui_bottomDividerInsetLeft = 1055;
        public static final int qmui_bottomDividerInsetRight = 1056;
        /**
         * The qmui_bottom_sheet_ entries run from 1057 to 1066. A new qmui_bottom_sheet_ field
         * added here would take 1067 to keep the run unbroken.
         */
        public static final int qmui_bottom_sheet_button_background = 1057;
        public static final int qmui_bottom_sheet_button_height = 1058;
        public static final int qmui_bottom_sheet_button_text_color = 1059;
        public static final int qmui_bottom_sheet_button_text_size = 1060;
        public static final int qmui_bottom_sheet_grid_item_icon_marginBottom = 1061;
        public static final int qmui_bottom_sheet_grid_item_icon_marginTop = 1062;
        public static final int qmui_bottom_sheet_grid_item_icon_size = 1063;
        public static final int qmui_bottom_sheet_grid_item_mini_width = 1064;
        public static final int qmui_bottom_sheet_grid_item_paddingBottom = 1065;
        /**
         * This is 1066, the end of the run that starts at 585 with flow_verticalAlign; it covers
         * 482 fields. The next field, srlEnableLoadMore, is 1471. All values fit well within the
         * int range, so no overflow arises from storing or comparing them.
         */
        public static final int qmui_bottom_sheet_grid_item_paddingTop = 1066;
    /**
     * Values from here run from 1471 to 1816 without gaps, giving 346 entries (1816 − 1471 + 1).
     * The order is again by ASCII code, so uppercase letters sort before '_' and '_' before
     * lowercase. That is why sub_title follows subMenuArrow and text_nickname_value follows
     * textStartPadding.
     */
    public static final int srlEnableLoadMore = 1471;

    public static final int srlEnableLoadMoreWhenContentNotFull = 1472;

    public static final int srlEnableNestedScrolling = 1473;

    public static final int srlEnableOverScrollBounce = 1474;

    public static final int srlEnableOverScrollDrag = 1475;

    public static final int srlEnablePreviewInEditMode = 1476;

    public static final int srlEnablePullToCloseTwoLevel = 1477;

    public static final int srlEnablePureScrollMode = 1478;

    public static final int srlEnableRefresh = 1479;

    public static final int srlEnableScrollContentWhenLoaded = 1480;

    public static final int srlEnableScrollContentWhenRefreshed = 1481;

    public static final int srlEnableTwoLevel = 1482;

    public static final int srlFinishDuration = 1483;

    public static final int srlFixedFooterViewId = 1484;

    public static final int srlFixedHeaderViewId = 1485;

    public static final int srlFloorDuration = 1486;

    /**
     * srlFloorRage and srlFloorRate are two separate constants, 1487 and 1488. The same holds for
     * srlMaxRage/srlMaxRate (1499/1500) and srlRefreshRage/srlRefreshRate (1504/1505). Which
     * number a caller gets depends on the exact spelling.
     */
    public static final int srlFloorRage = 1487;

    public static final int srlFloorRate = 1488;

    public static final int srlFooterHeight = 1489;

    public static final int srlFooterInsetStart = 1490;

    public static final int srlFooterMaxDragRate = 1491;

    public static final int srlFooterTranslationViewId = 1492;

    public static final int srlFooterTriggerRate = 1493;

    public static final int srlHeaderHeight = 1494;

    public static final int srlHeaderInsetStart = 1495;

    public static final int srlHeaderMaxDragRate = 1496;

    public static final int srlHeaderTranslationViewId = 1497;

    public static final int srlHeaderTriggerRate = 1498;

    public static final int srlMaxRage = 1499;

    public static final int srlMaxRate = 1500;

    public static final int srlNormalColor = 1501;

    public static final int srlPrimaryColor = 1502;

    public static final int srlReboundDuration = 1503;

    public static final int srlRefreshRage = 1504;

    public static final int srlRefreshRate = 1505;

    public static final int srlTextFailed = 1506;

    public static final int srlTextFinish = 1507;

    public static final int srlTextLoading = 1508;

    public static final int srlTextNothing = 1509;

    public static final int srlTextPulling = 1510;

    public static final int srlTextRefreshing = 1511;

    public static final int srlTextRelease = 1512;

    public static final int srlTextSecondary = 1513;

    public static final int srlTextSizeTime = 1514;

    public static final int srlTextSizeTitle = 1515;

    public static final int srlTextTimeMarginTop = 1516;

    public static final int srlTextUpdate = 1517;

    public static final int stackFromEnd = 1518;

    public static final int staggered = 1519;

    public static final int starCount = 1520;

    public static final int starEmpty = 1521;

    public static final int starFill = 1522;

    public static final int starImageSize = 1523;

    public static final int starMargin = 1524;

    public static final int startIconCheckable = 1525;

    public static final int startIconContentDescription = 1526;

    public static final int startIconDrawable = 1527;

    public static final int startIconTint = 1528;

    public static final int startIconTintMode = 1529;

    public static final int state_above_anchor = 1530;

    public static final int state_collapsed = 1531;

    public static final int state_collapsible = 1532;

    public static final int state_dragged = 1533;

    public static final int state_liftable = 1534;

    public static final int state_lifted = 1535;

    public static final int statusBarBackground = 1536;

    public static final int statusBarForeground = 1537;

    public static final int statusBarScrim = 1538;

    public static final int strokeColor = 1539;

    public static final int strokeWidth = 1540;

    public static final int subMenuArrow = 1541;

    /**
     * sub_title (1542) and subtitle (1544) are distinct entries with different values;
     * submitBackground (1543) falls between them by sort order.
     */
    public static final int sub_title = 1542;

    public static final int submitBackground = 1543;

    public static final int subtitle = 1544;

    public static final int subtitleTextAppearance = 1545;

    public static final int subtitleTextColor = 1546;

    public static final int subtitleTextStyle = 1547;

    public static final int suffixText = 1548;

    public static final int suffixTextAppearance = 1549;

    public static final int suffixTextColor = 1550;

    public static final int suggestionRowLayout = 1551;

    public static final int switchMinWidth = 1552;

    public static final int switchPadding = 1553;

    public static final int switchStyle = 1554;

    public static final int switchTextAppearance = 1555;

    public static final int tabBackground = 1556;

    public static final int tabContentStart = 1557;

    public static final int tabGravity = 1558;

    public static final int tabIconTint = 1559;

    public static final int tabIconTintMode = 1560;

    public static final int tabIndicator = 1561;

    public static final int tabIndicatorAnimationDuration = 1562;

    public static final int tabIndicatorColor = 1563;

    public static final int tabIndicatorFullWidth = 1564;

    public static final int tabIndicatorGravity = 1565;

    public static final int tabIndicatorHeight = 1566;

    public static final int tabInlineLabel = 1567;

    public static final int tabMaxWidth = 1568;

    public static final int tabMinWidth = 1569;

    public static final int tabMode = 1570;

    public static final int tabPadding = 1571;

    public static final int tabPaddingBottom = 1572;

    public static final int tabPaddingEnd = 1573;

    public static final int tabPaddingStart = 1574;

    public static final int tabPaddingTop = 1575;

    public static final int tabRippleColor = 1576;

    public static final int tabSelectedTextColor = 1577;

    public static final int tabStyle = 1578;

    public static final int tabTextAppearance = 1579;

    public static final int tabTextColor = 1580;

    public static final int tabUnboundedRipple = 1581;

    public static final int tag_gravity = 1582;

    public static final int targetId = 1583;

    public static final int telltales_tailColor = 1584;

    public static final int telltales_tailScale = 1585;

    public static final int telltales_velocityMode = 1586;

    public static final int textAllCaps = 1587;

    public static final int textAppearanceBody1 = 1588;

    public static final int textAppearanceBody2 = 1589;

    public static final int textAppearanceButton = 1590;

    public static final int textAppearanceCaption = 1591;

    public static final int textAppearanceHeadline1 = 1592;

    public static final int textAppearanceHeadline2 = 1593;

    public static final int textAppearanceHeadline3 = 1594;

    public static final int textAppearanceHeadline4 = 1595;

    public static final int textAppearanceHeadline5 = 1596;

    public static final int textAppearanceHeadline6 = 1597;

    public static final int textAppearanceLargePopupMenu = 1598;

    public static final int textAppearanceLineHeightEnabled = 1599;

    public static final int textAppearanceListItem = 1600;

    public static final int textAppearanceListItemSecondary = 1601;

    public static final int textAppearanceListItemSmall = 1602;

    public static final int textAppearanceOverline = 1603;

    public static final int textAppearancePopupMenuHeader = 1604;

    public static final int textAppearanceSearchResultSubtitle = 1605;

    public static final int textAppearanceSearchResultTitle = 1606;

    public static final int textAppearanceSmallPopupMenu = 1607;

    public static final int textAppearanceSubtitle1 = 1608;

    public static final int textAppearanceSubtitle2 = 1609;

    public static final int textColor = 1610;

    public static final int textColorAlertDialogListItem = 1611;

    public static final int textColorSearchUrl = 1612;

    public static final int textEndPadding = 1613;

    public static final int textInputLayoutFocusedRectEnabled = 1614;

    public static final int textInputStyle = 1615;

    public static final int textLocale = 1616;

    public static final int textSize = 1617;

    public static final int textStartPadding = 1618;

    public static final int text_nickname_value = 1619;

    public static final int thPrimaryColor = 1620;

    public static final int theme = 1621;

    public static final int themeLineHeight = 1622;

    public static final int thickness = 1623;

    public static final int thumbColor = 1624;

    public static final int thumbElevation = 1625;

    public static final int thumbRadius = 1626;

    public static final int thumbTextPadding = 1627;

    public static final int thumbTint = 1628;

    public static final int thumbTintMode = 1629;

    public static final int tickColor = 1630;

    public static final int tickColorActive = 1631;

    public static final int tickColorInactive = 1632;

    public static final int tickMark = 1633;

    public static final int tickMarkTint = 1634;

    public static final int tickMarkTintMode = 1635;

    public static final int tileBackgroundColor = 1636;

    public static final int tint = 1637;

    public static final int tintMode = 1638;

    public static final int title = 1639;

    public static final int titleEnabled = 1640;

    public static final int titleMargin = 1641;

    public static final int titleMarginBottom = 1642;

    public static final int titleMarginEnd = 1643;

    public static final int titleMarginStart = 1644;

    public static final int titleMarginTop = 1645;

    public static final int titleMargins = 1646;

    public static final int titlePadding = 1647;

    public static final int titleTextAppearance = 1648;

    public static final int titleTextColor = 1649;

    public static final int titleTextStyle = 1650;

    public static final int title_background = 1651;

    public static final int title_height = 1652;

    public static final int title_textcolor = 1653;

    public static final int title_textsize = 1654;

    public static final int toolbarId = 1655;

    public static final int toolbarNavigationButtonStyle = 1656;

    public static final int toolbarStyle = 1657;

    public static final int tooltipForegroundColor = 1658;

    public static final int tooltipFrameBackground = 1659;

    public static final int tooltipStyle = 1660;

    public static final int tooltipText = 1661;

    public static final int topBottomTextColor = 1662;

    public static final int topPadding = 1663;

    public static final int touchAnchorId = 1664;

    public static final int touchAnchorSide = 1665;

    public static final int touchRegionId = 1666;

    public static final int toyger_leftButtonIcon = 1667;

    public static final int toyger_leftText = 1668;

    public static final int toyger_rightButtonIcon = 1669;

    public static final int toyger_rightText = 1670;

    public static final int toyger_showBackButton = 1671;

    public static final int toyger_showSoundButton = 1672;

    public static final int toyger_titleText = 1673;

    public static final int toyger_title_color = 1674;

    public static final int track = 1675;

    public static final int trackColor = 1676;

    public static final int trackColorActive = 1677;

    public static final int trackColorInactive = 1678;

    public static final int trackHeight = 1679;

    public static final int trackTint = 1680;

    public static final int trackTintMode = 1681;

    public static final int transitionDisable = 1682;

    public static final int transitionEasing = 1683;

    public static final int transitionFlags = 1684;

    public static final int transitionPathRotate = 1685;

    public static final int transitionShapeAppearance = 1686;

    public static final int triggerId = 1687;

    public static final int triggerReceiver = 1688;

    public static final int triggerSlack = 1689;

    public static final int ttLeftText = 1690;

    public static final int ttLeftTextColor = 1691;

    public static final int ttLeftTextSize = 1692;

    public static final int ttRightText = 1693;

    public static final int ttRightTextColor = 1694;

    public static final int ttRightTextSize = 1695;

    public static final int ttcIndex = 1696;

    public static final int ucrop_artv_ratio_title = 1697;

    public static final int ucrop_artv_ratio_x = 1698;

    public static final int ucrop_artv_ratio_y = 1699;

    public static final int ucrop_aspect_ratio_x = 1700;

    public static final int ucrop_aspect_ratio_y = 1701;

    public static final int ucrop_circle_dimmed_layer = 1702;

    public static final int ucrop_dimmed_color = 1703;

    public static final int ucrop_frame_color = 1704;

    public static final int ucrop_frame_stroke_size = 1705;

    public static final int ucrop_grid_color = 1706;

    public static final int ucrop_grid_column_count = 1707;

    public static final int ucrop_grid_row_count = 1708;

    public static final int ucrop_grid_stroke_size = 1709;

    public static final int ucrop_show_frame = 1710;

    public static final int ucrop_show_grid = 1711;

    public static final int ucrop_show_oval_crop_frame = 1712;

    /**
     * unSelectColor, unSelectedColor and unselectedColor are three separate constants, 1713, 1714
     * and 1716. Names that differ only in letter case do not share a value. unSelectedRaduis
     * (1715) sits between them because 'S' sorts before 's'.
     */
    public static final int unSelectColor = 1713;

    public static final int unSelectedColor = 1714;

    public static final int unSelectedRaduis = 1715;

    public static final int unselectedColor = 1716;

    public static final int useCompatPadding = 1717;

    public static final int useMaterialThemeColors = 1718;

    /**
     * vIcon, vIsChecked and vTitle come before v_bgPositionX because uppercase letters have lower
     * codes than '_'. values comes after every v_ name, at 1737, because '_' is below 'a'.
     */
    public static final int vIcon = 1719;

    public static final int vIsChecked = 1720;

    public static final int vTitle = 1721;

    /**
     * v_bgPositionX precedes v_bg_color because 'P' (80) is below '_' (95).
     */
    public static final int v_bgPositionX = 1722;

    public static final int v_bg_color = 1723;

    public static final int v_bg_radius = 1724;

    public static final int v_bg_width = 1725;

    public static final int v_interval = 1726;

    public static final int v_max_step = 1727;

    public static final int v_pro_color = 1728;

    public static final int v_pro_radius = 1729;

    public static final int v_pro_step = 1730;

    public static final int v_pro_width = 1731;

    public static final int v_textMoveTop = 1732;

    public static final int v_textPaddingLeft = 1733;

    public static final int v_textsize = 1734;

    public static final int v_timeMoveTop = 1735;

    public static final int v_timePaddingRight = 1736;

    public static final int values = 1737;

    public static final int verCodeMargin = 1738;

    public static final int verticalOffset = 1739;

    public static final int vertical_Space = 1740;

    public static final int viewInflaterClass = 1741;

    public static final int view_gravity = 1742;

    public static final int visibilityMode = 1743;

    public static final int voiceIcon = 1744;

    public static final int vpiCirclePageIndicatorStyle = 1745;

    public static final int vpiIconPageIndicatorStyle = 1746;

    public static final int vpiLinePageIndicatorStyle = 1747;

    public static final int vpiTabPageIndicatorStyle = 1748;

    public static final int vpiTitlePageIndicatorStyle = 1749;

    public static final int vpiUnderlinePageIndicatorStyle = 1750;

    public static final int warmth = 1751;

    public static final int waveDecay = 1752;

    public static final int waveOffset = 1753;

    public static final int wavePeriod = 1754;

    public static final int waveShape = 1755;

    public static final int waveVariesBy = 1756;

    public static final int wheelview_dividerColor = 1757;

    public static final int wheelview_dividerWidth = 1758;

    public static final int wheelview_gravity = 1759;

    public static final int wheelview_lineSpacingMultiplier = 1760;

    public static final int wheelview_textColorCenter = 1761;

    public static final int wheelview_textColorOut = 1762;

    public static final int wheelview_textSize = 1763;

    public static final int windowActionBar = 1764;

    public static final int windowActionBarOverlay = 1765;

    public static final int windowActionModeOverlay = 1766;

    public static final int windowFixedHeightMajor = 1767;

    public static final int windowFixedHeightMinor = 1768;

    public static final int windowFixedWidthMajor = 1769;

    public static final int windowFixedWidthMinor = 1770;

    public static final int windowMinWidthMajor = 1771;

    public static final int windowMinWidthMinor = 1772;

    public static final int windowNoTitle = 1773;

    public static final int wshAccentColor = 1774;

    public static final int wshPrimaryColor = 1775;

    public static final int wshShadowColor = 1776;

    public static final int wshShadowRadius = 1777;

    /**
     * yOffsetStep precedes yearSelectedStyle because 'O' is below 'e'. The same uppercase-first
     * rule places vertical_Space (1740) after verticalOffset (1739).
     */
    public static final int yOffsetStep = 1778;

    public static final int yearSelectedStyle = 1779;

    public static final int yearStyle = 1780;

    public static final int yearTodayStyle = 1781;

    public static final int zface_background_color = 1782;

    public static final int zface_color_bg_width = 1783;

    public static final int zface_end_angle = 1784;

    public static final int zface_max = 1785;

    public static final int zface_progress_shader = 1786;

    public static final int zface_round_color = 1787;

    public static final int zface_round_progress_color = 1788;

    public static final int zface_round_width = 1789;

    public static final int zface_start_angle = 1790;

    public static final int zface_style = 1791;

    public static final int zface_text_color = 1792;

    public static final int zface_text_is_displayable = 1793;

    public static final int zface_text_size = 1794;

    public static final int zoomEnabled = 1795;

    public static final int zpb_bg_color = 1796;

    public static final int zpb_border_color = 1797;

    public static final int zpb_border_width = 1798;

    public static final int zpb_draw_border = 1799;

    public static final int zpb_gradient_from = 1800;

    public static final int zpb_gradient_to = 1801;

    public static final int zpb_max = 1802;

    public static final int zpb_open_gradient = 1803;

    public static final int zpb_open_second_gradient = 1804;

    public static final int zpb_padding = 1805;

    public static final int zpb_pb_color = 1806;

    public static final int zpb_progress = 1807;

    public static final int zpb_round_rect_radius = 1808;

    public static final int zpb_second_gradient_from = 1809;

    public static final int zpb_second_gradient_to = 1810;

    public static final int zpb_second_pb_color = 1811;

    public static final int zpb_second_progress = 1812;

    public static final int zpb_show_mode = 1813;

    public static final int zpb_show_second_point_shape = 1814;

    public static final int zpb_show_second_progress = 1815;

    /**
     * This is the highest attr value, 1816. The next number, 1817, is the lowest bool id.
     */
    public static final int zpb_show_zero_point = 1816;
    }

    /**
     * Boolean ids run from 1817 to 1825. They sit above every attribute id (at most 1816) and below
     * every color id (at least 1826), so no id shown in this class equals an id in either of the
     * other two. The three abc_ names come first because 'a' is the lowest starting letter here.
     */
    public static final class bool {
        /**
         * abc_action_bar_embed_tabs (1817) is the lowest boolean id.
         * mtrl_btn_textappearance_all_caps (1825) is the highest, which makes nine entries in all.
         */
        public static final int abc_action_bar_embed_tabs = 1817;
        public static final int abc_allow_stacked_button_bar = 1818;
        public static final int abc_config_actionMenuItemAllCaps = 1819;
        /**
         * The default_ entries run 1820 to 1824. Within them, circle sorts before line, title and
         * underline, so the id order follows the names and not any grouping by widget.
         */
        public static final int default_circle_indicator_centered = 1820;
        public static final int default_circle_indicator_snap = 1821;
        public static final int default_line_indicator_centered = 1822;
        public static final int default_title_indicator_selected_bold = 1823;
        public static final int default_underline_indicator_fades = 1824;
        public static final int mtrl_btn_textappearance_all_caps = 1825;
    }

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
         * Its value, 2053, ends the first color run; the next color, ucrop_color_statusbar, is
         * 2470. dimen starts at 3004, so no color and dimen share a number.
         */
        public static final int color_orange = 2053;
        /**
         * Color ids from here run from 2470 to 2494 in name order, with no gaps. Every value is
         * above the largest boolean id (1825), so bool and color never share a value.
         */
        public static final int ucrop_color_statusbar = 2470;
        public static final int ucrop_color_toolbar = 2471;
        public static final int ucrop_color_toolbar_widget = 2472;
        public static final int ucrop_color_widget = 2473;
        public static final int ucrop_color_widget_active = 2474;
        public static final int ucrop_color_widget_background = 2475;
        public static final int ucrop_color_widget_text = 2476;
        public static final int ucrop_scale_text_view_selector = 2477;
        public static final int uncompleted_color = 2478;
        public static final int uncompleted_text_color = 2479;
        /**
         * The whole name, including its trailing characters, is the key. A renamed entry is a
         * different constant, and code using the old field name no longer compiles.
         */
        public static final int upsdk_blue_text_007dff = 2480;
        public static final int upsdk_category_button_select_pressed = 2481;
        public static final int upsdk_white = 2482;
        /**
         * The vpi__ names use a double underscore. Because '_' sorts before lowercase letters,
         * vpi__background_holo_dark (2483) comes before vpi__bright_foreground_disabled_holo_dark
         * (2485).
         */
        public static final int vpi__background_holo_dark = 2483;
        public static final int vpi__background_holo_light = 2484;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2485;
        public static final int vpi__bright_foreground_disabled_holo_light = 2486;
        public static final int vpi__bright_foreground_holo_dark = 2487;
        public static final int vpi__bright_foreground_holo_light = 2488;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2489;
        public static final int vpi__bright_foreground_inverse_holo_light = 2490;
        public static final int vpi__dark_theme = 2491;
        /**
         * wealth_checked (2492), white (2493) and wujie (2494) are the three highest color ids.
         * Their order is set by the second letter: 'e' before 'h' before 'u'.
         */
        public static final int wealth_checked = 2492;
        public static final int white = 2493;
        public static final int wujie = 2494;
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

	/**
	 * Nested static class, so a lookup such as R2.drawable.pin needs no outer instance. Each field
	 * here is public final static and set from an int literal, which makes it a compile-time
	 * constant. The compiler copies the number into every class that reads it. Changing a value
	 * here does not reach already-compiled callers until they are rebuilt too. Because these are
	 * constants, they can also serve as switch case labels and annotation arguments.
	 */
	public static final class drawable {

		/**
		 * Numbering starts at 4222 and rises by exactly one per entry, through 4638 at the end of
		 * the class. That gives 4638 - 4222 + 1 = 417 entries and 417 distinct values. Keep every
		 * value unique. Two names sharing a number could not both be case labels in one switch,
		 * which would not compile. They would also collide as keys in any map indexed by these
		 * ints.
		 */
		public final static int nim_message_audio_playing_left_blue_bg = 4222;
		public final static int nim_message_audio_playing_right_blue_bg = 4223;
		public final static int nim_message_button_bottom_add_selector = 4224;
		public final static int nim_message_button_bottom_audio_selector = 4225;
		public final static int nim_message_button_bottom_emoji_selector = 4226;
		public final static int nim_message_button_bottom_send_selector = 4227;
		public final static int nim_message_button_bottom_text_selector = 4228;
		public final static int nim_message_input_edittext_box = 4229;
		public final static int nim_message_input_edittext_box_pressed = 4230;
		public final static int nim_message_input_emotion = 4231;
		public final static int nim_message_input_emotion_pressed = 4232;
		public final static int nim_message_input_keyboard = 4233;
		public final static int nim_message_input_keyboard_pressed = 4234;
		public final static int nim_message_input_plus = 4235;

		/**
		 * The blank line above does not break the sequence: nim_message_input_plus is 4235 and
		 * this entry is 4236.
		 */
		public final static int nim_message_input_plus_pressed = 4236;
		public final static int nim_message_input_send_normal = 4237;
		public final static int nim_message_input_send_pressed = 4238;
		public final static int nim_message_input_voice_normal = 4239;
		public final static int nim_message_input_voice_pressed = 4240;
		public final static int nim_message_item_left_selector = 4241;
		public final static int nim_message_item_right_selector = 4242;
		public final static int nim_message_item_round_bg = 4243;
		public final static int nim_message_left_white_bg = 4244;
		public final static int nim_message_left_white_bg_pressed = 4245;
		public final static int nim_message_plus_location_normal = 4246;
		public final static int nim_message_plus_location_pressed = 4247;
		public final static int nim_message_plus_location_selector = 4248;
		public final static int nim_message_plus_photo_normal = 4249;
		public final static int nim_message_plus_photo_pressed = 4250;
		public final static int nim_message_plus_photo_selector = 4251;
		public final static int nim_message_plus_video_normal = 4252;
		public final static int nim_message_plus_video_pressed = 4253;
		public final static int nim_message_plus_video_selector = 4254;
		public final static int nim_message_right_blue_bg = 4255;
		public final static int nim_message_right_blue_bg_press = 4256;
		public final static int nim_message_right_white_bg = 4257;
		public final static int nim_message_unread_news_icon_normal = 4258;
		public final static int nim_message_unread_news_icon_pressed = 4259;
		public final static int nim_message_unread_news_icon_selector = 4260;
		public final static int nim_message_view_bottom = 4261;
		public final static int nim_messages_list_empty_bg = 4262;
		public final static int nim_moon_page_selected = 4263;

		/**
		 * The sequence continues across the blank line: nim_moon_page_selected is 4263 and this
		 * entry is 4264.
		 */
		public final static int nim_moon_page_unselected = 4264;
		public final static int nim_music_icon_play = 4265;
		public final static int nim_new_message_notify = 4266;
		public final static int nim_nim_action_bar_button_selector = 4267;
		public final static int nim_picker_image_normal = 4268;
		public final static int nim_picker_image_selected = 4269;
		public final static int nim_picker_orignal_checked = 4270;
		public final static int nim_picker_orignal_normal = 4271;
		public final static int nim_picker_preview_btn_selector = 4272;
		public final static int nim_picker_preview_disable = 4273;
		public final static int nim_picker_preview_normal = 4274;
		public final static int nim_picker_preview_pressed = 4275;
		public final static int nim_picker_preview_unselected = 4276;
		public final static int nim_play_btn_select = 4277;
		public final static int nim_popup_menu_bg = 4278;
		public final static int nim_popup_menu_item_black_selector = 4279;
		public final static int nim_popup_menu_item_selector = 4280;
		public final static int nim_portrait_mask_round = 4281;
		public final static int nim_portrait_mask_square = 4282;
		public final static int nim_progress_bar_background = 4283;
		public final static int nim_progress_bar_foreground = 4284;
		public final static int nim_progress_small_white = 4285;
		public final static int nim_recent_contact_ic_sending = 4286;
		public final static int nim_recent_contact_sticky_selecter = 4287;
		public final static int nim_record_start = 4288;
		public final static int nim_record_video = 4289;
		public final static int nim_red_round_button = 4290;
		public final static int nim_red_round_button_pressed = 4291;
		public final static int nim_red_round_button_selector = 4292;
		public final static int nim_robot_link_view_bg = 4293;
		public final static int nim_robot_link_view_press_bg = 4294;
		public final static int nim_robot_link_view_press_round = 4295;
		public final static int nim_robot_link_view_round = 4296;
		public final static int nim_robot_link_view_selector = 4297;
		public final static int nim_sample_footer_loading = 4298;
		public final static int nim_sample_footer_loading_progress = 4299;
		public final static int nim_scrollbar_handle_holo_dark = 4300;
		public final static int nim_semitransparency_selector = 4301;
		public final static int nim_slide_toggle = 4302;
		public final static int nim_slide_toggle_off = 4303;
		public final static int nim_slide_toggle_on = 4304;
		public final static int nim_sticker_button_background_normal_layer_list = 4305;
		public final static int nim_sticker_button_background_pressed_layer_list = 4306;
		public final static int nim_sticker_button_background_pressed_layer_list_black = 4307;
		public final static int nim_sticker_button_background_pressed_layer_list_two = 4308;
		public final static int nim_sticker_button_background_pressed_layer_list_white = 4309;
		public final static int nim_team_admin_icon = 4310;
		public final static int nim_team_create_btn = 4311;
		public final static int nim_team_create_btn_pressed = 4312;
		public final static int nim_team_create_btn_selector = 4313;
		public final static int nim_team_member_add_normal = 4314;
		public final static int nim_team_member_add_pressed = 4315;
		public final static int nim_team_member_add_selector = 4316;
		public final static int nim_team_member_delete_normal = 4317;
		public final static int nim_team_member_delete_pressed = 4318;
		public final static int nim_team_member_delete_selector = 4319;
		public final static int nim_team_member_item_delete_icon = 4320;
		public final static int nim_team_owner_icon = 4321;
		public final static int nim_touch_bg = 4322;
		public final static int nim_unsupport_mime_type = 4323;
		public final static int nim_video_capture_start_btn = 4324;
		public final static int nim_video_capture_stop_btn = 4325;
		public final static int nim_video_play_icon = 4326;
		public final static int nim_video_play_icon_pressed = 4327;
		public final static int nim_video_play_icon_selector = 4328;
		public final static int nim_view_pager_indicator_selector = 4329;
		public final static int nim_watch_video_download_progress_background = 4330;
		public final static int nim_watch_video_download_progress_foreground = 4331;
		public final static int nim_white_round_button = 4332;
		public final static int nim_white_round_button_pressed = 4333;
		public final static int nim_white_round_button_selector = 4334;
		/**
		 * Names change prefix from nim_ to no_ here, but the numbering does not restart.
		 * no_announce follows nim_white_round_button_selector (4334) as 4335.
		 */
		public final static int no_announce = 4335;
		public final static int no_banner = 4336;
		public final static int notification_action_background = 4337;
		public final static int notification_bg = 4338;
		public final static int notification_bg_low = 4339;
		public final static int notification_bg_low_normal = 4340;
		public final static int notification_bg_low_pressed = 4341;
		public final static int notification_bg_normal = 4342;
		public final static int notification_bg_normal_pressed = 4343;
		public final static int notification_delete_selector = 4344;
		public final static int notification_icon_background = 4345;
		public final static int notification_template_icon_bg = 4346;
		public final static int notification_template_icon_low_bg = 4347;
		public final static int notification_tile_bg = 4348;
		public final static int notify_panel_notification_icon_bg = 4349;
		public final static int num_oval = 4350;
		public final static int orange_oval = 4351;
		public final static int p_seekbar_thumb_normal = 4352;
		public final static int p_seekbar_thumb_pressed = 4353;
		public final static int picture_audio = 4354;
		public final static int picture_back = 4355;
		public final static int picture_btn_music_shape = 4356;
		public final static int picture_checkbox_selector = 4357;
		public final static int picture_layer_progress = 4358;
		public final static int picture_sb_thumb = 4359;
		public final static int picture_warning = 4360;
		public final static int pin = 4361;
		public final static int point_selector = 4362;
		public final static int point_selector_game = 4363;
		public final static int progress_bg_rotate = 4364;
		public final static int progressbar_background = 4365;
		public final static int progressbar_bg = 4366;
		public final static int progressbar_buffered = 4367;
		public final static int progressbar_current = 4368;
		public final static int progressbar_h1 = 4369;
		public final static int progressbar_h_shape1 = 4370;
		public final static int progressbar_thumb_normal = 4371;
		public final static int purple_circle_shape = 4372;
		public final static int qian = 4373;
		public final static int qmui_dialog_bg = 4374;
		public final static int qmui_divider = 4375;
		public final static int qmui_divider_bottom_bitmap = 4376;
		public final static int qmui_divider_top_bitmap = 4377;
		public final static int qmui_edittext_bg_border_bottom = 4378;
		public final static int qmui_icon_checkbox_checked = 4379;
		public final static int qmui_icon_checkbox_normal = 4380;
		public final static int qmui_icon_checkmark = 4381;
		public final static int qmui_icon_chevron = 4382;
		public final static int qmui_icon_notify_done = 4383;
		public final static int qmui_icon_notify_error = 4384;
		public final static int qmui_icon_notify_info = 4385;
		public final static int qmui_icon_switch_checked = 4386;
		public final static int qmui_icon_switch_normal = 4387;
		public final static int qmui_icon_tip_new = 4388;
		public final static int qmui_icon_topbar_back = 4389;
		public final static int qmui_list_item_bg_with_border_bottom = 4390;
		public final static int qmui_list_item_bg_with_border_bottom_inset = 4391;
		public final static int qmui_list_item_bg_with_border_bottom_inset_left = 4392;
		public final static int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 4393;
		public final static int qmui_list_item_bg_with_border_bottom_inset_pressed = 4394;
		public final static int qmui_list_item_bg_with_border_bottom_pressed = 4395;
		public final static int qmui_list_item_bg_with_border_top = 4396;
		public final static int qmui_list_item_bg_with_border_top_inset = 4397;
		public final static int qmui_list_item_bg_with_border_top_inset_left = 4398;
		public final static int qmui_list_item_bg_with_border_top_inset_left_pressed = 4399;
		public final static int qmui_list_item_bg_with_border_top_inset_pressed = 4400;
		public final static int qmui_list_item_bg_with_border_top_pressed = 4401;
		public final static int qmui_list_item_bg_with_double_border = 4402;
		public final static int qmui_list_item_bg_with_double_border_pressed = 4403;
		public final static int qmui_popup_arrow_down = 4404;
		public final static int qmui_popup_arrow_up = 4405;
		public final static int qmui_popup_bg = 4406;
		public final static int qmui_s_checkbox = 4407;
		public final static int qmui_s_dialog_check_mark = 4408;
		public final static int qmui_s_icon_switch = 4409;
		public final static int qmui_s_list_item_bg_with_border_bottom = 4410;
		public final static int qmui_s_list_item_bg_with_border_bottom_inset = 4411;
		public final static int qmui_s_list_item_bg_with_border_bottom_inset_left = 4412;
		public final static int qmui_s_list_item_bg_with_border_double = 4413;
		public final static int qmui_s_list_item_bg_with_border_none = 4414;
		public final static int qmui_s_list_item_bg_with_border_top = 4415;
		public final static int qmui_s_list_item_bg_with_border_top_inset = 4416;
		public final static int qmui_s_list_item_bg_with_border_top_inset_left = 4417;
		public final static int qmui_s_switch_thumb = 4418;
		public final static int qmui_s_switch_track = 4419;
		public final static int qmui_sign_count_view_bg = 4420;
		public final static int qmui_switch_thumb = 4421;
		public final static int qmui_switch_thumb_checked = 4422;
		public final static int qmui_switch_track = 4423;
		public final static int qmui_switch_track_checked = 4424;
		public final static int qmui_tip_dialog_bg = 4425;
		public final static int qmui_tips_point = 4426;
		public final static int rank_frame_blue = 4427;
		public final static int rank_frame_orange = 4428;
		public final static int rank_frame_purple = 4429;
		public final static int rank_my_num = 4430;
		public final static int rank_one = 4431;
		public final static int rank_three = 4432;
		public final static int rank_two = 4433;
		public final static int ratingstars = 4434;
		public final static int red_circle_shape = 4435;
		public final static int red_packet_open_tip = 4436;
		public final static int red_packet_rev_bg = 4437;
		public final static int red_packet_rev_normal = 4438;
		public final static int red_packet_rev_press = 4439;
		public final static int red_packet_send_bg = 4440;
		public final static int red_packet_send_normal = 4441;
		public final static int red_packet_send_press = 4442;
		public final static int red_point = 4443;
		public final static int regards_choose = 4444;
		public final static int regards_send_btn_bkg = 4445;
		public final static int register_right_top_btn_disable = 4446;
		public final static int register_right_top_btn_normal = 4447;
		public final static int register_right_top_btn_selector = 4448;
		public final static int register_tip_selector = 4449;
		/**
		 * The numeric suffix in a name has no link to the value. room_cover_36 holds 4450, and
		 * room_cover_72 holds 4457. Code that needs the suffix must keep its own mapping from
		 * suffix to constant, not compute one from the other.
		 */
		public final static int room_cover_36 = 4450;
		public final static int room_cover_37 = 4451;
		public final static int room_cover_49 = 4452;
		public final static int room_cover_50 = 4453;
		public final static int room_cover_57 = 4454;
		public final static int room_cover_58 = 4455;
		public final static int room_cover_64 = 4456;
		public final static int room_cover_72 = 4457;
		public final static int round_indicator_bg = 4458;
		public final static int rp_open_holder_bg = 4459;
		public final static int rsb_default_thumb = 4460;
		public final static int screen_shot_selector = 4461;
		public final static int search_bar_icon_normal = 4462;
		public final static int sel = 4463;
		public final static int sel_qq = 4464;
		public final static int selector_btn_next = 4465;
		public final static int selector_daren_day = 4466;
		public final static int selector_daren_week = 4467;
		public final static int selector_glamour_day = 4468;
		public final static int selector_glamour_week = 4469;
		public final static int selector_pickerview_btn = 4470;
		public final static int selector_search_white = 4471;
		public final static int selector_stars_day = 4472;
		public final static int selector_stars_week = 4473;
		public final static int selector_tab_accompany_category = 4474;
		public final static int selector_tab_accompany_category_indicator = 4475;
		public final static int selector_tab_campaign = 4476;
		public final static int selector_tab_coupon = 4477;
		public final static int selector_tab_coupon_indicator = 4478;
		public final static int selector_tab_dress_indicator = 4479;
		public final static int selector_tab_gangup_room = 4480;
		public final static int selector_tab_home = 4481;
		public final static int selector_tab_home_bg = 4482;
		public final static int selector_tab_home_category = 4483;
		public final static int selector_tab_homt_category_indicator = 4484;
		public final static int selector_tab_luck_box = 4485;
		public final static int selector_tab_luck_box_wish = 4486;
		public final static int selector_tab_medal = 4487;
		public final static int selector_tab_message = 4488;
		public final static int selector_tab_play_category = 4489;
		public final static int selector_tab_search_indicator = 4490;
		public final static int selector_tab_search_result = 4491;
		public final static int selector_wealth_day = 4492;
		public final static int selector_wealth_week = 4493;
		public final static int sex_female = 4494;
		public final static int sex_male = 4495;
		public final static int shape_add_withdraw_method = 4496;
		public final static int shape_auth_btn = 4497;
		public final static int shape_bg_arc_circle = 4498;
		public final static int shape_bg_borad_user_score_text = 4499;
		public final static int shape_bg_circle_text = 4500;
		public final static int shape_bg_dialog_20dp = 4501;
		public final static int shape_bg_home_search = 4502;
		public final static int shape_bg_live_bgm_search = 4503;
		public final static int shape_bg_message_unread_text = 4504;
		public final static int shape_bg_palette_color_circle_text = 4505;
		public final static int shape_bg_search = 4506;
		public final static int shape_bg_search_out = 4507;
		public final static int shape_bg_unread_text = 4508;
		public final static int shape_blue_dot = 4509;
		public final static int shape_box_bg = 4510;
		public final static int shape_box_bg_open_histroy = 4511;
		public final static int shape_box_tips_bg = 4512;
		public final static int shape_btn_normal = 4513;
		public final static int shape_button_left = 4514;
		public final static int shape_button_right = 4515;
		public final static int shape_card_blue = 4516;
		public final static int shape_card_pink = 4517;
		public final static int shape_card_purple = 4518;
		public final static int shape_card_yellow = 4519;
		public final static int shape_choose_card = 4520;
		public final static int shape_circle_gift_send = 4521;
		public final static int shape_clear_screen = 4522;
		public final static int shape_coupon_room_bottom = 4523;
		public final static int shape_coupon_use = 4524;
		public final static int shape_dialog = 4525;
		public final static int shape_download = 4526;
		public final static int shape_float_live_bgm = 4527;
		public final static int shape_gift_bar = 4528;
		public final static int shape_gift_buttom_circle_left = 4529;
		public final static int shape_gift_buttom_circle_right = 4530;
		public final static int shape_gift_buttom_right = 4531;
		public final static int shape_gift_buttom_right_two = 4532;
		public final static int shape_gift_circle_bg = 4533;
		public final static int shape_gift_circle_buttom_bg = 4534;
		public final static int shape_gift_coupon_use = 4535;
		public final static int shape_gift_coupon_use_no = 4536;
		public final static int shape_gift_gradient = 4537;
		public final static int shape_gift_outline = 4538;
		public final static int shape_gift_outline_normal = 4539;
		public final static int shape_gift_receiver_circle_bg = 4540;
		public final static int shape_gift_top = 4541;
		public final static int shape_gift_type_bg = 4542;
		public final static int shape_gift_uncheck_text_bg = 4543;
		public final static int shape_gradient = 4544;
		public final static int shape_gradient_backup = 4545;
		public final static int shape_gradient_live_top_banner = 4546;
		public final static int shape_gradient_login = 4547;
		public final static int shape_gradient_login_title = 4548;
		public final static int shape_gradient_msg_top = 4549;
		public final static int shape_gray_bg = 4550;
		public final static int shape_guild_enter_code = 4551;
		public final static int shape_home_live_online_people_bg = 4552;
		public final static int shape_home_play_female = 4553;
		public final static int shape_home_play_male = 4554;
		public final static int shape_home_play_new = 4555;
		public final static int shape_home_play_popularity = 4556;
		public final static int shape_home_play_shiming = 4557;
		public final static int shape_home_play_star = 4558;
		public final static int shape_home_play_video = 4559;
		public final static int shape_level_bg = 4560;
		public final static int shape_line_dotted = 4561;
		public final static int shape_line_dotted_hor = 4562;
		public final static int shape_living_gradient = 4563;
		public final static int shape_luck_box_open_record = 4564;
		public final static int shape_magicindicator_uncheck_bg = 4565;
		public final static int shape_main_msg_num = 4566;
		public final static int shape_message_category_normal = 4567;
		public final static int shape_message_item_share_room_gradient = 4568;
		public final static int shape_mic_magic_circle_bg = 4569;
		public final static int shape_mingxi = 4570;
		public final static int shape_module_home_pv = 4571;
		public final static int shape_more_card = 4572;
		public final static int shape_more_menu_bg = 4573;
		public final static int shape_more_menu_item_bg = 4574;
		public final static int shape_multiple_bg = 4575;
		public final static int shape_p2p_skill = 4576;
		public final static int shape_question = 4577;
		public final static int shape_rank_recharge = 4578;
		public final static int shape_remove = 4579;
		public final static int shape_room_tag_beixuan = 4580;
		public final static int shape_room_tag_peiwan = 4581;
		public final static int shape_room_tag_xiangqin = 4582;
		public final static int shape_room_tag_xuanxiu = 4583;
		public final static int shape_room_tag_yinyue = 4584;
		public final static int shape_say_hello = 4585;
		public final static int shape_say_hello_god = 4586;
		public final static int shape_search_history_normal = 4587;
		public final static int shape_send_code = 4588;
		public final static int shape_send_code1 = 4589;
		public final static int shape_violet_border = 4590;
		public final static int shape_voice_quality = 4591;
		public final static int shape_white_5_corner = 4592;
		public final static int shape_white_bg = 4593;
		public final static int shape_white_bg_3dp = 4594;
		public final static int sidebar_background = 4595;
		public final static int skin_global_bg = 4596;
		public final static int slt_as_ios7_cancel_bt = 4597;
		public final static int slt_as_ios7_other_bt_bottom = 4598;
		public final static int slt_as_ios7_other_bt_middle = 4599;
		public final static int slt_as_ios7_other_bt_single = 4600;
		public final static int slt_as_ios7_other_bt_top = 4601;
		public final static int sobot_announcement_img_icon = 4602;
		public final static int sobot_avatar_customerservice = 4603;
		public final static int sobot_avatar_robot = 4604;
		public final static int sobot_bbuton_info_rounded = 4605;
		public final static int sobot_bbuton_info_rounded1 = 4606;

		/**
		 * The sequence continues across the blank line: sobot_bbuton_info_rounded1 is 4606 and
		 * this entry is 4607. sobot_bbuton_info_rounded_pressed is a separate name with its own
		 * value, 4608. The two differ only by the "1", so pick the right one when referencing
		 * either.
		 */
		public final static int sobot_bbuton_info_rounded1_pressed = 4607;
		public final static int sobot_bbuton_info_rounded_pressed = 4608;
		public final static int sobot_bg_bottom_custom_dialog = 4609;
		public final static int sobot_bg_bottom_custom_dialog1 = 4610;
		public final static int sobot_bg_emoticon = 4611;
		public final static int sobot_bg_emoticon_pressed = 4612;
		public final static int sobot_bg_middle_custom_dialog = 4613;
		public final static int sobot_bg_middle_custom_dialog1 = 4614;
		public final static int sobot_bg_skill_activity = 4615;
		public final static int sobot_bg_skill_gridview = 4616;
		public final static int sobot_bg_title_custom_dialog = 4617;
		public final static int sobot_bg_title_custom_dialog1 = 4618;
		public final static int sobot_bg_title_custom_dialog2 = 4619;
		public final static int sobot_bottombar_conversation = 4620;
		public final static int sobot_bottombar_message = 4621;
		public final static int sobot_bottombar_satisfaction = 4622;
		public final static int sobot_bottombar_satisfaction_disabled = 4623;
		public final static int sobot_btn_back_selector = 4624;
		public final static int sobot_btn_chat_room_long_left = 4625;
		public final static int sobot_btn_chat_room_long_right = 4626;
		public final static int sobot_btn_sendmsg_normal = 4627;
		public final static int sobot_btn_sendmsg_pressed = 4628;
		public final static int sobot_btn_sendmsg_selector = 4629;
		public final static int sobot_btn_skill_normal = 4630;
		public final static int sobot_btn_skill_pressed = 4631;
		public final static int sobot_btn_skill_selecter = 4632;
		public final static int sobot_btn_text_color_selector = 4633;
		public final static int sobot_btn_title_selector = 4634;
		public final static int sobot_button_backward_normal = 4635;
		public final static int sobot_button_backward_pressed = 4636;
		public final static int sobot_button_style = 4637;
		/**
		 * Last and highest value in drawable. A new entry added after it would take 4639 to keep
		 * the run unbroken and free of duplicates. Renumbering any existing entry instead means
		 * rebuilding every class that reads these constants, since the old number was copied into
		 * each one at compile time.
		 */
		public final static int sobot_button_style1 = 4638;

	}

    /**
     * Every field is a static final int set from a literal, so each one is a compile-time
     * constant. It can be used in switch case labels and annotation arguments, and javac copies
     * the number into every class that reads it. A value changed here reaches those classes only
     * after they are recompiled.
     */
    public static final class id {
        /**
         * Values rise by exactly one per field, and the fields follow the plain character-code
         * order of their names. A new name therefore belongs at its sorted position, and every
         * value after it moves up by one. No two fields may share a value: a switch that used both
         * as case labels would fail to compile with a duplicate label.
         */
        public static final int textView14 = 0x1f65;
        public static final int textView15 = 0x1f66;
        public static final int textView16 = 0x1f67;
        public static final int textView17 = 0x1f68;
        public static final int textView18 = 0x1f69;
        public static final int textView19 = 0x1f6a;
        /**
         * Names are compared character by character, not by the number they end in. "textView19"
         * sorts before "textView2" because '1' is below '2', which gives textView19 = 0x1f6a,
         * textView2 = 0x1f6b and textView20 = 0x1f6c.
         */
        public static final int textView2 = 0x1f6b;
        public static final int textView20 = 0x1f6c;
        public static final int textView21 = 0x1f6d;
        public static final int textView22 = 0x1f6e;
        public static final int textView23 = 0x1f6f;
        public static final int textView24 = 0x1f70;
        public static final int textView25 = 0x1f71;
        public static final int textView26 = 0x1f72;
        public static final int textView27 = 0x1f73;
        public static final int textView28 = 0x1f74;
        public static final int textView29 = 0x1f75;
        public static final int textView3 = 0x1f76;
        public static final int textView30 = 0x1f77;
        public static final int textView31 = 0x1f78;
        public static final int textView32 = 0x1f79;
        public static final int textView33 = 0x1f7a;
        public static final int textView34 = 0x1f7b;
        public static final int textView35 = 0x1f7c;
        public static final int textView36 = 0x1f7d;
        public static final int textView37 = 0x1f7e;
        public static final int textView38 = 0x1f7f;
        public static final int textView39 = 0x1f80;
        public static final int textView4 = 0x1f81;
        public static final int textView5 = 0x1f82;
        public static final int textView6 = 0x1f83;
        public static final int textView7 = 0x1f84;
        public static final int textView8 = 0x1f85;
        public static final int textView9 = 0x1f86;
        /**
         * Uppercase letters come after digits in character order ('9' is 0x39, 'A' is 0x41). So
         * textViewAlreadyRead follows textView9 and takes the next value, 0x1f87.
         */
        public static final int textViewAlreadyRead = 0x1f87;
        public static final int textViewName = 0x1f88;
        public static final int textViewTime = 0x1f89;
        public static final int textWatcher = 0x1f8a;
        public static final int text_input_end_icon = 0x1f8b;
        public static final int text_input_start_icon = 0x1f8c;
        public static final int text_send_gift = 0x1f8d;
        public static final int text_view_rotate = 0x1f8e;
        public static final int text_view_scale = 0x1f8f;
        public static final int textinput_counter = 0x1f90;
        public static final int textinput_error = 0x1f91;
        public static final int textinput_helper_text = 0x1f92;
        public static final int textinput_placeholder = 0x1f93;
        public static final int textinput_prefix_text = 0x1f94;
        public static final int textinput_suffix_text = 0x1f95;
        public static final int tflSearch = 0x1f96;
        public static final int tflTag = 0x1f97;
        public static final int themeArrow = 0x1f98;
        public static final int third_app_dl_progress_text = 0x1f99;
        public static final int third_app_dl_progressbar = 0x1f9a;
        public static final int third_app_warn_text = 0x1f9b;
        public static final int time = 0x1f9c;
        public static final int time_edit = 0x1f9d;
        public static final int time_layout = 0x1f9e;
        public static final int timepicker = 0x1f9f;
        public static final int timer = 0x1fa0;
        public static final int timer_tip = 0x1fa1;
        public static final int timer_tip_container = 0x1fa2;
        public static final int tip = 0x1fa3;
        public static final int tip1 = 0x1fa4;
        public static final int tipOne = 0x1fa5;
        public static final int tipThree = 0x1fa6;
        public static final int tipTwo = 0x1fa7;
        public static final int tip_label = 0x1fa8;
        public static final int tips_btn = 0x1fa9;
        public static final int tips_layout = 0x1faa;
        public static final int tips_msg = 0x1fab;
        public static final int title = 0x1fac;
        public static final int titleAboutHe = 0x1fad;
        public static final int titleBaseInfo = 0x1fae;
        public static final int titleCity = 0x1faf;
        public static final int titleCount = 0x1fb0;
        public static final int titleDividerNoCustom = 0x1fb1;
        public static final int titleGame = 0x1fb2;
        public static final int titleHead = 0x1fb3;
        public static final int titleHeadHint = 0x1fb4;
        public static final int titleId = 0x1fb5;
        public static final int titleLevel = 0x1fb6;
        public static final int titleMode = 0x1fb7;
        public static final int titleName = 0x1fb8;
        public static final int titlePicWall = 0x1fb9;
        public static final int titlePwd = 0x1fba;
        public static final int titleServer = 0x1fbb;
        public static final int titleType = 0x1fbc;
        public static final int titleUserGameLabel = 0x1fbd;
        public static final int titleUserLabel = 0x1fbe;
        public static final int titleUserSoundLabel = 0x1fbf;
        public static final int titleUserTech = 0x1fc0;
        public static final int titleView = 0x1fc1;
        /**
         * The underscore (0x5F) sorts after every uppercase letter (0x5A at most). That puts
         * titleXZ at 0x1fc2, ahead of title_bar at 0x1fc3.
         */
        public static final int titleXZ = 0x1fc2;
        public static final int title_bar = 0x1fc3;
        public static final int title_bar_back_button = 0x1fc4;
        public static final int title_bar_right = 0x1fc5;
        public static final int title_bar_sound_button = 0x1fc6;
        public static final int title_bar_title = 0x1fc7;
        public static final int title_bar_title_second = 0x1fc8;
        public static final int title_bar_top_ll = 0x1fc9;
        public static final int title_container = 0x1fca;
        public static final int title_content_layout = 0x1fcb;
        public static final int title_label = 0x1fcc;
        public static final int title_layout = 0x1fcd;
        public static final int title_playing = 0x1fce;
        public static final int title_template = 0x1fcf;
        public static final int title_view = 0x1fd0;
        /**
         * Lowercase letters sort after the underscore, so titles (0x1fd1) follows every title_
         * name, with title_view at 0x1fd0 just before it.
         */
        public static final int titles = 0x1fd1;
        public static final int toggle = 0x1fd2;
        public static final int toggle_layout = 0x1fd3;
        public static final int toolbar = 0x1fd4;
        public static final int toolbar_title = 0x1fd5;
        public static final int top = 0x1fd6;
        public static final int topCard = 0x1fd7;
        public static final int topContent = 0x1fd8;
        public static final int topDes = 0x1fd9;
        public static final int topLayout = 0x1fda;
        public static final int topPanel = 0x1fdb;
        public static final int topPlay = 0x1fdc;
        public static final int top_divider_line = 0x1fdd;
        public static final int top_img = 0x1fde;
        public static final int top_line = 0x1fdf;
        public static final int top_list = 0x1fe0;
        public static final int top_rel = 0x1fe1;
        public static final int topbar = 0x1fe2;
        public static final int topbar2 = 0x1fe3;
        public static final int topbar_right_browser_more = 0x1fe4;
        public static final int topbar_right_btn = 0x1fe5;
        public static final int topbar_right_icon = 0x1fe6;
        public static final int topbar_right_kefu = 0x1fe7;
        public static final int topbar_right_text = 0x1fe8;
        public static final int touchLayer = 0x1fe9;
        public static final int touch_outside = 0x1fea;
        public static final int toyger_circle_detecting_page = 0x1feb;
        public static final int toyger_circle_pattern_component = 0x1fec;
        public static final int toyger_circle_pattern_upload_info = 0x1fed;
        public static final int toyger_circle_round_inner = 0x1fee;
        public static final int toyger_circle_round_outer_bak = 0x1fef;
        public static final int toyger_circle_round_processbar = 0x1ff0;
        public static final int toyger_circle_surfaceview = 0x1ff1;
        public static final int toyger_garfield_dialog_btn_divide = 0x1ff2;
        public static final int toyger_general_dialog_btn_cancel = 0x1ff3;
        public static final int toyger_general_dialog_btn_cancel_center = 0x1ff4;
        public static final int toyger_general_dialog_btn_confirm = 0x1ff5;
        public static final int toyger_general_dialog_buttons = 0x1ff6;
        public static final int toyger_general_dialog_content = 0x1ff7;
        public static final int toyger_general_dialog_content_sub_title = 0x1ff8;
        public static final int toyger_general_dialog_content_title = 0x1ff9;
        public static final int toyger_general_dialog_protocol = 0x1ffa;
        public static final int trans_fail_icon = 0x1ffb;
        public static final int transitionToEnd = 0x1ffc;
        public static final int transitionToStart = 0x1ffd;
        public static final int transition_current_scene = 0x1ffe;
        public static final int transition_layout_save = 0x1fff;
        /**
         * The sequence runs straight from 0x1fff to 0x2000 with no gap or skipped value; nothing
         * in this class treats that boundary differently.
         */
        public static final int transition_position = 0x2000;
        public static final int transition_scene_layoutid_cache = 0x2001;
        public static final int transition_transform = 0x2002;
        public static final int triangle = 0x2003;
        /**
         * A name sorts before any longer name that starts with it, and digits sort before letters.
         * So tv (0x2004) comes before tv01 (0x2005), which comes before tvActName (0x2006).
         */
        public static final int tv = 0x2004;
        public static final int tv01 = 0x2005;
        public static final int tvActName = 0x2006;
        public static final int tvAction = 0x2007;
        public static final int tvAddress = 0x2008;
        public static final int tvAge = 0x2009;
        public static final int tvAgreement = 0x200a;
        public static final int tvAre = 0x200b;
        public static final int tvAreMore = 0x200c;
        public static final int tvAreTip = 0x200d;
        public static final int tvAssistPercent = 0x200e;
        public static final int tvAssistTimbre = 0x200f;
        public static final int tvAttention = 0x2010;
        public static final int tvBH = 0x2011;
        public static final int tvBgName = 0x2012;
        public static final int tvBga = 0x2013;
        public static final int tvBind = 0x2014;
        public static final int tvBirthday = 0x2015;
        public static final int tvBoy = 0x2016;
        public static final int tvBuy = 0x2017;
        public static final int tvCType = 0x2018;
        public static final int tvCancel = 0x2019;
        public static final int tvCardContent = 0x201a;
        public static final int tvCate = 0x201b;
        public static final int tvCateName = 0x201c;
        public static final int tvCategory = 0x201d;
        public static final int tvCategoryName = 0x201e;
        public static final int tvChatCount = 0x201f;
        public static final int tvCity = 0x2020;
        public static final int tvClaim = 0x2021;
        public static final int tvCode = 0x2022;
        public static final int tvConstellation = 0x2023;
        public static final int tvContactName = 0x2024;
        public static final int tvContent = 0x2025;
        public static final int tvContent1 = 0x2026;
        public static final int tvContent2 = 0x2027;
        public static final int tvCopy = 0x2028;
        public static final int tvCount = 0x2029;
        public static final int tvCount1 = 0x202a;
        public static final int tvCount2 = 0x202b;
        /**
         * tvCount3 sorts before tvCountry because the digit '3' is below 'r'. That keeps tvCount,
         * tvCount1, tvCount2 and tvCount3 contiguous at 0x2029 to 0x202c, with tvCountry at
         * 0x202d.
         */
        public static final int tvCount3 = 0x202c;
        public static final int tvCountry = 0x202d;
        public static final int tvCoupon = 0x202e;
        public static final int tvCustom = 0x202f;
        public static final int tvCustomSym = 0x2030;
        public static final int tvDataWelcome = 0x2031;
        public static final int tvDate = 0x2032;
        public static final int tvDateTip = 0x2033;
        public static final int tvDes = 0x2034;
        public static final int tvDesc = 0x2035;
        public static final int tvDese = 0x2036;
        public static final int tvDiamond = 0x2037;
        public static final int tvDislike = 0x2038;
        public static final int tvDuring = 0x2039;
        public static final int tvEndTime = 0x203a;
        public static final int tvError = 0x203b;
        public static final int tvEvaluate = 0x203c;
        public static final int tvExamineTip = 0x203d;
        public static final int tvExamineTitle = 0x203e;
        public static final int tvFilter = 0x203f;
        public static final int tvFilterAll = 0x2040;
        public static final int tvFilterCity = 0x2041;
        public static final int tvFilterLv = 0x2042;
        public static final int tvFilterNew = 0x2043;
        public static final int tvFilterOnline = 0x2044;
        public static final int tvFollow = 0x2045;
        public static final int tvForget = 0x2046;
        public static final int tvGameCount = 0x2047;
        public static final int tvGameName = 0x2048;
        public static final int tvGender = 0x2049;
        public static final int tvGift1 = 0x204a;
        public static final int tvGift2 = 0x204b;
        public static final int tvGift3 = 0x204c;
        public static final int tvGiftDes = 0x204d;
        public static final int tvGiftName = 0x204e;
        public static final int tvGirl = 0x204f;
        public static final int tvGod = 0x2050;
        public static final int tvGodNick = 0x2051;
        public static final int tvGodSwitch = 0x2052;
        public static final int tvGoodsType = 0x2053;
        public static final int tvGuildName = 0x2054;
        public static final int tvHall = 0x2055;
        public static final int tvHint = 0x2056;
        public static final int tvId = 0x2057;
        public static final int tvIdentity = 0x2058;
        public static final int tvInfo = 0x2059;
        public static final int tvInformation = 0x205a;
        public static final int tvJcDes = 0x205b;
        public static final int tvJump = 0x205c;
        public static final int tvKingName = 0x205d;
        public static final int tvKingTip = 0x205e;
        public static final int tvLable = 0x205f;
        public static final int tvLable2 = 0x2060;
        public static final int tvLevel = 0x2061;
        public static final int tvLight = 0x2062;
        public static final int tvLike = 0x2063;
        public static final int tvLimit = 0x2064;
        public static final int tvLocation = 0x2065;
        public static final int tvLocationTip = 0x2066;
        public static final int tvLoginCode = 0x2067;
        public static final int tvLoginPwd = 0x2068;
        public static final int tvLuckValue1 = 0x2069;
        public static final int tvLuckValue2 = 0x206a;
        public static final int tvMagicName = 0x206b;
        public static final int tvMainPercent = 0x206c;
        public static final int tvMainTimbre = 0x206d;
        public static final int tvManagerTip = 0x206e;
        public static final int tvMat = 0x206f;
        public static final int tvMinute = 0x2070;
        public static final int tvMoney = 0x2071;
        public static final int tvMore = 0x2072;
        public static final int tvMsgNum = 0x2073;
        public static final int tvMultiple = 0x2074;
        public static final int tvName = 0x2075;
        /**
         * tvName111 falls between tvName (0x2075) and tvName2 (0x2077) for the same reason as
         * textView19: only the first differing character, '1' against '2', decides the order.
         */
        public static final int tvName111 = 0x2076;
        public static final int tvName2 = 0x2077;
        public static final int tvNew = 0x2078;
        public static final int tvNewGod = 0x2079;
        public static final int tvNick = 0x207a;
        public static final int tvNickname = 0x207b;
        public static final int tvNotActive = 0x207c;
        public static final int tvNum = 0x207d;
        public static final int tvOneDiamond = 0x207e;
        public static final int tvOneKey = 0x207f;
        public static final int tvOneNum = 0x2080;
        public static final int tvOneTicket = 0x2081;
        public static final int tvOperation = 0x2082;
        public static final int tvOrderAmount = 0x2083;
        public static final int tvOrderPro = 0x2084;
        public static final int tvOwner = 0x2085;
        public static final int tvPType = 0x2086;
        public static final int tvPV = 0x2087;
        public static final int tvPassword = 0x2088;
        public static final int tvPayMoney = 0x2089;
        public static final int tvPhone = 0x208a;
        public static final int tvPlatform = 0x208b;
        public static final int tvPlay = 0x208c;
        public static final int tvPlayerCate = 0x208d;
        public static final int tvPlayerNick = 0x208e;
        public static final int tvPool = 0x208f;
        public static final int tvPopularity = 0x2090;
        public static final int tvPosition = 0x2091;
        public static final int tvPrestige = 0x2092;
        public static final int tvPrice = 0x2093;
        public static final int tvPrizeName = 0x2094;
        public static final int tvPrizeNameOne = 0x2095;
        public static final int tvPrizeNum = 0x2096;
        public static final int tvProTip = 0x2097;
        public static final int tvProb = 0x2098;
        public static final int tvProtocol = 0x2099;
        /**
         * tvPv differs from tvPV (0x2087) only in case. Java names are case-sensitive, so these
         * are separate fields with separate values. Uppercase 'V' places tvPV before tvPassword,
         * while tvPv sorts after tvProtocol.
         */
        public static final int tvPv = 0x209a;
        public static final int tvQpDesc = 0x209b;
        public static final int tvRecharge = 0x209c;
        public static final int tvRecord = 0x209d;
        public static final int tvResultTip = 0x209e;
        public static final int tvRight = 0x209f;
        public static final int tvRole = 0x20a0;
        public static final int tvRoleDetail = 0x20a1;
        public static final int tvRoleName = 0x20a2;
        public static final int tvRoleSet = 0x20a3;
        public static final int tvRoom = 0x20a4;
        public static final int tvRoom2 = 0x20a5;
        public static final int tvRoomId = 0x20a6;
        public static final int tvRoomName = 0x20a7;
        public static final int tvRoomNum = 0x20a8;
        public static final int tvRule = 0x20a9;
        public static final int tvSafetyTip = 0x20aa;
        public static final int tvScore = 0x20ab;
        public static final int tvSearch = 0x20ac;
        public static final int tvService = 0x20ad;
        public static final int tvServiceArea = 0x20ae;
        public static final int tvServiceLocation = 0x20af;
        public static final int tvServicePrice = 0x20b0;
        public static final int tvServiceTime = 0x20b1;
        public static final int tvSet = 0x20b2;
        public static final int tvSettlement = 0x20b3;
        public static final int tvShare = 0x20b4;
        public static final int tvShareUser = 0x20b5;
        public static final int tvSign = 0x20b6;
        public static final int tvStar = 0x20b7;
        public static final int tvStart2End = 0x20b8;
        public static final int tvState = 0x20b9;
        public static final int tvStatus = 0x20ba;
        public static final int tvSubTitle = 0x20bb;
        public static final int tvTenDiamond = 0x20bc;
        public static final int tvTenTicket = 0x20bd;
        public static final int tvThirdPercent = 0x20be;
        public static final int tvThirdTimbre = 0x20bf;
        public static final int tvThirtyDiamond = 0x20c0;
        public static final int tvTime = 0x20c1;
        public static final int tvTimeTip = 0x20c2;
        public static final int tvTip = 0x20c3;
        public static final int tvTip1 = 0x20c4;
        public static final int tvTitle = 0x20c5;
        public static final int tvToday = 0x20c6;
        public static final int tvTopGift = 0x20c7;
        public static final int tvTotal = 0x20c8;
        public static final int tvTotalDiamond = 0x20c9;
        public static final int tvTotalPrice = 0x20ca;
        public static final int tvType = 0x20cb;
        public static final int tvTypeName = 0x20cc;
        public static final int tvUid = 0x20cd;
        public static final int tvUnion = 0x20ce;
        public static final int tvUnit = 0x20cf;
        public static final int tvValue = 0x20d0;
        public static final int tvVideo = 0x20d1;
        public static final int tvVoice = 0x20d2;
        public static final int tvVoiceTime = 0x20d3;
        public static final int tvVoiceType = 0x20d4;
        public static final int tvVoid = 0x20d5;
        public static final int tvWelcome = 0x20d6;
        /**
         * Case still decides order after the underscore. tv_PlayPause, tv_Quit and tv_Stop (0x20d7
         * to 0x20d9) come before tv_a (0x20da) because uppercase letters sort below lowercase
         * ones. The tv_ group as a whole starts after tvWelcome (0x20d6), since any uppercase
         * letter sorts below the underscore.
         */
        public static final int tv_PlayPause = 0x20d7;
        public static final int tv_Quit = 0x20d8;
        public static final int tv_Stop = 0x20d9;
        public static final int tv_a = 0x20da;
        public static final int tv_a_rank_name = 0x20db;
        public static final int tv_accusation = 0x20dc;
        public static final int tv_actual_amount = 0x20dd;
        public static final int tv_add_black = 0x20de;
        public static final int tv_age = 0x20df;
        public static final int tv_age_city = 0x20e0;
        public static final int tv_ali_pic_code_title = 0x20e1;
        public static final int tv_amount = 0x20e2;
        public static final int tv_amount_title = 0x20e3;
        public static final int tv_animation = 0x20e4;
        public static final int tv_attention = 0x20e5;
        public static final int tv_attentioned = 0x20e6;
        public static final int tv_autor = 0x20e7;
        public static final int tv_bangdan = 0x20e8;
        public static final int tv_bank_bind_phone = 0x20e9;
        public static final int tv_bank_card = 0x20ea;
        public static final int tv_bank_idcard = 0x20eb;
        public static final int tv_bank_money_tip = 0x20ec;
        public static final int tv_bank_pic_code_title = 0x20ed;
        public static final int tv_bank_real_name = 0x20ee;
        public static final int tv_bank_rmb = 0x20ef;
        public static final int tv_bank_send_yzm = 0x20f0;
        public static final int tv_bank_transaction_fee = 0x20f1;
        public static final int tv_bank_yue = 0x20f2;
        public static final int tv_bank_yzm_title = 0x20f3;
        public static final int tv_bankcard_title = 0x20f4;
        public static final int tv_begin_count = 0x20f5;
        public static final int tv_bili = 0x20f6;
        public static final int tv_bind_phone = 0x20f7;
        public static final int tv_birthday = 0x20f8;
        public static final int tv_blind_state = 0x20f9;
        public static final int tv_board_answer = 0x20fa;
        public static final int tv_board_score = 0x20fb;
        public static final int tv_board_total_score = 0x20fc;
        public static final int tv_boss = 0x20fd;
        public static final int tv_boss_title = 0x20fe;
        public static final int tv_box = 0x20ff;
        public static final int tv_box_count = 0x2100;
        public static final int tv_box_name = 0x2101;
        public static final int tv_box_type = 0x2102;
        public static final int tv_boy = 0x2103;
        public static final int tv_brand = 0x2104;
        public static final int tv_bri_mess_rev = 0x2105;
        public static final int tv_bri_mess_send = 0x2106;
        public static final int tv_bri_name_rev = 0x2107;
        public static final int tv_bri_name_send = 0x2108;
        public static final int tv_bri_target_rev = 0x2109;
        public static final int tv_bri_target_send = 0x210a;
        public static final int tv_buttom_word = 0x210b;
        public static final int tv_cache_size = 0x210c;
        public static final int tv_cagetory_name = 0x210d;
        public static final int tv_caifu = 0x210e;
        public static final int tv_caifu_2 = 0x210f;
        public static final int tv_caifu_3 = 0x2110;
        public static final int tv_caifu_value = 0x2111;
        public static final int tv_camera_tip = 0x2112;
        public static final int tv_cancel = 0x2113;
        public static final int tv_change = 0x2114;
        public static final int tv_chat = 0x2115;
        public static final int tv_check_all = 0x2116;
        public static final int tv_checked = 0x2117;
        public static final int tv_chongzhi = 0x2118;
        public static final int tv_choose_word_player_nick = 0x2119;
        public static final int tv_city = 0x211a;
        public static final int tv_click_privacy = 0x211b;
        public static final int tv_close_mic = 0x211c;
        public static final int tv_code = 0x211d;
        public static final int tv_code_title = 0x211e;
        public static final int tv_comment = 0x211f;
        public static final int tv_conference = 0x2120;
        public static final int tv_conference_status = 0x2121;
        public static final int tv_confirm = 0x2122;
        public static final int tv_content = 0x2123;
        public static final int tv_copy_link = 0x2124;
        public static final int tv_counp_name = 0x2125;
        public static final int tv_count = 0x2126;
        public static final int tv_count_down = 0x2127;
        public static final int tv_count_key = 0x2128;
        public static final int tv_countdown = 0x2129;
        public static final int tv_countdown2 = 0x212a;
        public static final int tv_coupon = 0x212b;
        public static final int tv_coupon_choose = 0x212c;
        public static final int tv_coupon_key = 0x212d;
        public static final int tv_coupon_name = 0x212e;
        public static final int tv_current_price = 0x212f;
        public static final int tv_d_rank_name = 0x2130;
        public static final int tv_daidai_id = 0x2131;
        public static final int tv_daidai_number = 0x2132;
        public static final int tv_danmu_count = 0x2133;
        public static final int tv_dashang = 0x2134;
        public static final int tv_dashen = 0x2135;
        public static final int tv_date = 0x2136;
        public static final int tv_date_time = 0x2137;
        public static final int tv_day = 0x2138;
        public static final int tv_des = 0x2139;
        public static final int tv_desc = 0x213a;
        public static final int tv_dialog_info = 0x213b;
        public static final int tv_dialog_info_2 = 0x213c;
        public static final int tv_dialog_title = 0x213d;
        public static final int tv_diamond = 0x213e;
        public static final int tv_diamond_num = 0x213f;
        public static final int tv_disbursements_diamond = 0x2140;
        public static final int tv_discount_diamond = 0x2141;
        public static final int tv_draw_name = 0x2142;
        public static final int tv_duration = 0x2143;
        public static final int tv_during = 0x2144;
        public static final int tv_eight = 0x2145;
        public static final int tv_empty = 0x2146;
        public static final int tv_empty_text = 0x2147;
        public static final int tv_end = 0x2148;
        public static final int tv_end_level = 0x2149;
        public static final int tv_end_time = 0x214a;
        public static final int tv_enter_conference = 0x214b;
        public static final int tv_enter_room = 0x214c;
        public static final int tv_exchange = 0x214d;
        public static final int tv_expand = 0x214e;
        public static final int tv_explain = 0x214f;
        public static final int tv_explain_btn = 0x2150;
        public static final int tv_fans = 0x2151;
        public static final int tv_fans_num = 0x2152;
        public static final int tv_finish = 0x2153;
        public static final int tv_folder_name = 0x2154;
        public static final int tv_from_name = 0x2155;
        public static final int tv_func_name = 0x2156;
        public static final int tv_game = 0x2157;
        public static final int tv_game_key = 0x2158;
        public static final int tv_game_name = 0x2159;
        public static final int tv_game_type = 0x215a;
        public static final int tv_gap = 0x215b;
        public static final int tv_gift_coast = 0x215c;
        public static final int tv_gift_count = 0x215d;
        public static final int tv_gift_name = 0x215e;
        public static final int tv_gift_name_and_count = 0x215f;
        public static final int tv_gift_num = 0x2160;
        public static final int tv_gift_receiver = 0x2161;
        public static final int tv_gift_type = 0x2162;
        public static final int tv_girl = 0x2163;
        public static final int tv_god_mic_content = 0x2164;
        public static final int tv_god_name = 0x2165;
        public static final int tv_guanfang = 0x2166;
        public static final int tv_head_01 = 0x2167;
        public static final int tv_head_02 = 0x2168;
        public static final int tv_head_03 = 0x2169;
        public static final int tv_head_04 = 0x216a;
        public static final int tv_heart_beat = 0x216b;
        public static final int tv_heart_value = 0x216c;
        public static final int tv_hit_letter = 0x216d;
        public static final int tv_hot = 0x216e;
        public static final int tv_i_know = 0x216f;
        public static final int tv_id = 0x2170;
        public static final int tv_id_card = 0x2171;
        public static final int tv_id_no = 0x2172;
        public static final int tv_ignore = 0x2173;
        public static final int tv_image_count = 0x2174;
        public static final int tv_img_num = 0x2175;
        public static final int tv_in_live_room = 0x2176;
        public static final int tv_index = 0x2177;
        public static final int tv_isGif = 0x2178;
        public static final int tv_is_online = 0x2179;
        public static final int tv_isneed = 0x217a;
        public static final int tv_join_tip = 0x217b;
        public static final int tv_kickout = 0x217c;
        public static final int tv_laba_content = 0x217d;
        public static final int tv_laba_count = 0x217e;
        public static final int tv_laba_nick = 0x217f;
        public static final int tv_label = 0x2180;
    }

    /**
     * The lowercase nested name is deliberate: it lets ids read as R2.string.name. Every member
     * here is a plain int, so lookups need no instance and no initialisation order to go wrong.
     * String values run from 0x0000276c to 0x00002799 and from 12586 to 13057, with no gaps in
     * either run, one per field in listing order. Neither range overlaps the style values below, so
     * an int taken from one class never equals one from the other.
     */
    public static final class string {
      /**
       * This is the only name in this class that begins with a capital letter. Because of that it
       * sorts first and takes the lowest value, 0x0000276c. Renaming it to lower case would change
       * where it sorts.
       */
      public static final int Playback_failed=0x0000276c;
      public static final int abc_action_bar_home_description=0x0000276d;
      public static final int abc_action_bar_up_description=0x0000276e;
      public static final int abc_action_menu_overflow_description=0x0000276f;
      public static final int abc_action_mode_done=0x00002770;
      public static final int abc_activity_chooser_view_see_all=0x00002771;
      public static final int abc_activitychooserview_choose_application=0x00002772;
      public static final int abc_capital_off=0x00002773;
      public static final int abc_capital_on=0x00002774;
      public static final int abc_menu_alt_shortcut_label=0x00002775;
      public static final int abc_menu_ctrl_shortcut_label=0x00002776;
      public static final int abc_menu_delete_shortcut_label=0x00002777;
      public static final int abc_menu_enter_shortcut_label=0x00002778;
      public static final int abc_menu_function_shortcut_label=0x00002779;
      public static final int abc_menu_meta_shortcut_label=0x0000277a;
      public static final int abc_menu_shift_shortcut_label=0x0000277b;
      public static final int abc_menu_space_shortcut_label=0x0000277c;
      public static final int abc_menu_sym_shortcut_label=0x0000277d;
      public static final int abc_prepend_shortcut_label=0x0000277e;
      public static final int abc_search_hint=0x0000277f;
      public static final int abc_searchview_description_clear=0x00002780;
      public static final int abc_searchview_description_query=0x00002781;
      public static final int abc_searchview_description_search=0x00002782;
      public static final int abc_searchview_description_submit=0x00002783;
      public static final int abc_searchview_description_voice=0x00002784;
      public static final int abc_shareactionprovider_share_with=0x00002785;
      public static final int abc_shareactionprovider_share_with_application=0x00002786;
      public static final int abc_toolbar_collapse_description=0x00002787;
      public static final int about=0x00002788;
      public static final int about_clear_msg_history=0x00002789;
      public static final int account_setting=0x0000278a;
      public static final int account_yue=0x0000278b;
      public static final int ack_msg_info=0x0000278c;
      public static final int ack_msg_tip=0x0000278d;
      public static final int add=0x0000278e;
      public static final int add_black_success=0x0000278f;
      public static final int add_black_tip=0x00002790;
      public static final int add_buddy=0x00002791;
      public static final int add_friend=0x00002792;
      public static final int add_friend_self_tip=0x00002793;
      public static final int add_friend_verify_tip=0x00002794;
      public static final int add_to_blacklist=0x00002795;
      public static final int advanced_team=0x00002796;
      /**
       * These names are used exactly as written, and a reference must match every character. The
       * three values continue the sequence without a break: 0x00002797, 0x00002798 and 0x00002799.
       */
      public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470=0x00002797;
      public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F=0x00002798;
      public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x00002799;

        public static final int
                msg_res_wealth_free_count = 12586,
                msg_res_wealth_know = 12587,
                msg_res_wealth_level = 12588,
                msg_res_wealth_no = 12589,
                msg_res_wealth_privilege = 12590,
                msg_res_wealth_zj = 12591,
                msg_res_welcome = 12592,
                msg_res_wheat = 12593,
                msg_res_who_look_me_title = 12594,
                msg_res_wish = 12595,
                msg_res_with_anchor = 12596,
                msg_res_with_anchor_call = 12597,
                msg_res_with_anchor_know = 12598,
                msg_res_with_anchor_line = 12599,
                msg_res_with_anchor_line_cancel = 12600,
                msg_res_with_anchor_pk = 12601,
                msg_res_withdraw_address_no = 12602,
                msg_res_withdraw_agree = 12603,
                msg_res_withdraw_ali = 12604,
                msg_res_withdraw_ali_account = 12605,
                msg_res_withdraw_ali_name = 12606,
                msg_res_withdraw_ali_tip = 12607,
                msg_res_withdraw_bank_card = 12608,
                msg_res_withdraw_bank_card_no = 12609,
                msg_res_withdraw_bank_phone = 12610,
                msg_res_withdraw_bank_phone_tip = 12611,
                msg_res_withdraw_mode = 12612,
                msg_res_withdraw_phone_auth = 12613,
                msg_res_withdraw_phone_tip = 12614,
                msg_res_withdraw_tk = 12615,
                msg_res_withdraw_xieyi = 12616,
                msg_res_xieyi = 12617,
                msg_res_xieyi_tip = 12618,
                msg_res_yijian_guanzhu = 12619,
                msg_res_yijian_tuijain = 12620,
                msg_res_yinsi = 12621,
                msg_res_you_location = 12622,
                msg_res_your_other_half = 12623,
                msg_res_youth_join = 12624,
                msg_res_youth_open = 12625,
                msg_res_yuan = 12626,
                msg_res_zdt = 12627,
                msg_res_zero = 12628,
                msg_search = 12629,
                msg_search_limit = 12630,
                msg_setting_on_off = 12631,
                msg_setting_say_hello_off = 12632,
                msg_setting_say_hello_on = 12633,
                msg_setting_sys_off = 12634,
                msg_setting_sys_on = 12635,
                msg_speaker = 12636,
                msg_type_audio = 12637,
                msg_type_image = 12638,
                mtrl_badge_numberless_content_description = 12639,
                mtrl_chip_close_icon_content_description = 12640,
                mtrl_exceed_max_badge_number_content_description = 12641,
                mtrl_exceed_max_badge_number_suffix = 12642,
                mtrl_picker_a11y_next_month = 12643,
                mtrl_picker_a11y_prev_month = 12644,
                mtrl_picker_announce_current_selection = 12645,
                mtrl_picker_cancel = 12646,
                mtrl_picker_confirm = 12647,
                mtrl_picker_date_header_selected = 12648,
                mtrl_picker_date_header_title = 12649,
                mtrl_picker_date_header_unselected = 12650,
                mtrl_picker_day_of_week_column_header = 12651,
                mtrl_picker_invalid_format = 12652,
                mtrl_picker_invalid_format_example = 12653,
                mtrl_picker_invalid_format_use = 12654,
                mtrl_picker_invalid_range = 12655,
                mtrl_picker_navigate_to_year_description = 12656,
                mtrl_picker_out_of_range = 12657,
                mtrl_picker_range_header_only_end_selected = 12658,
                mtrl_picker_range_header_only_start_selected = 12659,
                mtrl_picker_range_header_selected = 12660,
                mtrl_picker_range_header_title = 12661,
                mtrl_picker_range_header_unselected = 12662,
                mtrl_picker_save = 12663,
                mtrl_picker_text_input_date_hint = 12664,
                mtrl_picker_text_input_date_range_end_hint = 12665,
                mtrl_picker_text_input_date_range_start_hint = 12666,
                mtrl_picker_text_input_day_abbr = 12667,
                mtrl_picker_text_input_month_abbr = 12668,
                mtrl_picker_text_input_year_abbr = 12669,
                mtrl_picker_toggle_to_calendar_input_mode = 12670,
                mtrl_picker_toggle_to_day_selection = 12671,
                mtrl_picker_toggle_to_text_input_mode = 12672,
                mtrl_picker_toggle_to_year_selection = 12673,
                multi_image_compressed_size = 12674,
                multiport_logging = 12675,
                multiport_logout = 12676,
                multiport_manager = 12677,
                multiport_push = 12678,
                mute_duration = 12679,
                mute_msg = 12680,
                my_diamond = 12681,
                my_give = 12682,
                my_gold_coin = 12683,
                my_good_at = 12684,
                my_location = 12685,
                my_receive = 12686,
                my_receive_gift = 12687,
                my_team_card = 12688,
                net_broken = 12689,
                network_bad = 12690,
                network_excellent = 12691,
                network_good = 12692,
                network_is_not_available = 12693,
                network_poor = 12694,
                new_room_black_list = 12695,
                next_step = 12696,
                nickname = 12697,
                nickname_empty = 12698,
                nim_robot_title = 12699,
                nim_status_bar_audio_message = 12700,
                nim_status_bar_custom_message = 12701,
                nim_status_bar_file_message = 12702,
                nim_status_bar_hidden_msg_content = 12703,
                nim_status_bar_image_message = 12704,
                nim_status_bar_location_message = 12705,
                nim_status_bar_multi_messages_incoming = 12706,
                nim_status_bar_notification_message = 12707,
                nim_status_bar_ticker_text = 12708,
                nim_status_bar_unsupported_message = 12709,
                nim_status_bar_video_message = 12710,
                nim_status_connecting = 12711,
                nim_status_logining = 12712,
                nim_status_unlogin = 12713,
                no_announcement = 12714,
                no_apply = 12715,
                no_disturb = 12716,
                no_disturb_tips = 12717,
                no_flash = 12718,
                no_normal_team = 12719,
                no_permission = 12720,
                no_team = 12721,
                normal_team = 12722,
                normal_team_invalid_tip = 12723,
                normal_team_name = 12724,
                normal_team_not_exist = 12725,
                not_allow_empty = 12726,
                not_yet = 12727,
                notice_content = 12728,
                notification_open_tip = 12729,
                now_allow_space = 12730,
                off_line = 12731,
                ok = 12732,
                on_line = 12733,
                on_line_busy = 12734,
                on_line_mac = 12735,
                on_line_pc = 12736,
                on_line_web = 12737,
                online = 12738,
                open = 12739,
                open_ali = 12740,
                open_mic = 12741,
                open_rp = 12742,
                operation_too_frequent = 12743,
                operation_too_frequent_one = 12744,
                order = 12745,
                other = 12746,
                over_team_capacity = 12747,
                over_team_member_capacity = 12748,
                password_toggle_content_description = 12749,
                path_password_eye = 12750,
                path_password_eye_mask_strike_through = 12751,
                path_password_eye_mask_visible = 12752,
                path_password_strike_through = 12753,
                payment = 12754,
                peiwan_tip = 12755,
                peiwan_tip2 = 12756,
                peiwan_tip3 = 12757,
                permission_is_not_available = 12758,
                personal_switch = 12759,
                phone = 12760,
                phone_code = 12761,
                phone_error = 12762,
                phone_number = 12763,
                phone_tip_hint = 12764,
                pic_and_video = 12765,
                picker_image_album_empty = 12766,
                picker_image_album_loading = 12767,
                picker_image_error = 12768,
                picker_image_exceed_max_image_select = 12769,
                picker_image_folder = 12770,
                picker_image_folder_info = 12771,
                picker_image_preview = 12772,
                picker_image_preview_original = 12773,
                picker_image_preview_original_select = 12774,
                picker_image_send = 12775,
                picker_image_send_select = 12776,
                pickerview_cancel = 12777,
                pickerview_day = 12778,
                pickerview_hours = 12779,
                pickerview_minutes = 12780,
                pickerview_month = 12781,
                pickerview_seconds = 12782,
                pickerview_submit = 12783,
                pickerview_year = 12784,
                picture_all_audio = 12785,
                picture_audio = 12786,
                picture_audio_empty = 12787,
                picture_audio_error = 12788,
                picture_camera = 12789,
                picture_camera_roll = 12790,
                picture_cancel = 12791,
                picture_completed = 12792,
                picture_confirm = 12793,
                picture_done = 12794,
                picture_done_front_num = 12795,
                picture_empty = 12796,
                picture_empty_audio_title = 12797,
                picture_empty_title = 12798,
                picture_error = 12799,
                picture_jurisdiction = 12800,
                picture_long_chart = 12801,
                picture_message_max_num = 12802,
                picture_message_video_max_num = 12803,
                picture_min_img_num = 12804,
                picture_min_video_num = 12805,
                picture_pause_audio = 12806,
                picture_photograph = 12807,
                picture_play_audio = 12808,
                picture_please = 12809,
                picture_please_select = 12810,
                picture_preview = 12811,
                picture_prompt = 12812,
                picture_prompt_content = 12813,
                picture_quit_audio = 12814,
                picture_record_video = 12815,
                picture_rule = 12816,
                picture_save_error = 12817,
                picture_save_fail = 12818,
                picture_save_success = 12819,
                picture_save_to = 12820,
                picture_stop_audio = 12821,
                picture_take_picture = 12822,
                picture_tape = 12823,
                picture_video_error = 12824,
                picture_video_toast = 12825,
                picture_warning = 12826,
                play = 12827,
                play_whit_him = 12828,
                please_bindcard = 12829,
                please_enter_bank_card = 12830,
                please_enter_withdraw_method = 12831,
                please_finish_realname = 12832,
                please_input_name = 12833,
                please_install_zfb = 12834,
                prepare_data = 12835,
                private_chat = 12836,
                project_id = 12837,
                push_cat_body = 12838,
                push_cat_head = 12839,
                push_no_detail = 12840,
                qmui_tool_fixellipsize = 12841,
                qq = 12842,
                quit_normal_team = 12843,
                quit_normal_team_failed = 12844,
                quit_normal_team_success = 12845,
                quit_team = 12846,
                quit_team_failed = 12847,
                quit_team_success = 12848,
                reach_capacity = 12849,
                reach_team_member_capacity = 12850,
                readed = 12851,
                real_name = 12852,
                recapture = 12853,
                recent_sticky = 12854,
                recharge_sure_zero = 12855,
                record_audio = 12856,
                record_audio_end = 12857,
                recording_cancel = 12858,
                recording_cancel_tip = 12859,
                recording_error = 12860,
                recording_init_failed = 12861,
                recording_max_time = 12862,
                red_packet = 12863,
                reduce_live_clarity = 12864,
                register = 12865,
                register_account_tip = 12866,
                register_failed = 12867,
                register_nick_name_tip = 12868,
                register_password_tip = 12869,
                register_success = 12870,
                registering = 12871,
                reject = 12872,
                remove = 12873,
                remove_black_failed = 12874,
                remove_black_success = 12875,
                remove_friend = 12876,
                remove_friend_success = 12877,
                remove_friend_tip = 12878,
                remove_from_blacklist = 12879,
                remove_member = 12880,
                remove_member_failed = 12881,
                remove_member_success = 12882,
                repeat_download_message = 12883,
                repeat_send_has_blank = 12884,
                repeat_send_message = 12885,
                rerecord = 12886,
                reupload = 12887,
                revoke_failed = 12888,
                ring = 12889,
                risk_account_tip = 12890,
                robot_start_chat = 12891,
                room_settings = 12892,
                rp_push_content = 12893,
                save = 12894,
                save_to_device = 12895,
                save_verify = 12896,
                sdcard_not_enough_error = 12897,
                sdcard_not_enough_head_error = 12898,
                sdcard_not_exist_error = 12899,
                search = 12900,
                search_advanced_team = 12901,
                search_join_team = 12902,
                search_menu_title = 12903,
                second = 12904,
                select_custom_notification_target = 12905,
                select_recharge_no = 12906,
                select_recharge_tip = 12907,
                send = 12908,
                send_ack_msg = 12909,
                send_custom_notification_failed = 12910,
                send_custom_notification_success = 12911,
                send_custom_notification_tip = 12912,
                send_custom_notification_to_buddy = 12913,
                send_custom_notification_to_team = 12914,
                send_gift = 12915,
                send_gift2 = 12916,
                send_yzm = 12917,
                set_admin = 12918,
                set_default = 12919,
                set_failed = 12920,
                set_head_image = 12921,
                set_normal_member = 12922,
                set_success = 12923,
                set_super_admin = 12924,
                set_team_admin = 12925,
                set_temp_mute_not_notify = 12926,
                set_temp_mute_notify = 12927,
                setting_about = 12928,
                setting_close = 12929,
                settings = 12930,
                should_waite_verify = 12931,
                signature = 12932,
                silent = 12933,
                snapchat_longclick_to_view = 12934,
                sobot_after_consultation_to_evaluate_custome_service = 12935,
                sobot_already_save_to_picture = 12936,
                sobot_already_transfer_to_customer_service = 12937,
                sobot_app_name = 12938,
                sobot_appkey_is_null = 12939,
                sobot_attach_take_pic = 12940,
                sobot_back = 12941,
                sobot_btn_cancle = 12942,
                sobot_btn_submit_text = 12943,
                sobot_button_end_now = 12944,
                sobot_button_send = 12945,
                sobot_cancel = 12946,
                sobot_choice_form_picture = 12947,
                sobot_choice_test = 12948,
                sobot_clear_history_message = 12949,
                sobot_close_session = 12950,
                sobot_color_custom_name = 12951,
                sobot_colse = 12952,
                sobot_completed_the_evaluation = 12953,
                sobot_conntype_connect_success = 12954,
                sobot_conntype_in_connection = 12955,
                sobot_conntype_unconnected = 12956,
                sobot_consulting_describe = 12957,
                sobot_consulting_fromurl = 12958,
                sobot_consulting_lable = 12959,
                sobot_consulting_title = 12960,
                sobot_count_down = 12961,
                sobot_ctrl_copy = 12962,
                sobot_ctrl_v_success = 12963,
                sobot_current_network = 12964,
                sobot_data_wrong_hint = 12965,
                sobot_dcrc = 12966,
                sobot_delete = 12967,
                sobot_did_not_get_picture_path = 12968,
                sobot_edittext_hint = 12969,
                sobot_email_dialog_hint = 12970,
                sobot_evaluate_no = 12971,
                sobot_evaluate_yes = 12972,
                sobot_evaluation_completed_exit = 12973,
                sobot_evaluation_decription = 12974,
                sobot_evaluation_finished = 12975,
                sobot_in_line = 12976,
                sobot_in_line_position = 12977,
                sobot_in_line_title = 12978,
                sobot_init_data_is_null = 12979,
                sobot_leavemsg = 12980,
                sobot_leavemsg_success_hint = 12981,
                sobot_loading = 12982,
                sobot_move_up_to_cancel = 12983,
                sobot_network_unavailable = 12984,
                sobot_new_msg = 12985,
                sobot_no = 12986,
                sobot_no_access = 12987,
                sobot_no_camera_permission = 12988,
                sobot_no_more_data = 12989,
                sobot_no_read = 12990,
                sobot_no_record_audio_permission = 12991,
                sobot_no_write_external_storage_permission = 12992,
                sobot_optional = 12993,
                sobot_outline_leverByManager = 12994,
                sobot_outline_openNewWindows = 12995,
                sobot_phone_dialog_hint = 12996,
                sobot_pic_select_again = 12997,
                sobot_pic_size_should_be_less_than_three = 12998,
                sobot_please_evaluate = 12999,
                sobot_please_evaluate_this_service = 13000,
                sobot_post_msg_hint_email = 13001,
                sobot_post_msg_hint_enclosure = 13002,
                sobot_post_msg_hint_nikename = 13003,
                sobot_post_msg_hint_phone = 13004,
                sobot_press_say = 13005,
                sobot_problem = 13006,
                sobot_prompt = 13007,
                sobot_question = 13008,
                sobot_read_all = 13009,
                sobot_release_to_cancel = 13010,
                sobot_required = 13011,
                sobot_resendmsg = 13012,
                sobot_restart_talk = 13013,
                sobot_reunicon = 13014,
                sobot_robot_customer_service_evaluation = 13015,
                sobot_robot_dislike = 13016,
                sobot_robot_like = 13017,
                sobot_save_pic = 13018,
                sobot_sdcard_does_not_exist = 13019,
                sobot_server_request_wrong = 13020,
                sobot_service_accept = 13021,
                sobot_str_bottom_message = 13022,
                sobot_str_bottom_offline = 13023,
                sobot_str_bottom_satisfaction = 13024,
                sobot_submit = 13025,
                sobot_suggestions_are_required = 13026,
                sobot_sysnum_is_null = 13027,
                sobot_temporarily_not_evaluation = 13028,
                sobot_thank_dialog_hint = 13029,
                sobot_the_label_is_required = 13030,
                sobot_unable_to_evaluate = 13031,
                sobot_unable_transfer_to_customer_service = 13032,
                sobot_up_send = 13033,
                sobot_up_send_calcel = 13034,
                sobot_upload = 13035,
                sobot_voiceTooLong = 13036,
                sobot_voice_can_not_be_less_than_one_second = 13037,
                sobot_wait_full = 13038,
                sobot_welcome = 13039,
                sobot_what_are_the_problems = 13040,
                sobot_yes = 13041,
                sobot_you_can = 13042,
                srl_component_falsify = 13043,
                srl_content_empty = 13044,
                srl_footer_failed = 13045,
                srl_footer_finish = 13046,
                srl_footer_loading = 13047,
                srl_footer_nothing = 13048,
                srl_footer_pulling = 13049,
                srl_footer_refreshing = 13050,
                srl_footer_release = 13051,
                srl_header_failed = 13052,
                srl_header_finish = 13053,
                srl_header_loading = 13054,
                srl_header_pulling = 13055,
                srl_header_refreshing = 13056,
                srl_header_release = 13057;
    }

    /**
     * Style resource ids. Each field name is the style name with every dot written as an
     * underscore, so Theme_AppCompat_Light stands for Theme.AppCompat.Light. Values must stay
     * distinct: two equal fields used as case labels in one switch are a compile error. The style
     * values shown run from 13327 to 13381 and, with a few gaps, from 13682 to 14253 (0x000037ad),
     * and no two fields share a value. Code that maps one of these ints back to a name relies on
     * that, so a duplicate value would make such a lookup ambiguous. That range does not overlap
     * the 14254 to 16507 range of styleable below. A style value and a styleable value can
     * therefore not be confused by number in the code shown.
     */
    public static final class style {
        public static final int AVLoadingIndicatorView = 13327;
        public static final int AVLoadingIndicatorView_Large = 13328;
        public static final int AVLoadingIndicatorView_Small = 13329;
        public static final int ActionBarBase = 13330;
        public static final int ActionBarTitleTextBase = 13331;
        public static final int ActionMenuTheme = 13332;
        public static final int ActionSheetStyleIOS7 = 13333;
        public static final int ActivityTranslucent = 13334;
        public static final int AlertDialog_AppCompat = 13335;
        public static final int AlertDialog_AppCompat_Light = 13336;
        public static final int AndroidThemeColorAccentYellow = 13337;
        public static final int AnimBottom = 13338;
        public static final int Animation_AppCompat_Dialog = 13339;
        public static final int Animation_AppCompat_DropDownUp = 13340;
        public static final int Animation_AppCompat_Tooltip = 13341;
        public static final int Animation_Design_BottomSheetDialog = 13342;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 13343;
        public static final int AppBaseTheme = 13344;
        public static final int AppBaseTheme_Compat = 13345;
        public static final int AppConfigTheme = 13346;
        public static final int AppConfigTheme_Compat = 13347;
        public static final int AppRootTheme = 13348;
        public static final int AppRootTheme_Compat = 13349;
        public static final int AppTheme = 13350;
        public static final int AppTheme_AppBarOverlay = 13351;
        public static final int AppTheme_ChatRoom = 13352;
        public static final int AppTheme_LAUNCH = 13353;
        public static final int AppTheme_NoActionBar = 13354;
        /**
         * AutoCompleteTextView is 13355 and its _Compat variant is 13356. AutoCompleteTextViewBase
         * and AutoCompleteTextViewBase_Compat follow at 13357 and 13358.
         */
        public static final int AutoCompleteTextView = 13355;
        public static final int AutoCompleteTextViewBase = 13357;
        public static final int AutoCompleteTextViewBase_Compat = 13358;
        /**
         * AutoCompleteTextView_Compat is listed after the Base entries but numbered 13356, between
         * AutoCompleteTextView (13355) and AutoCompleteTextViewBase (13357). So here too the
         * listing order is not the numbering order.
         */
        public static final int AutoCompleteTextView_Compat = 13356;
        /**
         * The Base_ entries continue from 13359 in listing order through
         * Base_TextAppearance_AppCompat_Large at 13381.
         */
        public static final int Base_AlertDialog_AppCompat = 13359;
        public static final int Base_AlertDialog_AppCompat_Light = 13360;
        public static final int Base_Animation_AppCompat_Dialog = 13361;
        public static final int Base_Animation_AppCompat_DropDownUp = 13362;
        public static final int Base_Animation_AppCompat_Tooltip = 13363;
        public static final int Base_CardView = 13364;
        public static final int Base_DialogWindowTitle_AppCompat = 13365;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 13366;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 13367;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 13368;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 13369;
        public static final int Base_TextAppearance_AppCompat = 13370;
        public static final int Base_TextAppearance_AppCompat_Body1 = 13371;
        public static final int Base_TextAppearance_AppCompat_Body2 = 13372;
        public static final int Base_TextAppearance_AppCompat_Button = 13373;
        public static final int Base_TextAppearance_AppCompat_Caption = 13374;
        public static final int Base_TextAppearance_AppCompat_Display1 = 13375;
        public static final int Base_TextAppearance_AppCompat_Display2 = 13376;
        public static final int Base_TextAppearance_AppCompat_Display3 = 13377;
        public static final int Base_TextAppearance_AppCompat_Display4 = 13378;
        public static final int Base_TextAppearance_AppCompat_Headline = 13379;
        public static final int Base_TextAppearance_AppCompat_Inverse = 13380;
        public static final int Base_TextAppearance_AppCompat_Large = 13381;
    /**
     * This is the lowest value from here on at 0x3572; the run above ends at 13381 (0x3445). Every
     * field is a positive int well below the sign bit, so comparing or sorting these ids as ints
     * gives the same order as unsigned comparison.
     */
    public static final int QMUI_Dialog_EditContent=0x00003572;
    public static final int QMUI_Dialog_FullWidth=0x00003573;
    public static final int QMUI_Dialog_FullWidth_NoAnimation=0x00003574;
    public static final int QMUI_Dialog_MenuContainer=0x00003575;

    /**
     * Declaration order here is not value order. This field is 0x357a yet comes before 0x3576
     * through 0x3579, so code must not take the next field's id as this id plus one.
     */
    public static final int QMUI_Dialog_MenuItem=0x0000357a;
    public static final int QMUI_Dialog_MessageContent=0x00003576;

    public static final int QMUI_Dialog_Title=0x00003577;
    public static final int QMUI_Dialog_Wrapper=0x00003578;

    public static final int QMUI_Dialog_Wrapper_FullScreen=0x00003579;
    public static final int QMUI_GroupListSectionView=0x0000357b;
    public static final int QMUI_GroupListView=0x0000357c;
    public static final int QMUI_Loading=0x0000357d;
    public static final int QMUI_Loading_White=0x0000357e;
    public static final int QMUI_NoActionBar=0x0000357f;
    public static final int QMUI_PullRefreshLayout=0x00003580;
    public static final int QMUI_QQFaceView=0x00003581;
    public static final int QMUI_RadiusImageView=0x00003582;
    public static final int QMUI_RoundButton=0x00003583;
    public static final int QMUI_TabSegment=0x00003584;
    public static final int QMUI_TipDialog=0x00003585;
    public static final int QMUI_TipNew=0x00003586;
    public static final int QMUI_TipPoint=0x00003587;
    public static final int QMUI_TopBar=0x00003588;

    /**
     * This block starts at 0x3590, while QMUI_TopBar above ends at 0x3588, so 0x3589 through
     * 0x358f belong to no field here.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x00003590;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x00003591;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x00003592;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x00003593;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x00003594;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x00003595;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x00003596;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x00003597;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x00003598;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x00003599;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x0000359a;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x0000359b;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x0000359c;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x0000359d;

    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x0000359e;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x0000359f;

    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x000035a0;
    public static final int ShapeAppearance_MaterialComponents=0x000035a1;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent=0x000035a2;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent=0x000035a3;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent=0x000035a4;
    public static final int ShapeAppearance_MaterialComponents_Test=0x000035a5;

    public static final int ShapeAppearance_MaterialComponents_Tooltip=0x000035a6;
    public static final int ShapeAppearanceOverlay=0x000035a7;

    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=0x000035a8;
    public static final int ShapeAppearanceOverlay_BottomRightCut=0x000035a9;

    public static final int ShapeAppearanceOverlay_Cut=0x000035aa;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize=0x000035ab;

    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=0x000035ac;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=0x000035ad;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=0x000035ae;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=0x000035af;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x000035b0;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=0x000035b1;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=0x000035b2;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=0x000035b3;
    public static final int ShapeAppearanceOverlay_TopLeftCut=0x000035b4;

    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=0x000035b5;
    public static final int TabLayoutTextStyle=0x000035b6;
    public static final int TabLayoutTextStyle2=0x000035b7;
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x000035b8;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar=0x000035b9;

    public static final int Test_Widget_MaterialComponents_MaterialCalendar=0x000035ba;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=0x000035bb;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x000035bc;
    public static final int TestStyleWithLineHeight=0x000035bd;
    public static final int TestStyleWithLineHeightAppearance=0x000035be;

    public static final int TestStyleWithThemeLineHeightAttribute=0x000035bf;
    public static final int TestStyleWithoutLineHeight=0x000035c0;
    public static final int TestThemeWithLineHeight=0x000035c1;
    public static final int TestThemeWithLineHeightDisabled=0x000035c2;
    public static final int TextAppearance_AppCompat=0x000035c3;

    public static final int TextAppearance_AppCompat_Body1=0x000035c4;
    public static final int TextAppearance_AppCompat_Body2=0x000035c5;
    public static final int TextAppearance_AppCompat_Button=0x000035c6;
    public static final int TextAppearance_AppCompat_Caption=0x000035c7;
    public static final int TextAppearance_AppCompat_Display1=0x000035c8;
    public static final int TextAppearance_AppCompat_Display2=0x000035c9;
    public static final int TextAppearance_AppCompat_Display3=0x000035ca;
    public static final int TextAppearance_AppCompat_Display4=0x000035cb;
    public static final int TextAppearance_AppCompat_Headline=0x000035cc;
    public static final int TextAppearance_AppCompat_Inverse=0x000035cd;
    public static final int TextAppearance_AppCompat_Large=0x000035ce;
    public static final int TextAppearance_AppCompat_Large_Inverse=0x000035cf;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x000035d0;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x000035d1;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x000035d2;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x000035d3;
    public static final int TextAppearance_AppCompat_Medium=0x000035d4;
    public static final int TextAppearance_AppCompat_Medium_Inverse=0x000035d5;
    public static final int TextAppearance_AppCompat_Menu=0x000035d6;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x000035d7;
    public static final int TextAppearance_AppCompat_SearchResult_Title=0x000035d8;
    public static final int TextAppearance_AppCompat_Small=0x000035d9;
    public static final int TextAppearance_AppCompat_Small_Inverse=0x000035da;
    public static final int TextAppearance_AppCompat_Subhead=0x000035db;
    public static final int TextAppearance_AppCompat_Subhead_Inverse=0x000035dc;
    public static final int TextAppearance_AppCompat_Title=0x000035dd;
    public static final int TextAppearance_AppCompat_Title_Inverse=0x000035de;
    public static final int TextAppearance_AppCompat_Tooltip=0x000035df;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x000035e0;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x000035e1;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x000035e2;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x000035e3;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x000035e4;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x000035e5;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x000035e6;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x000035e7;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x000035e8;
    public static final int TextAppearance_AppCompat_Widget_Button=0x000035e9;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x000035ea;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored=0x000035eb;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0x000035ec;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x000035ed;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=0x000035ee;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x000035ef;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x000035f0;
    public static final int TextAppearance_AppCompat_Widget_Switch=0x000035f1;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x000035f2;
    public static final int TextAppearance_Compat_Notification=0x000035f3;
    public static final int TextAppearance_Compat_Notification_Info=0x000035f4;
    public static final int TextAppearance_Compat_Notification_Info_Media=0x000035f5;
    public static final int TextAppearance_Compat_Notification_Line2=0x000035f6;
    public static final int TextAppearance_Compat_Notification_Line2_Media=0x000035f7;
    public static final int TextAppearance_Compat_Notification_Media=0x000035f8;
    public static final int TextAppearance_Compat_Notification_Time=0x000035f9;
    public static final int TextAppearance_Compat_Notification_Time_Media=0x000035fa;
    public static final int TextAppearance_Compat_Notification_Title=0x000035fb;
    public static final int TextAppearance_Compat_Notification_Title_Media=0x000035fc;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=0x000035fd;
    public static final int TextAppearance_Design_Counter=0x000035fe;
    public static final int TextAppearance_Design_Counter_Overflow=0x000035ff;
    public static final int TextAppearance_Design_Error=0x00003600;
    public static final int TextAppearance_Design_HelperText=0x00003601;
    public static final int TextAppearance_Design_Hint=0x00003602;
    public static final int TextAppearance_Design_Placeholder=0x00003603;
    public static final int TextAppearance_Design_Prefix=0x00003604;
    public static final int TextAppearance_Design_Snackbar_Message=0x00003605;

    public static final int TextAppearance_Design_Suffix=0x00003606;
    public static final int TextAppearance_Design_Tab=0x00003607;
    public static final int TextAppearance_MaterialComponents_Badge=0x00003608;
    public static final int TextAppearance_MaterialComponents_Body1=0x00003609;
    public static final int TextAppearance_MaterialComponents_Body2=0x0000360a;
    public static final int TextAppearance_MaterialComponents_Button=0x0000360b;
    public static final int TextAppearance_MaterialComponents_Caption=0x0000360c;
    public static final int TextAppearance_MaterialComponents_Chip=0x0000360d;

    public static final int TextAppearance_MaterialComponents_Headline1=0x0000360e;
    public static final int TextAppearance_MaterialComponents_Headline2=0x0000360f;
    public static final int TextAppearance_MaterialComponents_Headline3=0x00003610;
    public static final int TextAppearance_MaterialComponents_Headline4=0x00003611;
    public static final int TextAppearance_MaterialComponents_Headline5=0x00003612;
    public static final int TextAppearance_MaterialComponents_Headline6=0x00003613;
    public static final int TextAppearance_MaterialComponents_Overline=0x00003614;
    public static final int TextAppearance_MaterialComponents_Subtitle1=0x00003615;
    public static final int TextAppearance_MaterialComponents_Subtitle2=0x00003616;
    public static final int TextAppearance_MaterialComponents_Tooltip=0x00003617;
    public static final int TextAppearance_TabPageIndicator=0x00003618;

    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x00003619;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x0000361a;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x0000361b;
    public static final int TextAppearanceBase=0x0000361c;
    public static final int TextView=0x0000361d;
    public static final int TextView_Compat=0x0000361e;
    public static final int Theme_AppCompat=0x0000361f;
    public static final int Theme_AppCompat_CompactMenu=0x00003620;
    public static final int Theme_AppCompat_DayNight=0x00003621;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x00003622;
    public static final int Theme_AppCompat_DayNight_Dialog=0x00003623;

    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x00003624;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x00003625;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x00003626;
    public static final int Theme_AppCompat_DayNight_NoActionBar=0x00003627;
    public static final int Theme_AppCompat_Dialog=0x00003628;
    public static final int Theme_AppCompat_Dialog_Alert=0x00003629;
    public static final int Theme_AppCompat_Dialog_MinWidth=0x0000362a;
    public static final int Theme_AppCompat_DialogWhenLarge=0x0000362b;

    public static final int Theme_AppCompat_Empty=0x0000362c;
    public static final int Theme_AppCompat_Light=0x0000362d;
    public static final int Theme_AppCompat_Light_DarkActionBar=0x0000362e;
    public static final int Theme_AppCompat_Light_Dialog=0x0000362f;
    public static final int Theme_AppCompat_Light_Dialog_Alert=0x00003630;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x00003631;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x00003632;
    public static final int Theme_AppCompat_Light_NoActionBar=0x00003633;
    public static final int Theme_AppCompat_NoActionBar=0x00003634;
    public static final int Theme_Design=0x00003635;
    public static final int Theme_Design_BottomSheetDialog=0x00003636;

    public static final int Theme_Design_Light=0x00003637;
    public static final int Theme_Design_Light_BottomSheetDialog=0x00003638;
    public static final int Theme_Design_Light_NoActionBar=0x00003639;
    public static final int Theme_Design_NoActionBar=0x0000363a;
    public static final int Theme_MaterialComponents=0x0000363b;

    public static final int Theme_MaterialComponents_BottomSheetDialog=0x0000363c;
    /**
     * A Bridge variant has its own id and cannot be reached from its base by a fixed offset.
     * Theme_MaterialComponents is 0x363b and this is 0x363d, with BottomSheetDialog at 0x363c
     * between them.
     */
    public static final int Theme_MaterialComponents_Bridge=0x0000363d;
    public static final int Theme_MaterialComponents_CompactMenu=0x0000363e;
    public static final int Theme_MaterialComponents_DayNight=0x0000363f;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=0x00003640;
    public static final int Theme_MaterialComponents_DayNight_Bridge=0x00003641;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=0x00003642;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=0x00003643;
    public static final int Theme_MaterialComponents_DayNight_Dialog=0x00003644;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=0x00003645;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=0x00003646;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=0x00003647;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=0x00003648;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=0x00003649;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=0x0000364a;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=0x0000364b;
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=0x0000364c;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar=0x0000364d;

    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=0x0000364e;
    public static final int Theme_MaterialComponents_Dialog=0x0000364f;
    public static final int Theme_MaterialComponents_Dialog_Alert=0x00003650;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=0x00003651;
    public static final int Theme_MaterialComponents_Dialog_Bridge=0x00003652;
    public static final int Theme_MaterialComponents_Dialog_FixedSize=0x00003653;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=0x00003654;
    public static final int Theme_MaterialComponents_Dialog_MinWidth=0x00003655;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=0x00003656;
    public static final int Theme_MaterialComponents_DialogWhenLarge=0x00003657;
    public static final int Theme_MaterialComponents_Light=0x00003658;

    public static final int Theme_MaterialComponents_Light_BarSize=0x00003659;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x0000365a;
    public static final int Theme_MaterialComponents_Light_Bridge=0x0000365b;
    public static final int Theme_MaterialComponents_Light_DarkActionBar=0x0000365c;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x0000365d;
    public static final int Theme_MaterialComponents_Light_Dialog=0x0000365e;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x0000365f;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=0x00003660;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge=0x00003661;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=0x00003662;

    /**
     * Values jump here from 0x3662 to 0x3666, and on the next line to 0x366d. Any loop or range
     * check that walks ids between two fields will meet numbers that only fields further down name:
     * 0x3663 to 0x3665 and 0x3667 to 0x366c.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x00003666;
    public static final int ThemeOverlay_AppCompat=0x0000366d;
    public static final int ThemeOverlay_AppCompat_ActionBar=0x0000366e;
    public static final int ThemeOverlay_AppCompat_Dark=0x0000366f;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x00003670;
    public static final int ThemeOverlay_AppCompat_DayNight=0x00003671;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x00003672;
    public static final int ThemeOverlay_AppCompat_Dialog=0x00003673;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x00003674;
    public static final int ThemeOverlay_AppCompat_Light=0x00003675;
    public static final int ThemeOverlay_Design_TextInputEditText=0x00003676;

    public static final int ThemeOverlay_MaterialComponents=0x00003677;
    public static final int ThemeOverlay_MaterialComponents_ActionBar=0x00003678;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=0x00003679;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=0x0000367a;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=0x0000367b;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=0x0000367c;

    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x0000367d;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x0000367e;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x0000367f;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=0x00003680;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=0x00003681;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=0x00003682;
    public static final int ThemeOverlay_MaterialComponents_Dark=0x00003683;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x00003684;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=0x00003685;
    public static final int ThemeOverlay_MaterialComponents_Dialog=0x00003686;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x00003687;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x00003688;
    public static final int ThemeOverlay_MaterialComponents_Light=0x00003689;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=0x0000368a;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x0000368b;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x0000368c;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=0x0000368d;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=0x0000368e;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=0x0000368f;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=0x00003690;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=0x00003691;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=0x00003692;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=0x00003693;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=0x00003694;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x00003695;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x00003696;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x00003697;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x00003698;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x00003699;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=0x0000369a;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=0x0000369b;
    /**
     * This is the highest value so far at 0x369c; the fields below start again at 0x3663 and go up
     * to 0x37ad. A style added in name order need not receive the next free number, so ordering
     * fields by name says nothing about their ids.
     */
    public static final int ThemeOverlayColorAccentRed=0x0000369c;
      /**
       * Fields are sorted by name, not by value. Never work out a value from its neighbours or
       * from its position in the list; read the field itself.
       */
      public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=0x00003663;
      public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x00003664;
      public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=0x00003665;
      /**
       * The value steps from 0x00003665 to 0x00003667 here. 0x00003666 is held by
       * Theme_MaterialComponents_Light_DialogWhenLarge further up, so a new entry cannot go in that
       * gap.
       */
      public static final int Theme_MaterialComponents_Light_LargeTouch=0x00003667;
      public static final int Theme_MaterialComponents_Light_NoActionBar=0x00003668;
      public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x00003669;
      public static final int Theme_MaterialComponents_NoActionBar=0x0000366a;
      public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x0000366b;
      public static final int Theme_PageIndicatorDefaults=0x0000366c;
      /**
       * The values jump from 0x0000366c to 0x0000369d between these two fields. The numbers in that
       * range belong to the ThemeOverlay fields further up, so this name is not simply the next
       * number after the one above.
       */
      public static final int Theme_dialog=0x0000369d;
      public static final int Toolbar_ChartTitleText=0x0000369e;
      public static final int Toolbar_TitleText=0x0000369f;
      public static final int TopPopAnim=0x000036a0;
      public static final int Transparent=0x000036a1;
      public static final int UpdateAppDialog=0x000036a2;
      public static final int UpdateAppNumberProgressBar_Red=0x000036a3;
      public static final int WarpLinearLayoutDefault=0x000036a4;
      public static final int WelcomeEntranceActionBarTheme=0x000036a5;
      public static final int Widget=0x000036a6;
      public static final int Widget_AppCompat_ActionBar=0x000036a7;
      public static final int Widget_AppCompat_ActionBar_Solid=0x000036a8;
      public static final int Widget_AppCompat_ActionBar_TabBar=0x000036a9;
      public static final int Widget_AppCompat_ActionBar_TabText=0x000036aa;
      public static final int Widget_AppCompat_ActionBar_TabView=0x000036ab;
      public static final int Widget_AppCompat_ActionButton=0x000036ac;
      public static final int Widget_AppCompat_ActionButton_CloseMode=0x000036ad;
      public static final int Widget_AppCompat_ActionButton_Overflow=0x000036ae;
      public static final int Widget_AppCompat_ActionMode=0x000036af;
      public static final int Widget_AppCompat_ActivityChooserView=0x000036b0;
      public static final int Widget_AppCompat_AutoCompleteTextView=0x000036b1;
      public static final int Widget_AppCompat_Button=0x000036b2;
      /**
       * This field sorts before the Button_ variants because "ButtonBar" comes before "Button_" by
       * name, yet its value 0x000036b8 is larger than all of theirs (0x000036b3 to 0x000036b7). A
       * switch or range check written in field order would therefore test the wrong values.
       */
      public static final int Widget_AppCompat_ButtonBar=0x000036b8;
      public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x000036b9;
      /**
       * The Button_ variants take consecutive values 0x000036b3 to 0x000036b7, starting right
       * after Widget_AppCompat_Button at 0x000036b2. They come ahead of ButtonBar by value, not by
       * position in the list.
       */
      public static final int Widget_AppCompat_Button_Borderless=0x000036b3;
      public static final int Widget_AppCompat_Button_Borderless_Colored=0x000036b4;
      public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x000036b5;
      public static final int Widget_AppCompat_Button_Colored=0x000036b6;
      public static final int Widget_AppCompat_Button_Small=0x000036b7;
      public static final int Widget_AppCompat_CompoundButton_CheckBox=0x000036ba;
      public static final int Widget_AppCompat_CompoundButton_RadioButton=0x000036bb;
      public static final int Widget_AppCompat_CompoundButton_Switch=0x000036bc;
      public static final int Widget_AppCompat_DrawerArrowToggle=0x000036bd;
      public static final int Widget_AppCompat_DropDownItem_Spinner=0x000036be;
      public static final int Widget_AppCompat_EditText=0x000036bf;
      public static final int Widget_AppCompat_ImageButton=0x000036c0;
      public static final int Widget_AppCompat_Light_ActionBar=0x000036c1;
      public static final int Widget_AppCompat_Light_ActionBar_Solid=0x000036c2;
      public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x000036c3;
      public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x000036c4;
      public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x000036c5;
      public static final int Widget_AppCompat_Light_ActionBar_TabText=0x000036c6;
      public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x000036c7;
      public static final int Widget_AppCompat_Light_ActionBar_TabView=0x000036c8;
      public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x000036c9;
      public static final int Widget_AppCompat_Light_ActionButton=0x000036ca;
      public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x000036cb;
      public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x000036cc;
      public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x000036cd;
      public static final int Widget_AppCompat_Light_ActivityChooserView=0x000036ce;
      public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x000036cf;
      public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x000036d0;
      public static final int Widget_AppCompat_Light_ListPopupWindow=0x000036d1;
      public static final int Widget_AppCompat_Light_ListView_DropDown=0x000036d2;
      public static final int Widget_AppCompat_Light_PopupMenu=0x000036d3;
      public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x000036d4;
      public static final int Widget_AppCompat_Light_SearchView=0x000036d5;
      public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x000036d6;
      public static final int Widget_AppCompat_ListMenuView=0x000036d7;
      public static final int Widget_AppCompat_ListPopupWindow=0x000036d8;
      public static final int Widget_AppCompat_ListView=0x000036d9;
      public static final int Widget_AppCompat_ListView_DropDown=0x000036da;
      public static final int Widget_AppCompat_ListView_Menu=0x000036db;
      public static final int Widget_AppCompat_PopupMenu=0x000036dc;
      public static final int Widget_AppCompat_PopupMenu_Overflow=0x000036dd;
      public static final int Widget_AppCompat_PopupWindow=0x000036de;
      public static final int Widget_AppCompat_ProgressBar=0x000036df;
      public static final int Widget_AppCompat_ProgressBar_Horizontal=0x000036e0;
      public static final int Widget_AppCompat_RatingBar=0x000036e1;
      public static final int Widget_AppCompat_RatingBar_Indicator=0x000036e2;
      public static final int Widget_AppCompat_RatingBar_Small=0x000036e3;
      public static final int Widget_AppCompat_SearchView=0x000036e4;
      public static final int Widget_AppCompat_SearchView_ActionBar=0x000036e5;
      public static final int Widget_AppCompat_SeekBar=0x000036e6;
      public static final int Widget_AppCompat_SeekBar_Discrete=0x000036e7;
      public static final int Widget_AppCompat_Spinner=0x000036e8;
      public static final int Widget_AppCompat_Spinner_DropDown=0x000036e9;
      public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x000036ea;
      public static final int Widget_AppCompat_Spinner_Underlined=0x000036eb;
      public static final int Widget_AppCompat_TextView=0x000036ec;
      public static final int Widget_AppCompat_TextView_SpinnerItem=0x000036ed;
      public static final int Widget_AppCompat_Toolbar=0x000036ee;
      public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x000036ef;
      public static final int Widget_Compat_NotificationActionContainer=0x000036f0;
      public static final int Widget_Compat_NotificationActionText=0x000036f1;
      public static final int Widget_Design_AppBarLayout=0x000036f2;
      public static final int Widget_Design_BottomNavigationView=0x000036f3;
      public static final int Widget_Design_BottomSheet_Modal=0x000036f4;
      public static final int Widget_Design_CollapsingToolbar=0x000036f5;
      public static final int Widget_Design_FloatingActionButton=0x000036f6;
      public static final int Widget_Design_NavigationView=0x000036f7;
      public static final int Widget_Design_ScrimInsetsFrameLayout=0x000036f8;
      public static final int Widget_Design_Snackbar=0x000036f9;
      public static final int Widget_Design_TabLayout=0x000036fa;
      public static final int Widget_Design_TextInputEditText=0x000036fb;
      public static final int Widget_Design_TextInputLayout=0x000036fc;
      public static final int Widget_IconPageIndicator=0x000036fd;
      public static final int Widget_MaterialComponents_ActionBar_Primary=0x000036fe;
      public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=0x000036ff;
      public static final int Widget_MaterialComponents_ActionBar_Solid=0x00003700;
      public static final int Widget_MaterialComponents_ActionBar_Surface=0x00003701;
      public static final int Widget_MaterialComponents_AppBarLayout_Primary=0x00003702;
      public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=0x00003703;
      public static final int Widget_MaterialComponents_AppBarLayout_Surface=0x00003704;
      public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=0x00003705;
      public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x00003706;
      public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x00003707;
      public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x00003708;
      public static final int Widget_MaterialComponents_Badge=0x00003709;
      public static final int Widget_MaterialComponents_BottomAppBar=0x0000370a;
      public static final int Widget_MaterialComponents_BottomAppBar_Colored=0x0000370b;
      public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=0x0000370c;
      public static final int Widget_MaterialComponents_BottomNavigationView=0x0000370d;
      public static final int Widget_MaterialComponents_BottomNavigationView_Colored=0x0000370e;
      public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=0x0000370f;
      public static final int Widget_MaterialComponents_BottomSheet=0x00003710;
      public static final int Widget_MaterialComponents_BottomSheet_Modal=0x00003711;
      public static final int Widget_MaterialComponents_Button=0x00003712;
      public static final int Widget_MaterialComponents_Button_Icon=0x00003713;
      public static final int Widget_MaterialComponents_Button_OutlinedButton=0x00003714;
      public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=0x00003715;
      public static final int Widget_MaterialComponents_Button_TextButton=0x00003716;
      public static final int Widget_MaterialComponents_Button_TextButton_Dialog=0x00003717;
      public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=0x00003718;
      public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=0x00003719;
      public static final int Widget_MaterialComponents_Button_TextButton_Icon=0x0000371a;
      public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=0x0000371b;
      public static final int Widget_MaterialComponents_Button_UnelevatedButton=0x0000371c;
      public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=0x0000371d;
      public static final int Widget_MaterialComponents_CardView=0x0000371e;
      public static final int Widget_MaterialComponents_CheckedTextView=0x0000371f;
      /**
       * ChipGroup is 0x00003724, which is above all four Chip_ fields below it (0x00003720 to
       * 0x00003723). Any check that treats "the chip styles" as one span has to cover 0x00003720
       * to 0x00003724, not stop at this line.
       */
      public static final int Widget_MaterialComponents_ChipGroup=0x00003724;
      /**
       * These four Chip_ values are contiguous: 0x00003720 is Action and 0x00003723 is Filter, one
       * apart each.
       */
      public static final int Widget_MaterialComponents_Chip_Action=0x00003720;
      public static final int Widget_MaterialComponents_Chip_Choice=0x00003721;
      public static final int Widget_MaterialComponents_Chip_Entry=0x00003722;
      public static final int Widget_MaterialComponents_Chip_Filter=0x00003723;
      public static final int Widget_MaterialComponents_CompoundButton_CheckBox=0x00003725;
      public static final int Widget_MaterialComponents_CompoundButton_RadioButton=0x00003726;
      public static final int Widget_MaterialComponents_CompoundButton_Switch=0x00003727;
      public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=0x00003728;
      public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=0x00003729;
      public static final int Widget_MaterialComponents_FloatingActionButton=0x0000372a;
      public static final int Widget_MaterialComponents_Light_ActionBar_Solid=0x0000372b;
      public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=0x0000372c;
      public static final int Widget_MaterialComponents_MaterialCalendar=0x0000372d;
      public static final int Widget_MaterialComponents_MaterialCalendar_Day=0x0000372e;
      /**
       * DayTextView is 0x00003732, after the Day_ variants at 0x0000372f to 0x00003731, even
       * though it is listed before them. Widget_MaterialComponents_MaterialCalendar_Day itself is
       * 0x0000372e, so the Day group spans 0x0000372e to 0x00003732.
       */
      public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=0x00003732;
      /**
       * Invalid, Selected and Today follow Day (0x0000372e) as 0x0000372f, 0x00003730 and
       * 0x00003731, in that order.
       */
      public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=0x0000372f;
      public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=0x00003730;
      public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=0x00003731;
      public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=0x00003733;
      public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=0x00003734;
      public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=0x00003735;
      public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=0x00003736;
      public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=0x00003737;
      public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=0x00003738;
      public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=0x00003739;
      public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x0000373a;
      public static final int Widget_MaterialComponents_MaterialCalendar_Item=0x0000373b;
      public static final int Widget_MaterialComponents_MaterialCalendar_Year=0x0000373c;
      public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=0x0000373d;
      public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=0x0000373e;
      public static final int Widget_MaterialComponents_NavigationView=0x0000373f;
      public static final int Widget_MaterialComponents_PopupMenu=0x00003740;
      public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=0x00003741;
      public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x00003742;
      public static final int Widget_MaterialComponents_PopupMenu_Overflow=0x00003743;
      public static final int Widget_MaterialComponents_ShapeableImageView=0x00003744;
      public static final int Widget_MaterialComponents_Slider=0x00003745;
      public static final int Widget_MaterialComponents_Snackbar=0x00003746;
      public static final int Widget_MaterialComponents_Snackbar_FullWidth=0x00003747;
      public static final int Widget_MaterialComponents_Snackbar_TextView=0x00003748;
      public static final int Widget_MaterialComponents_TabLayout=0x00003749;
      public static final int Widget_MaterialComponents_TabLayout_Colored=0x0000374a;
      public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=0x0000374b;
      public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x0000374c;
      public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x0000374d;
      public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x0000374e;
      public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x0000374f;
      public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x00003750;
      public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x00003751;
      public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=0x00003752;
      public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=0x00003753;
      public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x00003754;
      public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x00003755;
      public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=0x00003756;
      public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=0x00003757;
      public static final int Widget_MaterialComponents_TextView=0x00003758;
      public static final int Widget_MaterialComponents_Toolbar=0x00003759;
      public static final int Widget_MaterialComponents_Toolbar_Primary=0x0000375a;
      public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=0x0000375b;
      public static final int Widget_MaterialComponents_Toolbar_Surface=0x0000375c;
      public static final int Widget_MaterialComponents_Tooltip=0x0000375d;
      public static final int Widget_Support_CoordinatorLayout=0x0000375e;
      public static final int Widget_TabPageIndicator=0x0000375f;
      public static final int WindowStyle=0x00003760;
      public static final int animation_translucent_translate=0x00003761;
      public static final int animfade=0x00003762;
      public static final int blue_bottom_line_edit_text_style=0x00003763;
      public static final int btn_back=0x00003764;
      public static final int com_facebook_activity_theme=0x00003765;
      public static final int com_facebook_auth_dialog=0x00003766;
      public static final int com_facebook_auth_dialog_instructions_textview=0x00003767;
      public static final int com_facebook_button=0x00003768;
      public static final int com_facebook_button_like=0x00003769;
      public static final int com_facebook_button_send=0x0000376a;
      public static final int com_facebook_button_share=0x0000376b;
      public static final int com_facebook_loginview_default_style=0x0000376c;
      public static final int custom_dialog2=0x0000376d;
      public static final int custom_dialog_message_text_style=0x0000376e;
      public static final int dialogAnim=0x0000376f;
      public static final int dialogStyle=0x00003770;
      public static final int dialog_button_text_style=0x00003771;
      public static final int dialog_default_style=0x00003772;
      public static final int dialog_message_text_style=0x00003773;
      public static final int dialog_right_button_text_style=0x00003774;
      public static final int dialog_title_text_style=0x00003775;
      public static final int easy_dialog_edit_text_style=0x00003776;
      public static final int easy_dialog_style=0x00003777;
      public static final int edit_text_style=0x00003778;
      public static final int foodRatingBar=0x00003779;
      public static final int fullscreen=0x0000377a;
      public static final int gifDialog=0x0000377b;
      public static final int global_search_bg=0x0000377c;
      public static final int grid_view=0x0000377d;
      public static final int horizontal_deep_thick_divider=0x0000377e;
      public static final int horizontal_light_thin_divider=0x0000377f;
      public static final int list_view=0x00003780;
      public static final int luckBoxAnim=0x00003781;
      public static final int myToolbarNavigationButtonStyle=0x00003782;
      public static final int mycheckbox=0x00003783;
      public static final int ontextoff=0x00003784;
      public static final int picker_view_scale_anim=0x00003785;
      public static final int picker_view_slide_anim=0x00003786;
      /**
       * This value (0x00003788) is one higher than picture_white_style on the next line
       * (0x00003787). Listing order and value order are swapped for this pair.
       */
      public static final int picture_alert_dialog=0x00003788;
      /**
       * 0x00003787 sits between picker_view_slide_anim (0x00003786) and picture_alert_dialog
       * (0x00003788) by value.
       */
      public static final int picture_white_style=0x00003787;
      public static final int qmui_dialog_wrap=0x00003789;
      public static final int qmui_tab_sign_count_view=0x0000378a;
      public static final int qmui_tip_dialog_wrap=0x0000378b;
      public static final int recycler_view=0x0000378c;
      public static final int scroll_view=0x0000378d;
      public static final int scstyle=0x0000378e;
      public static final int sdk_share_dialog=0x0000378f;
      public static final int sobot_AppBaseTheme=0x00003790;
      public static final int sobot_AppTheme=0x00003791;
      public static final int sobot_Dialog=0x00003792;
      public static final int sobot_cb_style=0x00003793;
      public static final int sobot_center_remind_note=0x00003794;
      public static final int sobot_center_remind_time=0x00003795;
      public static final int sobot_chatting_imghead=0x00003796;
      public static final int sobot_chatting_keyboard_btn=0x00003797;
      public static final int sobot_chatting_nickname=0x00003798;
      public static final int sobot_chatting_panel_upload=0x00003799;
      public static final int sobot_clearHistoryDialogStyle=0x0000379a;
      public static final int sobot_dialog_Progress=0x0000379b;
      public static final int sobot_dialog_dcrc=0x0000379c;
      public static final int sobot_dialog_skill=0x0000379d;
      public static final int sobot_progress_circle=0x0000379e;
      public static final int sobot_rb_style=0x0000379f;
      public static final int sobot_roomRatingBar=0x000037a0;
      public static final int tab=0x000037a1;
      public static final int text_lable=0x000037a2;
      public static final int title_bar_right=0x000037a3;
      public static final int tooltip_bubble_text=0x000037a4;
      public static final int toyger_general_dialog_style=0x000037a5;
      public static final int toyger_text_20=0x000037a6;
      public static final int toyger_text_28=0x000037a7;
      public static final int ucrop_ImageViewWidgetIcon=0x000037a8;
      public static final int ucrop_TextViewCropAspectRatio=0x000037a9;
      public static final int ucrop_TextViewWidgetText=0x000037aa;
      public static final int ucrop_WrapperIconState=0x000037ab;
      public static final int ucrop_WrapperRotateButton=0x000037ac;
      public static final int upsdkDlDialog=0x000037ad;
    }

    /**
     * Every entry is a static final int set from a literal, which makes it a compile-time constant.
     * javac copies the number itself into each class that reads it. A changed value therefore
     * reaches already compiled callers only when they are rebuilt. These names can also appear in
     * switch case labels and annotation arguments. Each field is named owner, underscore,
     * attribute, and every value in this class is distinct, so a value maps back to one owner and
     * attribute pair.
     */
    public static final class styleable {
        /**
         * Values run from 14254 here to 14584 at BottomSheetBehavior_Layout_behavior_saveFlags with
         * no gaps and no repeats: 331 names for 331 distinct numbers. Two names sharing a number
         * would break any switch that lists both, because duplicate case labels do not compile.
         */
        public static final int AVLoadingIndicatorView_indicatorColor = 14254;
        public static final int AVLoadingIndicatorView_indicatorName = 14255;
        public static final int AVLoadingIndicatorView_maxHeight = 14256;
        public static final int AVLoadingIndicatorView_maxWidth = 14257;
        public static final int AVLoadingIndicatorView_minHeight = 14258;
        public static final int AVLoadingIndicatorView_minWidth = 14259;
        /**
         * This entry is declared before the ActionBar_ block but holds 14289, one past
         * ActionBar_titleTextStyle (14288). Names are sorted here with "ActionBarLayout" ahead of
         * "ActionBar_", since 'L' sorts before '_'. The numbers follow a different order, so a
         * value cannot be worked out from a neighbour's position.
         */
        public static final int ActionBarLayout_android_layout_gravity = 14289;
        /**
         * The ActionBar_ block is ascending and contiguous: 14260 through 14288, 29 names.
         */
        public static final int ActionBar_background = 14260;
        public static final int ActionBar_backgroundSplit = 14261;
        public static final int ActionBar_backgroundStacked = 14262;
        public static final int ActionBar_contentInsetEnd = 14263;
        public static final int ActionBar_contentInsetEndWithActions = 14264;
        public static final int ActionBar_contentInsetLeft = 14265;
        public static final int ActionBar_contentInsetRight = 14266;
        public static final int ActionBar_contentInsetStart = 14267;
        public static final int ActionBar_contentInsetStartWithNavigation = 14268;
        public static final int ActionBar_customNavigationLayout = 14269;
        public static final int ActionBar_displayOptions = 14270;
        public static final int ActionBar_divider = 14271;
        public static final int ActionBar_elevation = 14272;
        public static final int ActionBar_height = 14273;
        public static final int ActionBar_hideOnContentScroll = 14274;
        public static final int ActionBar_homeAsUpIndicator = 14275;
        public static final int ActionBar_homeLayout = 14276;
        public static final int ActionBar_icon = 14277;
        public static final int ActionBar_indeterminateProgressStyle = 14278;
        public static final int ActionBar_itemPadding = 14279;
        public static final int ActionBar_logo = 14280;
        public static final int ActionBar_navigationMode = 14281;
        public static final int ActionBar_popupTheme = 14282;
        public static final int ActionBar_progressBarPadding = 14283;
        public static final int ActionBar_progressBarStyle = 14284;
        public static final int ActionBar_subtitle = 14285;
        public static final int ActionBar_subtitleTextStyle = 14286;
        public static final int ActionBar_title = 14287;
        public static final int ActionBar_titleTextStyle = 14288;
        public static final int ActionMenuItemView_android_minWidth = 14290;
        public static final int ActionMode_background = 14291;
        public static final int ActionMode_backgroundSplit = 14292;
        public static final int ActionMode_closeItemLayout = 14293;
        public static final int ActionMode_height = 14294;
        public static final int ActionMode_subtitleTextStyle = 14295;
        public static final int ActionMode_titleTextStyle = 14296;
        public static final int ActionSheet_actionSheetBackground = 14297;
        public static final int ActionSheet_actionSheetPadding = 14298;
        public static final int ActionSheet_actionSheetTextSize = 14299;
        public static final int ActionSheet_cancelButtonBackground = 14300;
        public static final int ActionSheet_cancelButtonMarginTop = 14301;
        public static final int ActionSheet_cancelButtonTextColor = 14302;
        public static final int ActionSheet_otherButtonBottomBackground = 14303;
        public static final int ActionSheet_otherButtonMiddleBackground = 14304;
        public static final int ActionSheet_otherButtonSingleBackground = 14305;
        public static final int ActionSheet_otherButtonSpacing = 14306;
        public static final int ActionSheet_otherButtonTextColor = 14307;
        public static final int ActionSheet_otherButtonTopBackground = 14308;
        public static final int ActionSheets_actionSheetStyle = 14309;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 14310;
        public static final int ActivityChooserView_initialActivityCount = 14311;
        public static final int AlertDialog_android_layout = 14312;
        public static final int AlertDialog_buttonIconDimen = 14313;
        public static final int AlertDialog_buttonPanelSideLayout = 14314;
        public static final int AlertDialog_listItemLayout = 14315;
        public static final int AlertDialog_listLayout = 14316;
        public static final int AlertDialog_multiChoiceItemLayout = 14317;
        public static final int AlertDialog_showTitle = 14318;
        public static final int AlertDialog_singleChoiceItemLayout = 14319;
        /**
         * The android_ names in this group are not alphabetical (dither, visible, variablePadding,
         * constantSize, ...). Their listed order matches their values, 14320 to 14325, so
         * re-sorting these lines by name would break the one-step rise between neighbours.
         */
        public static final int AnimatedStateListDrawableCompat_android_dither = 14320;
        public static final int AnimatedStateListDrawableCompat_android_visible = 14321;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 14322;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 14323;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 14324;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 14325;
        /**
         * Same ordering rule as the group above: id (14326) comes before drawable (14327) by
         * value, not by name.
         */
        public static final int AnimatedStateListDrawableItem_android_id = 14326;
        public static final int AnimatedStateListDrawableItem_android_drawable = 14327;
        /**
         * Listed by value: drawable 14328, toId 14329, fromId 14330, reversible 14331.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 14328;
        public static final int AnimatedStateListDrawableTransition_android_toId = 14329;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 14330;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 14331;
        /**
         * The android_ entries lead the AppBarLayout group in value order (14332 to 14334), ahead
         * of the alphabetical elevation (14335).
         */
        public static final int AppBarLayout_android_background = 14332;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 14333;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 14334;
        public static final int AppBarLayout_elevation = 14335;
        public static final int AppBarLayout_expanded = 14336;
        public static final int AppBarLayout_liftOnScroll = 14337;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 14338;
        public static final int AppBarLayout_statusBarForeground = 14339;
        /**
         * AppBarLayoutStates_ (14340 to 14343) sits between AppBarLayout_statusBarForeground
         * (14339) and AppBarLayout_Layout_ (14344). That matches the values, but not name order,
         * since "AppBarLayoutS" would sort before "AppBarLayout_".
         */
        public static final int AppBarLayoutStates_state_collapsed = 14340;
        public static final int AppBarLayoutStates_state_collapsible = 14341;
        public static final int AppBarLayoutStates_state_liftable = 14342;
        public static final int AppBarLayoutStates_state_lifted = 14343;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 14344;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 14345;
        public static final int AppCompatImageView_android_src = 14346;
        public static final int AppCompatImageView_srcCompat = 14347;
        public static final int AppCompatImageView_tint = 14348;
        public static final int AppCompatImageView_tintMode = 14349;
        public static final int AppCompatSeekBar_android_thumb = 14350;
        public static final int AppCompatSeekBar_tickMark = 14351;
        public static final int AppCompatSeekBar_tickMarkTint = 14352;
        public static final int AppCompatSeekBar_tickMarkTintMode = 14353;
        /**
         * Value order again: textAppearance 14354, then drawableTop, drawableBottom, drawableLeft,
         * drawableRight, drawableStart and drawableEnd at 14355 to 14360.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 14354;
        public static final int AppCompatTextHelper_android_drawableTop = 14355;
        public static final int AppCompatTextHelper_android_drawableBottom = 14356;
        public static final int AppCompatTextHelper_android_drawableLeft = 14357;
        public static final int AppCompatTextHelper_android_drawableRight = 14358;
        public static final int AppCompatTextHelper_android_drawableStart = 14359;
        public static final int AppCompatTextHelper_android_drawableEnd = 14360;
        public static final int AppCompatTextView_android_textAppearance = 14361;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 14362;
        public static final int AppCompatTextView_autoSizeMinTextSize = 14363;
        public static final int AppCompatTextView_autoSizePresetSizes = 14364;
        public static final int AppCompatTextView_autoSizeStepGranularity = 14365;
        public static final int AppCompatTextView_autoSizeTextType = 14366;
        public static final int AppCompatTextView_drawableBottomCompat = 14367;
        public static final int AppCompatTextView_drawableEndCompat = 14368;
        public static final int AppCompatTextView_drawableLeftCompat = 14369;
        public static final int AppCompatTextView_drawableRightCompat = 14370;
        public static final int AppCompatTextView_drawableStartCompat = 14371;
        public static final int AppCompatTextView_drawableTint = 14372;
        public static final int AppCompatTextView_drawableTintMode = 14373;
        public static final int AppCompatTextView_drawableTopCompat = 14374;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 14375;
        public static final int AppCompatTextView_fontFamily = 14376;
        public static final int AppCompatTextView_fontVariationSettings = 14377;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 14378;
        public static final int AppCompatTextView_lineHeight = 14379;
        public static final int AppCompatTextView_textAllCaps = 14380;
        public static final int AppCompatTextView_textLocale = 14381;
        /**
         * The two android_ entries take the first values of the AppCompatTheme block (14382,
         * 14383). The remaining names are alphabetical from actionBarDivider at 14384 up to
         * windowNoTitle at 14506.
         */
        public static final int AppCompatTheme_android_windowIsFloating = 14382;
        public static final int AppCompatTheme_android_windowAnimationStyle = 14383;
        public static final int AppCompatTheme_actionBarDivider = 14384;
        public static final int AppCompatTheme_actionBarItemBackground = 14385;
        public static final int AppCompatTheme_actionBarPopupTheme = 14386;
        public static final int AppCompatTheme_actionBarSize = 14387;
        public static final int AppCompatTheme_actionBarSplitStyle = 14388;
        public static final int AppCompatTheme_actionBarStyle = 14389;
        public static final int AppCompatTheme_actionBarTabBarStyle = 14390;
        public static final int AppCompatTheme_actionBarTabStyle = 14391;
        public static final int AppCompatTheme_actionBarTabTextStyle = 14392;
        public static final int AppCompatTheme_actionBarTheme = 14393;
        public static final int AppCompatTheme_actionBarWidgetTheme = 14394;
        public static final int AppCompatTheme_actionButtonStyle = 14395;
        public static final int AppCompatTheme_actionDropDownStyle = 14396;
        public static final int AppCompatTheme_actionMenuTextAppearance = 14397;
        public static final int AppCompatTheme_actionMenuTextColor = 14398;
        public static final int AppCompatTheme_actionModeBackground = 14399;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 14400;
        public static final int AppCompatTheme_actionModeCloseDrawable = 14401;
        public static final int AppCompatTheme_actionModeCopyDrawable = 14402;
        public static final int AppCompatTheme_actionModeCutDrawable = 14403;
        public static final int AppCompatTheme_actionModeFindDrawable = 14404;
        public static final int AppCompatTheme_actionModePasteDrawable = 14405;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 14406;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 14407;
        public static final int AppCompatTheme_actionModeShareDrawable = 14408;
        public static final int AppCompatTheme_actionModeSplitBackground = 14409;
        public static final int AppCompatTheme_actionModeStyle = 14410;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 14411;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 14412;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 14413;
        public static final int AppCompatTheme_activityChooserViewStyle = 14414;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 14415;
        public static final int AppCompatTheme_alertDialogCenterButtons = 14416;
        public static final int AppCompatTheme_alertDialogStyle = 14417;
        public static final int AppCompatTheme_alertDialogTheme = 14418;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 14419;
        public static final int AppCompatTheme_borderlessButtonStyle = 14420;
        public static final int AppCompatTheme_buttonBarButtonStyle = 14421;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 14422;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 14423;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 14424;
        public static final int AppCompatTheme_buttonBarStyle = 14425;
        public static final int AppCompatTheme_buttonStyle = 14426;
        public static final int AppCompatTheme_buttonStyleSmall = 14427;
        public static final int AppCompatTheme_checkboxStyle = 14428;
        public static final int AppCompatTheme_checkedTextViewStyle = 14429;
        public static final int AppCompatTheme_colorAccent = 14430;
        public static final int AppCompatTheme_colorBackgroundFloating = 14431;
        public static final int AppCompatTheme_colorButtonNormal = 14432;
        public static final int AppCompatTheme_colorControlActivated = 14433;
        public static final int AppCompatTheme_colorControlHighlight = 14434;
        public static final int AppCompatTheme_colorControlNormal = 14435;
        public static final int AppCompatTheme_colorError = 14436;
        public static final int AppCompatTheme_colorPrimary = 14437;
        public static final int AppCompatTheme_colorPrimaryDark = 14438;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 14439;
        public static final int AppCompatTheme_controlBackground = 14440;
        public static final int AppCompatTheme_dialogCornerRadius = 14441;
        public static final int AppCompatTheme_dialogPreferredPadding = 14442;
        public static final int AppCompatTheme_dialogTheme = 14443;
        public static final int AppCompatTheme_dividerHorizontal = 14444;
        public static final int AppCompatTheme_dividerVertical = 14445;
        public static final int AppCompatTheme_dropDownListViewStyle = 14446;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 14447;
        public static final int AppCompatTheme_editTextBackground = 14448;
        public static final int AppCompatTheme_editTextColor = 14449;
        public static final int AppCompatTheme_editTextStyle = 14450;
        public static final int AppCompatTheme_homeAsUpIndicator = 14451;
        public static final int AppCompatTheme_imageButtonStyle = 14452;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 14453;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 14454;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 14455;
        public static final int AppCompatTheme_listDividerAlertDialog = 14456;
        public static final int AppCompatTheme_listMenuViewStyle = 14457;
        public static final int AppCompatTheme_listPopupWindowStyle = 14458;
        public static final int AppCompatTheme_listPreferredItemHeight = 14459;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 14460;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 14461;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 14462;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 14463;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 14464;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 14465;
        public static final int AppCompatTheme_panelBackground = 14466;
        public static final int AppCompatTheme_panelMenuListTheme = 14467;
        public static final int AppCompatTheme_panelMenuListWidth = 14468;
        public static final int AppCompatTheme_popupMenuStyle = 14469;
        public static final int AppCompatTheme_popupWindowStyle = 14470;
        public static final int AppCompatTheme_radioButtonStyle = 14471;
        public static final int AppCompatTheme_ratingBarStyle = 14472;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 14473;
        public static final int AppCompatTheme_ratingBarStyleSmall = 14474;
        public static final int AppCompatTheme_searchViewStyle = 14475;
        public static final int AppCompatTheme_seekBarStyle = 14476;
        public static final int AppCompatTheme_selectableItemBackground = 14477;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 14478;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 14479;
        public static final int AppCompatTheme_spinnerStyle = 14480;
        public static final int AppCompatTheme_switchStyle = 14481;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 14482;
        public static final int AppCompatTheme_textAppearanceListItem = 14483;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 14484;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 14485;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 14486;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 14487;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 14488;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 14489;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 14490;
        public static final int AppCompatTheme_textColorSearchUrl = 14491;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 14492;
        public static final int AppCompatTheme_toolbarStyle = 14493;
        public static final int AppCompatTheme_tooltipForegroundColor = 14494;
        public static final int AppCompatTheme_tooltipFrameBackground = 14495;
        public static final int AppCompatTheme_viewInflaterClass = 14496;
        public static final int AppCompatTheme_windowActionBar = 14497;
        public static final int AppCompatTheme_windowActionBarOverlay = 14498;
        public static final int AppCompatTheme_windowActionModeOverlay = 14499;
        public static final int AppCompatTheme_windowFixedHeightMajor = 14500;
        public static final int AppCompatTheme_windowFixedHeightMinor = 14501;
        public static final int AppCompatTheme_windowFixedWidthMajor = 14502;
        public static final int AppCompatTheme_windowFixedWidthMinor = 14503;
        public static final int AppCompatTheme_windowMinWidthMajor = 14504;
        public static final int AppCompatTheme_windowMinWidthMinor = 14505;
        public static final int AppCompatTheme_windowNoTitle = 14506;
        /**
         * BadgeButton_ (14514 to 14517) and BadgeViewPro_ (14518 to 14522) are declared before
         * Badge_ but numbered after it. "BadgeB" and "BadgeV" sort ahead of "Badge_" by name,
         * while Badge_ holds the lower values.
         */
        public static final int BadgeButton_btnBadgeColor = 14514;
        public static final int BadgeButton_btnBadgeHeight = 14515;
        public static final int BadgeButton_btnBadgeText = 14516;
        public static final int BadgeButton_btnBadgeVisible = 14517;
        public static final int BadgeViewPro_bgColor = 14518;
        public static final int BadgeViewPro_shape = 14519;
        public static final int BadgeViewPro_shape_type = 14520;
        public static final int BadgeViewPro_textColor = 14521;
        public static final int BadgeViewPro_textSize = 14522;
        /**
         * Badge_ starts at 14507, directly after AppCompatTheme_windowNoTitle (14506), even though
         * eleven BadgeButton_ and BadgeViewPro_ lines come between them in the listing.
         */
        public static final int Badge_backgroundColor = 14507;
        public static final int Badge_badgeGravity = 14508;
        public static final int Badge_badgeTextColor = 14509;
        public static final int Badge_horizontalOffset = 14510;
        public static final int Badge_maxCharacterCount = 14511;
        public static final int Badge_number = 14512;
        public static final int Badge_verticalOffset = 14513;
        public static final int BallPulseFooter_srlAnimatingColor = 14523;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 14524;
        public static final int BallPulseFooter_srlNormalColor = 14525;
        public static final int Banner_banner_default_image = 14526;
        public static final int Banner_banner_layout = 14527;
        public static final int Banner_delay_time = 14528;
        public static final int Banner_image_scale_type = 14529;
        public static final int Banner_indicator_drawable_selected = 14530;
        public static final int Banner_indicator_drawable_unselected = 14531;
        public static final int Banner_indicator_height = 14532;
        public static final int Banner_indicator_margin = 14533;
        public static final int Banner_indicator_width = 14534;
        public static final int Banner_is_auto_play = 14535;
        public static final int Banner_scroll_time = 14536;
        public static final int Banner_title_background = 14537;
        public static final int Banner_title_height = 14538;
        public static final int Banner_title_textcolor = 14539;
        public static final int Banner_title_textsize = 14540;
        public static final int BezierBannerView_selectedColor = 14541;
        /**
         * Each public name is referenced literally by any code that uses it, so renaming an entry
         * breaks that source. Callers compiled before the rename still carry the old inlined
         * number.
         */
        public static final int BezierBannerView_selectedRaduis = 14542;
        public static final int BezierBannerView_spacing = 14543;
        public static final int BezierBannerView_unSelectedColor = 14544;
        public static final int BezierBannerView_unSelectedRaduis = 14545;
        public static final int BezierRadarHeader_srlAccentColor = 14546;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 14547;
        public static final int BezierRadarHeader_srlPrimaryColor = 14548;
        public static final int BottomAppBar_backgroundTint = 14549;
        /**
         * The same attribute suffix gets a separate number under each prefix. For example,
         * elevation is 14272 for ActionBar, 14335 for AppBarLayout, 14550 here and 14565 for
         * BottomNavigationView. Code reading a value for one group must use that group's prefixed
         * constant, because another group's number with the same suffix is a different int.
         */
        public static final int BottomAppBar_elevation = 14550;
        public static final int BottomAppBar_fabAlignmentMode = 14551;
        public static final int BottomAppBar_fabAnimationMode = 14552;
        public static final int BottomAppBar_fabCradleMargin = 14553;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 14554;
        public static final int BottomAppBar_fabCradleVerticalOffset = 14555;
        public static final int BottomAppBar_hideOnScroll = 14556;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 14557;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 14558;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 14559;
        public static final int BottomBar_bottomBgColor = 14560;
        public static final int BottomBar_bottomSelectColor = 14561;
        public static final int BottomBar_selectColor = 14562;
        public static final int BottomBar_unSelectColor = 14563;
        public static final int BottomNavigationView_backgroundTint = 14564;
        public static final int BottomNavigationView_elevation = 14565;
        public static final int BottomNavigationView_itemBackground = 14566;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 14567;
        public static final int BottomNavigationView_itemIconSize = 14568;
        public static final int BottomNavigationView_itemIconTint = 14569;
        public static final int BottomNavigationView_itemRippleColor = 14570;
        public static final int BottomNavigationView_itemTextAppearanceActive = 14571;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 14572;
        public static final int BottomNavigationView_itemTextColor = 14573;
        public static final int BottomNavigationView_labelVisibilityMode = 14574;
        public static final int BottomNavigationView_menu = 14575;
        public static final int BottomSheetBehavior_Layout_android_elevation = 14576;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 14577;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 14578;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 14579;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 14580;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 14581;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 14582;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 14583;
        /**
         * 14584 is the highest value so far. This group (from 14576) goes on with the next field at
         * 14585.
         */
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 14584;
        /**
         * Values rise by one from here: the four BottomSheetBehavior_Layout entries and
         * ButtonBarLayout_allowStacking hold 14585 through 14589, and CardView picks up at 14590.
         */
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 14585;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 14586;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 14587;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 14588;
        public static final int ButtonBarLayout_allowStacking = 14589;
        /**
         * Numeric order does not follow name order. CardView_android_minWidth is 14590 and
         * minHeight is 14591, so the two android attributes take the lowest numbers of the
         * CardView run even though minHeight sorts first by name. Code must look values up by name
         * and never assume a field equals its listed neighbour plus one. The CardView run spans
         * 14590 to 14602, which is 13 values.
         */
        public static final int CardView_android_minHeight = 14591;
        public static final int CardView_android_minWidth = 14590;
        public static final int CardView_cardBackgroundColor = 14592;
        public static final int CardView_cardCornerRadius = 14593;
        public static final int CardView_cardElevation = 14594;
        public static final int CardView_cardMaxElevation = 14595;
        public static final int CardView_cardPreventCornerOverlap = 14596;
        public static final int CardView_cardUseCompatPadding = 14597;
        public static final int CardView_contentPadding = 14598;
        public static final int CardView_contentPaddingBottom = 14599;
        public static final int CardView_contentPaddingLeft = 14600;
        public static final int CardView_contentPaddingRight = 14601;
        public static final int CardView_contentPaddingTop = 14602;
        /**
         * The six Chip_android entries hold 14603 through 14608, below every other Chip value, in
         * an order unrelated to their names; checkedIcon then starts at 14609. The Chip run spans
         * 14603 to 14643, which is 41 values, and ChipGroup continues directly at 14644.
         */
        public static final int Chip_android_checkable = 14608;
        public static final int Chip_android_ellipsize = 14605;
        public static final int Chip_android_maxWidth = 14606;
        public static final int Chip_android_text = 14607;
        public static final int Chip_android_textAppearance = 14603;
        public static final int Chip_android_textColor = 14604;
        public static final int Chip_checkedIcon = 14609;
        public static final int Chip_checkedIconEnabled = 14610;
        public static final int Chip_checkedIconTint = 14611;
        public static final int Chip_checkedIconVisible = 14612;
        public static final int Chip_chipBackgroundColor = 14613;
        public static final int Chip_chipCornerRadius = 14614;
        public static final int Chip_chipEndPadding = 14615;
        public static final int Chip_chipIcon = 14616;
        public static final int Chip_chipIconEnabled = 14617;
        public static final int Chip_chipIconSize = 14618;
        public static final int Chip_chipIconTint = 14619;
        public static final int Chip_chipIconVisible = 14620;
        public static final int Chip_chipMinHeight = 14621;
        public static final int Chip_chipMinTouchTargetSize = 14622;
        public static final int Chip_chipStartPadding = 14623;
        public static final int Chip_chipStrokeColor = 14624;
        public static final int Chip_chipStrokeWidth = 14625;
        public static final int Chip_chipSurfaceColor = 14626;
        public static final int Chip_closeIcon = 14627;
        public static final int Chip_closeIconEnabled = 14628;
        public static final int Chip_closeIconEndPadding = 14629;
        public static final int Chip_closeIconSize = 14630;
        public static final int Chip_closeIconStartPadding = 14631;
        public static final int Chip_closeIconTint = 14632;
        public static final int Chip_closeIconVisible = 14633;
        public static final int Chip_ensureMinTouchTargetSize = 14634;
        public static final int Chip_hideMotionSpec = 14635;
        public static final int Chip_iconEndPadding = 14636;
        public static final int Chip_iconStartPadding = 14637;
        public static final int Chip_rippleColor = 14638;
        public static final int Chip_shapeAppearance = 14639;
        public static final int Chip_shapeAppearanceOverlay = 14640;
        public static final int Chip_showMotionSpec = 14641;
        public static final int Chip_textEndPadding = 14642;
        public static final int Chip_textStartPadding = 14643;
        public static final int ChipGroup_checkedChip = 14644;
        public static final int ChipGroup_chipSpacing = 14645;
        public static final int ChipGroup_chipSpacingHorizontal = 14646;
        public static final int ChipGroup_chipSpacingVertical = 14647;
        public static final int ChipGroup_selectionRequired = 14648;
        public static final int ChipGroup_singleLine = 14649;
        public static final int ChipGroup_singleSelection = 14650;
        public static final int CircleImageView_civ_border_color = 14651;
        public static final int CircleImageView_civ_border_overlay = 14652;
        public static final int CircleImageView_civ_border_width = 14653;
        public static final int CircleImageView_civ_fill_color = 14654;
        /**
         * As in CardView and Chip, the android attributes take the lowest numbers of their run:
         * orientation is 14655 and background 14656, ahead of centered at 14657.
         */
        public static final int CirclePageIndicator_android_background = 14656;
        public static final int CirclePageIndicator_android_orientation = 14655;
        public static final int CirclePageIndicator_centered = 14657;
        public static final int CirclePageIndicator_circleRadius = 14658;
        public static final int CirclePageIndicator_fillColor = 14659;
        public static final int CirclePageIndicator_pageColor = 14660;
        public static final int CirclePageIndicator_snap = 14661;
        public static final int CirclePageIndicator_strokeColor = 14662;
        public static final int CirclePageIndicator_strokeWidth = 14663;
        public static final int CircleRelativeLayoutLayout_background_alpha = 14664;
        public static final int CircleRelativeLayoutLayout_background_color = 14665;
        public static final int CityPickerView_citypicker_text_cancel_color = 14666;
        public static final int CityPickerView_citypicker_text_confirm_color = 14667;
        public static final int CityPickerView_citypicker_title_action_size = 14668;
        public static final int CityPickerView_citypicker_title_background = 14669;
        public static final int CityPickerView_citypicker_title_text_size = 14670;
        public static final int CityPickerView_citypicker_wheel_color = 14671;
        public static final int CityPickerView_citypicker_wheel_text_color = 14672;
        public static final int CityPickerView_citypicker_wheel_text_size = 14673;
        /**
         * ClassicsFooter and ClassicsHeader share many attribute names under different numbers,
         * for example srlAccentColor is 14674 here and 14692 for the header. A lookup must use the
         * field whose owner prefix matches the styleable being read.
         */
        public static final int ClassicsFooter_srlAccentColor = 14674;
        public static final int ClassicsFooter_srlClassicsSpinnerStyle = 14675;
        public static final int ClassicsFooter_srlDrawableArrow = 14676;
        public static final int ClassicsFooter_srlDrawableArrowSize = 14677;
        public static final int ClassicsFooter_srlDrawableMarginRight = 14678;
        public static final int ClassicsFooter_srlDrawableProgress = 14679;
        public static final int ClassicsFooter_srlDrawableProgressSize = 14680;
        public static final int ClassicsFooter_srlDrawableSize = 14681;
        public static final int ClassicsFooter_srlFinishDuration = 14682;
        public static final int ClassicsFooter_srlPrimaryColor = 14683;
        public static final int ClassicsFooter_srlTextFailed = 14684;
        public static final int ClassicsFooter_srlTextFinish = 14685;
        public static final int ClassicsFooter_srlTextLoading = 14686;
        public static final int ClassicsFooter_srlTextNothing = 14687;
        public static final int ClassicsFooter_srlTextPulling = 14688;
        public static final int ClassicsFooter_srlTextRefreshing = 14689;
        public static final int ClassicsFooter_srlTextRelease = 14690;
        public static final int ClassicsFooter_srlTextSizeTitle = 14691;
        /**
         * The header run spans 14692 to 14713 and has entries the footer lacks, such as
         * srlEnableLastTime and srlTextUpdate, while srlTextNothing exists only for the footer.
         */
        public static final int ClassicsHeader_srlAccentColor = 14692;
        public static final int ClassicsHeader_srlClassicsSpinnerStyle = 14693;
        public static final int ClassicsHeader_srlDrawableArrow = 14694;
        public static final int ClassicsHeader_srlDrawableArrowSize = 14695;
        public static final int ClassicsHeader_srlDrawableMarginRight = 14696;
        public static final int ClassicsHeader_srlDrawableProgress = 14697;
        public static final int ClassicsHeader_srlDrawableProgressSize = 14698;
        public static final int ClassicsHeader_srlDrawableSize = 14699;
        public static final int ClassicsHeader_srlEnableLastTime = 14700;
        public static final int ClassicsHeader_srlFinishDuration = 14701;
        public static final int ClassicsHeader_srlPrimaryColor = 14702;
        public static final int ClassicsHeader_srlTextFailed = 14703;
        public static final int ClassicsHeader_srlTextFinish = 14704;
        public static final int ClassicsHeader_srlTextLoading = 14705;
        public static final int ClassicsHeader_srlTextPulling = 14706;
        public static final int ClassicsHeader_srlTextRefreshing = 14707;
        public static final int ClassicsHeader_srlTextRelease = 14708;
        public static final int ClassicsHeader_srlTextSecondary = 14709;
        public static final int ClassicsHeader_srlTextSizeTime = 14710;
        public static final int ClassicsHeader_srlTextSizeTitle = 14711;
        public static final int ClassicsHeader_srlTextTimeMarginTop = 14712;
        public static final int ClassicsHeader_srlTextUpdate = 14713;
        /**
         * The nested Layout attributes of CollapsingToolbarLayout are listed first but numbered
         * last, 14731 and 14732, after the parent entries that run from 14714 to toolbarId at
         * 14730.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 14731;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 14732;
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 14714;
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 14715;
        public static final int CollapsingToolbarLayout_contentScrim = 14716;
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 14717;
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 14718;
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 14719;
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 14720;
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 14721;
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 14722;
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 14723;
        public static final int CollapsingToolbarLayout_maxLines = 14724;
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 14725;
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 14726;
        public static final int CollapsingToolbarLayout_statusBarScrim = 14727;
        public static final int CollapsingToolbarLayout_title = 14728;
        public static final int CollapsingToolbarLayout_titleEnabled = 14729;
        public static final int CollapsingToolbarLayout_toolbarId = 14730;
        /**
         * ColorStateListItem_alpha is 14735, above android_alpha at 14734 and android_color at
         * 14733, so the listed order here runs against the numbers.
         */
        public static final int ColorStateListItem_alpha = 14735;
        public static final int ColorStateListItem_android_alpha = 14734;
        public static final int ColorStateListItem_android_color = 14733;
        /**
         * CompoundButton follows directly at 14736 through 14739. The next run,
         * ConstraintLayout_Layout, does not continue from 14740 but starts at 14849.
         */
        public static final int CompoundButton_android_button = 14736;
        public static final int CompoundButton_buttonCompat = 14737;
        public static final int CompoundButton_buttonTint = 14738;
        public static final int CompoundButton_buttonTintMode = 14739;
        /**
         * The android entries of ConstraintLayout_Layout hold 14849 through 14862 in an order
         * unrelated to their names, for example orientation at 14849 and elevation at 14862. The
         * remaining entries then rise by one from barrierAllowsGoneWidgets at 14863 to
         * optimizationLevel at 14938.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 14862;
        public static final int ConstraintLayout_Layout_android_maxHeight = 14857;
        public static final int ConstraintLayout_Layout_android_maxWidth = 14856;
        public static final int ConstraintLayout_Layout_android_minHeight = 14859;
        public static final int ConstraintLayout_Layout_android_minWidth = 14858;
        public static final int ConstraintLayout_Layout_android_orientation = 14849;
        public static final int ConstraintLayout_Layout_android_padding = 14850;
        public static final int ConstraintLayout_Layout_android_paddingBottom = 14854;
        public static final int ConstraintLayout_Layout_android_paddingEnd = 14861;
        public static final int ConstraintLayout_Layout_android_paddingLeft = 14851;
        public static final int ConstraintLayout_Layout_android_paddingRight = 14853;
        public static final int ConstraintLayout_Layout_android_paddingStart = 14860;
        public static final int ConstraintLayout_Layout_android_paddingTop = 14852;
        public static final int ConstraintLayout_Layout_android_visibility = 14855;
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 14863;
        public static final int ConstraintLayout_Layout_barrierDirection = 14864;
        public static final int ConstraintLayout_Layout_barrierMargin = 14865;
        public static final int ConstraintLayout_Layout_chainUseRtl = 14866;
        public static final int ConstraintLayout_Layout_constraintSet = 14867;
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 14868;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 14869;
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 14870;
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 14871;
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 14872;
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 14873;
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 14874;
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 14875;
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 14876;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 14877;
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 14878;
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 14879;
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 14880;
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 14881;
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 14882;
        public static final int ConstraintLayout_Layout_flow_verticalBias = 14883;
        public static final int ConstraintLayout_Layout_flow_verticalGap = 14884;
        public static final int ConstraintLayout_Layout_flow_verticalStyle = 14885;
        public static final int ConstraintLayout_Layout_flow_wrapMode = 14886;
        public static final int ConstraintLayout_Layout_layoutDescription = 14887;
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 14888;
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 14889;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 14890;
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 14891;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 14892;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 14893;
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 14894;
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 14895;
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 14896;
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 14897;
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 14898;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 14899;
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 14900;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 14901;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 14902;
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 14903;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 14904;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 14905;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 14906;
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 14907;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 14908;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 14909;
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 14910;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 14911;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 14912;
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 14913;
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 14914;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 14915;
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 14916;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 14917;
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 14918;
        public static final int ConstraintLayout_Layout_layout_constraintTag = 14919;
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 14920;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 14921;
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 14922;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 14923;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 14924;
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 14925;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 14926;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 14927;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 14928;
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 14929;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 14930;
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 14931;
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 14932;
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 14933;
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 14934;
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 14935;
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 14936;
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 14937;
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 14938;
        /**
         * The placeholder entries continue the sequence at 14939 and 14940, and ConstraintSet
         * picks it up at 14941.
         */
        public static final int ConstraintLayout_placeholder_content = 14939;
        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 14940;
        /**
         * ConstraintSet repeats many ConstraintLayout_Layout attribute names under different
         * numbers. For example, flow_wrapMode is 14886 for the layout and 14995 here, so the prefix
         * must match the styleable being read. Its android entries span 14941 to 14969 in no name
         * order, and the rest rise by one from animate_relativeTo at 14970 to 15008, giving 68
         * values up to here. The group goes on from 15009 with the next field.
         */
        public static final int ConstraintSet_android_alpha = 14956;
        public static final int ConstraintSet_android_elevation = 14969;
        public static final int ConstraintSet_android_id = 14942;
        public static final int ConstraintSet_android_layout_height = 14945;
        public static final int ConstraintSet_android_layout_marginBottom = 14949;
        public static final int ConstraintSet_android_layout_marginEnd = 14967;
        public static final int ConstraintSet_android_layout_marginLeft = 14946;
        public static final int ConstraintSet_android_layout_marginRight = 14948;
        public static final int ConstraintSet_android_layout_marginStart = 14966;
        public static final int ConstraintSet_android_layout_marginTop = 14947;
        public static final int ConstraintSet_android_layout_width = 14944;
        public static final int ConstraintSet_android_maxHeight = 14951;
        public static final int ConstraintSet_android_maxWidth = 14950;
        public static final int ConstraintSet_android_minHeight = 14953;
        public static final int ConstraintSet_android_minWidth = 14952;
        public static final int ConstraintSet_android_orientation = 14941;
        public static final int ConstraintSet_android_pivotX = 14954;
        public static final int ConstraintSet_android_pivotY = 14955;
        public static final int ConstraintSet_android_rotation = 14963;
        public static final int ConstraintSet_android_rotationX = 14964;
        public static final int ConstraintSet_android_rotationY = 14965;
        public static final int ConstraintSet_android_scaleX = 14961;
        public static final int ConstraintSet_android_scaleY = 14962;
        public static final int ConstraintSet_android_transformPivotX = 14957;
        public static final int ConstraintSet_android_transformPivotY = 14958;
        public static final int ConstraintSet_android_translationX = 14959;
        public static final int ConstraintSet_android_translationY = 14960;
        public static final int ConstraintSet_android_translationZ = 14968;
        public static final int ConstraintSet_android_visibility = 14943;
        public static final int ConstraintSet_animate_relativeTo = 14970;
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 14971;
        public static final int ConstraintSet_barrierDirection = 14972;
        public static final int ConstraintSet_barrierMargin = 14973;
        public static final int ConstraintSet_chainUseRtl = 14974;
        public static final int ConstraintSet_constraint_referenced_ids = 14975;
        public static final int ConstraintSet_deriveConstraintsFrom = 14976;
        public static final int ConstraintSet_drawPath = 14977;
        public static final int ConstraintSet_flow_firstHorizontalBias = 14978;
        public static final int ConstraintSet_flow_firstHorizontalStyle = 14979;
        public static final int ConstraintSet_flow_firstVerticalBias = 14980;
        public static final int ConstraintSet_flow_firstVerticalStyle = 14981;
        public static final int ConstraintSet_flow_horizontalAlign = 14982;
        public static final int ConstraintSet_flow_horizontalBias = 14983;
        public static final int ConstraintSet_flow_horizontalGap = 14984;
        public static final int ConstraintSet_flow_horizontalStyle = 14985;
        public static final int ConstraintSet_flow_lastHorizontalBias = 14986;
        public static final int ConstraintSet_flow_lastHorizontalStyle = 14987;
        public static final int ConstraintSet_flow_lastVerticalBias = 14988;
        public static final int ConstraintSet_flow_lastVerticalStyle = 14989;
        public static final int ConstraintSet_flow_maxElementsWrap = 14990;
        public static final int ConstraintSet_flow_verticalAlign = 14991;
        public static final int ConstraintSet_flow_verticalBias = 14992;
        public static final int ConstraintSet_flow_verticalGap = 14993;
        public static final int ConstraintSet_flow_verticalStyle = 14994;
        public static final int ConstraintSet_flow_wrapMode = 14995;
        public static final int ConstraintSet_layout_constrainedHeight = 14996;
        public static final int ConstraintSet_layout_constrainedWidth = 14997;
        public static final int ConstraintSet_layout_constraintBaseline_creator = 14998;
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 14999;
        public static final int ConstraintSet_layout_constraintBottom_creator = 15000;
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 15001;
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 15002;
        public static final int ConstraintSet_layout_constraintCircle = 15003;
        public static final int ConstraintSet_layout_constraintCircleAngle = 15004;
        public static final int ConstraintSet_layout_constraintCircleRadius = 15005;
        public static final int ConstraintSet_layout_constraintDimensionRatio = 15006;
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 15007;
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 15008;
        /**
         * Entries from here on are declared in character-code order of their names, not in value
         * order. Uppercase sorts before lowercase and before '_', so "ConstraintSet_" comes before
         * "Constraint_" and "CoordinatorLayout_Layout_" before "CoordinatorLayout_keylines". Keep
         * that order when adding a name, but never derive a value from a neighbour's position. The
         * ConstraintSet group continues without gaps from 0x3aa1 to 0x3acb: 0x3acb - 0x3aa1 + 1 =
         * 43 values for the 43 names below. It sits above the Constraint group (0x3994 to 0x3a00)
         * even though it is declared first.
         */
        public static final int ConstraintSet_layout_constraintGuide_begin = 0x00003aa1;

        public static final int ConstraintSet_layout_constraintGuide_end = 0x00003aa2;

        public static final int ConstraintSet_layout_constraintGuide_percent = 0x00003aa3;

        public static final int ConstraintSet_layout_constraintHeight_default = 0x00003aa4;

        public static final int ConstraintSet_layout_constraintHeight_max = 0x00003aa5;

        public static final int ConstraintSet_layout_constraintHeight_min = 0x00003aa6;

        public static final int ConstraintSet_layout_constraintHeight_percent = 0x00003aa7;

        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x00003aa8;

        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x00003aa9;

        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x00003aaa;

        public static final int ConstraintSet_layout_constraintLeft_creator = 0x00003aab;

        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x00003aac;

        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x00003aad;

        public static final int ConstraintSet_layout_constraintRight_creator = 0x00003aae;

        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x00003aaf;

        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x00003ab0;

        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x00003ab1;

        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x00003ab2;

        public static final int ConstraintSet_layout_constraintTag = 0x00003ab3;

        public static final int ConstraintSet_layout_constraintTop_creator = 0x00003ab4;

        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x00003ab5;

        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x00003ab6;

        public static final int ConstraintSet_layout_constraintVertical_bias = 0x00003ab7;

        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x00003ab8;

        public static final int ConstraintSet_layout_constraintVertical_weight = 0x00003ab9;

        public static final int ConstraintSet_layout_constraintWidth_default = 0x00003aba;

        public static final int ConstraintSet_layout_constraintWidth_max = 0x00003abb;

        public static final int ConstraintSet_layout_constraintWidth_min = 0x00003abc;

        public static final int ConstraintSet_layout_constraintWidth_percent = 0x00003abd;

        public static final int ConstraintSet_layout_editor_absoluteX = 0x00003abe;

        public static final int ConstraintSet_layout_editor_absoluteY = 0x00003abf;

        public static final int ConstraintSet_layout_goneMarginBottom = 0x00003ac0;

        public static final int ConstraintSet_layout_goneMarginEnd = 0x00003ac1;

        public static final int ConstraintSet_layout_goneMarginLeft = 0x00003ac2;

        public static final int ConstraintSet_layout_goneMarginRight = 0x00003ac3;

        public static final int ConstraintSet_layout_goneMarginStart = 0x00003ac4;

        public static final int ConstraintSet_layout_goneMarginTop = 0x00003ac5;

        public static final int ConstraintSet_motionProgress = 0x00003ac6;

        public static final int ConstraintSet_motionStagger = 0x00003ac7;

        public static final int ConstraintSet_pathMotionArc = 0x00003ac8;

        public static final int ConstraintSet_pivotAnchor = 0x00003ac9;

        public static final int ConstraintSet_transitionEasing = 0x00003aca;

        public static final int ConstraintSet_transitionPathRotate = 0x00003acb;

        /**
         * The Constraint group fills 0x3994 to 0x3a00 without gaps: 0x3a00 - 0x3994 + 1 = 109
         * values for 109 names. Within its android_ entries the values do not follow the
         * alphabetical order of the names.
         */
        public static final int Constraint_android_alpha = 0x000039a1;

        public static final int Constraint_android_elevation = 0x000039ae;

        /**
         * The android_id value is one above orientation (0x3994), which is declared much further
         * down. Neighbouring lines do not hold neighbouring values.
         */
        public static final int Constraint_android_id = 0x00003995;

        public static final int Constraint_android_layout_height = 0x00003998;

        public static final int Constraint_android_layout_marginBottom = 0x0000399c;

        public static final int Constraint_android_layout_marginEnd = 0x000039ac;

        public static final int Constraint_android_layout_marginLeft = 0x00003999;

        public static final int Constraint_android_layout_marginRight = 0x0000399b;

        public static final int Constraint_android_layout_marginStart = 0x000039ab;

        public static final int Constraint_android_layout_marginTop = 0x0000399a;

        public static final int Constraint_android_layout_width = 0x00003997;

        public static final int Constraint_android_maxHeight = 0x0000399e;

        public static final int Constraint_android_maxWidth = 0x0000399d;

        public static final int Constraint_android_minHeight = 0x000039a0;

        public static final int Constraint_android_minWidth = 0x0000399f;

        /**
         * This is the lowest value in the whole Constraint group, although its name sorts
         * mid-group.
         */
        public static final int Constraint_android_orientation = 0x00003994;

        public static final int Constraint_android_rotation = 0x000039a8;

        public static final int Constraint_android_rotationX = 0x000039a9;

        public static final int Constraint_android_rotationY = 0x000039aa;

        public static final int Constraint_android_scaleX = 0x000039a6;

        public static final int Constraint_android_scaleY = 0x000039a7;

        public static final int Constraint_android_transformPivotX = 0x000039a2;

        public static final int Constraint_android_transformPivotY = 0x000039a3;

        public static final int Constraint_android_translationX = 0x000039a4;

        public static final int Constraint_android_translationY = 0x000039a5;

        public static final int Constraint_android_translationZ = 0x000039ad;

        public static final int Constraint_android_visibility = 0x00003996;

        public static final int Constraint_animate_relativeTo = 0x000039af;

        public static final int Constraint_barrierAllowsGoneWidgets = 0x000039b0;

        public static final int Constraint_barrierDirection = 0x000039b1;

        public static final int Constraint_barrierMargin = 0x000039b2;

        public static final int Constraint_chainUseRtl = 0x000039b3;

        public static final int Constraint_constraint_referenced_ids = 0x000039b4;

        public static final int Constraint_drawPath = 0x000039b5;

        public static final int Constraint_flow_firstHorizontalBias = 0x000039b6;

        public static final int Constraint_flow_firstHorizontalStyle = 0x000039b7;

        public static final int Constraint_flow_firstVerticalBias = 0x000039b8;

        public static final int Constraint_flow_firstVerticalStyle = 0x000039b9;

        public static final int Constraint_flow_horizontalAlign = 0x000039ba;

        public static final int Constraint_flow_horizontalBias = 0x000039bb;

        public static final int Constraint_flow_horizontalGap = 0x000039bc;

        public static final int Constraint_flow_horizontalStyle = 0x000039bd;

        public static final int Constraint_flow_lastHorizontalBias = 0x000039be;

        public static final int Constraint_flow_lastHorizontalStyle = 0x000039bf;

        public static final int Constraint_flow_lastVerticalBias = 0x000039c0;

        public static final int Constraint_flow_lastVerticalStyle = 0x000039c1;

        public static final int Constraint_flow_maxElementsWrap = 0x000039c2;

        public static final int Constraint_flow_verticalAlign = 0x000039c3;

        public static final int Constraint_flow_verticalBias = 0x000039c4;

        public static final int Constraint_flow_verticalGap = 0x000039c5;

        public static final int Constraint_flow_verticalStyle = 0x000039c6;

        public static final int Constraint_flow_wrapMode = 0x000039c7;

        public static final int Constraint_layout_constrainedHeight = 0x000039c8;

        public static final int Constraint_layout_constrainedWidth = 0x000039c9;

        public static final int Constraint_layout_constraintBaseline_creator = 0x000039ca;

        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x000039cb;

        public static final int Constraint_layout_constraintBottom_creator = 0x000039cc;

        public static final int Constraint_layout_constraintBottom_toBottomOf = 0x000039cd;

        public static final int Constraint_layout_constraintBottom_toTopOf = 0x000039ce;

        public static final int Constraint_layout_constraintCircle = 0x000039cf;

        public static final int Constraint_layout_constraintCircleAngle = 0x000039d0;

        public static final int Constraint_layout_constraintCircleRadius = 0x000039d1;

        public static final int Constraint_layout_constraintDimensionRatio = 0x000039d2;

        public static final int Constraint_layout_constraintEnd_toEndOf = 0x000039d3;

        public static final int Constraint_layout_constraintEnd_toStartOf = 0x000039d4;

        /**
         * The Constraint and ConstraintSet groups share many name suffixes, but each name has its
         * own value. Here the gap is 0x3aa1 - 0x39d5 = 0xcc = 204, so a constant from one group
         * cannot stand in for its namesake in the other.
         */
        public static final int Constraint_layout_constraintGuide_begin = 0x000039d5;

        public static final int Constraint_layout_constraintGuide_end = 0x000039d6;

        public static final int Constraint_layout_constraintGuide_percent = 0x000039d7;

        public static final int Constraint_layout_constraintHeight_default = 0x000039d8;

        public static final int Constraint_layout_constraintHeight_max = 0x000039d9;

        public static final int Constraint_layout_constraintHeight_min = 0x000039da;

        public static final int Constraint_layout_constraintHeight_percent = 0x000039db;

        public static final int Constraint_layout_constraintHorizontal_bias = 0x000039dc;

        public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x000039dd;

        public static final int Constraint_layout_constraintHorizontal_weight = 0x000039de;

        public static final int Constraint_layout_constraintLeft_creator = 0x000039df;

        public static final int Constraint_layout_constraintLeft_toLeftOf = 0x000039e0;

        public static final int Constraint_layout_constraintLeft_toRightOf = 0x000039e1;

        public static final int Constraint_layout_constraintRight_creator = 0x000039e2;

        public static final int Constraint_layout_constraintRight_toLeftOf = 0x000039e3;

        public static final int Constraint_layout_constraintRight_toRightOf = 0x000039e4;

        public static final int Constraint_layout_constraintStart_toEndOf = 0x000039e5;

        public static final int Constraint_layout_constraintStart_toStartOf = 0x000039e6;

        public static final int Constraint_layout_constraintTag = 0x000039e7;

        public static final int Constraint_layout_constraintTop_creator = 0x000039e8;

        public static final int Constraint_layout_constraintTop_toBottomOf = 0x000039e9;

        public static final int Constraint_layout_constraintTop_toTopOf = 0x000039ea;

        public static final int Constraint_layout_constraintVertical_bias = 0x000039eb;

        public static final int Constraint_layout_constraintVertical_chainStyle = 0x000039ec;

        public static final int Constraint_layout_constraintVertical_weight = 0x000039ed;

        public static final int Constraint_layout_constraintWidth_default = 0x000039ee;

        public static final int Constraint_layout_constraintWidth_max = 0x000039ef;

        public static final int Constraint_layout_constraintWidth_min = 0x000039f0;

        public static final int Constraint_layout_constraintWidth_percent = 0x000039f1;

        public static final int Constraint_layout_editor_absoluteX = 0x000039f2;

        public static final int Constraint_layout_editor_absoluteY = 0x000039f3;

        public static final int Constraint_layout_goneMarginBottom = 0x000039f4;

        public static final int Constraint_layout_goneMarginEnd = 0x000039f5;

        public static final int Constraint_layout_goneMarginLeft = 0x000039f6;

        public static final int Constraint_layout_goneMarginRight = 0x000039f7;

        public static final int Constraint_layout_goneMarginStart = 0x000039f8;

        public static final int Constraint_layout_goneMarginTop = 0x000039f9;

        public static final int Constraint_motionProgress = 0x000039fa;

        public static final int Constraint_motionStagger = 0x000039fb;

        public static final int Constraint_pathMotionArc = 0x000039fc;

        public static final int Constraint_pivotAnchor = 0x000039fd;

        public static final int Constraint_transitionEasing = 0x000039fe;

        public static final int Constraint_transitionPathRotate = 0x000039ff;

        public static final int Constraint_visibilityMode = 0x00003a00;

        /**
         * These nested Layout entries come before the plain CoordinatorLayout entries by name
         * order, yet hold the higher values 0x3ace to 0x3ad4. Keylines and statusBarBackground
         * take 0x3acc and 0x3acd. The group covers nine consecutive values.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00003ace;

        public static final int CoordinatorLayout_Layout_layout_anchor = 0x00003acf;

        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00003ad0;

        public static final int CoordinatorLayout_Layout_layout_behavior = 0x00003ad1;

        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00003ad2;

        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00003ad3;

        public static final int CoordinatorLayout_Layout_layout_keyline = 0x00003ad4;

        public static final int CoordinatorLayout_keylines = 0x00003acc;

        public static final int CoordinatorLayout_statusBarBackground = 0x00003acd;

        /**
         * CustomAttribute starts one above the last CoordinatorLayout value and fills nine
         * consecutive values, through 0x3add.
         */
        public static final int CustomAttribute_attributeName = 0x00003ad5;

        public static final int CustomAttribute_customBoolean = 0x00003ad6;

        public static final int CustomAttribute_customColorDrawableValue = 0x00003ad7;

        public static final int CustomAttribute_customColorValue = 0x00003ad8;

        public static final int CustomAttribute_customDimension = 0x00003ad9;

        public static final int CustomAttribute_customFloatValue = 0x00003ada;

        public static final int CustomAttribute_customIntegerValue = 0x00003adb;

        public static final int CustomAttribute_customPixelDimension = 0x00003adc;

        public static final int CustomAttribute_customStringValue = 0x00003add;

        /**
         * The two CustomShapTextView values, 0x3ade and 0x3adf, follow straight on from the
         * CustomAttribute group.
         */
        public static final int CustomShapTextView_paintNormalColor = 0x00003ade;

        public static final int CustomShapTextView_paintSelectColor = 0x00003adf;

        public static final int DrawerArrowToggle_arrowHeadLength = 0x00003ae0;

        public static final int DrawerArrowToggle_arrowShaftLength = 0x00003ae1;

        public static final int DrawerArrowToggle_barLength = 0x00003ae2;

        public static final int DrawerArrowToggle_color = 0x00003ae3;

        public static final int DrawerArrowToggle_drawableSize = 0x00003ae4;

        public static final int DrawerArrowToggle_gapBetweenBars = 0x00003ae5;

        public static final int DrawerArrowToggle_spinBars = 0x00003ae6;

        public static final int DrawerArrowToggle_thickness = 0x00003ae7;

        /**
         * The three DropBoxHeader entries are consecutive, 0x3ae8 to 0x3aea, and are told apart
         * only by their trailing digit.
         */
        public static final int DropBoxHeader_dhDrawable1 = 0x00003ae8;

        public static final int DropBoxHeader_dhDrawable2 = 0x00003ae9;

        public static final int DropBoxHeader_dhDrawable3 = 0x00003aea;

        /**
         * EmptyView entries all carry the "qmui_" prefix inside their names. They take four
         * consecutive values, 0x3aeb to 0x3aee.
         */
        public static final int EmptyView_qmui_btn_text = 0x00003aeb;

        public static final int EmptyView_qmui_detail_text = 0x00003aec;

        public static final int EmptyView_qmui_show_loading = 0x00003aed;

        public static final int EmptyView_qmui_title_text = 0x00003aee;

        /**
         * The Behavior_Layout entries sort first by name but hold the top of this group's range,
         * 0x3af4 and 0x3af5. The plain ExtendedFloatingActionButton entries take 0x3aef to 0x3af3.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00003af4;

        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x00003af5;

        /**
         * This shares the suffix "elevation" with FloatingActionButton_elevation (0x3afa) and
         * Constraint_android_elevation (0x39ae). The three values differ, so the group prefix has
         * to match the view being read.
         */
        public static final int ExtendedFloatingActionButton_elevation = 0x00003aef;

        public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x00003af0;

        public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x00003af1;

        public static final int ExtendedFloatingActionButton_showMotionSpec = 0x00003af2;

        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x00003af3;

        /**
         * This name ends like the ExtendedFloatingActionButton entry at 0x3af4 but holds 0x3b07,
         * the highest FloatingActionButton value. It is declared first by name order. The other
         * FloatingActionButton entries run 0x3af6 to 0x3b06, so the group covers 18 consecutive
         * values.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00003b07;

        public static final int FloatingActionButton_android_enabled = 0x00003af6;

        public static final int FloatingActionButton_backgroundTint = 0x00003af7;

        public static final int FloatingActionButton_backgroundTintMode = 0x00003af8;

        public static final int FloatingActionButton_borderWidth = 0x00003af9;

        public static final int FloatingActionButton_elevation = 0x00003afa;

        public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x00003afb;

        public static final int FloatingActionButton_fabCustomSize = 0x00003afc;

        public static final int FloatingActionButton_fabSize = 0x00003afd;

        /**
         * Both floating-button groups declare hideMotionSpec and showMotionSpec, each with its own
         * value.
         */
        public static final int FloatingActionButton_hideMotionSpec = 0x00003afe;

        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x00003aff;

        public static final int FloatingActionButton_maxImageSize = 0x00003b00;

        public static final int FloatingActionButton_pressedTranslationZ = 0x00003b01;

        public static final int FloatingActionButton_rippleColor = 0x00003b02;

        public static final int FloatingActionButton_shapeAppearance = 0x00003b03;

        public static final int FloatingActionButton_shapeAppearanceOverlay = 0x00003b04;

        public static final int FloatingActionButton_showMotionSpec = 0x00003b05;

        public static final int FloatingActionButton_useCompatPadding = 0x00003b06;

        /**
         * FlowLayout takes 0x3b08 and 0x3b09, right after the FloatingActionButton range.
         */
        public static final int FlowLayout_itemSpacing = 0x00003b08;

        public static final int FlowLayout_lineSpacing = 0x00003b09;

        /**
         * FlowViewHorizontal uses the "h_" prefix and 14 consecutive values, 0x3b0a to 0x3b17.
         * FlowViewV2Horizontal below uses "h2_" and 16 values, 0x3b18 to 0x3b27. The two extra
         * "second_text" entries exist only in the V2 group.
         */
        public static final int FlowViewHorizontal_h_bg_color = 0x00003b0a;

        public static final int FlowViewHorizontal_h_bg_radius = 0x00003b0b;

        public static final int FlowViewHorizontal_h_bg_width = 0x00003b0c;

        public static final int FlowViewHorizontal_h_max_step = 0x00003b0d;

        public static final int FlowViewHorizontal_h_number_textsize = 0x00003b0e;

        public static final int FlowViewHorizontal_h_pro_color = 0x00003b0f;

        public static final int FlowViewHorizontal_h_pro_radius = 0x00003b10;

        public static final int FlowViewHorizontal_h_pro_step = 0x00003b11;

        public static final int FlowViewHorizontal_h_pro_width = 0x00003b12;

        public static final int FlowViewHorizontal_h_text_color = 0x00003b13;

        public static final int FlowViewHorizontal_h_text_number_color = 0x00003b14;

        public static final int FlowViewHorizontal_h_text_padding = 0x00003b15;

        public static final int FlowViewHorizontal_h_textsize = 0x00003b16;

        public static final int FlowViewHorizontal_h_time_padding = 0x00003b17;

        public static final int FlowViewV2Horizontal_h2_bg_color = 0x00003b18;

        public static final int FlowViewV2Horizontal_h2_bg_radius = 0x00003b19;

        public static final int FlowViewV2Horizontal_h2_bg_width = 0x00003b1a;

        public static final int FlowViewV2Horizontal_h2_max_step = 0x00003b1b;

        public static final int FlowViewV2Horizontal_h2_number_textsize = 0x00003b1c;

        public static final int FlowViewV2Horizontal_h2_pro_color = 0x00003b1d;

        public static final int FlowViewV2Horizontal_h2_pro_radius = 0x00003b1e;

        public static final int FlowViewV2Horizontal_h2_pro_step = 0x00003b1f;

        public static final int FlowViewV2Horizontal_h2_pro_width = 0x00003b20;

        /**
         * These two entries have no counterpart in FlowViewHorizontal.
         */
        public static final int FlowViewV2Horizontal_h2_second_text_color = 0x00003b21;

        public static final int FlowViewV2Horizontal_h2_second_text_pro_color = 0x00003b22;

        public static final int FlowViewV2Horizontal_h2_text_color = 0x00003b23;

        public static final int FlowViewV2Horizontal_h2_text_number_color = 0x00003b24;

        public static final int FlowViewV2Horizontal_h2_text_padding = 0x00003b25;

        public static final int FlowViewV2Horizontal_h2_textsize = 0x00003b26;

        public static final int FlowViewV2Horizontal_h2_time_padding = 0x00003b27;

        /**
         * FlowViewVertical mixes camelCase names (bgPositionX, textMoveTop) with underscore names
         * (bg_color). Because of name ordering, the camelCase ones land between the underscore
         * ones. The group spans 0x3b28 to 0x3b36, 15 values.
         */
        public static final int FlowViewVertical_v_bgPositionX = 0x00003b28;

        public static final int FlowViewVertical_v_bg_color = 0x00003b29;

        public static final int FlowViewVertical_v_bg_radius = 0x00003b2a;

        public static final int FlowViewVertical_v_bg_width = 0x00003b2b;

        public static final int FlowViewVertical_v_interval = 0x00003b2c;

        public static final int FlowViewVertical_v_max_step = 0x00003b2d;

        public static final int FlowViewVertical_v_pro_color = 0x00003b2e;

        public static final int FlowViewVertical_v_pro_radius = 0x00003b2f;

        public static final int FlowViewVertical_v_pro_step = 0x00003b30;

        public static final int FlowViewVertical_v_pro_width = 0x00003b31;

        public static final int FlowViewVertical_v_textMoveTop = 0x00003b32;

        public static final int FlowViewVertical_v_textPaddingLeft = 0x00003b33;

        public static final int FlowViewVertical_v_textsize = 0x00003b34;

        public static final int FlowViewVertical_v_timeMoveTop = 0x00003b35;

        public static final int FlowViewVertical_v_timePaddingRight = 0x00003b36;

        /**
         * FontFamilyFont is declared before FontFamily because 'F' sorts before '_', but its
         * values start at 0x3b3d, after FontFamily's 0x3b37 to 0x3b3c. Each attribute appears
         * twice, once with the android_ prefix and once without, under different values.
         */
        public static final int FontFamilyFont_android_font = 0x00003b3d;

        /**
         * The android_ entries of this group do not follow name order: font 0x3b3d, fontWeight
         * 0x3b3e, fontStyle 0x3b3f, ttcIndex 0x3b40, fontVariationSettings 0x3b41.
         */
        public static final int FontFamilyFont_android_fontStyle = 0x00003b3f;

        public static final int FontFamilyFont_android_fontVariationSettings = 0x00003b41;

        public static final int FontFamilyFont_android_fontWeight = 0x00003b3e;

        public static final int FontFamilyFont_android_ttcIndex = 0x00003b40;

        public static final int FontFamilyFont_font = 0x00003b42;

        public static final int FontFamilyFont_fontStyle = 0x00003b43;

        public static final int FontFamilyFont_fontVariationSettings = 0x00003b44;

        public static final int FontFamilyFont_fontWeight = 0x00003b45;

        public static final int FontFamilyFont_ttcIndex = 0x00003b46;

        /**
         * FontFamily holds six consecutive values, 0x3b37 to 0x3b3c, the lowest in the font
         * entries despite being declared after FontFamilyFont.
         */
        public static final int FontFamily_fontProviderAuthority = 0x00003b37;

        public static final int FontFamily_fontProviderCerts = 0x00003b38;

        public static final int FontFamily_fontProviderFetchStrategy = 0x00003b39;

        public static final int FontFamily_fontProviderFetchTimeout = 0x00003b3a;

        public static final int FontFamily_fontProviderPackage = 0x00003b3b;

        public static final int FontFamily_fontProviderQuery = 0x00003b3c;

        /**
         * ForegroundLinearLayout takes 0x3b47 to 0x3b49, directly after the FontFamilyFont range.
         */
        public static final int ForegroundLinearLayout_android_foreground = 0x00003b47;

        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x00003b48;

        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x00003b49;

        /**
         * FragmentContainerView is declared before Fragment by name order but holds the later
         * values 0x3b4d and 0x3b4e. Its android_name and android_tag differ from Fragment's, so
         * the two groups' constants are not interchangeable.
         */
        public static final int FragmentContainerView_android_name = 0x00003b4d;

        public static final int FragmentContainerView_android_tag = 0x00003b4e;

        /**
         * Fragment's three values are out of name order: name 0x3b4a, id 0x3b4b, tag 0x3b4c.
         */
        public static final int Fragment_android_id = 0x00003b4b;

        public static final int Fragment_android_name = 0x00003b4a;

        public static final int Fragment_android_tag = 0x00003b4c;

        /**
         * FunGameHitBlockHeader and FunGameView are separate groups with adjacent ranges: 0x3b4f
         * to 0x3b50, then 0x3b51 to 0x3b5e.
         */
        public static final int FunGameHitBlockHeader_fghBallSpeed = 0x00003b4f;

        public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 0x00003b50;

        public static final int FunGameView_fghBackColor = 0x00003b51;

        public static final int FunGameView_fghLeftColor = 0x00003b52;

        public static final int FunGameView_fghMaskTextBottom = 0x00003b53;

        public static final int FunGameView_fghMaskTextSizeBottom = 0x00003b54;

        public static final int FunGameView_fghMaskTextSizeTop = 0x00003b55;

        public static final int FunGameView_fghMaskTextTop = 0x00003b56;

        public static final int FunGameView_fghMaskTextTopPull = 0x00003b57;

        public static final int FunGameView_fghMaskTextTopRelease = 0x00003b58;

        public static final int FunGameView_fghMiddleColor = 0x00003b59;

        public static final int FunGameView_fghRightColor = 0x00003b5a;

        public static final int FunGameView_fghTextGameOver = 0x00003b5b;

        public static final int FunGameView_fghTextLoading = 0x00003b5c;

        public static final int FunGameView_fghTextLoadingFailed = 0x00003b5d;

        public static final int FunGameView_fghTextLoadingFinished = 0x00003b5e;

        /**
         * The two Gif groups take 0x3b5f to 0x3b60 and 0x3b61 to 0x3b62.
         */
        public static final int GifTextureView_gifSource = 0x00003b5f;

        public static final int GifTextureView_isOpaque = 0x00003b60;

        public static final int GifView_freezesAnimation = 0x00003b61;

        public static final int GifView_loopCount = 0x00003b62;

        /**
         * GradientColorItem sorts before GradientColor_ but holds 0x3b6f and 0x3b70, just past the
         * GradientColor range of 0x3b63 to 0x3b6e.
         */
        public static final int GradientColorItem_android_color = 0x00003b6f;

        public static final int GradientColorItem_android_offset = 0x00003b70;

        /**
         * In the GradientColor group, values follow neither name order nor declaration order:
         * startColor is 0x3b63, endColor 0x3b64, type 0x3b65, and centerColor only 0x3b6a.
         */
        public static final int GradientColor_android_centerColor = 0x00003b6a;

        public static final int GradientColor_android_centerX = 0x00003b66;

        public static final int GradientColor_android_centerY = 0x00003b67;

        public static final int GradientColor_android_endColor = 0x00003b64;

        public static final int GradientColor_android_endX = 0x00003b6d;

        public static final int GradientColor_android_endY = 0x00003b6e;

        public static final int GradientColor_android_gradientRadius = 0x00003b68;

        public static final int GradientColor_android_startColor = 0x00003b63;

        public static final int GradientColor_android_startX = 0x00003b6b;

        public static final int GradientColor_android_startY = 0x00003b6c;

        public static final int GradientColor_android_tileMode = 0x00003b69;

        public static final int GradientColor_android_type = 0x00003b65;

        /**
         * IDCardView has a single value, 0x3b71, between the gradient entries and
         * ImageFilterView's nine values, 0x3b72 to 0x3b7a.
         */
        public static final int IDCardView_id_src = 0x00003b71;

        public static final int ImageFilterView_altSrc = 0x00003b72;

        public static final int ImageFilterView_brightness = 0x00003b73;

        public static final int ImageFilterView_contrast = 0x00003b74;

        public static final int ImageFilterView_crossfade = 0x00003b75;

        public static final int ImageFilterView_overlay = 0x00003b76;

        public static final int ImageFilterView_round = 0x00003b77;

        public static final int ImageFilterView_roundPercent = 0x00003b78;

        public static final int ImageFilterView_saturation = 0x00003b79;

        public static final int ImageFilterView_warmth = 0x00003b7a;

        /**
         * Insets takes three consecutive values, 0x3b7b to 0x3b7d, in the same order as the names.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 0x00003b7b;

        public static final int Insets_paddingLeftSystemWindowInsets = 0x00003b7c;

        public static final int Insets_paddingRightSystemWindowInsets = 0x00003b7d;

        /**
         * The KeyAttribute group starts at 0x3b7e, but its android_ entries are not in value
         * order. Alpha is 0x3b7e, the pivots 0x3b7f to 0x3b80, the translations 0x3b81 to 0x3b82,
         * scale 0x3b83 to 0x3b84, rotation 0x3b85 to 0x3b87 and elevation 0x3b89.
         */
        public static final int KeyAttribute_android_alpha = 0x00003b7e;

        public static final int KeyAttribute_android_elevation = 0x00003b89;

        public static final int KeyAttribute_android_rotation = 0x00003b85;

        public static final int KeyAttribute_android_rotationX = 0x00003b86;

        public static final int KeyAttribute_android_rotationY = 0x00003b87;

        public static final int KeyAttribute_android_scaleX = 0x00003b83;

        public static final int KeyAttribute_android_scaleY = 0x00003b84;

        public static final int KeyAttribute_android_transformPivotX = 0x00003b7f;

        public static final int KeyAttribute_android_transformPivotY = 0x00003b80;

        public static final int KeyAttribute_android_translationX = 0x00003b81;

        public static final int KeyAttribute_android_translationY = 0x00003b82;

        /**
         * The values from here to MotionTelltales_telltales_velocityMode rise from 15240 to 15599.
         * Code that compares against them has to use the field name, not the literal. A hard-coded
         * 15240 would not follow a later change here, while the name would after a recompile.
         */
        public static final int KeyAttribute_android_translationZ = 15240;
        public static final int KeyAttribute_curveFit = 15242;
        public static final int KeyAttribute_framePosition = 15243;
        public static final int KeyAttribute_motionProgress = 15244;
        public static final int KeyAttribute_motionTarget = 15245;
        public static final int KeyAttribute_transitionEasing = 15246;
        public static final int KeyAttribute_transitionPathRotate = 15247;
        /**
         * In each group the android_-prefixed names hold the lowest numbers, in an order that
         * differs from the listing. For KeyCycle, android_alpha is 15248 and android_translationX
         * is 15249, while android_elevation, listed second, is 15257. The unprefixed names follow
         * from curveFit at 15258. Reordering the lines changes nothing, but renumbering one entry
         * means checking the whole group for clashes.
         */
        public static final int KeyCycle_android_alpha = 15248;
        public static final int KeyCycle_android_elevation = 15257;
        public static final int KeyCycle_android_rotation = 15253;
        public static final int KeyCycle_android_rotationX = 15254;
        public static final int KeyCycle_android_rotationY = 15255;
        public static final int KeyCycle_android_scaleX = 15251;
        public static final int KeyCycle_android_scaleY = 15252;
        public static final int KeyCycle_android_translationX = 15249;
        public static final int KeyCycle_android_translationY = 15250;
        public static final int KeyCycle_android_translationZ = 15256;
        public static final int KeyCycle_curveFit = 15258;
        public static final int KeyCycle_framePosition = 15259;
        public static final int KeyCycle_motionProgress = 15260;
        public static final int KeyCycle_motionTarget = 15261;
        public static final int KeyCycle_transitionEasing = 15262;
        public static final int KeyCycle_transitionPathRotate = 15263;
        public static final int KeyCycle_waveOffset = 15264;
        public static final int KeyCycle_wavePeriod = 15265;
        public static final int KeyCycle_waveShape = 15266;
        public static final int KeyCycle_waveVariesBy = 15267;
        public static final int KeyPosition_curveFit = 15268;
        public static final int KeyPosition_drawPath = 15269;
        public static final int KeyPosition_framePosition = 15270;
        public static final int KeyPosition_keyPositionType = 15271;
        public static final int KeyPosition_motionTarget = 15272;
        public static final int KeyPosition_pathMotionArc = 15273;
        public static final int KeyPosition_percentHeight = 15274;
        public static final int KeyPosition_percentWidth = 15275;
        public static final int KeyPosition_percentX = 15276;
        public static final int KeyPosition_percentY = 15277;
        public static final int KeyPosition_sizePercent = 15278;
        public static final int KeyPosition_transitionEasing = 15279;
        /**
         * KeyTimeCycle repeats the KeyCycle layout 32 higher. For example, android_alpha is 15248
         * there and 15280 here, and android_elevation is 15257 there and 15289 here. Its
         * unprefixed names differ, with waveDecay in place of waveVariesBy, so the two groups
         * cannot be matched entry for entry past curveFit.
         */
        public static final int KeyTimeCycle_android_alpha = 15280;
        public static final int KeyTimeCycle_android_elevation = 15289;
        public static final int KeyTimeCycle_android_rotation = 15285;
        public static final int KeyTimeCycle_android_rotationX = 15286;
        public static final int KeyTimeCycle_android_rotationY = 15287;
        public static final int KeyTimeCycle_android_scaleX = 15283;
        public static final int KeyTimeCycle_android_scaleY = 15284;
        public static final int KeyTimeCycle_android_translationX = 15281;
        public static final int KeyTimeCycle_android_translationY = 15282;
        public static final int KeyTimeCycle_android_translationZ = 15288;
        public static final int KeyTimeCycle_curveFit = 15290;
        public static final int KeyTimeCycle_framePosition = 15291;
        public static final int KeyTimeCycle_motionProgress = 15292;
        public static final int KeyTimeCycle_motionTarget = 15293;
        public static final int KeyTimeCycle_transitionEasing = 15294;
        public static final int KeyTimeCycle_transitionPathRotate = 15295;
        public static final int KeyTimeCycle_waveDecay = 15296;
        public static final int KeyTimeCycle_waveOffset = 15297;
        public static final int KeyTimeCycle_wavePeriod = 15298;
        public static final int KeyTimeCycle_waveShape = 15299;
        public static final int KeyTrigger_framePosition = 15300;
        public static final int KeyTrigger_motionTarget = 15301;
        public static final int KeyTrigger_motion_postLayoutCollision = 15302;
        public static final int KeyTrigger_motion_triggerOnCollision = 15303;
        public static final int KeyTrigger_onCross = 15304;
        public static final int KeyTrigger_onNegativeCross = 15305;
        public static final int KeyTrigger_onPositiveCross = 15306;
        public static final int KeyTrigger_triggerId = 15307;
        public static final int KeyTrigger_triggerReceiver = 15308;
        public static final int KeyTrigger_triggerSlack = 15309;
        /**
         * The Layout group starts at 15310 with android_orientation, listed last among the
         * android_ names. Its width and height come next at 15311 and 15312. The unprefixed names
         * then run in alphabetical order from barrierAllowsGoneWidgets at 15319 to minWidth at
         * 15376.
         */
        public static final int Layout_android_layout_height = 15312;
        public static final int Layout_android_layout_marginBottom = 15316;
        public static final int Layout_android_layout_marginEnd = 15318;
        public static final int Layout_android_layout_marginLeft = 15313;
        public static final int Layout_android_layout_marginRight = 15315;
        public static final int Layout_android_layout_marginStart = 15317;
        public static final int Layout_android_layout_marginTop = 15314;
        public static final int Layout_android_layout_width = 15311;
        public static final int Layout_android_orientation = 15310;
        public static final int Layout_barrierAllowsGoneWidgets = 15319;
        public static final int Layout_barrierDirection = 15320;
        public static final int Layout_barrierMargin = 15321;
        public static final int Layout_chainUseRtl = 15322;
        public static final int Layout_constraint_referenced_ids = 15323;
        public static final int Layout_layout_constrainedHeight = 15324;
        public static final int Layout_layout_constrainedWidth = 15325;
        public static final int Layout_layout_constraintBaseline_creator = 15326;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 15327;
        public static final int Layout_layout_constraintBottom_creator = 15328;
        public static final int Layout_layout_constraintBottom_toBottomOf = 15329;
        public static final int Layout_layout_constraintBottom_toTopOf = 15330;
        public static final int Layout_layout_constraintCircle = 15331;
        public static final int Layout_layout_constraintCircleAngle = 15332;
        public static final int Layout_layout_constraintCircleRadius = 15333;
        public static final int Layout_layout_constraintDimensionRatio = 15334;
        public static final int Layout_layout_constraintEnd_toEndOf = 15335;
        public static final int Layout_layout_constraintEnd_toStartOf = 15336;
        public static final int Layout_layout_constraintGuide_begin = 15337;
        public static final int Layout_layout_constraintGuide_end = 15338;
        public static final int Layout_layout_constraintGuide_percent = 15339;
        public static final int Layout_layout_constraintHeight_default = 15340;
        public static final int Layout_layout_constraintHeight_max = 15341;
        public static final int Layout_layout_constraintHeight_min = 15342;
        public static final int Layout_layout_constraintHeight_percent = 15343;
        public static final int Layout_layout_constraintHorizontal_bias = 15344;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 15345;
        public static final int Layout_layout_constraintHorizontal_weight = 15346;
        public static final int Layout_layout_constraintLeft_creator = 15347;
        public static final int Layout_layout_constraintLeft_toLeftOf = 15348;
        public static final int Layout_layout_constraintLeft_toRightOf = 15349;
        public static final int Layout_layout_constraintRight_creator = 15350;
        public static final int Layout_layout_constraintRight_toLeftOf = 15351;
        public static final int Layout_layout_constraintRight_toRightOf = 15352;
        public static final int Layout_layout_constraintStart_toEndOf = 15353;
        public static final int Layout_layout_constraintStart_toStartOf = 15354;
        public static final int Layout_layout_constraintTop_creator = 15355;
        public static final int Layout_layout_constraintTop_toBottomOf = 15356;
        public static final int Layout_layout_constraintTop_toTopOf = 15357;
        public static final int Layout_layout_constraintVertical_bias = 15358;
        public static final int Layout_layout_constraintVertical_chainStyle = 15359;
        public static final int Layout_layout_constraintVertical_weight = 15360;
        public static final int Layout_layout_constraintWidth_default = 15361;
        public static final int Layout_layout_constraintWidth_max = 15362;
        public static final int Layout_layout_constraintWidth_min = 15363;
        public static final int Layout_layout_constraintWidth_percent = 15364;
        public static final int Layout_layout_editor_absoluteX = 15365;
        public static final int Layout_layout_editor_absoluteY = 15366;
        public static final int Layout_layout_goneMarginBottom = 15367;
        public static final int Layout_layout_goneMarginEnd = 15368;
        public static final int Layout_layout_goneMarginLeft = 15369;
        public static final int Layout_layout_goneMarginRight = 15370;
        public static final int Layout_layout_goneMarginStart = 15371;
        public static final int Layout_layout_goneMarginTop = 15372;
        public static final int Layout_maxHeight = 15373;
        public static final int Layout_maxWidth = 15374;
        public static final int Layout_minHeight = 15375;
        public static final int Layout_minWidth = 15376;
        public static final int LinePageIndicator_android_background = 15377;
        public static final int LinePageIndicator_centered = 15378;
        public static final int LinePageIndicator_gapWidth = 15379;
        public static final int LinePageIndicator_lineWidth = 15380;
        public static final int LinePageIndicator_selectedColor = 15381;
        public static final int LinePageIndicator_strokeWidth = 15382;
        public static final int LinePageIndicator_unselectedColor = 15383;
        /**
         * The four LinearLayoutCompat_Layout names are listed first because of alphabetical order,
         * but their values come after every plain LinearLayoutCompat name. For example,
         * layout_gravity is 15393, right after showDividers at 15392. A range check such as
         * "between android_gravity and showDividers" therefore leaves these four out.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 15393;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 15395;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 15396;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 15394;
        public static final int LinearLayoutCompat_android_baselineAligned = 15386;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 15387;
        public static final int LinearLayoutCompat_android_gravity = 15384;
        public static final int LinearLayoutCompat_android_orientation = 15385;
        public static final int LinearLayoutCompat_android_weightSum = 15388;
        public static final int LinearLayoutCompat_divider = 15389;
        public static final int LinearLayoutCompat_dividerPadding = 15390;
        public static final int LinearLayoutCompat_measureWithLargestChild = 15391;
        public static final int LinearLayoutCompat_showDividers = 15392;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 15397;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 15398;
        public static final int LoadingView_animation_speed = 15399;
        public static final int LoadingView_left_ball_color = 15400;
        public static final int LoadingView_need_animation = 15401;
        public static final int LoadingView_radius = 15402;
        public static final int LoadingView_right_ball_color = 15403;
        public static final int LoopView_canLoop = 15404;
        public static final int LoopView_centerTextColor = 15405;
        public static final int LoopView_drawItemCount = 15406;
        public static final int LoopView_initPosition = 15407;
        public static final int LoopView_lineColor = 15408;
        public static final int LoopView_lineSpacingMultiplier = 15409;
        public static final int LoopView_npv_AlternativeHint = 15410;
        public static final int LoopView_npv_AlternativeTextArrayWithMeasureHint = 15411;
        public static final int LoopView_npv_AlternativeTextArrayWithoutMeasureHint = 15412;
        public static final int LoopView_npv_DividerColor = 15413;
        public static final int LoopView_npv_DividerHeight = 15414;
        public static final int LoopView_npv_DividerMarginLeft = 15415;
        public static final int LoopView_npv_DividerMarginRight = 15416;
        public static final int LoopView_npv_EmptyItemHint = 15417;
        public static final int LoopView_npv_HintText = 15418;
        public static final int LoopView_npv_ItemPaddingHorizontal = 15419;
        public static final int LoopView_npv_ItemPaddingVertical = 15420;
        public static final int LoopView_npv_MarginEndOfHint = 15421;
        public static final int LoopView_npv_MarginStartOfHint = 15422;
        public static final int LoopView_npv_MaxValue = 15423;
        public static final int LoopView_npv_MinValue = 15424;
        public static final int LoopView_npv_RespondChangeInMainThread = 15425;
        public static final int LoopView_npv_RespondChangeOnDetached = 15426;
        public static final int LoopView_npv_ShowCount = 15427;
        public static final int LoopView_npv_ShowDivider = 15428;
        public static final int LoopView_npv_TextArray = 15429;
        public static final int LoopView_npv_TextColorHint = 15430;
        public static final int LoopView_npv_TextColorNormal = 15431;
        public static final int LoopView_npv_TextColorSelected = 15432;
        public static final int LoopView_npv_TextEllipsize = 15433;
        public static final int LoopView_npv_TextSizeHint = 15434;
        public static final int LoopView_npv_TextSizeNormal = 15435;
        public static final int LoopView_npv_TextSizeSelected = 15436;
        public static final int LoopView_npv_WrapSelectorWheel = 15437;
        public static final int LoopView_textSize = 15438;
        public static final int LoopView_topBottomTextColor = 15439;
        public static final int LoopView_view_gravity = 15440;
        public static final int LottieAnimationView_lottie_autoPlay = 15441;
        public static final int LottieAnimationView_lottie_cacheStrategy = 15442;
        public static final int LottieAnimationView_lottie_colorFilter = 15443;
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 15444;
        public static final int LottieAnimationView_lottie_fileName = 15445;
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 15446;
        public static final int LottieAnimationView_lottie_loop = 15447;
        public static final int LottieAnimationView_lottie_progress = 15448;
        public static final int LottieAnimationView_lottie_scale = 15449;
        public static final int LuckBoxGiftView_lv = 15450;
        public static final int MainTopBar_bar_color = 15451;
        public static final int MainTopBar_bar_title = 15452;
        public static final int MainTopBar_icon_first = 15453;
        public static final int MainTopBar_icon_second = 15454;
        public static final int MarqueeView_marqueeAnimDuration = 15455;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 15456;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 15457;
        public static final int MaterialAlertDialog_backgroundInsetStart = 15458;
        public static final int MaterialAlertDialog_backgroundInsetTop = 15459;
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 15460;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 15461;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 15462;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 15463;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 15464;
        public static final int MaterialAutoCompleteTextView_android_inputType = 15465;
        /**
         * Among the MaterialButton android_ names, android_checkable is 15471, above
         * android_insetBottom at 15470, even though it is listed between background and the
         * insets. Anything that walks this group by value meets the insets before checkable.
         */
        public static final int MaterialButton_android_background = 15466;
        public static final int MaterialButton_android_checkable = 15471;
        public static final int MaterialButton_android_insetBottom = 15470;
        public static final int MaterialButton_android_insetLeft = 15467;
        public static final int MaterialButton_android_insetRight = 15468;
        public static final int MaterialButton_android_insetTop = 15469;
        public static final int MaterialButton_backgroundTint = 15472;
        public static final int MaterialButton_backgroundTintMode = 15473;
        public static final int MaterialButton_cornerRadius = 15474;
        public static final int MaterialButton_elevation = 15475;
        public static final int MaterialButton_icon = 15476;
        public static final int MaterialButton_iconGravity = 15477;
        public static final int MaterialButton_iconPadding = 15478;
        public static final int MaterialButton_iconSize = 15479;
        public static final int MaterialButton_iconTint = 15480;
        public static final int MaterialButton_iconTintMode = 15481;
        public static final int MaterialButton_rippleColor = 15482;
        public static final int MaterialButton_shapeAppearance = 15483;
        public static final int MaterialButton_shapeAppearanceOverlay = 15484;
        public static final int MaterialButton_strokeColor = 15485;
        public static final int MaterialButton_strokeWidth = 15486;
        public static final int MaterialButtonToggleGroup_checkedButton = 15487;
        public static final int MaterialButtonToggleGroup_selectionRequired = 15488;
        public static final int MaterialButtonToggleGroup_singleSelection = 15489;
        public static final int MaterialCalendar_android_windowFullscreen = 15490;
        public static final int MaterialCalendar_dayInvalidStyle = 15491;
        public static final int MaterialCalendar_daySelectedStyle = 15492;
        public static final int MaterialCalendar_dayStyle = 15493;
        public static final int MaterialCalendar_dayTodayStyle = 15494;
        public static final int MaterialCalendar_rangeFillColor = 15495;
        public static final int MaterialCalendar_yearSelectedStyle = 15496;
        public static final int MaterialCalendar_yearStyle = 15497;
        public static final int MaterialCalendar_yearTodayStyle = 15498;
        public static final int MaterialCalendarItem_android_insetBottom = 15502;
        public static final int MaterialCalendarItem_android_insetLeft = 15499;
        public static final int MaterialCalendarItem_android_insetRight = 15500;
        public static final int MaterialCalendarItem_android_insetTop = 15501;
        public static final int MaterialCalendarItem_itemFillColor = 15503;
        public static final int MaterialCalendarItem_itemShapeAppearance = 15504;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 15505;
        public static final int MaterialCalendarItem_itemStrokeColor = 15506;
        public static final int MaterialCalendarItem_itemStrokeWidth = 15507;
        public static final int MaterialCalendarItem_itemTextColor = 15508;
        public static final int MaterialCardView_android_checkable = 15509;
        public static final int MaterialCardView_cardForegroundColor = 15510;
        public static final int MaterialCardView_checkedIcon = 15511;
        public static final int MaterialCardView_checkedIconTint = 15512;
        public static final int MaterialCardView_rippleColor = 15513;
        public static final int MaterialCardView_shapeAppearance = 15514;
        public static final int MaterialCardView_shapeAppearanceOverlay = 15515;
        public static final int MaterialCardView_state_dragged = 15516;
        public static final int MaterialCardView_strokeColor = 15517;
        public static final int MaterialCardView_strokeWidth = 15518;
        public static final int MaterialCheckBox_buttonTint = 15519;
        public static final int MaterialCheckBox_useMaterialThemeColors = 15520;
        public static final int MaterialHeader_mhPrimaryColor = 15521;
        public static final int MaterialHeader_mhShadowColor = 15522;
        public static final int MaterialHeader_mhShadowRadius = 15523;
        public static final int MaterialHeader_mhShowBezierWave = 15524;
        public static final int MaterialRadioButton_buttonTint = 15525;
        public static final int MaterialRadioButton_useMaterialThemeColors = 15526;
        public static final int MaterialShape_shapeAppearance = 15527;
        public static final int MaterialShape_shapeAppearanceOverlay = 15528;
        public static final int MaterialTextAppearance_android_lineHeight = 15529;
        public static final int MaterialTextAppearance_lineHeight = 15530;
        /**
         * Here the value order is the reverse of the listing for the first two names.
         * android_textAppearance is 15531 and comes before android_lineHeight at 15532, with the
         * unprefixed lineHeight last at 15533.
         */
        public static final int MaterialTextView_android_lineHeight = 15532;
        public static final int MaterialTextView_android_textAppearance = 15531;
        public static final int MaterialTextView_lineHeight = 15533;
        /**
         * MenuGroup's first-listed name, android_checkableBehavior, holds the group's highest
         * value, 15539. android_enabled holds the lowest, 15534. Code that takes the group's first
         * or last member should look at the values, not the listing.
         */
        public static final int MenuGroup_android_checkableBehavior = 15539;
        public static final int MenuGroup_android_enabled = 15534;
        public static final int MenuGroup_android_id = 15535;
        public static final int MenuGroup_android_menuCategory = 15537;
        public static final int MenuGroup_android_orderInCategory = 15538;
        public static final int MenuGroup_android_visible = 15536;
        /**
         * In MenuItem the android_ names fill 15540 to 15552 and the unprefixed ones fill 15553 to
         * 15562. So actionLayout, listed first, is 15553, above every android_ entry below it,
         * such as android_visible at 15544.
         */
        public static final int MenuItem_actionLayout = 15553;
        public static final int MenuItem_actionProviderClass = 15554;
        public static final int MenuItem_actionViewClass = 15555;
        public static final int MenuItem_alphabeticModifiers = 15556;
        public static final int MenuItem_android_alphabeticShortcut = 15549;
        public static final int MenuItem_android_checkable = 15551;
        public static final int MenuItem_android_checked = 15543;
        public static final int MenuItem_android_enabled = 15541;
        public static final int MenuItem_android_icon = 15540;
        public static final int MenuItem_android_id = 15542;
        public static final int MenuItem_android_menuCategory = 15545;
        public static final int MenuItem_android_numericShortcut = 15550;
        public static final int MenuItem_android_onClick = 15552;
        public static final int MenuItem_android_orderInCategory = 15546;
        public static final int MenuItem_android_title = 15547;
        public static final int MenuItem_android_titleCondensed = 15548;
        public static final int MenuItem_android_visible = 15544;
        public static final int MenuItem_contentDescription = 15557;
        public static final int MenuItem_iconTint = 15558;
        public static final int MenuItem_iconTintMode = 15559;
        public static final int MenuItem_numericModifiers = 15560;
        public static final int MenuItem_showAsAction = 15561;
        public static final int MenuItem_tooltipText = 15562;
        /**
         * MenuView follows the same split. Its android_ names run from
         * android_windowAnimationStyle at 15563 to android_itemIconDisabledAlpha at 15569, and
         * preserveIconSpacing and subMenuArrow follow at 15570 and 15571.
         */
        public static final int MenuView_android_headerBackground = 15567;
        public static final int MenuView_android_horizontalDivider = 15565;
        public static final int MenuView_android_itemBackground = 15568;
        public static final int MenuView_android_itemIconDisabledAlpha = 15569;
        public static final int MenuView_android_itemTextAppearance = 15564;
        public static final int MenuView_android_verticalDivider = 15566;
        public static final int MenuView_android_windowAnimationStyle = 15563;
        public static final int MenuView_preserveIconSpacing = 15570;
        public static final int MenuView_subMenuArrow = 15571;
        public static final int MicItemView_bg_name_text = 15572;
        public static final int MicItemView_is_blind_type = 15573;
        public static final int MicItemView_text_nickname_value = 15574;
        public static final int MockView_mock_diagonalsColor = 15575;
        public static final int MockView_mock_label = 15576;
        public static final int MockView_mock_labelBackgroundColor = 15577;
        public static final int MockView_mock_labelColor = 15578;
        public static final int MockView_mock_showDiagonals = 15579;
        public static final int MockView_mock_showLabel = 15580;
        public static final int Motion_animate_relativeTo = 15581;
        public static final int Motion_drawPath = 15582;
        public static final int Motion_motionPathRotate = 15583;
        public static final int Motion_motionStagger = 15584;
        public static final int Motion_pathMotionArc = 15585;
        public static final int Motion_transitionEasing = 15586;
        public static final int MotionHelper_onHide = 15587;
        public static final int MotionHelper_onShow = 15588;
        public static final int MotionLayout_applyMotionScene = 15589;
        public static final int MotionLayout_currentState = 15590;
        public static final int MotionLayout_layoutDescription = 15591;
        public static final int MotionLayout_motionDebug = 15592;
        public static final int MotionLayout_motionProgress = 15593;
        public static final int MotionLayout_showPaths = 15594;
        public static final int MotionScene_defaultDuration = 15595;
        public static final int MotionScene_layoutDuringTransition = 15596;
        public static final int MotionTelltales_telltales_tailColor = 15597;
        public static final int MotionTelltales_telltales_tailScale = 15598;
        /**
         * This is the highest value from 15240 on; the next field jumps to 16227. A new entry after
         * it would take a number from 15600 to 16226 without clashing with any value shown here.
         */
        public static final int MotionTelltales_telltales_velocityMode = 15599;
        /**
         * From here to the end of the class the values run from 16227 to 16507 with no gaps and no
         * repeats, so each name holds its own slot. The listing is alphabetical by name, but the
         * numbering does not always follow it. Never work out a value from a field's position in
         * the list.
         */
        public static final int TextInputLayout_errorIconDrawable = 16227;
        public static final int TextInputLayout_errorIconTint = 16228;
        public static final int TextInputLayout_errorIconTintMode = 16229;
        public static final int TextInputLayout_errorTextAppearance = 16230;
        public static final int TextInputLayout_errorTextColor = 16231;
        public static final int TextInputLayout_helperText = 16232;
        public static final int TextInputLayout_helperTextEnabled = 16233;
        public static final int TextInputLayout_helperTextTextAppearance = 16234;
        public static final int TextInputLayout_helperTextTextColor = 16235;
        public static final int TextInputLayout_hintAnimationEnabled = 16236;
        public static final int TextInputLayout_hintEnabled = 16237;
        public static final int TextInputLayout_hintTextAppearance = 16238;
        public static final int TextInputLayout_hintTextColor = 16239;
        public static final int TextInputLayout_passwordToggleContentDescription = 16240;
        public static final int TextInputLayout_passwordToggleDrawable = 16241;
        public static final int TextInputLayout_passwordToggleEnabled = 16242;
        public static final int TextInputLayout_passwordToggleTint = 16243;
        public static final int TextInputLayout_passwordToggleTintMode = 16244;
        public static final int TextInputLayout_placeholderText = 16245;
        public static final int TextInputLayout_placeholderTextAppearance = 16246;
        public static final int TextInputLayout_placeholderTextColor = 16247;
        public static final int TextInputLayout_prefixText = 16248;
        public static final int TextInputLayout_prefixTextAppearance = 16249;
        public static final int TextInputLayout_prefixTextColor = 16250;
        public static final int TextInputLayout_shapeAppearance = 16251;
        public static final int TextInputLayout_shapeAppearanceOverlay = 16252;
        public static final int TextInputLayout_startIconCheckable = 16253;
        public static final int TextInputLayout_startIconContentDescription = 16254;
        public static final int TextInputLayout_startIconDrawable = 16255;
        public static final int TextInputLayout_startIconTint = 16256;
        public static final int TextInputLayout_startIconTintMode = 16257;
        public static final int TextInputLayout_suffixText = 16258;
        public static final int TextInputLayout_suffixTextAppearance = 16259;
        public static final int TextInputLayout_suffixTextColor = 16260;
        public static final int ThemeEnforcement_android_textAppearance = 16261;
        public static final int ThemeEnforcement_enforceMaterialTheme = 16262;
        public static final int ThemeEnforcement_enforceTextAppearance = 16263;
        /**
         * The three android_ entries of TitlePageIndicator are numbered in reverse of how they are
         * listed. textSize is 16264, textColor 16265 and background 16266. The group's own
         * attributes then continue from 16267 (clipPadding).
         */
        public static final int TitlePageIndicator_android_background = 16266;
        public static final int TitlePageIndicator_android_textColor = 16265;
        public static final int TitlePageIndicator_android_textSize = 16264;
        public static final int TitlePageIndicator_clipPadding = 16267;
        public static final int TitlePageIndicator_footerColor = 16268;
        public static final int TitlePageIndicator_footerIndicatorHeight = 16269;
        public static final int TitlePageIndicator_footerIndicatorStyle = 16270;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 16271;
        public static final int TitlePageIndicator_footerLineHeight = 16272;
        public static final int TitlePageIndicator_footerPadding = 16273;
        public static final int TitlePageIndicator_linePosition = 16274;
        public static final int TitlePageIndicator_selectedBold = 16275;
        public static final int TitlePageIndicator_selectedColor = 16276;
        public static final int TitlePageIndicator_titlePadding = 16277;
        public static final int TitlePageIndicator_topPadding = 16278;
        /**
         * Toolbar takes 16279 to 16308 in listing order, starting one after
         * TitlePageIndicator_topPadding at 16278.
         */
        public static final int Toolbar_android_gravity = 16279;
        public static final int Toolbar_android_minHeight = 16280;
        public static final int Toolbar_buttonGravity = 16281;
        public static final int Toolbar_collapseContentDescription = 16282;
        public static final int Toolbar_collapseIcon = 16283;
        public static final int Toolbar_contentInsetEnd = 16284;
        public static final int Toolbar_contentInsetEndWithActions = 16285;
        public static final int Toolbar_contentInsetLeft = 16286;
        public static final int Toolbar_contentInsetRight = 16287;
        public static final int Toolbar_contentInsetStart = 16288;
        public static final int Toolbar_contentInsetStartWithNavigation = 16289;
        public static final int Toolbar_logo = 16290;
        public static final int Toolbar_logoDescription = 16291;
        public static final int Toolbar_maxButtonHeight = 16292;
        public static final int Toolbar_menu = 16293;
        public static final int Toolbar_navigationContentDescription = 16294;
        public static final int Toolbar_navigationIcon = 16295;
        public static final int Toolbar_popupTheme = 16296;
        public static final int Toolbar_subtitle = 16297;
        public static final int Toolbar_subtitleTextAppearance = 16298;
        public static final int Toolbar_subtitleTextColor = 16299;
        public static final int Toolbar_title = 16300;
        public static final int Toolbar_titleMargin = 16301;
        public static final int Toolbar_titleMarginBottom = 16302;
        public static final int Toolbar_titleMarginEnd = 16303;
        public static final int Toolbar_titleMarginStart = 16304;
        public static final int Toolbar_titleMarginTop = 16305;
        public static final int Toolbar_titleMargins = 16306;
        public static final int Toolbar_titleTextAppearance = 16307;
        public static final int Toolbar_titleTextColor = 16308;
        /**
         * Tooltip entries are listed alphabetically but numbered in a different order.
         * textAppearance is 16309, padding 16310, layout_margin 16311, minWidth 16312, minHeight
         * 16313 and text 16314. backgroundTint closes the group at 16315.
         */
        public static final int Tooltip_android_layout_margin = 16311;
        public static final int Tooltip_android_minHeight = 16313;
        public static final int Tooltip_android_minWidth = 16312;
        public static final int Tooltip_android_padding = 16310;
        public static final int Tooltip_android_text = 16314;
        public static final int Tooltip_android_textAppearance = 16309;
        public static final int Tooltip_backgroundTint = 16315;
        /**
         * Transform numbering starts at transformPivotX (16316) and runs through pivotY,
         * translationX/Y, scaleX/Y, rotation, rotationX/Y and translationZ. It ends at elevation
         * (16326), even though elevation is listed first.
         */
        public static final int Transform_android_elevation = 16326;
        public static final int Transform_android_rotation = 16322;
        public static final int Transform_android_rotationX = 16323;
        public static final int Transform_android_rotationY = 16324;
        public static final int Transform_android_scaleX = 16320;
        public static final int Transform_android_scaleY = 16321;
        public static final int Transform_android_transformPivotX = 16316;
        public static final int Transform_android_transformPivotY = 16317;
        public static final int Transform_android_translationX = 16318;
        public static final int Transform_android_translationY = 16319;
        public static final int Transform_android_translationZ = 16325;
        /**
         * Transition_android_id (16327) comes directly after Transform_android_elevation (16326).
         * The remaining Transition attributes follow in listing order up to 16337.
         */
        public static final int Transition_android_id = 16327;
        public static final int Transition_autoTransition = 16328;
        public static final int Transition_constraintSetEnd = 16329;
        public static final int Transition_constraintSetStart = 16330;
        public static final int Transition_duration = 16331;
        public static final int Transition_layoutDuringTransition = 16332;
        public static final int Transition_motionInterpolator = 16333;
        public static final int Transition_pathMotionArc = 16334;
        public static final int Transition_staggered = 16335;
        public static final int Transition_transitionDisable = 16336;
        public static final int Transition_transitionFlags = 16337;
        public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 16338;
        public static final int TwoLevelHeader_srlEnableRefresh = 16339;
        public static final int TwoLevelHeader_srlEnableTwoLevel = 16340;
        public static final int TwoLevelHeader_srlFloorDuration = 16341;
        public static final int TwoLevelHeader_srlFloorRage = 16342;
        public static final int TwoLevelHeader_srlFloorRate = 16343;
        public static final int TwoLevelHeader_srlMaxRage = 16344;
        public static final int TwoLevelHeader_srlMaxRate = 16345;
        public static final int TwoLevelHeader_srlRefreshRage = 16346;
        public static final int TwoLevelHeader_srlRefreshRate = 16347;
        public static final int TwoTextView_ttLeftText = 16348;
        public static final int TwoTextView_ttLeftTextColor = 16349;
        public static final int TwoTextView_ttLeftTextSize = 16350;
        public static final int TwoTextView_ttRightText = 16351;
        public static final int TwoTextView_ttRightTextColor = 16352;
        public static final int TwoTextView_ttRightTextSize = 16353;
        public static final int UnderlinePageIndicator_android_background = 16354;
        public static final int UnderlinePageIndicator_fadeDelay = 16355;
        public static final int UnderlinePageIndicator_fadeLength = 16356;
        public static final int UnderlinePageIndicator_fades = 16357;
        public static final int UnderlinePageIndicator_selectedColor = 16358;
        public static final int UpdateAppNumberProgressBar_progress_current = 16359;
        public static final int UpdateAppNumberProgressBar_progress_max = 16360;
        public static final int UpdateAppNumberProgressBar_progress_reached_bar_height = 16361;
        public static final int UpdateAppNumberProgressBar_progress_reached_color = 16362;
        public static final int UpdateAppNumberProgressBar_progress_text_color = 16363;
        public static final int UpdateAppNumberProgressBar_progress_text_offset = 16364;
        public static final int UpdateAppNumberProgressBar_progress_text_size = 16365;
        public static final int UpdateAppNumberProgressBar_progress_text_visibility = 16366;
        public static final int UpdateAppNumberProgressBar_progress_unreached_bar_height = 16367;
        public static final int UpdateAppNumberProgressBar_progress_unreached_color = 16368;
        public static final int Variant_constraints = 16369;
        public static final int Variant_region_heightLessThan = 16370;
        public static final int Variant_region_heightMoreThan = 16371;
        public static final int Variant_region_widthLessThan = 16372;
        public static final int Variant_region_widthMoreThan = 16373;
        public static final int VerCodeEditText_bottomLineHeight = 16374;
        public static final int VerCodeEditText_bottomLineNormalColor = 16375;
        public static final int VerCodeEditText_bottomLineSelectedColor = 16376;
        public static final int VerCodeEditText_cursorColor = 16377;
        public static final int VerCodeEditText_cursorDuration = 16378;
        public static final int VerCodeEditText_cursorWidth = 16379;
        public static final int VerCodeEditText_figures = 16380;
        public static final int VerCodeEditText_selectedBackgroundColor = 16381;
        public static final int VerCodeEditText_verCodeMargin = 16382;
        /**
         * VerticalRangeSeekBar ends at 16385. The next numbers, 16386 to 16390, belong to the
         * View_ entries listed further down, not to ViewBackgroundHelper.
         */
        public static final int VerticalRangeSeekBar_rsb_indicator_text_orientation = 16383;
        public static final int VerticalRangeSeekBar_rsb_orientation = 16384;
        public static final int VerticalRangeSeekBar_rsb_tick_mark_orientation = 16385;
        /**
         * ViewBackgroundHelper starts at 16391 because the View group, listed below
         * ViewStubCompat, already holds 16386 to 16390. By number, View sits between
         * VerticalRangeSeekBar and ViewBackgroundHelper.
         */
        public static final int ViewBackgroundHelper_android_background = 16391;
        public static final int ViewBackgroundHelper_backgroundTint = 16392;
        public static final int ViewBackgroundHelper_backgroundTintMode = 16393;
        public static final int ViewPager2_android_orientation = 16394;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 16395;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 16396;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 16397;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 16398;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 16399;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 16400;
        /**
         * Inside ViewStubCompat, android_id is 16401 and android_layout is 16402.
         * android_inflatedId, listed between them, is 16403.
         */
        public static final int ViewStubCompat_android_id = 16401;
        public static final int ViewStubCompat_android_inflatedId = 16403;
        public static final int ViewStubCompat_android_layout = 16402;
        /**
         * Within View, android_theme (16386) is numbered before android_focusable (16387), the
         * reverse of the listing. paddingEnd, paddingStart and theme follow at 16388 to 16390.
         */
        public static final int View_android_focusable = 16387;
        public static final int View_android_theme = 16386;
        public static final int View_paddingEnd = 16388;
        public static final int View_paddingStart = 16389;
        public static final int View_theme = 16390;
        public static final int WarpLinearLayout_grivate = 16404;
        public static final int WarpLinearLayout_horizontal_Space = 16405;
        public static final int WarpLinearLayout_isFull = 16406;
        public static final int WarpLinearLayout_vertical_Space = 16407;
        public static final int WaveSideBar_sidebar_lazy_respond = 16408;
        public static final int WaveSideBar_sidebar_max_offset = 16409;
        public static final int WaveSideBar_sidebar_position = 16410;
        public static final int WaveSideBar_sidebar_text_alignment = 16411;
        public static final int WaveSideBar_sidebar_text_color = 16412;
        public static final int WaveSideBar_sidebar_text_size = 16413;
        public static final int WaveSwipeHeader_wshAccentColor = 16414;
        public static final int WaveSwipeHeader_wshPrimaryColor = 16415;
        public static final int WaveSwipeHeader_wshShadowColor = 16416;
        public static final int WaveSwipeHeader_wshShadowRadius = 16417;
        public static final int ZzHorizontalProgressBar_zpb_bg_color = 16418;
        public static final int ZzHorizontalProgressBar_zpb_border_color = 16419;
        public static final int ZzHorizontalProgressBar_zpb_border_width = 16420;
        public static final int ZzHorizontalProgressBar_zpb_draw_border = 16421;
        public static final int ZzHorizontalProgressBar_zpb_gradient_from = 16422;
        public static final int ZzHorizontalProgressBar_zpb_gradient_to = 16423;
        public static final int ZzHorizontalProgressBar_zpb_max = 16424;
        public static final int ZzHorizontalProgressBar_zpb_open_gradient = 16425;
        public static final int ZzHorizontalProgressBar_zpb_open_second_gradient = 16426;
        public static final int ZzHorizontalProgressBar_zpb_padding = 16427;
        public static final int ZzHorizontalProgressBar_zpb_pb_color = 16428;
        public static final int ZzHorizontalProgressBar_zpb_progress = 16429;
        public static final int ZzHorizontalProgressBar_zpb_round_rect_radius = 16430;
        public static final int ZzHorizontalProgressBar_zpb_second_gradient_from = 16431;
        public static final int ZzHorizontalProgressBar_zpb_second_gradient_to = 16432;
        public static final int ZzHorizontalProgressBar_zpb_second_pb_color = 16433;
        public static final int ZzHorizontalProgressBar_zpb_second_progress = 16434;
        public static final int ZzHorizontalProgressBar_zpb_show_mode = 16435;
        public static final int ZzHorizontalProgressBar_zpb_show_second_point_shape = 16436;
        public static final int ZzHorizontalProgressBar_zpb_show_second_progress = 16437;
        public static final int ZzHorizontalProgressBar_zpb_show_zero_point = 16438;
        /**
         * Names that begin with a lowercase letter come after every capitalized name, so
         * bio_round_progressBar continues at 16439 right after ZzHorizontalProgressBar ends at
         * 16438. The com_facebook, pickerview, toyger, ucrop and zface groups follow in that
         * order.
         */
        public static final int bio_round_progressBar_bio_background_color = 16439;
        public static final int bio_round_progressBar_bio_color_bg_width = 16440;
        public static final int bio_round_progressBar_bio_end_angle = 16441;
        public static final int bio_round_progressBar_bio_max = 16442;
        public static final int bio_round_progressBar_bio_progress_shader = 16443;
        public static final int bio_round_progressBar_bio_round_color = 16444;
        public static final int bio_round_progressBar_bio_round_progress_color = 16445;
        public static final int bio_round_progressBar_bio_round_width = 16446;
        public static final int bio_round_progressBar_bio_start_angle = 16447;
        public static final int bio_round_progressBar_bio_style = 16448;
        public static final int bio_round_progressBar_bio_text_color = 16449;
        public static final int bio_round_progressBar_bio_text_is_displayable = 16450;
        public static final int bio_round_progressBar_bio_text_size = 16451;
        /**
         * The com_facebook groups run 16452 to 16463 in listing order: like_view, then login_view,
         * then profile_picture_view.
         */
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 16452;
        public static final int com_facebook_like_view_com_facebook_foreground_color = 16453;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 16454;
        public static final int com_facebook_like_view_com_facebook_object_id = 16455;
        public static final int com_facebook_like_view_com_facebook_object_type = 16456;
        public static final int com_facebook_like_view_com_facebook_style = 16457;
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 16458;
        public static final int com_facebook_login_view_com_facebook_login_text = 16459;
        public static final int com_facebook_login_view_com_facebook_logout_text = 16460;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 16461;
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 16462;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 16463;
        public static final int pickerview_wheelview_dividerColor = 16464;
        public static final int pickerview_wheelview_dividerWidth = 16465;
        public static final int pickerview_wheelview_gravity = 16466;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 16467;
        public static final int pickerview_wheelview_textColorCenter = 16468;
        public static final int pickerview_wheelview_textColorOut = 16469;
        public static final int pickerview_wheelview_textSize = 16470;
        public static final int toyger_titleBar_toyger_leftButtonIcon = 16471;
        public static final int toyger_titleBar_toyger_leftText = 16472;
        public static final int toyger_titleBar_toyger_rightButtonIcon = 16473;
        public static final int toyger_titleBar_toyger_rightText = 16474;
        public static final int toyger_titleBar_toyger_showBackButton = 16475;
        public static final int toyger_titleBar_toyger_showSoundButton = 16476;
        public static final int toyger_titleBar_toyger_titleText = 16477;
        public static final int toyger_titleBar_toyger_title_color = 16478;
        /**
         * The ucrop groups take 16479 to 16494. AspectRatioTextView comes before UCropView, in
         * listing order.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 16479;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 16480;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 16481;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 16482;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 16483;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 16484;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 16485;
        public static final int ucrop_UCropView_ucrop_frame_color = 16486;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 16487;
        public static final int ucrop_UCropView_ucrop_grid_color = 16488;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 16489;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 16490;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 16491;
        public static final int ucrop_UCropView_ucrop_show_frame = 16492;
        public static final int ucrop_UCropView_ucrop_show_grid = 16493;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 16494;
        /**
         * zface_round_progressBar ends the block at 16507. Its thirteen attributes mirror the
         * bio_round_progressBar names one for one, offset by 56 (16439 + 56 = 16495).
         */
        public static final int zface_round_progressBar_zface_background_color = 16495;
        public static final int zface_round_progressBar_zface_color_bg_width = 16496;
        public static final int zface_round_progressBar_zface_end_angle = 16497;
        public static final int zface_round_progressBar_zface_max = 16498;
        public static final int zface_round_progressBar_zface_progress_shader = 16499;
        public static final int zface_round_progressBar_zface_round_color = 16500;
        public static final int zface_round_progressBar_zface_round_progress_color = 16501;
        public static final int zface_round_progressBar_zface_round_width = 16502;
        public static final int zface_round_progressBar_zface_start_angle = 16503;
        public static final int zface_round_progressBar_zface_style = 16504;
        public static final int zface_round_progressBar_zface_text_color = 16505;
        public static final int zface_round_progressBar_zface_text_is_displayable = 16506;
        public static final int zface_round_progressBar_zface_text_size = 16507;
    }
}
