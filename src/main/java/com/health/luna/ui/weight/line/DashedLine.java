/*
 * Line view that strokes one straight line through the centre of its bounds, either horizontal or
 * vertical. The orientation comes from the int attribute at index 2 or from setOrientation. It is
 * stored as orientationIndex (1 vertical, anything else horizontal) and read on each drawLine
 * call.
 */
package com.health.luna.ui.weight.line;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import cb.LineView;

public class DashedLine extends LineView {

    public Path path = new Path();
    public int orientationIndex;

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void readAttributes(TypedArray a) {
        // An absent attribute gives 0, which means horizontal.
        orientationIndex = a.getInt(2, 0);
    }

    @Override
    public final void drawLine(Canvas canvas, Paint p) {
        int w = (int) getWidth();
        int h = (int) getHeight();
        // A strokeWidth of 0 makes the line fill the view's thickness. A horizontal line in a view
        // 4 px high is drawn 4 px thick along y = 2.
        paint.setStrokeWidth((strokeWidth == 0 ? (orientationIndex == 1 ? w : h) : strokeWidth));
        // rewind clears the reused path before each draw.
        path.rewind();
        if (orientationIndex == 1) {
            path.moveTo(w / 2, 0);
            path.lineTo((w / 2), h);
        } else {
            path.moveTo(0, h / 2);
            path.lineTo(w, h / 2);
        }
        canvas.drawPath(path, p);
    }

    public void setOrientation(Orientation orientation) {
        switch (orientation) {
            case VERTICAL:
                orientationIndex = 1;
                break;
            case HORIZONTAL:
                orientationIndex = 0;
                break;
        }
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }
}
