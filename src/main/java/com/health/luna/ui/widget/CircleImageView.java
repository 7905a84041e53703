/*
 * Image view that shows its bitmap cropped to a circle inside a square box. onMeasure squares the
 * view to its smaller measured side and stores that as diameter. onDraw expects a BitmapDrawable:
 * it scales the bitmap to cover the square, draws a circle into an off-screen layer and composites
 * the bitmap into it.
 */
package com.health.luna.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片
 *
 */
public class CircleImageView extends AppCompatImageView {

    public int diameter;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        if (bitmap == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int intrinsicWidth = bitmap.getWidth();
        int intrinsicHeight = bitmap.getHeight();
        float scaleX = (float) width / (float) intrinsicWidth;
        float scaleY = (float) height / (float) intrinsicHeight;
        // The larger scale makes the bitmap cover both sides. A 100x400 bitmap in a 200x200 view
        // scales by 2 to 200x800, and drawing from the origin keeps its top 200 px.
        float scaleSize = Math.max(scaleX, scaleY);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleSize, scaleSize);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, intrinsicWidth, intrinsicHeight, matrix, true);
        // The layer makes SRC_IN blend against the circle alone rather than whatever is already on
        // the canvas.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // diameter / 2 is integer division, so a diameter of 101 gives a radius of 50.
        float radius = diameter / 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(radius, radius, radius, paint);
        // The picture is kept only where the circle was drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaled, 0, 0, paint);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The diameter is the smaller measured side, so 300x200 becomes 200x200.
        int x = Math.min(getMeasuredWidth(), getMeasuredHeight());
        diameter = x;
        setMeasuredDimension(x, x);
    }
}
