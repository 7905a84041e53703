/*
 * Maps named array resources to integer IDs in the 0x7f03 range, which resource lookups take to
 * fetch the matching array.
 */
package com.health.luna;

public final class R$array {
  /**
   * IDs don't follow declaration order: this entry is 0x1d while the next is 0x00, so never derive
   * one ID from its neighbour.
   */
  public static final int App_Ai_Analyst_Init_Tips=0x7f03001d;
  public static final int App_Ai_Init_Tips=0x7f030000;
  public static final int App_Early_Pregnancys=0x7f030001;
  public static final int App_Late_Pregnancys=0x7f030002;
  public static final int App_Mid_Pregnancys=0x7f030003;
  public static final int App_Month_Arr=0x7f030004;
  public static final int App_Pregnancy_Check_Types=0x7f030005;
  /**
   * Sleep Report Data
   */
  public static final int report_sleep_db_y=0x7f03001f;
  public static final int report_sleep_duration_time_y=0x7f030020;
  public static final int report_sleep_duration_time_y_value=0x7f030021;
  public static final int report_sleep_score_y=0x7f030022;
  public static final int report_sleep_time_y=0x7f030023;
  public static final int report_sleep_time_y_12format=0x7f030024;
  public static final int report_sleep_time_y_value=0x7f030025;
  public static final int report_top_texts=0x7f030026;
  public static final int week_array_text=0x7f03001a;
}
