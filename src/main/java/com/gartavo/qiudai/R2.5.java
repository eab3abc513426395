package com.gartavo.qiudai;

/**
 * Every field in this class is a static final int with a constant initializer, which makes it a
 * compile-time constant. The compiler copies the number into each class that uses it, so a changed
 * value only takes effect in code that is recompiled. Being constant also lets these fields serve
 * as annotation arguments and as switch case labels, which a non-final field could not.
 */
public final class R2 {
    /**
     * In this block the values run from 16227 to 16507 with no gaps and no repeats, so each name
     * holds its own slot. The listing is alphabetical by name, but the numbering does not always
     * follow it. Never work out a value from a field's position in the list.
     */
    public static final class styleable {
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
    /**
     * The style values shown run from 13327 to 13381 with no gaps and no repeats. That range does
     * not overlap the 16227 to 16507 range of styleable above. A style value and a styleable value
     * can therefore not be confused by number in the code shown.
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
    }
}
