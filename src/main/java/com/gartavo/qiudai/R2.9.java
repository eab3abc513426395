package com.gartavo.qiudai;

/**
 * Resource identifier constants; view ids are grouped under the nested id class.
 */
public final class R2 {

    /**
     * Every field is a static final int set from a literal, so each one is a compile-time
     * constant. It can be used in switch case labels and annotation arguments, and javac copies
     * the number into every class that reads it. A value changed here reaches those classes only
     * after they are recompiled.
     */
    public static final class id {
        /**
         * Values rise by exactly one per field, and the fields follow the plain character-code
         * order of their names. A new name therefore belongs at its sorted position, and every
         * value after it moves up by one. No two fields may share a value: a switch that used both
         * as case labels would fail to compile with a duplicate label.
         */
        public static final int textView14 = 0x1f65;
        public static final int textView15 = 0x1f66;
        public static final int textView16 = 0x1f67;
        public static final int textView17 = 0x1f68;
        public static final int textView18 = 0x1f69;
        public static final int textView19 = 0x1f6a;
        /**
         * Names are compared character by character, not by the number they end in. "textView19"
         * sorts before "textView2" because '1' is below '2', which gives textView19 = 0x1f6a,
         * textView2 = 0x1f6b and textView20 = 0x1f6c.
         */
        public static final int textView2 = 0x1f6b;
        public static final int textView20 = 0x1f6c;
        public static final int textView21 = 0x1f6d;
        public static final int textView22 = 0x1f6e;
        public static final int textView23 = 0x1f6f;
        public static final int textView24 = 0x1f70;
        public static final int textView25 = 0x1f71;
        public static final int textView26 = 0x1f72;
        public static final int textView27 = 0x1f73;
        public static final int textView28 = 0x1f74;
        public static final int textView29 = 0x1f75;
        public static final int textView3 = 0x1f76;
        public static final int textView30 = 0x1f77;
        public static final int textView31 = 0x1f78;
        public static final int textView32 = 0x1f79;
        public static final int textView33 = 0x1f7a;
        public static final int textView34 = 0x1f7b;
        public static final int textView35 = 0x1f7c;
        public static final int textView36 = 0x1f7d;
        public static final int textView37 = 0x1f7e;
        public static final int textView38 = 0x1f7f;
        public static final int textView39 = 0x1f80;
        public static final int textView4 = 0x1f81;
        public static final int textView5 = 0x1f82;
        public static final int textView6 = 0x1f83;
        public static final int textView7 = 0x1f84;
        public static final int textView8 = 0x1f85;
        public static final int textView9 = 0x1f86;
        /**
         * Uppercase letters come after digits in character order ('9' is 0x39, 'A' is 0x41). So
         * textViewAlreadyRead follows textView9 and takes the next value, 0x1f87.
         */
        public static final int textViewAlreadyRead = 0x1f87;
        public static final int textViewName = 0x1f88;
        public static final int textViewTime = 0x1f89;
        public static final int textWatcher = 0x1f8a;
        public static final int text_input_end_icon = 0x1f8b;
        public static final int text_input_start_icon = 0x1f8c;
        public static final int text_send_gift = 0x1f8d;
        public static final int text_view_rotate = 0x1f8e;
        public static final int text_view_scale = 0x1f8f;
        public static final int textinput_counter = 0x1f90;
        public static final int textinput_error = 0x1f91;
        public static final int textinput_helper_text = 0x1f92;
        public static final int textinput_placeholder = 0x1f93;
        public static final int textinput_prefix_text = 0x1f94;
        public static final int textinput_suffix_text = 0x1f95;
        public static final int tflSearch = 0x1f96;
        public static final int tflTag = 0x1f97;
        public static final int themeArrow = 0x1f98;
        public static final int third_app_dl_progress_text = 0x1f99;
        public static final int third_app_dl_progressbar = 0x1f9a;
        public static final int third_app_warn_text = 0x1f9b;
        public static final int time = 0x1f9c;
        public static final int time_edit = 0x1f9d;
        public static final int time_layout = 0x1f9e;
        public static final int timepicker = 0x1f9f;
        public static final int timer = 0x1fa0;
        public static final int timer_tip = 0x1fa1;
        public static final int timer_tip_container = 0x1fa2;
        public static final int tip = 0x1fa3;
        public static final int tip1 = 0x1fa4;
        public static final int tipOne = 0x1fa5;
        public static final int tipThree = 0x1fa6;
        public static final int tipTwo = 0x1fa7;
        public static final int tip_label = 0x1fa8;
        public static final int tips_btn = 0x1fa9;
        public static final int tips_layout = 0x1faa;
        public static final int tips_msg = 0x1fab;
        public static final int title = 0x1fac;
        public static final int titleAboutHe = 0x1fad;
        public static final int titleBaseInfo = 0x1fae;
        public static final int titleCity = 0x1faf;
        public static final int titleCount = 0x1fb0;
        public static final int titleDividerNoCustom = 0x1fb1;
        public static final int titleGame = 0x1fb2;
        public static final int titleHead = 0x1fb3;
        public static final int titleHeadHint = 0x1fb4;
        public static final int titleId = 0x1fb5;
        public static final int titleLevel = 0x1fb6;
        public static final int titleMode = 0x1fb7;
        public static final int titleName = 0x1fb8;
        public static final int titlePicWall = 0x1fb9;
        public static final int titlePwd = 0x1fba;
        public static final int titleServer = 0x1fbb;
        public static final int titleType = 0x1fbc;
        public static final int titleUserGameLabel = 0x1fbd;
        public static final int titleUserLabel = 0x1fbe;
        public static final int titleUserSoundLabel = 0x1fbf;
        public static final int titleUserTech = 0x1fc0;
        public static final int titleView = 0x1fc1;
        /**
         * The underscore (0x5F) sorts after every uppercase letter (0x5A at most). That puts
         * titleXZ at 0x1fc2, ahead of title_bar at 0x1fc3.
         */
        public static final int titleXZ = 0x1fc2;
        public static final int title_bar = 0x1fc3;
        public static final int title_bar_back_button = 0x1fc4;
        public static final int title_bar_right = 0x1fc5;
        public static final int title_bar_sound_button = 0x1fc6;
        public static final int title_bar_title = 0x1fc7;
        public static final int title_bar_title_second = 0x1fc8;
        public static final int title_bar_top_ll = 0x1fc9;
        public static final int title_container = 0x1fca;
        public static final int title_content_layout = 0x1fcb;
        public static final int title_label = 0x1fcc;
        public static final int title_layout = 0x1fcd;
        public static final int title_playing = 0x1fce;
        public static final int title_template = 0x1fcf;
        public static final int title_view = 0x1fd0;
        /**
         * Lowercase letters sort after the underscore, so titles (0x1fd1) follows every title_
         * name, with title_view at 0x1fd0 just before it.
         */
        public static final int titles = 0x1fd1;
        public static final int toggle = 0x1fd2;
        public static final int toggle_layout = 0x1fd3;
        public static final int toolbar = 0x1fd4;
        public static final int toolbar_title = 0x1fd5;
        public static final int top = 0x1fd6;
        public static final int topCard = 0x1fd7;
        public static final int topContent = 0x1fd8;
        public static final int topDes = 0x1fd9;
        public static final int topLayout = 0x1fda;
        public static final int topPanel = 0x1fdb;
        public static final int topPlay = 0x1fdc;
        public static final int top_divider_line = 0x1fdd;
        public static final int top_img = 0x1fde;
        public static final int top_line = 0x1fdf;
        public static final int top_list = 0x1fe0;
        public static final int top_rel = 0x1fe1;
        public static final int topbar = 0x1fe2;
        public static final int topbar2 = 0x1fe3;
        public static final int topbar_right_browser_more = 0x1fe4;
        public static final int topbar_right_btn = 0x1fe5;
        public static final int topbar_right_icon = 0x1fe6;
        public static final int topbar_right_kefu = 0x1fe7;
        public static final int topbar_right_text = 0x1fe8;
        public static final int touchLayer = 0x1fe9;
        public static final int touch_outside = 0x1fea;
        public static final int toyger_circle_detecting_page = 0x1feb;
        public static final int toyger_circle_pattern_component = 0x1fec;
        public static final int toyger_circle_pattern_upload_info = 0x1fed;
        public static final int toyger_circle_round_inner = 0x1fee;
        public static final int toyger_circle_round_outer_bak = 0x1fef;
        public static final int toyger_circle_round_processbar = 0x1ff0;
        public static final int toyger_circle_surfaceview = 0x1ff1;
        public static final int toyger_garfield_dialog_btn_divide = 0x1ff2;
        public static final int toyger_general_dialog_btn_cancel = 0x1ff3;
        public static final int toyger_general_dialog_btn_cancel_center = 0x1ff4;
        public static final int toyger_general_dialog_btn_confirm = 0x1ff5;
        public static final int toyger_general_dialog_buttons = 0x1ff6;
        public static final int toyger_general_dialog_content = 0x1ff7;
        public static final int toyger_general_dialog_content_sub_title = 0x1ff8;
        public static final int toyger_general_dialog_content_title = 0x1ff9;
        public static final int toyger_general_dialog_protocol = 0x1ffa;
        public static final int trans_fail_icon = 0x1ffb;
        public static final int transitionToEnd = 0x1ffc;
        public static final int transitionToStart = 0x1ffd;
        public static final int transition_current_scene = 0x1ffe;
        public static final int transition_layout_save = 0x1fff;
        /**
         * The sequence runs straight from 0x1fff to 0x2000 with no gap or skipped value; nothing
         * in this class treats that boundary differently.
         */
        public static final int transition_position = 0x2000;
        public static final int transition_scene_layoutid_cache = 0x2001;
        public static final int transition_transform = 0x2002;
        public static final int triangle = 0x2003;
        /**
         * A name sorts before any longer name that starts with it, and digits sort before letters.
         * So tv (0x2004) comes before tv01 (0x2005), which comes before tvActName (0x2006).
         */
        public static final int tv = 0x2004;
        public static final int tv01 = 0x2005;
        public static final int tvActName = 0x2006;
        public static final int tvAction = 0x2007;
        public static final int tvAddress = 0x2008;
        public static final int tvAge = 0x2009;
        public static final int tvAgreement = 0x200a;
        public static final int tvAre = 0x200b;
        public static final int tvAreMore = 0x200c;
        public static final int tvAreTip = 0x200d;
        public static final int tvAssistPercent = 0x200e;
        public static final int tvAssistTimbre = 0x200f;
        public static final int tvAttention = 0x2010;
        public static final int tvBH = 0x2011;
        public static final int tvBgName = 0x2012;
        public static final int tvBga = 0x2013;
        public static final int tvBind = 0x2014;
        public static final int tvBirthday = 0x2015;
        public static final int tvBoy = 0x2016;
        public static final int tvBuy = 0x2017;
        public static final int tvCType = 0x2018;
        public static final int tvCancel = 0x2019;
        public static final int tvCardContent = 0x201a;
        public static final int tvCate = 0x201b;
        public static final int tvCateName = 0x201c;
        public static final int tvCategory = 0x201d;
        public static final int tvCategoryName = 0x201e;
        public static final int tvChatCount = 0x201f;
        public static final int tvCity = 0x2020;
        public static final int tvClaim = 0x2021;
        public static final int tvCode = 0x2022;
        public static final int tvConstellation = 0x2023;
        public static final int tvContactName = 0x2024;
        public static final int tvContent = 0x2025;
        public static final int tvContent1 = 0x2026;
        public static final int tvContent2 = 0x2027;
        public static final int tvCopy = 0x2028;
        public static final int tvCount = 0x2029;
        public static final int tvCount1 = 0x202a;
        public static final int tvCount2 = 0x202b;
        /**
         * tvCount3 sorts before tvCountry because the digit '3' is below 'r'. That keeps tvCount,
         * tvCount1, tvCount2 and tvCount3 contiguous at 0x2029 to 0x202c, with tvCountry at
         * 0x202d.
         */
        public static final int tvCount3 = 0x202c;
        public static final int tvCountry = 0x202d;
        public static final int tvCoupon = 0x202e;
        public static final int tvCustom = 0x202f;
        public static final int tvCustomSym = 0x2030;
        public static final int tvDataWelcome = 0x2031;
        public static final int tvDate = 0x2032;
        public static final int tvDateTip = 0x2033;
        public static final int tvDes = 0x2034;
        public static final int tvDesc = 0x2035;
        public static final int tvDese = 0x2036;
        public static final int tvDiamond = 0x2037;
        public static final int tvDislike = 0x2038;
        public static final int tvDuring = 0x2039;
        public static final int tvEndTime = 0x203a;
        public static final int tvError = 0x203b;
        public static final int tvEvaluate = 0x203c;
        public static final int tvExamineTip = 0x203d;
        public static final int tvExamineTitle = 0x203e;
        public static final int tvFilter = 0x203f;
        public static final int tvFilterAll = 0x2040;
        public static final int tvFilterCity = 0x2041;
        public static final int tvFilterLv = 0x2042;
        public static final int tvFilterNew = 0x2043;
        public static final int tvFilterOnline = 0x2044;
        public static final int tvFollow = 0x2045;
        public static final int tvForget = 0x2046;
        public static final int tvGameCount = 0x2047;
        public static final int tvGameName = 0x2048;
        public static final int tvGender = 0x2049;
        public static final int tvGift1 = 0x204a;
        public static final int tvGift2 = 0x204b;
        public static final int tvGift3 = 0x204c;
        public static final int tvGiftDes = 0x204d;
        public static final int tvGiftName = 0x204e;
        public static final int tvGirl = 0x204f;
        public static final int tvGod = 0x2050;
        public static final int tvGodNick = 0x2051;
        public static final int tvGodSwitch = 0x2052;
        public static final int tvGoodsType = 0x2053;
        public static final int tvGuildName = 0x2054;
        public static final int tvHall = 0x2055;
        public static final int tvHint = 0x2056;
        public static final int tvId = 0x2057;
        public static final int tvIdentity = 0x2058;
        public static final int tvInfo = 0x2059;
        public static final int tvInformation = 0x205a;
        public static final int tvJcDes = 0x205b;
        public static final int tvJump = 0x205c;
        public static final int tvKingName = 0x205d;
        public static final int tvKingTip = 0x205e;
        public static final int tvLable = 0x205f;
        public static final int tvLable2 = 0x2060;
        public static final int tvLevel = 0x2061;
        public static final int tvLight = 0x2062;
        public static final int tvLike = 0x2063;
        public static final int tvLimit = 0x2064;
        public static final int tvLocation = 0x2065;
        public static final int tvLocationTip = 0x2066;
        public static final int tvLoginCode = 0x2067;
        public static final int tvLoginPwd = 0x2068;
        public static final int tvLuckValue1 = 0x2069;
        public static final int tvLuckValue2 = 0x206a;
        public static final int tvMagicName = 0x206b;
        public static final int tvMainPercent = 0x206c;
        public static final int tvMainTimbre = 0x206d;
        public static final int tvManagerTip = 0x206e;
        public static final int tvMat = 0x206f;
        public static final int tvMinute = 0x2070;
        public static final int tvMoney = 0x2071;
        public static final int tvMore = 0x2072;
        public static final int tvMsgNum = 0x2073;
        public static final int tvMultiple = 0x2074;
        public static final int tvName = 0x2075;
        /**
         * tvName111 falls between tvName (0x2075) and tvName2 (0x2077) for the same reason as
         * textView19: only the first differing character, '1' against '2', decides the order.
         */
        public static final int tvName111 = 0x2076;
        public static final int tvName2 = 0x2077;
        public static final int tvNew = 0x2078;
        public static final int tvNewGod = 0x2079;
        public static final int tvNick = 0x207a;
        public static final int tvNickname = 0x207b;
        public static final int tvNotActive = 0x207c;
        public static final int tvNum = 0x207d;
        public static final int tvOneDiamond = 0x207e;
        public static final int tvOneKey = 0x207f;
        public static final int tvOneNum = 0x2080;
        public static final int tvOneTicket = 0x2081;
        public static final int tvOperation = 0x2082;
        public static final int tvOrderAmount = 0x2083;
        public static final int tvOrderPro = 0x2084;
        public static final int tvOwner = 0x2085;
        public static final int tvPType = 0x2086;
        public static final int tvPV = 0x2087;
        public static final int tvPassword = 0x2088;
        public static final int tvPayMoney = 0x2089;
        public static final int tvPhone = 0x208a;
        public static final int tvPlatform = 0x208b;
        public static final int tvPlay = 0x208c;
        public static final int tvPlayerCate = 0x208d;
        public static final int tvPlayerNick = 0x208e;
        public static final int tvPool = 0x208f;
        public static final int tvPopularity = 0x2090;
        public static final int tvPosition = 0x2091;
        public static final int tvPrestige = 0x2092;
        public static final int tvPrice = 0x2093;
        public static final int tvPrizeName = 0x2094;
        public static final int tvPrizeNameOne = 0x2095;
        public static final int tvPrizeNum = 0x2096;
        public static final int tvProTip = 0x2097;
        public static final int tvProb = 0x2098;
        public static final int tvProtocol = 0x2099;
        /**
         * tvPv differs from tvPV (0x2087) only in case. Java names are case-sensitive, so these
         * are separate fields with separate values. Uppercase 'V' places tvPV before tvPassword,
         * while tvPv sorts after tvProtocol.
         */
        public static final int tvPv = 0x209a;
        public static final int tvQpDesc = 0x209b;
        public static final int tvRecharge = 0x209c;
        public static final int tvRecord = 0x209d;
        public static final int tvResultTip = 0x209e;
        public static final int tvRight = 0x209f;
        public static final int tvRole = 0x20a0;
        public static final int tvRoleDetail = 0x20a1;
        public static final int tvRoleName = 0x20a2;
        public static final int tvRoleSet = 0x20a3;
        public static final int tvRoom = 0x20a4;
        public static final int tvRoom2 = 0x20a5;
        public static final int tvRoomId = 0x20a6;
        public static final int tvRoomName = 0x20a7;
        public static final int tvRoomNum = 0x20a8;
        public static final int tvRule = 0x20a9;
        public static final int tvSafetyTip = 0x20aa;
        public static final int tvScore = 0x20ab;
        public static final int tvSearch = 0x20ac;
        public static final int tvService = 0x20ad;
        public static final int tvServiceArea = 0x20ae;
        public static final int tvServiceLocation = 0x20af;
        public static final int tvServicePrice = 0x20b0;
        public static final int tvServiceTime = 0x20b1;
        public static final int tvSet = 0x20b2;
        public static final int tvSettlement = 0x20b3;
        public static final int tvShare = 0x20b4;
        public static final int tvShareUser = 0x20b5;
        public static final int tvSign = 0x20b6;
        public static final int tvStar = 0x20b7;
        public static final int tvStart2End = 0x20b8;
        public static final int tvState = 0x20b9;
        public static final int tvStatus = 0x20ba;
        public static final int tvSubTitle = 0x20bb;
        public static final int tvTenDiamond = 0x20bc;
        public static final int tvTenTicket = 0x20bd;
        public static final int tvThirdPercent = 0x20be;
        public static final int tvThirdTimbre = 0x20bf;
        public static final int tvThirtyDiamond = 0x20c0;
        public static final int tvTime = 0x20c1;
        public static final int tvTimeTip = 0x20c2;
        public static final int tvTip = 0x20c3;
        public static final int tvTip1 = 0x20c4;
        public static final int tvTitle = 0x20c5;
        public static final int tvToday = 0x20c6;
        public static final int tvTopGift = 0x20c7;
        public static final int tvTotal = 0x20c8;
        public static final int tvTotalDiamond = 0x20c9;
        public static final int tvTotalPrice = 0x20ca;
        public static final int tvType = 0x20cb;
        public static final int tvTypeName = 0x20cc;
        public static final int tvUid = 0x20cd;
        public static final int tvUnion = 0x20ce;
        public static final int tvUnit = 0x20cf;
        public static final int tvValue = 0x20d0;
        public static final int tvVideo = 0x20d1;
        public static final int tvVoice = 0x20d2;
        public static final int tvVoiceTime = 0x20d3;
        public static final int tvVoiceType = 0x20d4;
        public static final int tvVoid = 0x20d5;
        public static final int tvWelcome = 0x20d6;
        /**
         * Case still decides order after the underscore. tv_PlayPause, tv_Quit and tv_Stop (0x20d7
         * to 0x20d9) come before tv_a (0x20da) because uppercase letters sort below lowercase
         * ones. The tv_ group as a whole starts after tvWelcome (0x20d6), since any uppercase
         * letter sorts below the underscore.
         */
        public static final int tv_PlayPause = 0x20d7;
        public static final int tv_Quit = 0x20d8;
        public static final int tv_Stop = 0x20d9;
        public static final int tv_a = 0x20da;
        public static final int tv_a_rank_name = 0x20db;
        public static final int tv_accusation = 0x20dc;
        public static final int tv_actual_amount = 0x20dd;
        public static final int tv_add_black = 0x20de;
        public static final int tv_age = 0x20df;
        public static final int tv_age_city = 0x20e0;
        public static final int tv_ali_pic_code_title = 0x20e1;
        public static final int tv_amount = 0x20e2;
        public static final int tv_amount_title = 0x20e3;
        public static final int tv_animation = 0x20e4;
        public static final int tv_attention = 0x20e5;
        public static final int tv_attentioned = 0x20e6;
        public static final int tv_autor = 0x20e7;
        public static final int tv_bangdan = 0x20e8;
        public static final int tv_bank_bind_phone = 0x20e9;
        public static final int tv_bank_card = 0x20ea;
        public static final int tv_bank_idcard = 0x20eb;
        public static final int tv_bank_money_tip = 0x20ec;
        public static final int tv_bank_pic_code_title = 0x20ed;
        public static final int tv_bank_real_name = 0x20ee;
        public static final int tv_bank_rmb = 0x20ef;
        public static final int tv_bank_send_yzm = 0x20f0;
        public static final int tv_bank_transaction_fee = 0x20f1;
        public static final int tv_bank_yue = 0x20f2;
        public static final int tv_bank_yzm_title = 0x20f3;
        public static final int tv_bankcard_title = 0x20f4;
        public static final int tv_begin_count = 0x20f5;
        public static final int tv_bili = 0x20f6;
        public static final int tv_bind_phone = 0x20f7;
        public static final int tv_birthday = 0x20f8;
        public static final int tv_blind_state = 0x20f9;
        public static final int tv_board_answer = 0x20fa;
        public static final int tv_board_score = 0x20fb;
        public static final int tv_board_total_score = 0x20fc;
        public static final int tv_boss = 0x20fd;
        public static final int tv_boss_title = 0x20fe;
        public static final int tv_box = 0x20ff;
        public static final int tv_box_count = 0x2100;
        public static final int tv_box_name = 0x2101;
        public static final int tv_box_type = 0x2102;
        public static final int tv_boy = 0x2103;
        public static final int tv_brand = 0x2104;
        public static final int tv_bri_mess_rev = 0x2105;
        public static final int tv_bri_mess_send = 0x2106;
        public static final int tv_bri_name_rev = 0x2107;
        public static final int tv_bri_name_send = 0x2108;
        public static final int tv_bri_target_rev = 0x2109;
        public static final int tv_bri_target_send = 0x210a;
        public static final int tv_buttom_word = 0x210b;
        public static final int tv_cache_size = 0x210c;
        public static final int tv_cagetory_name = 0x210d;
        public static final int tv_caifu = 0x210e;
        public static final int tv_caifu_2 = 0x210f;
        public static final int tv_caifu_3 = 0x2110;
        public static final int tv_caifu_value = 0x2111;
        public static final int tv_camera_tip = 0x2112;
        public static final int tv_cancel = 0x2113;
        public static final int tv_change = 0x2114;
        public static final int tv_chat = 0x2115;
        public static final int tv_check_all = 0x2116;
        public static final int tv_checked = 0x2117;
        public static final int tv_chongzhi = 0x2118;
        public static final int tv_choose_word_player_nick = 0x2119;
        public static final int tv_city = 0x211a;
        public static final int tv_click_privacy = 0x211b;
        public static final int tv_close_mic = 0x211c;
        public static final int tv_code = 0x211d;
        public static final int tv_code_title = 0x211e;
        public static final int tv_comment = 0x211f;
        public static final int tv_conference = 0x2120;
        public static final int tv_conference_status = 0x2121;
        public static final int tv_confirm = 0x2122;
        public static final int tv_content = 0x2123;
        public static final int tv_copy_link = 0x2124;
        public static final int tv_counp_name = 0x2125;
        public static final int tv_count = 0x2126;
        public static final int tv_count_down = 0x2127;
        public static final int tv_count_key = 0x2128;
        public static final int tv_countdown = 0x2129;
        public static final int tv_countdown2 = 0x212a;
        public static final int tv_coupon = 0x212b;
        public static final int tv_coupon_choose = 0x212c;
        public static final int tv_coupon_key = 0x212d;
        public static final int tv_coupon_name = 0x212e;
        public static final int tv_current_price = 0x212f;
        public static final int tv_d_rank_name = 0x2130;
        public static final int tv_daidai_id = 0x2131;
        public static final int tv_daidai_number = 0x2132;
        public static final int tv_danmu_count = 0x2133;
        public static final int tv_dashang = 0x2134;
        public static final int tv_dashen = 0x2135;
        public static final int tv_date = 0x2136;
        public static final int tv_date_time = 0x2137;
        public static final int tv_day = 0x2138;
        public static final int tv_des = 0x2139;
        public static final int tv_desc = 0x213a;
        public static final int tv_dialog_info = 0x213b;
        public static final int tv_dialog_info_2 = 0x213c;
        public static final int tv_dialog_title = 0x213d;
        public static final int tv_diamond = 0x213e;
        public static final int tv_diamond_num = 0x213f;
        public static final int tv_disbursements_diamond = 0x2140;
        public static final int tv_discount_diamond = 0x2141;
        public static final int tv_draw_name = 0x2142;
        public static final int tv_duration = 0x2143;
        public static final int tv_during = 0x2144;
        public static final int tv_eight = 0x2145;
        public static final int tv_empty = 0x2146;
        public static final int tv_empty_text = 0x2147;
        public static final int tv_end = 0x2148;
        public static final int tv_end_level = 0x2149;
        public static final int tv_end_time = 0x214a;
        public static final int tv_enter_conference = 0x214b;
        public static final int tv_enter_room = 0x214c;
        public static final int tv_exchange = 0x214d;
        public static final int tv_expand = 0x214e;
        public static final int tv_explain = 0x214f;
        public static final int tv_explain_btn = 0x2150;
        public static final int tv_fans = 0x2151;
        public static final int tv_fans_num = 0x2152;
        public static final int tv_finish = 0x2153;
        public static final int tv_folder_name = 0x2154;
        public static final int tv_from_name = 0x2155;
        public static final int tv_func_name = 0x2156;
        public static final int tv_game = 0x2157;
        public static final int tv_game_key = 0x2158;
        public static final int tv_game_name = 0x2159;
        public static final int tv_game_type = 0x215a;
        public static final int tv_gap = 0x215b;
        public static final int tv_gift_coast = 0x215c;
        public static final int tv_gift_count = 0x215d;
        public static final int tv_gift_name = 0x215e;
        public static final int tv_gift_name_and_count = 0x215f;
        public static final int tv_gift_num = 0x2160;
        public static final int tv_gift_receiver = 0x2161;
        public static final int tv_gift_type = 0x2162;
        public static final int tv_girl = 0x2163;
        public static final int tv_god_mic_content = 0x2164;
        public static final int tv_god_name = 0x2165;
        public static final int tv_guanfang = 0x2166;
        public static final int tv_head_01 = 0x2167;
        public static final int tv_head_02 = 0x2168;
        public static final int tv_head_03 = 0x2169;
        public static final int tv_head_04 = 0x216a;
        public static final int tv_heart_beat = 0x216b;
        public static final int tv_heart_value = 0x216c;
        public static final int tv_hit_letter = 0x216d;
        public static final int tv_hot = 0x216e;
        public static final int tv_i_know = 0x216f;
        public static final int tv_id = 0x2170;
        public static final int tv_id_card = 0x2171;
        public static final int tv_id_no = 0x2172;
        public static final int tv_ignore = 0x2173;
        public static final int tv_image_count = 0x2174;
        public static final int tv_img_num = 0x2175;
        public static final int tv_in_live_room = 0x2176;
        public static final int tv_index = 0x2177;
        public static final int tv_isGif = 0x2178;
        public static final int tv_is_online = 0x2179;
        public static final int tv_isneed = 0x217a;
        public static final int tv_join_tip = 0x217b;
        public static final int tv_kickout = 0x217c;
        public static final int tv_laba_content = 0x217d;
        public static final int tv_laba_count = 0x217e;
        public static final int tv_laba_nick = 0x217f;
        public static final int tv_label = 0x2180;
    }
}
