package com.gartavo.qiudai;

/**
 * Holds resource ids as compile-time constants. Because each initializer is a constant expression,
 * javac copies the number into every class that reads it, so changing a value here only reaches
 * classes that are recompiled. The same rule is what lets these fields be used in annotation
 * element values and switch case labels, where a plain field read would not compile.
 */
public final class R2 {

  /**
   * Style resource ids. Each field name is the style name with every dot written as an underscore,
   * so Theme_AppCompat_Light stands for Theme.AppCompat.Light. Values must stay distinct: two
   * equal fields used as case labels in one switch are a compile error.
   */
  public static final class style {
    /**
     * This is the lowest value in the class at 0x3572. Every field is a positive int well below
     * the sign bit, so comparing or sorting these ids as ints gives the same order as unsigned
     * comparison.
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
     * check that walks ids between two fields will meet numbers that no field in this class names.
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
     * This is the highest value in the class at 0x369c. A style added in name order need not
     * receive the next free number, so ordering fields by name says nothing about their ids.
     */
    public static final int ThemeOverlayColorAccentRed=0x0000369c;
  }
}
