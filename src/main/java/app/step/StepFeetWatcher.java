/*
 * Watches the feet field of a feet-and-inches height entry and updates StepSetActivity's whole
 * feet and centimetre height after each edit. The height is feet times 12 plus the stored inches,
 * converted and rounded to two decimals.
 */
package app.step;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.widget.UnitConverter;

import com.health.luna.ui.step.StepSetActivity;


public final class StepFeetWatcher implements TextWatcher {

    public final StepSetActivity activity;
    public final EditText input;

    public StepFeetWatcher(StepSetActivity activity, AppCompatEditText editText) {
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

        if (isEmpty) {
            // An empty field counts as zero feet, so the height is derived from the stored inches
            // alone.
            activity.setHeightFeet(0);
            activity.setHeightCm(UnitConverter.roundTo(UnitConverter.convertLength(1, activity.getHeightInches() + 0, 0, 1), 2));

        } else {
            String value = String.valueOf(inputValue);

            if (value.startsWith(".")) {
                value = "0" + value;
            }
            if (value.endsWith(".")) {
                value = value + "0";
            }
            // The text is parsed as a double and then truncated, so "5.9" stores 5 feet and any
            // fractional feet are dropped.
            activity.setHeightFeet((int) Double.parseDouble(value));
            activity.setHeightCm(UnitConverter.roundTo(UnitConverter.convertLength(1, activity.getHeightFeet() * 12 + activity.getHeightInches(), 0, 1), 2));
            // Moves the cursor to the end so further typing appends.
            input.setSelection(input.getText().length());
        }
    }
}
