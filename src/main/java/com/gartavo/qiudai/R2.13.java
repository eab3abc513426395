package com.gartavo.qiudai;

/**
 * Holds only constant values in nested classes. Callers read the fields statically and never
 * create an instance in the code here, so the class is final.
 */
public final class R2 {

    /**
     * Every field here is a static final int with a literal initializer, so each is a compile-time
     * constant. Java copies such values into the classes that use them at compile time. If a
     * number changes here, every user must be recompiled, or it keeps the old number. Because they
     * are constants, these fields can also be used as annotation arguments and as switch case
     * labels.
     */
    public static final class attr {
        /**
         * Values rise by exactly one per field, from 585 here to 1066 at the last entry, with no
         * gaps and no repeats. A field's value is 585 plus its zero-based position in this list.
         * For example, fontFamily is the seventh field, at position 6, so it holds 585 + 6 = 591.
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
         * The qmui_bottom_sheet_ entries run from 1057 to the end of this class. A new
         * qmui_bottom_sheet_ field added here would take 1067 to keep the run unbroken.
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
         * This is the highest value in the class, 1066. Together with 585 at the top, it covers
         * 482 fields. All values fit well within the int range, so no overflow arises from storing
         * or comparing them.
         */
        public static final int qmui_bottom_sheet_grid_item_paddingTop = 1066;
    }
}
