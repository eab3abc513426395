package com.gartavo.qiudai;

/**
 * Holder class for int constants; every member is static, so code reads them through the class
 * name and needs no instance. Marking it final stops subclassing.
 */
public final class R2 {

	/**
	 * Nested static class, so a lookup such as R2.drawable.pin needs no outer instance. Each field
	 * here is public final static and set from an int literal, which makes it a compile-time
	 * constant. The compiler copies the number into every class that reads it. Changing a value
	 * here does not reach already-compiled callers until they are rebuilt too. Because these are
	 * constants, they can also serve as switch case labels and annotation arguments.
	 */
	public static final class drawable {

		/**
		 * Numbering starts at 4222 and rises by exactly one per entry, through 4638 at the end of
		 * the class. That gives 4638 - 4222 + 1 = 417 entries and 417 distinct values. Keep every
		 * value unique. Two names sharing a number could not both be case labels in one switch,
		 * which would not compile. They would also collide as keys in any map indexed by these
		 * ints.
		 */
		public final static int nim_message_audio_playing_left_blue_bg = 4222;
		public final static int nim_message_audio_playing_right_blue_bg = 4223;
		public final static int nim_message_button_bottom_add_selector = 4224;
		public final static int nim_message_button_bottom_audio_selector = 4225;
		public final static int nim_message_button_bottom_emoji_selector = 4226;
		public final static int nim_message_button_bottom_send_selector = 4227;
		public final static int nim_message_button_bottom_text_selector = 4228;
		public final static int nim_message_input_edittext_box = 4229;
		public final static int nim_message_input_edittext_box_pressed = 4230;
		public final static int nim_message_input_emotion = 4231;
		public final static int nim_message_input_emotion_pressed = 4232;
		public final static int nim_message_input_keyboard = 4233;
		public final static int nim_message_input_keyboard_pressed = 4234;
		public final static int nim_message_input_plus = 4235;

		/**
		 * The blank line above does not break the sequence: nim_message_input_plus is 4235 and
		 * this entry is 4236.
		 */
		public final static int nim_message_input_plus_pressed = 4236;
		public final static int nim_message_input_send_normal = 4237;
		public final static int nim_message_input_send_pressed = 4238;
		public final static int nim_message_input_voice_normal = 4239;
		public final static int nim_message_input_voice_pressed = 4240;
		public final static int nim_message_item_left_selector = 4241;
		public final static int nim_message_item_right_selector = 4242;
		public final static int nim_message_item_round_bg = 4243;
		public final static int nim_message_left_white_bg = 4244;
		public final static int nim_message_left_white_bg_pressed = 4245;
		public final static int nim_message_plus_location_normal = 4246;
		public final static int nim_message_plus_location_pressed = 4247;
		public final static int nim_message_plus_location_selector = 4248;
		public final static int nim_message_plus_photo_normal = 4249;
		public final static int nim_message_plus_photo_pressed = 4250;
		public final static int nim_message_plus_photo_selector = 4251;
		public final static int nim_message_plus_video_normal = 4252;
		public final static int nim_message_plus_video_pressed = 4253;
		public final static int nim_message_plus_video_selector = 4254;
		public final static int nim_message_right_blue_bg = 4255;
		public final static int nim_message_right_blue_bg_press = 4256;
		public final static int nim_message_right_white_bg = 4257;
		public final static int nim_message_unread_news_icon_normal = 4258;
		public final static int nim_message_unread_news_icon_pressed = 4259;
		public final static int nim_message_unread_news_icon_selector = 4260;
		public final static int nim_message_view_bottom = 4261;
		public final static int nim_messages_list_empty_bg = 4262;
		public final static int nim_moon_page_selected = 4263;

		/**
		 * The sequence continues across the blank line: nim_moon_page_selected is 4263 and this
		 * entry is 4264.
		 */
		public final static int nim_moon_page_unselected = 4264;
		public final static int nim_music_icon_play = 4265;
		public final static int nim_new_message_notify = 4266;
		public final static int nim_nim_action_bar_button_selector = 4267;
		public final static int nim_picker_image_normal = 4268;
		public final static int nim_picker_image_selected = 4269;
		public final static int nim_picker_orignal_checked = 4270;
		public final static int nim_picker_orignal_normal = 4271;
		public final static int nim_picker_preview_btn_selector = 4272;
		public final static int nim_picker_preview_disable = 4273;
		public final static int nim_picker_preview_normal = 4274;
		public final static int nim_picker_preview_pressed = 4275;
		public final static int nim_picker_preview_unselected = 4276;
		public final static int nim_play_btn_select = 4277;
		public final static int nim_popup_menu_bg = 4278;
		public final static int nim_popup_menu_item_black_selector = 4279;
		public final static int nim_popup_menu_item_selector = 4280;
		public final static int nim_portrait_mask_round = 4281;
		public final static int nim_portrait_mask_square = 4282;
		public final static int nim_progress_bar_background = 4283;
		public final static int nim_progress_bar_foreground = 4284;
		public final static int nim_progress_small_white = 4285;
		public final static int nim_recent_contact_ic_sending = 4286;
		public final static int nim_recent_contact_sticky_selecter = 4287;
		public final static int nim_record_start = 4288;
		public final static int nim_record_video = 4289;
		public final static int nim_red_round_button = 4290;
		public final static int nim_red_round_button_pressed = 4291;
		public final static int nim_red_round_button_selector = 4292;
		public final static int nim_robot_link_view_bg = 4293;
		public final static int nim_robot_link_view_press_bg = 4294;
		public final static int nim_robot_link_view_press_round = 4295;
		public final static int nim_robot_link_view_round = 4296;
		public final static int nim_robot_link_view_selector = 4297;
		public final static int nim_sample_footer_loading = 4298;
		public final static int nim_sample_footer_loading_progress = 4299;
		public final static int nim_scrollbar_handle_holo_dark = 4300;
		public final static int nim_semitransparency_selector = 4301;
		public final static int nim_slide_toggle = 4302;
		public final static int nim_slide_toggle_off = 4303;
		public final static int nim_slide_toggle_on = 4304;
		public final static int nim_sticker_button_background_normal_layer_list = 4305;
		public final static int nim_sticker_button_background_pressed_layer_list = 4306;
		public final static int nim_sticker_button_background_pressed_layer_list_black = 4307;
		public final static int nim_sticker_button_background_pressed_layer_list_two = 4308;
		public final static int nim_sticker_button_background_pressed_layer_list_white = 4309;
		public final static int nim_team_admin_icon = 4310;
		public final static int nim_team_create_btn = 4311;
		public final static int nim_team_create_btn_pressed = 4312;
		public final static int nim_team_create_btn_selector = 4313;
		public final static int nim_team_member_add_normal = 4314;
		public final static int nim_team_member_add_pressed = 4315;
		public final static int nim_team_member_add_selector = 4316;
		public final static int nim_team_member_delete_normal = 4317;
		public final static int nim_team_member_delete_pressed = 4318;
		public final static int nim_team_member_delete_selector = 4319;
		public final static int nim_team_member_item_delete_icon = 4320;
		public final static int nim_team_owner_icon = 4321;
		public final static int nim_touch_bg = 4322;
		public final static int nim_unsupport_mime_type = 4323;
		public final static int nim_video_capture_start_btn = 4324;
		public final static int nim_video_capture_stop_btn = 4325;
		public final static int nim_video_play_icon = 4326;
		public final static int nim_video_play_icon_pressed = 4327;
		public final static int nim_video_play_icon_selector = 4328;
		public final static int nim_view_pager_indicator_selector = 4329;
		public final static int nim_watch_video_download_progress_background = 4330;
		public final static int nim_watch_video_download_progress_foreground = 4331;
		public final static int nim_white_round_button = 4332;
		public final static int nim_white_round_button_pressed = 4333;
		public final static int nim_white_round_button_selector = 4334;
		/**
		 * Names change prefix from nim_ to no_ here, but the numbering does not restart.
		 * no_announce follows nim_white_round_button_selector (4334) as 4335.
		 */
		public final static int no_announce = 4335;
		public final static int no_banner = 4336;
		public final static int notification_action_background = 4337;
		public final static int notification_bg = 4338;
		public final static int notification_bg_low = 4339;
		public final static int notification_bg_low_normal = 4340;
		public final static int notification_bg_low_pressed = 4341;
		public final static int notification_bg_normal = 4342;
		public final static int notification_bg_normal_pressed = 4343;
		public final static int notification_delete_selector = 4344;
		public final static int notification_icon_background = 4345;
		public final static int notification_template_icon_bg = 4346;
		public final static int notification_template_icon_low_bg = 4347;
		public final static int notification_tile_bg = 4348;
		public final static int notify_panel_notification_icon_bg = 4349;
		public final static int num_oval = 4350;
		public final static int orange_oval = 4351;
		public final static int p_seekbar_thumb_normal = 4352;
		public final static int p_seekbar_thumb_pressed = 4353;
		public final static int picture_audio = 4354;
		public final static int picture_back = 4355;
		public final static int picture_btn_music_shape = 4356;
		public final static int picture_checkbox_selector = 4357;
		public final static int picture_layer_progress = 4358;
		public final static int picture_sb_thumb = 4359;
		public final static int picture_warning = 4360;
		public final static int pin = 4361;
		public final static int point_selector = 4362;
		public final static int point_selector_game = 4363;
		public final static int progress_bg_rotate = 4364;
		public final static int progressbar_background = 4365;
		public final static int progressbar_bg = 4366;
		public final static int progressbar_buffered = 4367;
		public final static int progressbar_current = 4368;
		public final static int progressbar_h1 = 4369;
		public final static int progressbar_h_shape1 = 4370;
		public final static int progressbar_thumb_normal = 4371;
		public final static int purple_circle_shape = 4372;
		public final static int qian = 4373;
		public final static int qmui_dialog_bg = 4374;
		public final static int qmui_divider = 4375;
		public final static int qmui_divider_bottom_bitmap = 4376;
		public final static int qmui_divider_top_bitmap = 4377;
		public final static int qmui_edittext_bg_border_bottom = 4378;
		public final static int qmui_icon_checkbox_checked = 4379;
		public final static int qmui_icon_checkbox_normal = 4380;
		public final static int qmui_icon_checkmark = 4381;
		public final static int qmui_icon_chevron = 4382;
		public final static int qmui_icon_notify_done = 4383;
		public final static int qmui_icon_notify_error = 4384;
		public final static int qmui_icon_notify_info = 4385;
		public final static int qmui_icon_switch_checked = 4386;
		public final static int qmui_icon_switch_normal = 4387;
		public final static int qmui_icon_tip_new = 4388;
		public final static int qmui_icon_topbar_back = 4389;
		public final static int qmui_list_item_bg_with_border_bottom = 4390;
		public final static int qmui_list_item_bg_with_border_bottom_inset = 4391;
		public final static int qmui_list_item_bg_with_border_bottom_inset_left = 4392;
		public final static int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 4393;
		public final static int qmui_list_item_bg_with_border_bottom_inset_pressed = 4394;
		public final static int qmui_list_item_bg_with_border_bottom_pressed = 4395;
		public final static int qmui_list_item_bg_with_border_top = 4396;
		public final static int qmui_list_item_bg_with_border_top_inset = 4397;
		public final static int qmui_list_item_bg_with_border_top_inset_left = 4398;
		public final static int qmui_list_item_bg_with_border_top_inset_left_pressed = 4399;
		public final static int qmui_list_item_bg_with_border_top_inset_pressed = 4400;
		public final static int qmui_list_item_bg_with_border_top_pressed = 4401;
		public final static int qmui_list_item_bg_with_double_border = 4402;
		public final static int qmui_list_item_bg_with_double_border_pressed = 4403;
		public final static int qmui_popup_arrow_down = 4404;
		public final static int qmui_popup_arrow_up = 4405;
		public final static int qmui_popup_bg = 4406;
		public final static int qmui_s_checkbox = 4407;
		public final static int qmui_s_dialog_check_mark = 4408;
		public final static int qmui_s_icon_switch = 4409;
		public final static int qmui_s_list_item_bg_with_border_bottom = 4410;
		public final static int qmui_s_list_item_bg_with_border_bottom_inset = 4411;
		public final static int qmui_s_list_item_bg_with_border_bottom_inset_left = 4412;
		public final static int qmui_s_list_item_bg_with_border_double = 4413;
		public final static int qmui_s_list_item_bg_with_border_none = 4414;
		public final static int qmui_s_list_item_bg_with_border_top = 4415;
		public final static int qmui_s_list_item_bg_with_border_top_inset = 4416;
		public final static int qmui_s_list_item_bg_with_border_top_inset_left = 4417;
		public final static int qmui_s_switch_thumb = 4418;
		public final static int qmui_s_switch_track = 4419;
		public final static int qmui_sign_count_view_bg = 4420;
		public final static int qmui_switch_thumb = 4421;
		public final static int qmui_switch_thumb_checked = 4422;
		public final static int qmui_switch_track = 4423;
		public final static int qmui_switch_track_checked = 4424;
		public final static int qmui_tip_dialog_bg = 4425;
		public final static int qmui_tips_point = 4426;
		public final static int rank_frame_blue = 4427;
		public final static int rank_frame_orange = 4428;
		public final static int rank_frame_purple = 4429;
		public final static int rank_my_num = 4430;
		public final static int rank_one = 4431;
		public final static int rank_three = 4432;
		public final static int rank_two = 4433;
		public final static int ratingstars = 4434;
		public final static int red_circle_shape = 4435;
		public final static int red_packet_open_tip = 4436;
		public final static int red_packet_rev_bg = 4437;
		public final static int red_packet_rev_normal = 4438;
		public final static int red_packet_rev_press = 4439;
		public final static int red_packet_send_bg = 4440;
		public final static int red_packet_send_normal = 4441;
		public final static int red_packet_send_press = 4442;
		public final static int red_point = 4443;
		public final static int regards_choose = 4444;
		public final static int regards_send_btn_bkg = 4445;
		public final static int register_right_top_btn_disable = 4446;
		public final static int register_right_top_btn_normal = 4447;
		public final static int register_right_top_btn_selector = 4448;
		public final static int register_tip_selector = 4449;
		/**
		 * The numeric suffix in a name has no link to the value. room_cover_36 holds 4450, and
		 * room_cover_72 holds 4457. Code that needs the suffix must keep its own mapping from
		 * suffix to constant, not compute one from the other.
		 */
		public final static int room_cover_36 = 4450;
		public final static int room_cover_37 = 4451;
		public final static int room_cover_49 = 4452;
		public final static int room_cover_50 = 4453;
		public final static int room_cover_57 = 4454;
		public final static int room_cover_58 = 4455;
		public final static int room_cover_64 = 4456;
		public final static int room_cover_72 = 4457;
		public final static int round_indicator_bg = 4458;
		public final static int rp_open_holder_bg = 4459;
		public final static int rsb_default_thumb = 4460;
		public final static int screen_shot_selector = 4461;
		public final static int search_bar_icon_normal = 4462;
		public final static int sel = 4463;
		public final static int sel_qq = 4464;
		public final static int selector_btn_next = 4465;
		public final static int selector_daren_day = 4466;
		public final static int selector_daren_week = 4467;
		public final static int selector_glamour_day = 4468;
		public final static int selector_glamour_week = 4469;
		public final static int selector_pickerview_btn = 4470;
		public final static int selector_search_white = 4471;
		public final static int selector_stars_day = 4472;
		public final static int selector_stars_week = 4473;
		public final static int selector_tab_accompany_category = 4474;
		public final static int selector_tab_accompany_category_indicator = 4475;
		public final static int selector_tab_campaign = 4476;
		public final static int selector_tab_coupon = 4477;
		public final static int selector_tab_coupon_indicator = 4478;
		public final static int selector_tab_dress_indicator = 4479;
		public final static int selector_tab_gangup_room = 4480;
		public final static int selector_tab_home = 4481;
		public final static int selector_tab_home_bg = 4482;
		public final static int selector_tab_home_category = 4483;
		public final static int selector_tab_homt_category_indicator = 4484;
		public final static int selector_tab_luck_box = 4485;
		public final static int selector_tab_luck_box_wish = 4486;
		public final static int selector_tab_medal = 4487;
		public final static int selector_tab_message = 4488;
		public final static int selector_tab_play_category = 4489;
		public final static int selector_tab_search_indicator = 4490;
		public final static int selector_tab_search_result = 4491;
		public final static int selector_wealth_day = 4492;
		public final static int selector_wealth_week = 4493;
		public final static int sex_female = 4494;
		public final static int sex_male = 4495;
		public final static int shape_add_withdraw_method = 4496;
		public final static int shape_auth_btn = 4497;
		public final static int shape_bg_arc_circle = 4498;
		public final static int shape_bg_borad_user_score_text = 4499;
		public final static int shape_bg_circle_text = 4500;
		public final static int shape_bg_dialog_20dp = 4501;
		public final static int shape_bg_home_search = 4502;
		public final static int shape_bg_live_bgm_search = 4503;
		public final static int shape_bg_message_unread_text = 4504;
		public final static int shape_bg_palette_color_circle_text = 4505;
		public final static int shape_bg_search = 4506;
		public final static int shape_bg_search_out = 4507;
		public final static int shape_bg_unread_text = 4508;
		public final static int shape_blue_dot = 4509;
		public final static int shape_box_bg = 4510;
		public final static int shape_box_bg_open_histroy = 4511;
		public final static int shape_box_tips_bg = 4512;
		public final static int shape_btn_normal = 4513;
		public final static int shape_button_left = 4514;
		public final static int shape_button_right = 4515;
		public final static int shape_card_blue = 4516;
		public final static int shape_card_pink = 4517;
		public final static int shape_card_purple = 4518;
		public final static int shape_card_yellow = 4519;
		public final static int shape_choose_card = 4520;
		public final static int shape_circle_gift_send = 4521;
		public final static int shape_clear_screen = 4522;
		public final static int shape_coupon_room_bottom = 4523;
		public final static int shape_coupon_use = 4524;
		public final static int shape_dialog = 4525;
		public final static int shape_download = 4526;
		public final static int shape_float_live_bgm = 4527;
		public final static int shape_gift_bar = 4528;
		public final static int shape_gift_buttom_circle_left = 4529;
		public final static int shape_gift_buttom_circle_right = 4530;
		public final static int shape_gift_buttom_right = 4531;
		public final static int shape_gift_buttom_right_two = 4532;
		public final static int shape_gift_circle_bg = 4533;
		public final static int shape_gift_circle_buttom_bg = 4534;
		public final static int shape_gift_coupon_use = 4535;
		public final static int shape_gift_coupon_use_no = 4536;
		public final static int shape_gift_gradient = 4537;
		public final static int shape_gift_outline = 4538;
		public final static int shape_gift_outline_normal = 4539;
		public final static int shape_gift_receiver_circle_bg = 4540;
		public final static int shape_gift_top = 4541;
		public final static int shape_gift_type_bg = 4542;
		public final static int shape_gift_uncheck_text_bg = 4543;
		public final static int shape_gradient = 4544;
		public final static int shape_gradient_backup = 4545;
		public final static int shape_gradient_live_top_banner = 4546;
		public final static int shape_gradient_login = 4547;
		public final static int shape_gradient_login_title = 4548;
		public final static int shape_gradient_msg_top = 4549;
		public final static int shape_gray_bg = 4550;
		public final static int shape_guild_enter_code = 4551;
		public final static int shape_home_live_online_people_bg = 4552;
		public final static int shape_home_play_female = 4553;
		public final static int shape_home_play_male = 4554;
		public final static int shape_home_play_new = 4555;
		public final static int shape_home_play_popularity = 4556;
		public final static int shape_home_play_shiming = 4557;
		public final static int shape_home_play_star = 4558;
		public final static int shape_home_play_video = 4559;
		public final static int shape_level_bg = 4560;
		public final static int shape_line_dotted = 4561;
		public final static int shape_line_dotted_hor = 4562;
		public final static int shape_living_gradient = 4563;
		public final static int shape_luck_box_open_record = 4564;
		public final static int shape_magicindicator_uncheck_bg = 4565;
		public final static int shape_main_msg_num = 4566;
		public final static int shape_message_category_normal = 4567;
		public final static int shape_message_item_share_room_gradient = 4568;
		public final static int shape_mic_magic_circle_bg = 4569;
		public final static int shape_mingxi = 4570;
		public final static int shape_module_home_pv = 4571;
		public final static int shape_more_card = 4572;
		public final static int shape_more_menu_bg = 4573;
		public final static int shape_more_menu_item_bg = 4574;
		public final static int shape_multiple_bg = 4575;
		public final static int shape_p2p_skill = 4576;
		public final static int shape_question = 4577;
		public final static int shape_rank_recharge = 4578;
		public final static int shape_remove = 4579;
		public final static int shape_room_tag_beixuan = 4580;
		public final static int shape_room_tag_peiwan = 4581;
		public final static int shape_room_tag_xiangqin = 4582;
		public final static int shape_room_tag_xuanxiu = 4583;
		public final static int shape_room_tag_yinyue = 4584;
		public final static int shape_say_hello = 4585;
		public final static int shape_say_hello_god = 4586;
		public final static int shape_search_history_normal = 4587;
		public final static int shape_send_code = 4588;
		public final static int shape_send_code1 = 4589;
		public final static int shape_violet_border = 4590;
		public final static int shape_voice_quality = 4591;
		public final static int shape_white_5_corner = 4592;
		public final static int shape_white_bg = 4593;
		public final static int shape_white_bg_3dp = 4594;
		public final static int sidebar_background = 4595;
		public final static int skin_global_bg = 4596;
		public final static int slt_as_ios7_cancel_bt = 4597;
		public final static int slt_as_ios7_other_bt_bottom = 4598;
		public final static int slt_as_ios7_other_bt_middle = 4599;
		public final static int slt_as_ios7_other_bt_single = 4600;
		public final static int slt_as_ios7_other_bt_top = 4601;
		public final static int sobot_announcement_img_icon = 4602;
		public final static int sobot_avatar_customerservice = 4603;
		public final static int sobot_avatar_robot = 4604;
		public final static int sobot_bbuton_info_rounded = 4605;
		public final static int sobot_bbuton_info_rounded1 = 4606;

		/**
		 * The sequence continues across the blank line: sobot_bbuton_info_rounded1 is 4606 and
		 * this entry is 4607. sobot_bbuton_info_rounded_pressed is a separate name with its own
		 * value, 4608. The two differ only by the "1", so pick the right one when referencing
		 * either.
		 */
		public final static int sobot_bbuton_info_rounded1_pressed = 4607;
		public final static int sobot_bbuton_info_rounded_pressed = 4608;
		public final static int sobot_bg_bottom_custom_dialog = 4609;
		public final static int sobot_bg_bottom_custom_dialog1 = 4610;
		public final static int sobot_bg_emoticon = 4611;
		public final static int sobot_bg_emoticon_pressed = 4612;
		public final static int sobot_bg_middle_custom_dialog = 4613;
		public final static int sobot_bg_middle_custom_dialog1 = 4614;
		public final static int sobot_bg_skill_activity = 4615;
		public final static int sobot_bg_skill_gridview = 4616;
		public final static int sobot_bg_title_custom_dialog = 4617;
		public final static int sobot_bg_title_custom_dialog1 = 4618;
		public final static int sobot_bg_title_custom_dialog2 = 4619;
		public final static int sobot_bottombar_conversation = 4620;
		public final static int sobot_bottombar_message = 4621;
		public final static int sobot_bottombar_satisfaction = 4622;
		public final static int sobot_bottombar_satisfaction_disabled = 4623;
		public final static int sobot_btn_back_selector = 4624;
		public final static int sobot_btn_chat_room_long_left = 4625;
		public final static int sobot_btn_chat_room_long_right = 4626;
		public final static int sobot_btn_sendmsg_normal = 4627;
		public final static int sobot_btn_sendmsg_pressed = 4628;
		public final static int sobot_btn_sendmsg_selector = 4629;
		public final static int sobot_btn_skill_normal = 4630;
		public final static int sobot_btn_skill_pressed = 4631;
		public final static int sobot_btn_skill_selecter = 4632;
		public final static int sobot_btn_text_color_selector = 4633;
		public final static int sobot_btn_title_selector = 4634;
		public final static int sobot_button_backward_normal = 4635;
		public final static int sobot_button_backward_pressed = 4636;
		public final static int sobot_button_style = 4637;
		/**
		 * Last and highest value in drawable. A new entry added after it would take 4639 to keep
		 * the run unbroken and free of duplicates. Renumbering any existing entry instead means
		 * rebuilding every class that reads these constants, since the old number was copied into
		 * each one at compile time.
		 */
		public final static int sobot_button_style1 = 4638;

	}

}
