/*
 * Draws one rounded bar that follows the pager between title rectangles supplied by the header.
 * onPositionsChanged keeps a copy of the title bounds and, the first time, places the bar under
 * page 0. onPageScrolled moves each edge of the bar from the current title toward the next one by
 * the scroll offset, and blends the colour the same way. onDraw then paints the stored rectangle.
 * Any mode other than 2 spans the title edges. Until positions arrive, scroll events change
 * nothing.
 */
package indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import navigator.HeaderView;

/**
 * A rounded line under the selected title that slides with the pager. Mode 0 spans the title's
 * width, mode 2 is lineWidth wide at the title's centre. The line's bottom sits yOffset above the
 * view's bottom.
 */
public class LineIndicator extends View implements HeaderView {
    private int mode;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private float yOffset;
    private int[] colors = new int[0];
    private List<Rect> positions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();

    public LineIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /** One colour, or one per title that the line blends between while sliding. */
    public void setColors(int... colors) {
        this.colors = colors;
        if (colors.length > 0) paint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPositionsChanged(@NonNull List<Rect> positions) {
        this.positions = new ArrayList<>(positions);
        // Only the first layout places the bar, because the empty RectF means none has been set
        // yet; later position updates leave it where it is until the next scroll.
        if (line.isEmpty()) onPageScrolled(0, 0f, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolls that come before the positions, or that name a page past the last title, are
        // ignored, and the bar keeps its last place.
        if (position < 0 || position >= positions.size()) return;
        Rect current = positions.get(position);
        // The last page has no next title, so both ends use the same title and the bar stays
        // still.
        Rect next = position + 1 < positions.size() ? positions.get(position + 1) : current;
        float bottom = getHeight() - yOffset;
        // For example, if current spans 0..100, next spans 120..200 and the offset is 0.5, the bar
        // runs from 60 to 150.
        line.set(
                left(current) + (left(next) - left(current)) * positionOffset, bottom - lineHeight,
                right(current) + (right(next) - right(current)) * positionOffset, bottom);
        if (colors.length > 0) {
            // Colours wrap by modulo: with two colours at position 3, it blends from colors[1] to
            // colors[0].
            int from = colors[position % colors.length];
            int to = colors[(position + 1) % colors.length];
            paint.setColor(ColorUtils.blendARGB(from, to, positionOffset));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float left(Rect title) {
        // In mode 2, a title centred at 50 with lineWidth 20 gives a bar from 40 to 60.
        return mode == 2 ? title.exactCenterX() - lineWidth / 2 : title.left;
    }

    private float right(Rect title) {
        return mode == 2 ? title.exactCenterX() + lineWidth / 2 : title.right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
