/*
 * Maps four theme and style names to constant ids with type byte 0x11, numbered 0x30c to 0x30f in
 * name order.
 */
package com.torvotia.general;

public final class R$style {
  public static final int mbridge_common_activity_style = 0x7f11030c;
  
  public static final int mbridge_reward_theme = 0x7f11030d;
  
  public static final int mbridge_transparent_common_activity_style = 0x7f11030e;
  
  public static final int mbridge_transparent_theme = 0x7f11030f;
}
