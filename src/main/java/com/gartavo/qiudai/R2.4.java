package com.gartavo.qiudai;

/**
 * Holds only int constants, grouped by name in the nested class below. Each field is public static
 * final with a literal initializer, so Java treats it as a constant: the value is copied into
 * every class that uses it when that class is compiled. If a value here changes, every class that
 * reads it must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Fields are listed in alphabetical order by name, not by value, so the order on the page says
     * nothing about the numbers. Within this block each name has its own value; none is repeated.
     * That lets the constants serve as case labels in one switch without duplicate-label errors.
     * Giving two names the same number would break any switch that lists both.
     */
    public static final class styleable {
        /**
         * The values in this block rise from 15240 to 15599. Code that compares against them has
         * to use the field name, not the literal. A hard-coded 15240 would not follow a later
         * change here, while the name would after a recompile.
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
         * This is the highest value in the block. A new entry after it would take 15600 or more
         * without clashing with any value shown here.
         */
        public static final int MotionTelltales_telltales_velocityMode = 15599;
    }
}
