/*
 * A pager tab title whose text colour is blended between two colours by ColorUtils.blendARGB as
 * the pager scrolls, and set outright when a tab settles. Both colours are 0 until their setters
 * are called.
 */
package titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;

import el.IPagerIndicator;

/** A centred text title whose colour moves between normalColor and selectedColor with the pager. */
public class ColorTransitionTitleView extends AppCompatTextView implements IPagerIndicator {
    private int normalColor;
    private int selectedColor;

    public ColorTransitionTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void fadeToSelect(float value) {
        // blendARGB gives its first colour at 0 and its second at 1, so a value of 0.25 here gives
        // 75% selectedColor and 25% normalColor.
        setTextColor(ColorUtils.blendARGB(selectedColor, normalColor, value));
    }

    @Override
    public void fadeToNormal(float value) {
        // The mirror of fadeToSelect: a value of 0 gives normalColor and a value of 1 gives
        // selectedColor.
        setTextColor(ColorUtils.blendARGB(normalColor, selectedColor, value));
    }

    @Override
    public void applySelectStyle() {
        setTextColor(selectedColor);
    }

    @Override
    public void applyNormalStyle() {
        setTextColor(normalColor);
    }
}
