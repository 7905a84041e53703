/*
 * Holds the integer resource IDs of animation resources, each in the 0x7f01 range, for lookup
 * through the platform resources API.
 */
package com.health.luna;

public final class R$anim {
  public static final int common_dialog_in=0x7f01001b;
  public static final int common_dialog_out=0x7f01001c;
  public static final int item_animation_from_bottom=0x7f010040;
  public static final int layout_animation_from_bottom=0x7f010041;
  public static final int slide_in_up=0x7f010052;
  public static final int slide_out_down=0x7f010053;
}
