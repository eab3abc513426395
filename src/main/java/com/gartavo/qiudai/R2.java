package com.gartavo.qiudai;

/**
 * R2 is final and holds only the nested styleable table. It declares no state or behaviour of its
 * own, so every use of it is a read of one of the constants below.
 */
public final class R2 {

    /**
     * Every entry is a static final int set from a literal, which makes it a compile-time
     * constant. javac copies the number itself into each class that reads it. A changed value
     * therefore reaches already compiled callers only when they are rebuilt. These names can also
     * appear in switch case labels and annotation arguments.
     */
    public static final class styleable {
        /**
         * Values run from 14254 here to 14584 on the last entry with no gaps and no repeats: 331
         * names for 331 distinct numbers. Two names sharing a number would break any switch that
         * lists both, because duplicate case labels do not compile.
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
         * 14584 is the highest value shown, and this group (14576 to 14584) ends the contiguous
         * range.
         */
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 14584;
    }
}
