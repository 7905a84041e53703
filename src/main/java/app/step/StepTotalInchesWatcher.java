/*
 * Watches the centimetre height field and keeps StepSetActivity's feet and inches in step. The
 * centimetre value is converted to total inches, then split into whole feet and a remainder
 * rounded to two decimals. An empty field falls back to the activity's default height and splits
 * that the same way.
 */
package app.step;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.widget.UnitConverter;

import com.health.luna.ui.step.StepSetActivity;


public final class StepTotalInchesWatcher implements TextWatcher {

    public final StepSetActivity activity;
    public final EditText input;

    public StepTotalInchesWatcher(StepSetActivity activity, AppCompatEditText editText) {
        this.activity = activity;
        this.input = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing to do before text change
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing to do on text change
    }

    @Override
    public final void afterTextChanged(Editable inputValue) {
        boolean isEmpty = String.valueOf(inputValue).length() == 0;

        // An empty field restores defaultHeight and the matching feet and inches.
        if (isEmpty) {
            activity.setHeightCm(activity.getDefaultHeight());
            final float defaultInch = UnitConverter.convertLength(0, activity.getHeightCm(), 1, 1);
            activity.setHeightFeet((int) (defaultInch / 12));
            // The split truncates toward zero: if convertLength returns 70.87 inches, feet is 5
            // and inches is 70.87 minus 60, which rounds to 10.87.
            activity.setHeightInches(UnitConverter.roundTo(defaultInch - ((int) (defaultInch / 12)) * 12, 2));

        } else {
            String value = String.valueOf(inputValue);

            if (value.startsWith(".")) {
                value = "0" + value;
            }
            if (value.endsWith(".")) {
                value = value + "0";
            }
            // The padded text is stored directly as the centimetre height, and both feet and
            // inches are then derived from that stored value.
            activity.setHeightCm(Float.parseFloat(value));
            final float totalInch = UnitConverter.convertLength(0, activity.getHeightCm(), 1, 1);
            activity.setHeightFeet((int) (totalInch / 12));
            // Inches are the remainder left after whole feet, computed from the same stored
            // heightCm as the feet set above.
            final float totalInch2 = UnitConverter.convertLength(0, activity.getHeightCm(), 1, 1);
            final int feet = (int) (totalInch2 / 12);
            activity.setHeightInches(UnitConverter.roundTo(totalInch2 - feet * 12, 2));
            // Moves the cursor to the end so further typing appends.
            input.setSelection(input.getText().length());
        }
    }
}
