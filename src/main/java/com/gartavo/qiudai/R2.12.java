package com.gartavo.qiudai;

/**
 * Resource ID constants for colors, booleans and attributes.
 */
public final class R2 {
    /**
     * Attribute ids run from 123 to 584, one per name, with no gaps and no repeats. They follow
     * the code-point order of the names. Uppercase names such as the QMUI ones therefore come
     * first. An underscore sorts after capital letters but before lowercase ones, so bar_color
     * (221) lands between barLength (220) and barrierAllowsGoneWidgets (223). A constant added by
     * hand must not reuse any value already in this class.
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
         * values start at 2470, so the two must not be used in place of each other.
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
         * The flow_ attributes fill 571 to 584 in name order. flow_padding (584) is the highest
         * attribute id, so a value above 584 in this class would be new.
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
    }

    /**
     * Boolean ids run from 1817 to 1825. They sit above every attribute id (at most 584) and below
     * every color id (at least 2470), so no id shown in this class equals an id in either of the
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
     * Color ids run from 2470 to 2494 in name order, with no gaps. Every value is above the
     * largest boolean id (1825), so the three nested classes shown here never share a value.
     */
    public static final class color {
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
}
