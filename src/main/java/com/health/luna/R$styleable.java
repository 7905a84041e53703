/*
 * Holds lookup tables for custom XML attributes of the app's views. Each int[] lists attribute
 * resource ids, and each int constant after it is a slot index into that array. A view's
 * constructor passes the array to obtainStyledAttributes, then reads each value from the returned
 * TypedArray by the matching index, so an index only has meaning next to its own array. Every
 * field is static final, so nothing here changes at run time.
 */
package com.health.luna;

/**
 * Has only static members, so callers reach every table and index through the class name, as in
 * R$styleable.BarCharView_barWidth.
 */
public final class R$styleable {
   /**
    * Two attribute ids: BarCharView_barRadius (0) selects the first and BarCharView_barWidth (1)
    * the second. For example, a.getDimension(R$styleable.BarCharView_barWidth, d) on the
    * TypedArray built from this array returns the layout's barWidth, or d when the layout leaves
    * it out.
    */
   public static final int[] BarCharView = new int[] {2130970373, 2130970374};
   public static final int BarCharView_barRadius = 0;
   public static final int BarCharView_barWidth = 1;
   /**
    * Eight ids with indexes 0 through 7. The length of the array must match the number of
    * CharView_ constants, because an index of 8 or more would address no slot of the TypedArray
    * built from it.
    */
   public static final int[] CharView = new int[] {2130970460, 2130970463, 2130970468, 2130970469, 2130970470, 2130970472, 2130970546, 2130970547};
   public static final int CharView_lineWidth = 0;
   public static final int CharView_maxValueColor = 1;
   public static final int CharView_minValueColor = 2;
   public static final int CharView_needDrawTip = 3;
   public static final int CharView_needDrawTipBg = 4;
   public static final int CharView_normalColor = 5;
   public static final int CharView_tipSelectWidth = 6;
   public static final int CharView_tipShowMode = 7;
   /**
    * The ids ascend through the array, and the cp_ indexes follow them. cp_animation at 0 pairs
    * with the lowest id and cp_startAngle at 6 with the highest, which makes seven slots in all.
    */
   public static final int[] CircleProgressView = new int[] {2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020};
   public static final int CircleProgressView_cp_animation = 0;
   public static final int CircleProgressView_cp_backgroundColor = 1;
   public static final int CircleProgressView_cp_duration = 2;
   public static final int CircleProgressView_cp_endAngle = 3;
   public static final int CircleProgressView_cp_progressColor = 4;
   public static final int CircleProgressView_cp_progressWidth = 5;
   public static final int CircleProgressView_cp_startAngle = 6;
   /**
    * The ids are not consecutive, but each index counts array positions, not the distance between
    * ids. CircleScaleView_radius is 2 because it is the third entry.
    */
   public static final int[] CircleScaleView = new int[] {2130968865, 2130969196, 2130969819, 2130969901, 2130970175};
   public static final int CircleScaleView_circleWidth = 0;
   public static final int CircleScaleView_firstColor = 1;
   public static final int CircleScaleView_radius = 2;
   public static final int CircleScaleView_secondColor = 3;
   public static final int CircleScaleView_thirdlyColor = 4;
   /**
    * Each constant name joins the array name and the attribute name with an underscore. So
    * CommonB11_1_b11_1_round is attribute b11_1_round of this array, read from slot 2 of six.
    */
   public static final int[] CommonB11_1 = new int[] {2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706};
   public static final int CommonB11_1_b11_1_Select_color = 0;
   public static final int CommonB11_1_b11_1_check_color = 1;
   public static final int CommonB11_1_b11_1_round = 2;
   public static final int CommonB11_1_b11_1_select = 3;
   public static final int CommonB11_1_b11_1_unSelect_color = 4;
   public static final int CommonB11_1_b11_1_unSelect_stroke = 5;
   /**
    * A one-entry array still gets its own index. ConstellationImageView_source is 0, the only
    * valid slot.
    */
   public static final int[] ConstellationImageView = new int[] {2130969981};
   public static final int ConstellationImageView_source = 0;
   /**
    * Seven slots. The four empty_ attributes take 0 to 3 and the three empty_title attributes take
    * 4 to 6, in the same ascending order as their ids.
    */
   public static final int[] CustomEmptyView = new int[] {2130969127, 2130969128, 2130969129, 2130969130, 2130970418, 2130970419, 2130970420};
   public static final int CustomEmptyView_empty_image = 0;
   public static final int CustomEmptyView_empty_image_color = 1;
   public static final int CustomEmptyView_empty_refresh_show = 2;
   public static final int CustomEmptyView_empty_refresh_text = 3;
   public static final int CustomEmptyView_empty_title = 4;
   public static final int CustomEmptyView_empty_title_color = 5;
   public static final int CustomEmptyView_empty_title_show = 6;
   /**
    * Here the slot numbers do not follow the alphabetical order of the constant names:
    * error_refresh_show reads slot 1 and error_image_color reads slot 2. Always read by the
    * constant, never by counting names.
    */
   public static final int[] CustomErrorView = new int[] {2130969157, 2130969158, 2130970425, 2130970426, 2130970427, 2130970428, 2130970429};
   public static final int CustomErrorView_error_image = 0;
   public static final int CustomErrorView_error_image_color = 2;
   public static final int CustomErrorView_error_refresh_show = 1;
   public static final int CustomErrorView_error_refresh_text = 3;
   public static final int CustomErrorView_error_title = 4;
   public static final int CustomErrorView_error_title_color = 5;
   public static final int CustomErrorView_error_title_show = 6;
   /**
    * Three slots, 0 to 2, assigned to endText, startText and topLineShow in the order their ids
    * ascend.
    */
   public static final int[] CycleDataAssembleView = new int[] {2130969141, 2130970008, 2130970232};
   public static final int CycleDataAssembleView_endText = 0;
   public static final int CycleDataAssembleView_startText = 1;
   public static final int CycleDataAssembleView_topLineShow = 2;
   /**
    * strokeWidth sits in slot 4 even though its id lies well apart from the four dash ids. One
    * array can gather attributes from anywhere in the id range.
    */
   public static final int[] DashedLine = new int[] {2130969042, 2130969043, 2130969044, 2130969045, 2130970050};
   public static final int DashedLine_dashColor = 0;
   public static final int DashedLine_dashGap = 1;
   public static final int DashedLine_dashOrientation = 2;
   public static final int DashedLine_dashWidth = 3;
   public static final int DashedLine_strokeWidth = 4;
   /**
    * Sixteen ids, so indexes run from 0 through 15. The grp_ prefix keeps these names apart from
    * the similarly named attributes of CircleProgressView and SemiCircleProgressBar.
    */
   public static final int[] GradientRoundProgress = new int[] {2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272};
   public static final int GradientRoundProgress_grp_endColor = 0;
   public static final int GradientRoundProgress_grp_max = 1;
   public static final int GradientRoundProgress_grp_midColor = 2;
   public static final int GradientRoundProgress_grp_numSize = 3;
   public static final int GradientRoundProgress_grp_progressColor = 4;
   public static final int GradientRoundProgress_grp_progressWidth = 5;
   public static final int GradientRoundProgress_grp_roundColor = 6;
   public static final int GradientRoundProgress_grp_roundWidth = 7;
   public static final int GradientRoundProgress_grp_round_Width_percent = 8;
   public static final int GradientRoundProgress_grp_startAngle = 9;
   public static final int GradientRoundProgress_grp_startColor = 10;
   public static final int GradientRoundProgress_grp_text = 11;
   public static final int GradientRoundProgress_grp_textColor = 12;
   public static final int GradientRoundProgress_grp_textShow = 13;
   public static final int GradientRoundProgress_grp_textSize = 14;
   public static final int GradientRoundProgress_grp_userCustomFont = 15;
   /**
    * Thirteen slots. Generic names such as orientation, spacing and style get slots 6, 11 and 12
    * here. A constant from a different array with a similar name points into that array, not this
    * one.
    */
   public static final int[] Indicator = new int[] {2130970398, 2130970399, 2130970400, 2130970401, 2130970402, 2130970473, 2130970476, 2130970500, 2130970501, 2130970502, 2130970514, 2130970534, 2130970536};
   public static final int Indicator_circle_circle_radius = 0;
   public static final int Indicator_circle_rect_corner = 1;
   public static final int Indicator_circle_rect_itemHeight = 2;
   public static final int Indicator_circle_rect_itemWidth = 3;
   public static final int Indicator_circle_rect_radius = 4;
   public static final int Indicator_normal_color = 5;
   public static final int Indicator_orientation = 6;
   public static final int Indicator_rect_rect_corner = 7;
   public static final int Indicator_rect_rect_itemHeight = 8;
   public static final int Indicator_rect_rect_itemWidth = 9;
   public static final int Indicator_selected_color = 10;
   public static final int Indicator_spacing = 11;
   public static final int Indicator_style = 12;
   /**
    * Two slots: text at 0 and textSize at 1.
    */
   public static final int[] LightBtnView = new int[] {2130970106, 2130970167};
   public static final int LightBtnView_text = 0;
   public static final int LightBtnView_textSize = 1;
   /**
    * Four slots, 0 to 3. Both sleepPoint radius attributes follow the two charLine attributes
    * because their ids are higher.
    */
   public static final int[] LineCharView = new int[] {2130970395, 2130970396, 2130970532, 2130970533};
   public static final int LineCharView_charLineColor = 0;
   public static final int LineCharView_charLineWidth = 1;
   public static final int LineCharView_sleepPointRadius = 2;
   public static final int LineCharView_sleepPointSelectedRadius = 3;
   /**
    * Twenty-two ids, indexes 0 to 21. Several ids also appear in WeatherLineChartView, yet their
    * slots differ. For example, lineChartBgColor is slot 6 here but slot 5 there, so each
    * TypedArray must be read with the constant of the array that built it.
    */
   public static final int[] LiveLineChartView = new int[] {2130969087, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969476, 2130969478, 2130969784, 2130969963, 2130969964, 2130969965, 2130970329, 2130970330, 2130970331, 2130970332, 2130970333, 2130970334, 2130970335, 2130970336};
   public static final int LiveLineChartView_drawCurve = 0;
   public static final int LiveLineChartView_limitLineColor = 1;
   public static final int LiveLineChartView_limitLineCount = 2;
   public static final int LiveLineChartView_limitLineLength = 3;
   public static final int LiveLineChartView_limitLineSpace = 4;
   public static final int LiveLineChartView_limitLineWidth = 5;
   public static final int LiveLineChartView_lineChartBgColor = 6;
   public static final int LiveLineChartView_lineChartColor = 7;
   public static final int LiveLineChartView_lineChartPaddingStart = 8;
   public static final int LiveLineChartView_lineChartWidth = 9;
   public static final int LiveLineChartView_pointSpace = 10;
   public static final int LiveLineChartView_showYAxis = 11;
   public static final int LiveLineChartView_showYScaleLine = 12;
   public static final int LiveLineChartView_showYText = 13;
   public static final int LiveLineChartView_yAxisColor = 14;
   public static final int LiveLineChartView_yAxisWidth = 15;
   public static final int LiveLineChartView_yScaleLineColor = 16;
   public static final int LiveLineChartView_yScaleLineLength = 17;
   public static final int LiveLineChartView_yScaleLineWidth = 18;
   public static final int LiveLineChartView_yTextAlign = 19;
   public static final int LiveLineChartView_yTextColor = 20;
   public static final int LiveLineChartView_yTextSize = 21;
   /**
    * Nine slots, 0 to 8, all with the nrb_ prefix and in ascending id order.
    * NiceRatingBar_nrb_starTotal is the last one.
    */
   public static final int[] NiceRatingBar = new int[] {2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728};
   public static final int NiceRatingBar_nrb_rating = 0;
   public static final int NiceRatingBar_nrb_ratingStatus = 1;
   public static final int NiceRatingBar_nrb_starEmptyResource = 2;
   public static final int NiceRatingBar_nrb_starFullResource = 3;
   public static final int NiceRatingBar_nrb_starHalfResource = 4;
   public static final int NiceRatingBar_nrb_starImageHeight = 5;
   public static final int NiceRatingBar_nrb_starImagePadding = 6;
   public static final int NiceRatingBar_nrb_starImageWidth = 7;
   public static final int NiceRatingBar_nrb_starTotal = 8;
   /**
    * Two slots: playProgressBgColor at 0 and playProgressColor at 1.
    */
   public static final int[] PlayVoiceButton = new int[] {2130970478, 2130970479};
   public static final int PlayVoiceButton_playProgressBgColor = 0;
   public static final int PlayVoiceButton_playProgressColor = 1;
   /**
    * One slot per corner, 0 to 3: bottom-left, bottom-right, top-left, top-right. The names keep
    * the spelling Radiu, and layouts must match it as written.
    */
   public static final int[] RadiusCardView = new int[] {2130969824, 2130969825, 2130969826, 2130969827};
   public static final int RadiusCardView_rcv_bottomLeftRadiu = 0;
   public static final int RadiusCardView_rcv_bottomRightRadiu = 1;
   public static final int RadiusCardView_rcv_topLeftRadiu = 2;
   public static final int RadiusCardView_rcv_topRightRadiu = 3;
   /**
    * Three slots, 0 to 2, for the rdp_ attributes.
    */
   public static final int[] RecordDetailsProgress = new int[] {2130969828, 2130969829, 2130969830};
   public static final int RecordDetailsProgress_rdp_pbHeight = 0;
   public static final int RecordDetailsProgress_rdp_pbInterval = 1;
   public static final int RecordDetailsProgress_rdp_pointerSideLength = 2;
   /**
    * Five slots. currentProgress at 0 has a much lower id than the rest, so it comes first even
    * though maxProgress and minProgress are listed after it.
    */
   public static final int[] SemiCircleProgressBar = new int[] {2130969022, 2130969580, 2130969604, 2130969809, 2130969810};
   public static final int SemiCircleProgressBar_currentProgress = 0;
   public static final int SemiCircleProgressBar_maxProgress = 1;
   public static final int SemiCircleProgressBar_minProgress = 2;
   public static final int SemiCircleProgressBar_progressColor = 3;
   public static final int SemiCircleProgressBar_progressHolderColor = 4;
   /**
    * Five slots, 0 to 4. The expandText pair takes the lowest two positions because their ids are
    * lowest.
    */
   public static final int[] ShowExpandTextView = new int[] {2130970430, 2130970431, 2130970439, 2130970462, 2130970496};
   public static final int ShowExpandTextView_expandText = 0;
   public static final int ShowExpandTextView_expandTextColor = 1;
   public static final int ShowExpandTextView_headText = 2;
   public static final int ShowExpandTextView_maxShowLine = 3;
   public static final int ShowExpandTextView_putAwayText = 4;
   /**
    * Twenty-eight consecutive ids, the longest run in this class, with indexes 0 through 27.
    * Because the ids are consecutive, each index equals the id's offset from the first entry, but
    * read by the constant all the same.
    */
   public static final int[] StepArcProgressBar = new int[] {2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970048};
   public static final int StepArcProgressBar_step_back_color = 0;
   public static final int StepArcProgressBar_step_back_width = 1;
   public static final int StepArcProgressBar_step_background_color = 2;
   public static final int StepArcProgressBar_step_background_color0 = 3;
   public static final int StepArcProgressBar_step_current_value = 4;
   public static final int StepArcProgressBar_step_front_color1 = 5;
   public static final int StepArcProgressBar_step_front_color1_and = 6;
   public static final int StepArcProgressBar_step_front_color2 = 7;
   public static final int StepArcProgressBar_step_front_color2_and = 8;
   public static final int StepArcProgressBar_step_front_color3 = 9;
   public static final int StepArcProgressBar_step_front_width = 10;
   public static final int StepArcProgressBar_step_is_back_dial = 11;
   public static final int StepArcProgressBar_step_is_half_circle = 12;
   public static final int StepArcProgressBar_step_is_need_content = 13;
   public static final int StepArcProgressBar_step_is_need_dial = 14;
   public static final int StepArcProgressBar_step_is_need_title = 15;
   public static final int StepArcProgressBar_step_is_need_unit = 16;
   public static final int StepArcProgressBar_step_is_progress_circle = 17;
   public static final int StepArcProgressBar_step_max_value = 18;
   public static final int StepArcProgressBar_step_short_degree = 19;
   public static final int StepArcProgressBar_step_size_scale_value = 20;
   public static final int StepArcProgressBar_step_start_engle = 21;
   public static final int StepArcProgressBar_step_string_title = 22;
   public static final int StepArcProgressBar_step_string_unit = 23;
   public static final int StepArcProgressBar_step_total_engle = 24;
   public static final int StepArcProgressBar_step_unit_color = 25;
   public static final int StepArcProgressBar_step_values_color = 26;
   public static final int StepArcProgressBar_step_values_size = 27;
   /**
    * Two slots: charResource at 0 and showLabel at 1.
    */
   public static final int[] TemperatureArticleCharView = new int[] {2130968827, 2130969953};
   public static final int TemperatureArticleCharView_charResource = 0;
   public static final int TemperatureArticleCharView_showLabel = 1;
   /**
    * Six consecutive ids mapped to slots 0 to 5 for the wave attributes.
    */
   public static final int[] WaveformSeekBar = new int[] {2130970572, 2130970573, 2130970574, 2130970575, 2130970576, 2130970577};
   public static final int WaveformSeekBar_waveAnimDuration = 0;
   public static final int WaveformSeekBar_waveBackgroundColor = 1;
   public static final int WaveformSeekBar_waveCornerRadius = 2;
   public static final int WaveformSeekBar_waveGap = 3;
   public static final int WaveformSeekBar_waveMaxWidth = 4;
   public static final int WaveformSeekBar_waveProgressColor = 5;
   /**
    * Twenty-eight ids, indexes 0 to 27, several shared with LiveLineChartView. drawCurve is slot 0
    * in both, and lineChartPaddingStart is slot 8 in both, but lineChartWidth is 10 here and 9
    * there.
    */
   public static final int[] WeatherLineChartView = new int[] {2130969087, 2130969197, 2130969198, 2130969199, 2130969200, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969785, 2130969786, 2130969787, 2130969788, 2130969954, 2130969955, 2130969959, 2130969962, 2130970328};
   public static final int WeatherLineChartView_drawCurve = 0;
   public static final int WeatherLineChartView_floatBoxColor = 1;
   public static final int WeatherLineChartView_floatBoxPadding = 2;
   public static final int WeatherLineChartView_floatBoxTextColor = 3;
   public static final int WeatherLineChartView_floatBoxTextSize = 4;
   public static final int WeatherLineChartView_lineChartBgColor = 5;
   public static final int WeatherLineChartView_lineChartColor = 6;
   public static final int WeatherLineChartView_lineChartPaddingBottom = 7;
   public static final int WeatherLineChartView_lineChartPaddingStart = 8;
   public static final int WeatherLineChartView_lineChartPaddingTop = 9;
   public static final int WeatherLineChartView_lineChartWidth = 10;
   public static final int WeatherLineChartView_pointColor = 11;
   public static final int WeatherLineChartView_pointRadius = 12;
   public static final int WeatherLineChartView_pointSelectedColor = 13;
   public static final int WeatherLineChartView_pointSelectedOutStrokeColor = 14;
   public static final int WeatherLineChartView_pointSelectedOutStrokeWidth = 15;
   public static final int WeatherLineChartView_pointSelectedRadius = 16;
   public static final int WeatherLineChartView_pointSelectedStrokeColor = 17;
   public static final int WeatherLineChartView_pointSelectedStrokeWidth = 18;
   public static final int WeatherLineChartView_pointStrokeColor = 19;
   public static final int WeatherLineChartView_pointStrokeWidth = 20;
   public static final int WeatherLineChartView_pointXEnd = 21;
   public static final int WeatherLineChartView_pointXStart = 22;
   public static final int WeatherLineChartView_showLineChartAnim = 23;
   public static final int WeatherLineChartView_showLineChartPoint = 24;
   public static final int WeatherLineChartView_showPointFloatBox = 25;
   public static final int WeatherLineChartView_showXText = 26;
   public static final int WeatherLineChartView_xTextColor = 27;
   /**
    * Four slots, 0 to 3, from autoPlay to videoId.
    */
   public static final int[] YouTubePlayerView = new int[] {2130968693, 2130969131, 2130969276, 2130970270};
   public static final int YouTubePlayerView_autoPlay = 0;
   public static final int YouTubePlayerView_enableAutomaticInitialization = 1;
   public static final int YouTubePlayerView_handleNetworkEvents = 2;
   public static final int YouTubePlayerView_videoId = 3;
   /**
    * Thirty ids, indexes 0 through 29, the most of any array here. The lowercase array name
    * carries into every constant, as in barCharts_barMargin.
    */
   public static final int[] barCharts = new int[] {2130968737, 2130968738, 2130968755, 2130968758, 2130968769, 2130969047, 2130969048, 2130969050, 2130969051, 2130969052, 2130969068, 2130969069, 2130969070, 2130969336, 2130969337, 2130969342, 2130969379, 2130969380, 2130969381, 2130969460, 2130969461, 2130969462, 2130969463, 2130969479, 2130969843, 2130970204, 2130970205, 2130970217, 2130970219, 2130970234};
   public static final int barCharts_barMargin = 0;
   public static final int barCharts_barShowNumber = 1;
   public static final int barCharts_borderColor = 2;
   public static final int barCharts_borderStyle = 3;
   public static final int barCharts_bottomTextSpace = 4;
   public static final int barCharts_dataBarChartRound = 5;
   public static final int barCharts_dataIsShow = 6;
   public static final int barCharts_dataTextColor = 7;
   public static final int barCharts_dataTextSize = 8;
   public static final int barCharts_dataTextStyle = 9;
   public static final int barCharts_descriptionTextColor = 10;
   public static final int barCharts_descriptionTextSize = 11;
   public static final int barCharts_descriptionTextStyle = 12;
   public static final int barCharts_isClickAnimation = 13;
   public static final int barCharts_isDrawLeftLine = 14;
   public static final int barCharts_isShowBottomLabel = 15;
   public static final int barCharts_labelTextColor = 16;
   public static final int barCharts_labelTextSize = 17;
   public static final int barCharts_labelTextStyle = 18;
   public static final int barCharts_leftMaxValue = 19;
   public static final int barCharts_leftMinValue = 20;
   public static final int barCharts_leftShowNumber = 21;
   public static final int barCharts_leftTextSpace = 22;
   public static final int barCharts_lineColor = 23;
   public static final int barCharts_rightTextSpace = 24;
   public static final int barCharts_tipsBgColor = 25;
   public static final int barCharts_title = 26;
   public static final int barCharts_titleTextColor = 27;
   public static final int barCharts_titleTextSize = 28;
   public static final int barCharts_topTextSpace = 29;
   /**
    * Eleven slots, 0 to 10. voiceView_voiceLine at 10 is the last valid index.
    */
   public static final int[] voiceView = new int[] {2130970432, 2130970459, 2130970464, 2130970465, 2130970466, 2130970497, 2130970498, 2130970499, 2130970515, 2130970570, 2130970571};
   public static final int voiceView_fineness = 0;
   public static final int voiceView_lineSpeed = 1;
   public static final int voiceView_maxVolume = 2;
   public static final int voiceView_middleLine = 3;
   public static final int voiceView_middleLineHeight = 4;
   public static final int voiceView_rectInitHeight = 5;
   public static final int voiceView_rectSpace = 6;
   public static final int voiceView_rectWidth = 7;
   public static final int voiceView_sensibility = 8;
   public static final int voiceView_viewMode = 9;
   public static final int voiceView_voiceLine = 10;
}
