package com.gartavo.qiudai;

/**
 * Every field below is a public static final int set from a literal, so it is a compile-time
 * constant. Java copies its value into each class that uses it, so a changed value reaches callers
 * only once they are recompiled. Being constants, the fields can also be used as annotation values
 * and as switch case labels.
 */
public final class R2 {

    /**
     * The values in this class run from 0x00003663 to 0x000037ad, and no two fields share a value.
     * Code that maps one of these ints back to a name relies on that, so a duplicate value would
     * make such a lookup ambiguous.
     */
    public static final class style {
      /**
       * Fields are sorted by name, not by value. Never work out a value from its neighbours or
       * from its position in the list; read the field itself.
       */
      public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=0x00003663;
      public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x00003664;
      public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=0x00003665;
      /**
       * The value steps from 0x00003665 to 0x00003667 here. No field in this class holds
       * 0x00003666, so a new entry cannot be assumed to go in that gap without also checking every
       * other use of the number.
       */
      public static final int Theme_MaterialComponents_Light_LargeTouch=0x00003667;
      public static final int Theme_MaterialComponents_Light_NoActionBar=0x00003668;
      public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x00003669;
      public static final int Theme_MaterialComponents_NoActionBar=0x0000366a;
      public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x0000366b;
      public static final int Theme_PageIndicatorDefaults=0x0000366c;
      /**
       * The values jump from 0x0000366c to 0x0000369d between these two fields. Nothing in this
       * class uses a number in that range, so this name is not simply the next number after the
       * one above.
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
     * String values run from 0x0000276c to 0x00002799 with no gaps, one per field in listing
     * order. That range does not overlap the style values above, so an int taken from one class
     * never equals one from the other here.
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
    }
}
