/*
 * Maps layout resource names to integer ids, the values passed to setContentView or a
 * LayoutInflater to build a view tree. Each constant carries package byte 0x7f, type byte 0x0b and
 * an entry index that climbs by one per field in sorted name order.
 */
package com.torvotia.general;

public final class R$layout {
  /**
   * First entry, 0x7f0b005c, with index 0x5c = 92. The view id of the same name in R$id is a
   * different number, so the two cannot be swapped.
   */
  public static final int mbridge_bt_container = 0x7f0b005c;
  
  public static final int mbridge_cm_alertview = 0x7f0b005d;
  
  public static final int mbridge_cm_feedbackview = 0x7f0b005e;
  
  public static final int mbridge_interstitial_activity = 0x7f0b005f;
  
  public static final int mbridge_more_offer_activity = 0x7f0b0060;
  
  public static final int mbridge_nativex_fullbasescreen = 0x7f0b0061;
  
  public static final int mbridge_nativex_fullscreen_top = 0x7f0b0062;
  
  public static final int mbridge_nativex_mbmediaview = 0x7f0b0063;
  
  public static final int mbridge_nativex_playerview = 0x7f0b0064;
  
  public static final int mbridge_playercommon_player_view = 0x7f0b0065;
  
  public static final int mbridge_reward_activity_video_templete = 0x7f0b0066;
  
  public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0b0067;
  
  public static final int mbridge_reward_clickable_cta = 0x7f0b0068;
  
  public static final int mbridge_reward_end_card_layout_landscape = 0x7f0b0069;
  
  /**
   * The _v7 variants follow their base names: landscape is 0x69 and landscape_v7 is 0x6a.
   */
  public static final int mbridge_reward_end_card_layout_landscape_v7 = 0x7f0b006a;
  
  public static final int mbridge_reward_end_card_layout_portrait = 0x7f0b006b;
  
  public static final int mbridge_reward_end_card_layout_portrait_v7 = 0x7f0b006c;
  
  public static final int mbridge_reward_end_card_more_offer_item = 0x7f0b006d;
  
  public static final int mbridge_reward_endcard_h5 = 0x7f0b006e;
  
  public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0b006f;
  
  public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0b0070;
  
  public static final int mbridge_reward_endcard_native_hor = 0x7f0b0071;
  
  public static final int mbridge_reward_endcard_native_land = 0x7f0b0072;
  
  public static final int mbridge_reward_endcard_vast = 0x7f0b0073;
  
  public static final int mbridge_reward_layer_floor = 0x7f0b0074;
  
  /**
   * Digit suffixes sort before letters, so _302 (0x75) and _802 (0x76) come ahead of _bottom
   * (0x77).
   */
  public static final int mbridge_reward_layer_floor_302 = 0x7f0b0075;
  
  public static final int mbridge_reward_layer_floor_802 = 0x7f0b0076;
  
  public static final int mbridge_reward_layer_floor_bottom = 0x7f0b0077;
  
  public static final int mbridge_reward_videoend_cover = 0x7f0b0078;
  
  public static final int mbridge_reward_videoview_item = 0x7f0b0079;
  
  public static final int mbridge_reward_view_tag_item = 0x7f0b007a;
  
  public static final int mbridge_same_choice_one_layout_landscape = 0x7f0b007b;
  
  /**
   * Last entry, 0x7c = 124; 124 - 92 + 1 = 33 fields, with no gap.
   */
  public static final int mbridge_same_choice_one_layout_portrait = 0x7f0b007c;
}
