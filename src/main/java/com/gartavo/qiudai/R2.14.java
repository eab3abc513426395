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
   * Values here run from 1471 to 1816 without gaps, giving 346 entries (1816 − 1471 + 1). The
   * order is again by ASCII code, so uppercase letters sort before '_' and '_' before lowercase.
   * That is why sub_title follows subMenuArrow and text_nickname_value follows textStartPadding.
   */
  public static final class attr {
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
     * This is the highest value in the file, since attr ends at 1816. The lowest number above
     * every field here is therefore 1817.
     */
    public static final int zpb_show_zero_point = 1816;
  }
}
