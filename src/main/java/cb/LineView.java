package cb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.health.luna.R$styleable;

/**
 * A view that draws one line with a paint set from the DashedLine attributes (colour, stroke
 * width, dash and gap lengths); the subclass reads its own attributes and draws the line.
 */
public abstract class LineView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The stroke width in px; 0 lets the subclass choose. */
    public float strokeWidth;

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.DashedLine);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(a.getColor(R$styleable.DashedLine_dashColor, Color.BLACK));
        float dashWidth = a.getDimension(R$styleable.DashedLine_dashWidth, 0f);
        float dashGap = a.getDimension(R$styleable.DashedLine_dashGap, 0f);
        if (dashWidth > 0f) {
            paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0f));
        }
        strokeWidth = a.getDimension(R$styleable.DashedLine_strokeWidth, 0f);
        readAttributes(a);
        a.recycle();
    }

    public abstract void readAttributes(TypedArray a);

    public abstract void drawLine(Canvas canvas, Paint paint);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLine(canvas, paint);
    }
}
