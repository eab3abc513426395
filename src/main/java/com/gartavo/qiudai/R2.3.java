package com.gartavo.qiudai;

/**
 * The nested holder keeps every value a compile-time constant, so callers get the numbers copied
 * in when they compile. Changing any value here means recompiling every class that reads it, or
 * the old number stays in use.
 */
public final class R2 {
    /**
     * Entries are declared in character-code order of their names, not in value order. Uppercase
     * sorts before lowercase and before '_', so "ConstraintSet_" comes before "Constraint_" and
     * "CoordinatorLayout_Layout_" before "CoordinatorLayout_keylines". Keep that order when adding
     * a name, but never derive a value from a neighbour's position.
     */
    public static final class styleable {
        /**
         * The ConstraintSet group runs without gaps from 0x3aa1 to 0x3acb: 0x3acb - 0x3aa1 + 1 =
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

    }
}
