/*
 * Month-grid version of the progress ring calendar. Each day's scheme string is parsed as a
 * percentage and drawn as a ring, with an arc for the filled part and a track paint for the
 * remainder. Cell positions come from x and y, and the radius comes from onPreviewHook. Small
 * helpers supply the cell centre, the arc angle and the layout direction used by the draw hooks.
 */
package com.health.luna.business.sleep.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.appsky.calendar.periodtracker.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 自定义带有轨道的进度提示
 */
@Keep
public class SleepScProgressMonthView extends MonthView {

    /**
     * Arc paints for ordinary days, the selected day and the unfilled track, in that order.
     */
    private Paint mProgressPaint = new Paint();
    private Paint mSelectProgressPaint = new Paint();
    private Paint mNoneProgressPaint = new Paint();
    /**
     * Stays 0 until onPreviewHook sets it from the cell size.
     */
    private int mRadius;
    private int progressStrokeWidth = 0;


    public SleepScProgressMonthView(Context context) {
        super(context);

        progressStrokeWidth = dipToPx(context, 4);

        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(progressStrokeWidth);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.sleep_t3));

        mSelectProgressPaint.setAntiAlias(true);
        mSelectProgressPaint.setStyle(Paint.Style.STROKE);
        mSelectProgressPaint.setStrokeWidth(progressStrokeWidth);
        mSelectProgressPaint.setColor(ContextCompat.getColor(context, R.color.sleep_c5));

        mNoneProgressPaint.setAntiAlias(true);
        mNoneProgressPaint.setStyle(Paint.Style.STROKE);
        mNoneProgressPaint.setStrokeWidth(progressStrokeWidth);
        mNoneProgressPaint.setColor(ContextCompat.getColor(context, R.color.sleep_c3));
    }

    /**
     * Rounds to the nearest pixel: 4 dp at density 3 is 12.5, cast down to 12.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onPreviewHook() {
        mSelectedPaint.setColor(ContextCompat.getColor(getContext(), R.color.sleep_c5_3));
        mCurDayTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.sleep_t2));

        // Integer steps: a 120 by 90 px cell uses 90 / 11 = 8, so the radius is 8 × 4 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4;
    }

    private int getAdjustedCx(int x) {
        return x + mItemWidth / 2;
    }

    /**
     * Truncates: 50 percent gives 180 degrees, and 33 percent gives 118.8, cast to 118.
     */
    private static int getAngle(int percent) {
        return (int) (percent * 3.6);
    }

    private boolean isRTL() {
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Paints a disc half a stroke wider than the radius under the day, then draws the ring over it
     * with the selected paint.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = getAdjustedCx(x);
        int cy = y + mItemHeight / 2;

        canvas.drawCircle(cx, cy, mRadius + progressStrokeWidth / 2, mSelectedPaint);
        onDrawScheme(canvas, calendar, x, y, true);

        return false;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        onDrawScheme(canvas, calendar, x, y, false);
    }

    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        int cx = getAdjustedCx(x);
        // The row top y is added because month cells sit in several rows.
        int cy = y + mItemHeight / 2;

        try {
            // Only NumberFormatException is caught; Integer.parseInt throws it for a null scheme
            // too, so such days simply get no ring.
            int percent = Integer.parseInt(calendar.getScheme());
            int angle = getAngle(percent);

            // 判断是否被选中，设置不同的画笔颜色
            Paint paintToUse = isSelected ? mSelectProgressPaint : mProgressPaint;

            RectF rectF = new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
            canvas.drawArc(rectF, -90, angle, false, paintToUse);

            rectF = new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
            // The track covers the rest of the circle: at 50 percent it starts at 90 and sweeps
            // 180.
            canvas.drawArc(rectF, angle - 90, 360 - angle, false, mNoneProgressPaint);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The text baseline is shifted down by the row top y.
        float baselineY = mTextBaseLine + y;
        int cx = getAdjustedCx(x);

        // In right-to-left layouts the canvas is mirrored about the number's own centre; isRTL()
        // is read again at the end so restore pairs with this save.
        if (isRTL()) {
            canvas.save();
            canvas.scale(-1, 1, cx, baselineY);
        }

        // Selection outranks scheme, and in the other cases today outranks month membership.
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

        if (isRTL()) {
            canvas.restore();
        }
    }


}
