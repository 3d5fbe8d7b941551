/*
 * Holds integer view ids, the values that View.findViewById matches against the ids that layouts
 * assign to their views. Each is a constant with package byte 0x7f and type byte 0x08, plus a
 * sixteen-bit entry index. The index rises by one per field in sorted name order. The same name
 * can also exist as another resource type with a different value: mbridge_bt_container is
 * 0x7f080149 here and 0x7f0b005c as a layout. Code must therefore pick the class that matches the
 * lookup it calls.
 */
package com.torvotia.general;

/**
 * All values are inlined constants, so a caller compiled against older values keeps them until it
 * is rebuilt. They are also legal case labels when code switches on a clicked view's id.
 */
public final class R$id {
  /**
   * First entry: 0x7f080142 splits into package 0x7f, type 0x08 and entry 0x142 = 322.
   */
  public static final int mbridge_bottom_finger_bg = 0x7f080142;
  
  public static final int mbridge_bottom_icon_iv = 0x7f080143;
  
  public static final int mbridge_bottom_item_rl = 0x7f080144;
  
  public static final int mbridge_bottom_iv = 0x7f080145;
  
  public static final int mbridge_bottom_play_bg = 0x7f080146;
  
  public static final int mbridge_bottom_ration = 0x7f080147;
  
  public static final int mbridge_bottom_title_tv = 0x7f080148;
  
  public static final int mbridge_bt_container = 0x7f080149;
  
  public static final int mbridge_bt_container_root = 0x7f08014a;
  
  public static final int mbridge_center_view = 0x7f08014b;
  
  public static final int mbridge_choice_frl = 0x7f08014c;
  
  public static final int mbridge_choice_one_countdown_tv = 0x7f08014d;
  
  public static final int mbridge_cloud_view = 0x7f08014e;
  
  public static final int mbridge_cta_layout = 0x7f08014f;
  
  public static final int mbridge_ec_layout_center = 0x7f080150;
  
  public static final int mbridge_ec_layout_top = 0x7f080151;
  
  public static final int mbridge_full_animation_content = 0x7f080152;
  
  public static final int mbridge_full_animation_player = 0x7f080153;
  
  public static final int mbridge_full_iv_close = 0x7f080154;
  
  public static final int mbridge_full_pb_loading = 0x7f080155;
  
  public static final int mbridge_full_player_parent = 0x7f080156;
  
  public static final int mbridge_full_rl_close = 0x7f080157;
  
  public static final int mbridge_full_rl_playcontainer = 0x7f080158;
  
  public static final int mbridge_full_tv_display_content = 0x7f080159;
  
  public static final int mbridge_full_tv_display_description = 0x7f08015a;
  
  public static final int mbridge_full_tv_display_icon = 0x7f08015b;
  
  public static final int mbridge_full_tv_display_title = 0x7f08015c;
  
  public static final int mbridge_full_tv_feeds_star = 0x7f08015d;
  
  public static final int mbridge_full_tv_install = 0x7f08015e;
  
  public static final int mbridge_interstitial_iv_close = 0x7f08015f;
  
  public static final int mbridge_interstitial_pb = 0x7f080160;
  
  public static final int mbridge_interstitial_wv = 0x7f080161;
  
  /**
   * The bare name mbridge_iv_adbanner (0x162) precedes mbridge_iv_adbanner_bg (0x163) because a
   * prefix sorts before its extensions.
   */
  public static final int mbridge_iv_adbanner = 0x7f080162;
  
  public static final int mbridge_iv_adbanner_bg = 0x7f080163;
  
  public static final int mbridge_iv_appicon = 0x7f080164;
  
  public static final int mbridge_iv_close = 0x7f080165;
  
  public static final int mbridge_iv_flag = 0x7f080166;
  
  public static final int mbridge_iv_icon = 0x7f080167;
  
  public static final int mbridge_iv_iconbg = 0x7f080168;
  
  public static final int mbridge_iv_link = 0x7f080169;
  
  public static final int mbridge_iv_logo = 0x7f08016a;
  
  public static final int mbridge_iv_pause = 0x7f08016b;
  
  public static final int mbridge_iv_play = 0x7f08016c;
  
  public static final int mbridge_iv_playend_pic = 0x7f08016d;
  
  public static final int mbridge_iv_sound = 0x7f08016e;
  
  /**
   * The _animation variant comes right after mbridge_iv_sound (0x16e), taking 0x16f, for the same
   * prefix rule.
   */
  public static final int mbridge_iv_sound_animation = 0x7f08016f;
  
  public static final int mbridge_iv_vastclose = 0x7f080170;
  
  public static final int mbridge_iv_vastok = 0x7f080171;
  
  /**
   * Ordering here is set by the first differing character, "la" against "ll", so the mixed-case
   * part of this name does not affect its place at 0x172.
   */
  public static final int mbridge_layout_bottomLayout = 0x7f080172;
  
  public static final int mbridge_ll_loading = 0x7f080173;
  
  public static final int mbridge_ll_playerview_container = 0x7f080174;
  
  public static final int mbridge_more_offer_fl = 0x7f080175;
  
  public static final int mbridge_more_offer_ll_item = 0x7f080176;
  
  public static final int mbridge_my_big_img = 0x7f080177;
  
  public static final int mbridge_native_ec_controller = 0x7f080178;
  
  public static final int mbridge_native_ec_layout = 0x7f080179;
  
  public static final int mbridge_native_endcard_feed_btn = 0x7f08017a;
  
  public static final int mbridge_native_pb = 0x7f08017b;
  
  public static final int mbridge_native_rl_root = 0x7f08017c;
  
  public static final int mbridge_nativex_webview_layout = 0x7f08017d;
  
  public static final int mbridge_nativex_webview_layout_webview = 0x7f08017e;
  
  public static final int mbridge_playercommon_ll_loading = 0x7f08017f;
  
  public static final int mbridge_playercommon_ll_sur_container = 0x7f080180;
  
  public static final int mbridge_playercommon_rl_root = 0x7f080181;
  
  public static final int mbridge_progress = 0x7f080182;
  
  public static final int mbridge_reward_choice_one_like_iv = 0x7f080183;
  
  public static final int mbridge_reward_click_tv = 0x7f080184;
  
  public static final int mbridge_reward_desc_tv = 0x7f080185;
  
  public static final int mbridge_reward_end_card_item_iv = 0x7f080186;
  
  public static final int mbridge_reward_end_card_item_title_tv = 0x7f080187;
  
  public static final int mbridge_reward_end_card_like_tv = 0x7f080188;
  
  public static final int mbridge_reward_end_card_list_rlv = 0x7f080189;
  
  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f08018a;
  
  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f08018b;
  
  public static final int mbridge_reward_icon_riv = 0x7f08018c;
  
  public static final int mbridge_reward_logo_iv = 0x7f08018d;
  
  public static final int mbridge_reward_stars_mllv = 0x7f08018e;
  
  public static final int mbridge_reward_title_tv = 0x7f08018f;
  
  public static final int mbridge_rl_content = 0x7f080190;
  
  public static final int mbridge_rl_mediaview_root = 0x7f080191;
  
  public static final int mbridge_rl_playing_close = 0x7f080192;
  
  public static final int mbridge_sound_switch = 0x7f080193;
  
  public static final int mbridge_sv_starlevel = 0x7f080194;
  
  public static final int mbridge_tag_icon = 0x7f080195;
  
  public static final int mbridge_tag_title = 0x7f080196;
  
  public static final int mbridge_temp_container = 0x7f080197;
  
  public static final int mbridge_textureview = 0x7f080198;
  
  public static final int mbridge_title_layout = 0x7f080199;
  
  public static final int mbridge_top_control = 0x7f08019a;
  
  public static final int mbridge_top_finger_bg = 0x7f08019b;
  
  public static final int mbridge_top_icon_iv = 0x7f08019c;
  
  public static final int mbridge_top_item_rl = 0x7f08019d;
  
  public static final int mbridge_top_iv = 0x7f08019e;
  
  public static final int mbridge_top_play_bg = 0x7f08019f;
  
  public static final int mbridge_top_ration = 0x7f0801a0;
  
  public static final int mbridge_top_title_tv = 0x7f0801a1;
  
  public static final int mbridge_tv_appdesc = 0x7f0801a2;
  
  public static final int mbridge_tv_apptitle = 0x7f0801a3;
  
  public static final int mbridge_tv_count = 0x7f0801a4;
  
  public static final int mbridge_tv_cta = 0x7f0801a5;
  
  public static final int mbridge_tv_desc = 0x7f0801a6;
  
  public static final int mbridge_tv_install = 0x7f0801a7;
  
  public static final int mbridge_tv_number = 0x7f0801a8;
  
  /**
   * The _layout entry follows its prefix mbridge_tv_number, at 0x1a8, and takes 0x1a9.
   */
  public static final int mbridge_tv_number_layout = 0x7f0801a9;
  
  public static final int mbridge_tv_title = 0x7f0801aa;
  
  public static final int mbridge_tv_vasttag = 0x7f0801ab;
  
  public static final int mbridge_tv_vasttitle = 0x7f0801ac;
  
  public static final int mbridge_vec_btn = 0x7f0801ad;
  
  public static final int mbridge_vec_iv_close = 0x7f0801ae;
  
  public static final int mbridge_vec_iv_icon = 0x7f0801af;
  
  public static final int mbridge_vec_tv_desc = 0x7f0801b0;
  
  public static final int mbridge_vec_tv_title = 0x7f0801b1;
  
  public static final int mbridge_vfpv = 0x7f0801b2;
  
  /**
   * "vfpv" sorts before "video" because 'f' comes before 'i', which keeps both vfpv entries at
   * 0x1b2 and 0x1b3, ahead of the video block.
   */
  public static final int mbridge_vfpv_fl = 0x7f0801b3;
  
  public static final int mbridge_video_common_alertview_cancel_button = 0x7f0801b4;
  
  public static final int mbridge_video_common_alertview_confirm_button = 0x7f0801b5;
  
  public static final int mbridge_video_common_alertview_contentview = 0x7f0801b6;
  
  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0801b7;
  
  public static final int mbridge_video_common_alertview_line = 0x7f0801b8;
  
  public static final int mbridge_video_common_alertview_titleview = 0x7f0801b9;
  
  public static final int mbridge_video_progress_bar = 0x7f0801ba;
  
  public static final int mbridge_video_templete_container = 0x7f0801bb;
  
  public static final int mbridge_video_templete_progressbar = 0x7f0801bc;
  
  public static final int mbridge_video_templete_videoview = 0x7f0801bd;
  
  public static final int mbridge_video_templete_webview_parent = 0x7f0801be;
  
  /**
   * "video_" sorts before "videoview" because '_' is below 'v', so this entry lands after all the
   * video_templete names at 0x1bf.
   */
  public static final int mbridge_videoview_bg = 0x7f0801bf;
  
  /**
   * "view" sorts after "video" at the third letter ('e' after 'd'), and within "view", "_cover"
   * comes before "group" because '_' is below 'g'.
   */
  public static final int mbridge_view_cover = 0x7f0801c0;
  
  public static final int mbridge_viewgroup_ctaroot = 0x7f0801c1;
  
  public static final int mbridge_windwv_close = 0x7f0801c2;
  
  /**
   * Last entry, 0x1c3 = 451; 451 - 322 + 1 = 130 fields, with no gap.
   */
  public static final int mbridge_windwv_content_rl = 0x7f0801c3;
}
