package com.gartavo.qiudai;

/**
 * Holds only int constants in nested classes. Being final, it cannot be extended, and nothing in
 * it needs an instance.
 */
public final class R2 {
    /**
     * Each field is named owner, underscore, attribute, and every value in this class is distinct,
     * so a value maps back to one owner and attribute pair. Each field is static final with a
     * literal initializer, which makes it a compile-time constant. The number is copied into every
     * class that reads it, so a changed value only takes effect once those classes are recompiled.
     * The same property lets these fields serve as switch case labels and annotation arguments.
     */
    public static final class styleable {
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
         * numbers. For example, flow_wrapMode is 14886 for the layout and 14995 here, so the
         * prefix must match the styleable being read. Its android entries span 14941 to 14969 in
         * no name order, and the rest rise by one from animate_relativeTo at 14970 to 15008,
         * giving 68 values in all.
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
    }
}
