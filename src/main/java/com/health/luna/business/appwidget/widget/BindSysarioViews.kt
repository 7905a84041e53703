/*
 * Maps a parsed sysario result onto the widget's RemoteViews and pushes the update. The result's
 * sysarioType picks a styling (root background, date badge, image and title color) and decides how
 * the title, info and description texts are built. There are two separate tables, one for sysario
 * mode and one for the other mode, and they do not group the types the same way. The title is
 * usually daysText followed by the getDelayText form of text2.
 */
package com.health.luna.business.appwidget.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import com.appsky.calendar.periodtracker.R
import com.health.luna.model.SysarioParseResult

/**
 * Fills the sysario widget from result and pushes it. A null result or type 0, -1 or -2 only shows
 * the lock overlay, and the update is still sent in every case.
 */
fun bindSysarioViews(
    views: RemoteViews,
    widget: AppSysarioBaseWidget,
    context: Context,
    manager: AppWidgetManager,
    appWidgetIds: IntArray?,
    result: SysarioParseResult?,
    isSysarioMode: Boolean
) {
    // The null check also smart-casts result, so neither mode branch needs further null handling.
    // Any type other than 0, -1 and -2, including types that no branch lists, reaches a when
    // below.
    if (result != null && (result.sysarioType != 0 && result.sysarioType != -2 && result.sysarioType != -1)) {
        if (isSysarioMode) {
            // The overlay is hidden here because the only other place this function touches it is
            // the locked branch, which makes it visible.
            views.setViewVisibility(R.id.rl_lock, View.GONE)
            // The description defaults to text3 for every type. Type 4 replaces it with text4
            // further down, because later actions on the same view are applied after earlier ones.
            views.setTextViewText(R.id.tv_desc, result.text3)
            views.setTextColor(R.id.tv_title, Color.parseColor("#FFFFFF"))
            // Every branch sets its own background, date badge, image and title color. Example:
            // type 7 lands in the 5..9 branch and gets the add_widget_05 styling with a bare
            // daysText title.
            when (result.sysarioType) {
                10 -> {
                    views.setInt(R.id.root, "setBackgroundResource", R.drawable.add_widget_04)
                    views.setInt(R.id.tv_date, "setBackgroundResource", R.drawable.shape_bg_widget_luteal_phase_date)
                    views.setImageViewResource(R.id.iv_mp_bg, R.drawable.ic_widgets_02)
                    views.setTextColor(R.id.tv_title, Color.parseColor("#946CE3"))
                    // Type 10 shows the stage label; types 5 to 9, 11 and the fallback hide it.
                    views.setViewVisibility(R.id.tv_stage, View.VISIBLE)
                    views.setTextViewText(
                        R.id.tv_stage,
                        context.getString(R.string.App_Widget_text5)
                    )
                    // tv_info is set again right after setInfoText, so in this branch it shows the
                    // delay text of text4 whatever setInfoText may have written there.
                    AppSysarioBaseWidget.setInfoText(result, views)
                    // A null text2 is passed to getDelayText as an empty string here and in every
                    // other branch.
                    views.setTextViewText(
                        R.id.tv_title,
                        result.daysText + AppSysarioBaseWidget.getDelayText(result.text2 ?: "")
                    )
                    views.setTextViewText(
                        R.id.tv_info,
                        AppSysarioBaseWidget.getDelayText(result.text4 ?: "")
                    )
                }

                4 -> {
                    views.setInt(R.id.root, "setBackgroundResource", R.drawable.add_widget_02)
                    views.setInt(R.id.tv_date, "setBackgroundResource", R.drawable.shape_bg_widget_pre_pregnancy_date)
                    views.setImageViewResource(R.id.iv_mp_bg, R.drawable.ic_widgets_03)
                    views.setTextColor(R.id.tv_title, context.getColor(R.color.c6_8))
                    views.setViewVisibility(R.id.tv_stage, View.VISIBLE)
                    views.setTextViewText(
                        R.id.tv_stage,
                        context.getString(R.string.App_Widget_text4)
                    )
                    AppSysarioBaseWidget.setInfoText(result, views)
                    // In type 4 the delay text of text2 goes to tv_info instead of the title, and
                    // the title and description come from text3 and text4.
                    views.setTextViewText(
                        R.id.tv_info,
                        AppSysarioBaseWidget.getDelayText(result.text2 ?: "")
                    )
                    views.setTextViewText(R.id.tv_title, result.text3)
                    views.setTextViewText(R.id.tv_desc, result.text4)
                }

                // Types 5 to 9 share one styling and a fixed info string; only the title differs
                // by type.
                5, 6, 7, 8, 9 -> {
                    views.setInt(R.id.root, "setBackgroundResource", R.drawable.add_widget_05)
                    views.setInt(R.id.tv_date, "setBackgroundResource", R.drawable.shape_bg_widget_ovlate_date)
                    views.setImageViewResource(R.id.iv_mp_bg, R.drawable.ic_widgets_04)
                    views.setTextColor(R.id.tv_title, Color.parseColor("#E38C40"))
                    views.setViewVisibility(R.id.tv_stage, View.GONE)
                    views.setTextViewText(
                        R.id.tv_info,
                        context.getString(R.string.App_Sysario_Text2)
                    )
                    // Types 6 and 8 append the delay text; types 5, 7 and 9 show daysText alone.
                    if (result.sysarioType == 6 ||
                        result.sysarioType == 8
                    ) {
                        views.setTextViewText(
                            R.id.tv_title,
                            result.daysText + AppSysarioBaseWidget.getDelayText(result.text2 ?: "")
                        )
                    } else {
                        views.setTextViewText(R.id.tv_title, result.daysText)
                    }
                }

                // Type 11 uses add_widget_06 with the same ic_widgets_04 image as types 5 to 9,
                // plus a fixed App_postponed info string.
                11 -> {
                    views.setInt(R.id.root, "setBackgroundResource", R.drawable.add_widget_06)
                    views.setInt(R.id.tv_date, "setBackgroundResource", R.drawable.shape_bg_widget_sysario_date)
                    views.setImageViewResource(R.id.iv_mp_bg, R.drawable.ic_widgets_04)
                    views.setTextColor(R.id.tv_title, context.getColor(R.color.color_E04070))
                    views.setViewVisibility(R.id.tv_stage, View.GONE)
                    views.setTextViewText(
                        R.id.tv_info,
                        context.getString(R.string.App_postponed)
                    )
                    views.setTextViewText(
                        R.id.tv_title,
                        result.daysText + AppSysarioBaseWidget.getDelayText(result.text2 ?: "")
                    )
                }

                else -> {
                    // The fallback covers every remaining type in sysario mode, for example 1, 2,
                    // 3 or 12.
                    views.setInt(R.id.root, "setBackgroundResource", R.drawable.add_widget_01)
                    views.setInt(R.id.tv_date, "setBackgroundResource", R.drawable.shape_bg_widget_sysario_date)
                    views.setImageViewResource(R.id.iv_mp_bg, R.drawable.ic_widgets_01)
                    views.setTextColor(R.id.tv_title, context.getColor(R.color.color_E04070))
                    views.setViewVisibility(R.id.tv_stage, View.GONE)
                    // Type 12 shows daysText untrimmed and without a suffix, together with the
                    // forecast info string. The other fallback types get the App_sysario info
                    // string.
                    if (result.sysarioType == 12) {
                        views.setTextViewText(R.id.tv_title, result.daysText)
                        views.setTextViewText(R.id.tv_info, context.getString(R.string.App_Forecast_Menstruation))
                    } else {
                        // A null daysText becomes an empty string here, and surrounding whitespace
                        // is trimmed before the delay text is added, so " 5 " turns into "5" ahead
                        // of the suffix.
                        views.setTextViewText(
                            R.id.tv_title,
                            (result.daysText ?: "").trim() + AppSysarioBaseWidget.getDelayText(result.text2 ?: "")
                        )
                        views.setTextViewText(R.id.tv_info, context.getString(R.string.App_sysario))
                    }
                }
            }
        } else {
            // 非月经模式
            views.setViewVisibility(R.id.rl_lock, View.GONE)
            // Outside sysario mode the stage label is always shown and tv_info always comes from
            // pregnancyChange, whatever the type.
            views.setViewVisibility(R.id.tv_stage, View.VISIBLE)
            // The stage label is a single fixed string here, instead of being set per type as in
            // sysario mode.
            views.setTextViewText(R.id.tv_stage, context.getString(R.string.App_Record65))
            views.setTextViewText(R.id.tv_desc, result.text3)
            views.setTextViewText(R.id.tv_info, result.pregnancyChange)
            views.setTextColor(R.id.tv_title, Color.parseColor("#FFFFFF"))
            // No branch in this table touches tv_stage or tv_info, so they keep the values set
            // just above. Unlisted types such as 2, 3, 5 or 13 fall to the else branch and get the
            // type 4 styling.
            when (result.sysarioType) {
                1, 12, 14 -> {
                    // 更新widget的视图内容, 换背景, 换图标，换文字等
                    views.setInt(R.id.root, "setBackgroundResource", R.drawable.add_widget_01)
                    views.setInt(R.id.tv_date, "setBackgroundResource", R.drawable.shape_bg_widget_sysario_date)
                    views.setImageViewResource(R.id.iv_mp_bg, R.drawable.ic_widgets_01)
                    views.setTextColor(R.id.tv_title, context.getColor(R.color.color_E04070))
                    // Types 12 and 14 show daysText as is; type 1 goes through p_2.M with the
                    // delay suffix, as in the sysario-mode fallback.
                    if (result.sysarioType == 12 || result.sysarioType == 14) {
                        views.setTextViewText(R.id.tv_title, result.daysText)
                    } else {
                        views.setTextViewText(R.id.tv_title, (result.daysText ?: "").trim() + AppSysarioBaseWidget.getDelayText(result.text2 ?: ""))
                    }

                }

                // Unlike sysario mode, type 9 here takes the styling of type 10, not the one shared
                // by 5 to 9.
                9 -> {
                    views.setInt(R.id.root, "setBackgroundResource", R.drawable.add_widget_04)
                    views.setInt(R.id.tv_date, "setBackgroundResource", R.drawable.shape_bg_widget_luteal_phase_date)
                    views.setImageViewResource(R.id.iv_mp_bg, R.drawable.ic_widgets_02)
                    views.setTextColor(R.id.tv_title, Color.parseColor("#946CE3"))
                    views.setTextViewText(R.id.tv_title, result.daysText + AppSysarioBaseWidget.getDelayText(result.text2 ?: ""))
                }

                // Unlike in sysario mode, type 4 here builds the title from daysText plus the
                // delay text and leaves tv_desc as text3.
                4 -> {
                    // 更新widget的视图内容
                    views.setInt(R.id.root, "setBackgroundResource", R.drawable.add_widget_02)
                    views.setInt(R.id.tv_date, "setBackgroundResource", R.drawable.shape_bg_widget_pre_pregnancy_date)
                    views.setImageViewResource(R.id.iv_mp_bg, R.drawable.ic_widgets_03)
                    views.setTextColor(R.id.tv_title, context.getColor(R.color.c6_8))
                    views.setTextViewText(R.id.tv_title, result.daysText + AppSysarioBaseWidget.getDelayText(result.text2 ?: ""))
                }

                // As in sysario mode, types 6 and 8 append the delay text and type 7 shows
                // daysText alone. Type 5 is not in this group in this mode.
                6, 7, 8 -> {
                    // 更新widget的视图内容
                    views.setInt(R.id.root, "setBackgroundResource", R.drawable.add_widget_05)
                    views.setInt(R.id.tv_date, "setBackgroundResource", R.drawable.shape_bg_widget_ovlate_date)
                    views.setImageViewResource(R.id.iv_mp_bg, R.drawable.ic_widgets_04)
                    views.setTextColor(R.id.tv_title, Color.parseColor("#E38C40"))
                    if (result.sysarioType == 6 || result.sysarioType == 8) {
                        views.setTextViewText(R.id.tv_title, result.daysText + AppSysarioBaseWidget.getDelayText(result.text2 ?: ""))
                    } else {
                        views.setTextViewText(R.id.tv_title, result.daysText)
                    }
                }

                11 -> {
                    // 更新widget的视图内容
                    views.setInt(R.id.root, "setBackgroundResource", R.drawable.add_widget_06)
                    views.setInt(R.id.tv_date, "setBackgroundResource", R.drawable.shape_bg_widget_sysario_date)
                    views.setImageViewResource(R.id.iv_mp_bg, R.drawable.ic_widgets_04)
                    views.setTextColor(R.id.tv_title, context.getColor(R.color.color_E04070))
                    // The styling matches type 11 in sysario mode, but tv_info shows
                    // pregnancyChange rather than a fixed string.
                    views.setTextViewText(R.id.tv_title, (result.daysText + AppSysarioBaseWidget.getDelayText(result.text2 ?: "")))
                }

                10 -> {
                    // 更新widget的视图内容
                    views.setInt(R.id.root, "setBackgroundResource", R.drawable.add_widget_04)
                    views.setInt(R.id.tv_date, "setBackgroundResource", R.drawable.shape_bg_widget_luteal_phase_date)
                    views.setImageViewResource(R.id.iv_mp_bg, R.drawable.ic_widgets_02)
                    views.setTextColor(R.id.tv_title, Color.parseColor("#946CE3"))
                    // When daysText equals the App_Sysario_Text10 string for this context's locale,
                    // it is shown without the delay suffix.
                    if (result.daysText == context.getString(R.string.App_Sysario_Text10)) {
                        views.setTextViewText(R.id.tv_title, result.daysText)
                    } else {
                        views.setTextViewText(R.id.tv_title, result.daysText + AppSysarioBaseWidget.getDelayText(result.text2 ?: ""))
                    }
                }

                else -> {
                    // 更新widget的视图内容
                    views.setInt(R.id.root, "setBackgroundResource", R.drawable.add_widget_02)
                    // The fallback styling in this mode is the same as for type 4.
                    views.setInt(R.id.tv_date, "setBackgroundResource", R.drawable.shape_bg_widget_pre_pregnancy_date)
                    views.setImageViewResource(R.id.iv_mp_bg, R.drawable.ic_widgets_03)
                    views.setTextColor(R.id.tv_title, context.getColor(R.color.c6_8))
                    views.setTextViewText(R.id.tv_title, result.daysText + AppSysarioBaseWidget.getDelayText(result.text2 ?: ""))
                }
            }
        }
    } else {
        // In the locked case only the overlay's visibility is set; no text, color or background
        // action is added to views.
        views.setViewVisibility(R.id.rl_lock, View.VISIBLE)
    }
    // With explicit ids only those widgets are updated. With null ids the views go to every
    // instance of the provider class, which is taken from the widget object's runtime class.
    if (appWidgetIds != null) {
        manager.updateAppWidget(appWidgetIds, views)
    } else {
        manager.updateAppWidget(ComponentName(context, widget::class.java), views)
    }
}
