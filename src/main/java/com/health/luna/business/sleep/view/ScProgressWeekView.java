/*
 * Draws a single calendar week row in which each day's scheme string is read as a percentage and
 * shown as a ring around the day number. onPreviewHook sizes the ring and recolours the library
 * paints. The scheme hooks draw the filled arc and its unfilled track, the selected hook adds a
 * disc under the ring, and onDrawText picks the paint for the number.
 */
package com.health.luna.business.sleep.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.appsky.calendar.periodtracker.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class ScProgressWeekView extends WeekView {

    /**
     * Filled-arc paints for ordinary and selected days, followed by noneProgressPaint, which draws
     * the unfilled rest of the ring.
     */
    public final Paint progressPaint = new Paint();
    public final Paint selectedProgressPaint = new Paint();
    public final Paint noneProgressPaint = new Paint();

    /**
     * Ring radius in pixels; it stays 0 until onPreviewHook has run.
     */
    public int radius;
    public int strokeWidth = 0;

    public ScProgressWeekView(Context context) {
        super(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts 4 dp to pixels, rounded: at density 2.75, 4 × 2.75 + 0.5 = 11.5, truncated to
        // 11.
        strokeWidth = (int) (4f * metrics.density + 0.5f);

        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.sleep_t3));

        selectedProgressPaint.setAntiAlias(true);
        selectedProgressPaint.setStyle(Paint.Style.STROKE);
        selectedProgressPaint.setStrokeWidth(strokeWidth);
        selectedProgressPaint.setColor(ContextCompat.getColor(context, R.color.sleep_c5));

        noneProgressPaint.setAntiAlias(true);
        noneProgressPaint.setStyle(Paint.Style.STROKE);
        noneProgressPaint.setStrokeWidth(strokeWidth);
        noneProgressPaint.setColor(ContextCompat.getColor(context, R.color.sleep_c3));

    }

    @Override
    public final void onPreviewHook() {
        mSelectedPaint.setColor(ContextCompat.getColor(getContext(), R.color.sleep_c5_3));
        mCurDayTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.sleep_t2));

        // Division happens before multiplication: a 100 px cell gives 100 / 11 = 9, then 9 × 4 =
        // 36 px.
        radius = Math.min(mItemWidth, mItemHeight) / 11 * 4;
    }

    @Override
    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        onDrawScheme(canvas, calendar, x, false);
    }

    public final void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The week callbacks pass no y, so the ring is centred at half the item height.
        int cy = mItemHeight / 2;

        try {
            int percent = Integer.parseInt(calendar.getScheme());
            // 75 percent gives 75 × 3.6 = 270 degrees; the cast drops fractions, so 33 percent
            // gives 118.
            int angle = (int) (percent * 3.6);

            RectF rectF = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            if (isSelected) {
                // A start angle of -90 is the top of the circle, and the sweep runs clockwise.
                canvas.drawArc(rectF, -90, angle, false, selectedProgressPaint);
            } else {
                canvas.drawArc(rectF, -90, angle, false, progressPaint);
            }

            rectF = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            // The track starts where the filled arc ends: at 75 percent it starts at 180 and
            // sweeps the remaining 90.
            canvas.drawArc(rectF, angle - 90, 360 - angle, false, noneProgressPaint);

        } catch (Exception e) {
            // A scheme that is not an integer, null included, lands here, and the day gets no
            // ring.
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Half the stroke is added so the disc reaches the ring's outer edge: radius 36 with an 11
        // px stroke gives 36 + 5 = 41.
        canvas.drawCircle(cx, cy, radius + strokeWidth / 2, mSelectedPaint);
        onDrawScheme(canvas, calendar, x, true);

        return false;
    }

    @Override
    public final void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;

        // In right-to-left layouts the canvas is mirrored about this number's centre and then
        // restored, so only this day's text is flipped.
        boolean isRTL = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (isRTL) {
            canvas.save();
            canvas.scale(-1, 1, cx, baselineY);
        }

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        if (isRTL) {
            canvas.restore();
        }
    }

}
