/*
 * Maps color resource names to the integer ids that the platform's resource lookups accept, with
 * one public static final int per entry. Each value follows the Android resource id layout
 * 0xPPTTEEEE: the top byte 0x7f is the package, the next byte 0x05 is the type shared by every
 * field here, and the low sixteen bits are the entry index. The index rises by one per field in
 * sorted name order.
 */
package com.torvotia.general;

/**
 * Every field is a constant variable, so javac copies its value into each class that reads it. A
 * changed value here only reaches callers once they are recompiled too. The same rule lets these
 * names serve as switch case labels.
 */
public final class R$color {
  /**
   * Worked split: 0x7f0500bc gives package 0x7f, type 0x05 and entry 0xbc, which is 188.
   */
  public static final int mbridge_black_alpha_50 = 0x7f0500bc;
  
  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0500bd;
  
  /**
   * Names are compared character by character, so "cm_feedback_dialog" (0xbd) precedes
   * "cm_feedback_rb" (0xbe) because 'd' sorts before 'r'.
   */
  public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0500be;
  
  public static final int mbridge_color_999999 = 0x7f0500bf;
  
  public static final int mbridge_color_cc000000 = 0x7f0500c0;
  
  public static final int mbridge_common_white = 0x7f0500c1;
  
  public static final int mbridge_cpb_blue = 0x7f0500c2;
  
  public static final int mbridge_cpb_blue_dark = 0x7f0500c3;
  
  public static final int mbridge_cpb_green = 0x7f0500c4;
  
  public static final int mbridge_cpb_green_dark = 0x7f0500c5;
  
  public static final int mbridge_cpb_grey = 0x7f0500c6;
  
  public static final int mbridge_cpb_red = 0x7f0500c7;
  
  public static final int mbridge_cpb_red_dark = 0x7f0500c8;
  
  public static final int mbridge_cpb_white = 0x7f0500c9;
  
  public static final int mbridge_interstitial_black = 0x7f0500ca;
  
  public static final int mbridge_interstitial_white = 0x7f0500cb;
  
  public static final int mbridge_more_offer_list_bg = 0x7f0500cc;
  
  public static final int mbridge_nativex_cta_txt_nor = 0x7f0500cd;
  
  public static final int mbridge_nativex_cta_txt_pre = 0x7f0500ce;
  
  public static final int mbridge_nativex_land_cta_bg_nor = 0x7f0500cf;
  
  public static final int mbridge_nativex_por_cta_bg_nor = 0x7f0500d0;
  
  public static final int mbridge_nativex_por_cta_bg_pre = 0x7f0500d1;
  
  public static final int mbridge_nativex_sound_bg = 0x7f0500d2;
  
  public static final int mbridge_reward_black = 0x7f0500d3;
  
  public static final int mbridge_reward_cta_bg = 0x7f0500d4;
  
  public static final int mbridge_reward_desc_textcolor = 0x7f0500d5;
  
  public static final int mbridge_reward_endcard_hor_bg = 0x7f0500d6;
  
  public static final int mbridge_reward_endcard_land_bg = 0x7f0500d7;
  
  public static final int mbridge_reward_endcard_line_bg = 0x7f0500d8;
  
  public static final int mbridge_reward_endcard_vast_bg = 0x7f0500d9;
  
  public static final int mbridge_reward_kiloo_background = 0x7f0500da;
  
  public static final int mbridge_reward_layer_text_bg = 0x7f0500db;
  
  public static final int mbridge_reward_minicard_bg = 0x7f0500dc;
  
  public static final int mbridge_reward_six_black_transparent = 0x7f0500dd;
  
  /**
   * A name that is a prefix of a longer one sorts first, so the bare
   * mbridge_reward_six_black_transparent takes 0xdd, ahead of the suffixed 0xde and 0xdf.
   */
  public static final int mbridge_reward_six_black_transparent1 = 0x7f0500de;
  
  public static final int mbridge_reward_six_black_transparent2 = 0x7f0500df;
  
  public static final int mbridge_reward_title_textcolor = 0x7f0500e0;
  
  public static final int mbridge_reward_white = 0x7f0500e1;
  
  public static final int mbridge_video_common_alertview_bg = 0x7f0500e2;
  
  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f0500e3;
  
  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f0500e4;
  
  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f0500e5;
  
  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f0500e6;
  
  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f0500e7;
  
  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f0500e8;
  
  public static final int mbridge_video_common_alertview_content_textcolor = 0x7f0500e9;
  
  public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f0500ea;
  
  /**
   * Last and highest entry, 0xeb = 235; 235 - 188 + 1 = 48, the number of fields, so the numbering
   * here has no gaps.
   */
  public static final int mbridge_video_common_alertview_title_textcolor = 0x7f0500eb;
}
