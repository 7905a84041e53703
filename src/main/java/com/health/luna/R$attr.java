/*
 * Lists integer IDs for custom XML attributes, all sharing the 0x7f04 prefix, where 0x7f marks the
 * app package and 04 the attribute type. Layout XML sets these attributes by name, and view code
 * reads them back by these IDs. Each field is a compile-time constant, so javac copies its value
 * into every class that reads it; a changed value reaches callers only after they are recompiled.
 */
package com.health.luna;

public final class R$attr {
  /**
   * The low 16 bits give the entry index within the attribute type: 0x0075 here makes autoPlay
   * entry 117, while the 0x7f and 0x04 above it stay fixed across this class.
   */
  public static final int autoPlay=0x7f040075;
  /**
   * The six b11_1 fields share a prefix yet are separate attributes, numbered 0x7d through 0x82,
   * so each must be looked up by its own ID.
   */
  public static final int b11_1_Select_color=0x7f04007d;
  public static final int b11_1_check_color=0x7f04007e;
  public static final int b11_1_round=0x7f04007f;
  public static final int b11_1_select=0x7f040080;
  public static final int b11_1_unSelect_color=0x7f040081;
  public static final int b11_1_unSelect_stroke=0x7f040082;
  public static final int barMargin=0x7f0400a1;
  /**
   * IDs are not contiguous in name order: barMargin sits at 0x7f0400a1 while barRadius jumps to
   * 0x7f040705, so an ID must never be computed by adding an offset to a neighbouring field.
   */
  public static final int barRadius=0x7f040705;
  public static final int barShowNumber=0x7f0400a2;
  public static final int barWidth=0x7f040706;
  public static final int borderColor=0x7f0400b3;
  public static final int borderStyle=0x7f0400b6;
  public static final int bottomTextSpace=0x7f0400c1;
  /**
   * charLineColor and charLineWidth come from the higher 0x07xx block, while charResource two
   * lines down is 0x00fb, so similar names give no hint of position.
   */
  public static final int charLineColor=0x7f04071b;
  public static final int charLineWidth=0x7f04071c;
  public static final int charResource=0x7f0400fb;
  public static final int circleWidth=0x7f040121;
  /**
   * The five circle_ fields happen to run consecutively from 0x71e to 0x722; code still has to
   * name each constant, since that run is not a rule this class enforces.
   */
  public static final int circle_circle_radius=0x7f04071e;
  public static final int circle_rect_corner=0x7f04071f;
  public static final int circle_rect_itemHeight=0x7f040720;
  public static final int circle_rect_itemWidth=0x7f040721;
  public static final int circle_rect_radius=0x7f040722;
  /**
   * The seven cp_ fields occupy 0x7f0401b6 to 0x7f0401bc, one ID per attribute, with start and end
   * angles kept as two separate IDs.
   */
  public static final int cp_animation=0x7f0401b6;
  public static final int cp_backgroundColor=0x7f0401b7;
  public static final int cp_duration=0x7f0401b8;
  public static final int cp_endAngle=0x7f0401b9;
  public static final int cp_progressColor=0x7f0401ba;
  public static final int cp_progressWidth=0x7f0401bb;
  public static final int cp_startAngle=0x7f0401bc;
  public static final int currentProgress=0x7f0401be;
  public static final int dashColor=0x7f0401d2;
  public static final int dashGap=0x7f0401d3;
  public static final int dashOrientation=0x7f0401d4;
  public static final int dashWidth=0x7f0401d5;
  public static final int dataBarChartRound=0x7f0401d7;
  public static final int dataIsShow=0x7f0401d8;
  public static final int dataTextColor=0x7f0401da;
  public static final int dataTextSize=0x7f0401db;
  public static final int dataTextStyle=0x7f0401dc;
  public static final int descriptionTextColor=0x7f0401ec;
  public static final int descriptionTextSize=0x7f0401ed;
  public static final int descriptionTextStyle=0x7f0401ee;
  public static final int drawCurve=0x7f0401ff;
  /**
   * A prefix group can straddle both blocks: empty_image is 0x7f040227 but empty_title is
   * 0x7f040732, so sorting or range-checking by value would split the group.
   */
  public static final int empty_image=0x7f040227;
  public static final int empty_image_color=0x7f040228;
  public static final int empty_refresh_show=0x7f040229;
  public static final int empty_refresh_text=0x7f04022a;
  public static final int empty_title=0x7f040732;
  public static final int empty_title_color=0x7f040733;
  public static final int empty_title_show=0x7f040734;
  public static final int enableAutomaticInitialization=0x7f04022b;
  public static final int endText=0x7f040235;
  /**
   * The same split holds for the error_ fields: error_image and error_refresh_show are in the
   * 0x02xx range, while the color, text and title fields are in 0x07xx.
   */
  public static final int error_image=0x7f040245;
  public static final int error_image_color=0x7f040739;
  public static final int error_refresh_show=0x7f040246;
  public static final int error_refresh_text=0x7f04073a;
  public static final int error_title=0x7f04073b;
  public static final int error_title_color=0x7f04073c;
  public static final int error_title_show=0x7f04073d;
  public static final int expandText=0x7f04073e;
  public static final int expandTextColor=0x7f04073f;
  public static final int fineness=0x7f040740;
  public static final int firstColor=0x7f04026c;
  public static final int floatBoxColor=0x7f04026d;
  public static final int floatBoxPadding=0x7f04026e;
  public static final int floatBoxTextColor=0x7f04026f;
  public static final int floatBoxTextSize=0x7f040270;
  /**
   * The grp_ group is sixteen consecutive IDs, 0x2a9 through 0x2b8, matching the sixteen fields
   * listed.
   */
  public static final int grp_endColor=0x7f0402a9;
  public static final int grp_max=0x7f0402aa;
  public static final int grp_midColor=0x7f0402ab;
  public static final int grp_numSize=0x7f0402ac;
  public static final int grp_progressColor=0x7f0402ad;
  public static final int grp_progressWidth=0x7f0402ae;
  public static final int grp_roundColor=0x7f0402af;
  public static final int grp_roundWidth=0x7f0402b0;
  public static final int grp_round_Width_percent=0x7f0402b1;
  public static final int grp_startAngle=0x7f0402b2;
  public static final int grp_startColor=0x7f0402b3;
  public static final int grp_text=0x7f0402b4;
  public static final int grp_textColor=0x7f0402b5;
  public static final int grp_textShow=0x7f0402b6;
  public static final int grp_textSize=0x7f0402b7;
  public static final int grp_userCustomFont=0x7f0402b8;
  public static final int handleNetworkEvents=0x7f0402bc;
  public static final int headText=0x7f040747;
  public static final int isClickAnimation=0x7f0402f8;
  public static final int isDrawLeftLine=0x7f0402f9;
  public static final int isShowBottomLabel=0x7f0402fe;
  public static final int labelTextColor=0x7f040323;
  public static final int labelTextSize=0x7f040324;
  public static final int labelTextStyle=0x7f040325;
  public static final int leftMaxValue=0x7f040374;
  public static final int leftMinValue=0x7f040375;
  public static final int leftShowNumber=0x7f040376;
  public static final int leftTextSpace=0x7f040377;
  /**
   * The five limitLine fields, 0x37c to 0x380, follow the left-prefixed fields at 0x374 to 0x377
   * after a short gap.
   */
  public static final int limitLineColor=0x7f04037c;
  public static final int limitLineCount=0x7f04037d;
  public static final int limitLineLength=0x7f04037e;
  public static final int limitLineSpace=0x7f04037f;
  public static final int limitLineWidth=0x7f040380;
  public static final int lineChartBgColor=0x7f040381;
  public static final int lineChartColor=0x7f040382;
  public static final int lineChartPaddingBottom=0x7f040383;
  public static final int lineChartPaddingStart=0x7f040384;
  public static final int lineChartPaddingTop=0x7f040385;
  public static final int lineChartWidth=0x7f040386;
  /**
   * lineColor is 0x7f040387 while lineSpeed and lineWidth are 0x75b and 0x75c, so related-looking
   * attributes may sit far apart.
   */
  public static final int lineColor=0x7f040387;
  public static final int lineSpeed=0x7f04075b;
  public static final int lineWidth=0x7f04075c;
  public static final int maxProgress=0x7f0403ec;
  public static final int maxShowLine=0x7f04075e;
  public static final int maxValueColor=0x7f04075f;
  public static final int maxVolume=0x7f040760;
  public static final int middleLine=0x7f040761;
  public static final int middleLineHeight=0x7f040762;
  public static final int minProgress=0x7f040404;
  public static final int minValueColor=0x7f040764;
  public static final int needDrawTip=0x7f040765;
  public static final int needDrawTipBg=0x7f040766;
  /**
   * normalColor and normal_color differ only in spelling but are two distinct attributes, 0x768
   * and 0x769; a value set under one name is not found by looking up the other.
   */
  public static final int normalColor=0x7f040768;
  public static final int normal_color=0x7f040769;
  /**
   * The nine nrb_ fields cover 0x478 to 0x480 in a single run.
   */
  public static final int nrb_rating=0x7f040478;
  public static final int nrb_ratingStatus=0x7f040479;
  public static final int nrb_starEmptyResource=0x7f04047a;
  public static final int nrb_starFullResource=0x7f04047b;
  public static final int nrb_starHalfResource=0x7f04047c;
  public static final int nrb_starImageHeight=0x7f04047d;
  public static final int nrb_starImagePadding=0x7f04047e;
  public static final int nrb_starImageWidth=0x7f04047f;
  public static final int nrb_starTotal=0x7f040480;
  /**
   * orientation is defined in this app's package, 0x7f, so it is a different attribute from the
   * platform's own orientation attribute, whose IDs carry the 0x01 package byte.
   */
  public static final int orientation=0x7f04076c;
  public static final int playProgressBgColor=0x7f04076e;
  public static final int playProgressColor=0x7f04076f;
  /**
   * The thirteen point fields run without gaps from 0x4b0 to 0x4bc, with selected and unselected
   * variants each taking their own ID.
   */
  public static final int pointColor=0x7f0404b0;
  public static final int pointRadius=0x7f0404b1;
  public static final int pointSelectedColor=0x7f0404b2;
  public static final int pointSelectedOutStrokeColor=0x7f0404b3;
  public static final int pointSelectedOutStrokeWidth=0x7f0404b4;
  public static final int pointSelectedRadius=0x7f0404b5;
  public static final int pointSelectedStrokeColor=0x7f0404b6;
  public static final int pointSelectedStrokeWidth=0x7f0404b7;
  public static final int pointSpace=0x7f0404b8;
  public static final int pointStrokeColor=0x7f0404b9;
  public static final int pointStrokeWidth=0x7f0404ba;
  public static final int pointXEnd=0x7f0404bb;
  public static final int pointXStart=0x7f0404bc;
  public static final int progressColor=0x7f0404d1;
  public static final int progressHolderColor=0x7f0404d2;
  public static final int putAwayText=0x7f040780;
  public static final int radius=0x7f0404db;
  /**
   * The four rcv_ corner fields, 0x4e0 to 0x4e3, give each corner its own ID, so all four are
   * independent settings.
   */
  public static final int rcv_bottomLeftRadiu=0x7f0404e0;
  public static final int rcv_bottomRightRadiu=0x7f0404e1;
  public static final int rcv_topLeftRadiu=0x7f0404e2;
  public static final int rcv_topRightRadiu=0x7f0404e3;
  /**
   * The three rdp_ fields run 0x4e4 to 0x4e6, directly after the rcv_ group.
   */
  public static final int rdp_pbHeight=0x7f0404e4;
  public static final int rdp_pbInterval=0x7f0404e5;
  public static final int rdp_pointerSideLength=0x7f0404e6;
  public static final int rectInitHeight=0x7f040781;
  public static final int rectSpace=0x7f040782;
  public static final int rectWidth=0x7f040783;
  public static final int rect_rect_corner=0x7f040784;
  public static final int rect_rect_itemHeight=0x7f040785;
  public static final int rect_rect_itemWidth=0x7f040786;
  public static final int rightTextSpace=0x7f0404f3;
  public static final int secondColor=0x7f04052d;
  public static final int selected_color=0x7f040792;
  public static final int sensibility=0x7f040793;
  public static final int showLabel=0x7f040561;
  public static final int showLineChartAnim=0x7f040562;
  public static final int showLineChartPoint=0x7f040563;
  public static final int showPointFloatBox=0x7f040567;
  public static final int showXText=0x7f04056a;
  public static final int showYAxis=0x7f04056b;
  public static final int showYScaleLine=0x7f04056c;
  public static final int showYText=0x7f04056d;
  /**
   * sleepPointRadius and sleepPointSelectedRadius, 0x7a4 and 0x7a5, are separate IDs from
   * pointRadius and pointSelectedRadius above, so a lookup of one pair never returns values set on
   * the other.
   */
  public static final int sleepPointRadius=0x7f0407a4;
  public static final int sleepPointSelectedRadius=0x7f0407a5;
  public static final int source=0x7f04057d;
  public static final int spacing=0x7f0407a6;
  public static final int startText=0x7f040598;
  /**
   * The step_ group holds twenty-eight consecutive IDs, 0x5a5 through 0x5c0, one per field in the
   * block below.
   */
  public static final int step_back_color=0x7f0405a5;
  public static final int step_back_width=0x7f0405a6;
  public static final int step_background_color=0x7f0405a7;
  public static final int step_background_color0=0x7f0405a8;
  public static final int step_current_value=0x7f0405a9;
  public static final int step_front_color1=0x7f0405aa;
  public static final int step_front_color1_and=0x7f0405ab;
  public static final int step_front_color2=0x7f0405ac;
  public static final int step_front_color2_and=0x7f0405ad;
  public static final int step_front_color3=0x7f0405ae;
  public static final int step_front_width=0x7f0405af;
  public static final int step_is_back_dial=0x7f0405b0;
  public static final int step_is_half_circle=0x7f0405b1;
  public static final int step_is_need_content=0x7f0405b2;
  public static final int step_is_need_dial=0x7f0405b3;
  public static final int step_is_need_title=0x7f0405b4;
  public static final int step_is_need_unit=0x7f0405b5;
  public static final int step_is_progress_circle=0x7f0405b6;
  public static final int step_max_value=0x7f0405b7;
  public static final int step_short_degree=0x7f0405b8;
  public static final int step_size_scale_value=0x7f0405b9;
  public static final int step_start_engle=0x7f0405ba;
  public static final int step_string_title=0x7f0405bb;
  public static final int step_string_unit=0x7f0405bc;
  public static final int step_total_engle=0x7f0405bd;
  public static final int step_unit_color=0x7f0405be;
  public static final int step_values_color=0x7f0405bf;
  public static final int step_values_size=0x7f0405c0;
  public static final int strokeWidth=0x7f0405c2;
  public static final int style=0x7f0407a8;
  public static final int text=0x7f0405fa;
  public static final int textSize=0x7f040637;
  public static final int thirdlyColor=0x7f04063f;
  /**
   * tipSelectWidth and tipShowMode are 0x7b2 and 0x7b3, but tipsBgColor drops back to 0x65c, again
   * showing that order by name and order by ID differ.
   */
  public static final int tipSelectWidth=0x7f0407b2;
  public static final int tipShowMode=0x7f0407b3;
  public static final int tipsBgColor=0x7f04065c;
  public static final int title=0x7f04065d;
  public static final int titleTextColor=0x7f040669;
  public static final int titleTextSize=0x7f04066b;
  public static final int topLineShow=0x7f040678;
  public static final int topTextSpace=0x7f04067a;
  public static final int videoId=0x7f04069e;
  public static final int viewMode=0x7f0407ca;
  public static final int voiceLine=0x7f0407cb;
  /**
   * The seven wave-named fields run 0x7cc to 0x7d2; waveformSeekBarStyle at 0x7f0407d2 is the
   * highest ID in this class, well inside the 16-bit entry range capped at 0xffff.
   */
  public static final int waveAnimDuration=0x7f0407cc;
  public static final int waveBackgroundColor=0x7f0407cd;
  public static final int waveCornerRadius=0x7f0407ce;
  public static final int waveGap=0x7f0407cf;
  public static final int waveMaxWidth=0x7f0407d0;
  public static final int waveProgressColor=0x7f0407d1;
  public static final int waveformSeekBarStyle=0x7f0407d2;
  /**
   * xTextColor at 0x6d8 sits just before the eight y-prefixed fields, 0x6d9 to 0x6e0, which close
   * the class.
   */
  public static final int xTextColor=0x7f0406d8;
  public static final int yAxisColor=0x7f0406d9;
  public static final int yAxisWidth=0x7f0406da;
  public static final int yScaleLineColor=0x7f0406db;
  public static final int yScaleLineLength=0x7f0406dc;
  public static final int yScaleLineWidth=0x7f0406dd;
  public static final int yTextAlign=0x7f0406de;
  public static final int yTextColor=0x7f0406df;
  public static final int yTextSize=0x7f0406e0;
}
