/*
 * Watches the inches field of a feet-and-inches height entry and keeps StepSetActivity's inches
 * and centimetre height in step after each edit. Both branches recompute the centimetre height
 * from feet times 12 plus inches, rounded to two decimals.
 */
package app.step;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.widget.UnitConverter;

import com.health.luna.ui.step.StepSetActivity;


public final class StepFeetInchesWatcher implements TextWatcher {

    public final StepSetActivity activity;
    public final EditText input;

    public StepFeetInchesWatcher(StepSetActivity activity, AppCompatEditText editText) {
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
            activity.setHeightCm(activity.getDefaultHeight());
            activity.setHeightInches(0f);
            // Empty input counts as zero inches, so the height comes from feet alone. For example,
            // 5 feet passes 60 inches to convertLength, and this result replaces the default
            // height set just above.
            activity.setHeightCm(UnitConverter.roundTo(UnitConverter.convertLength(1, 0 + activity.getHeightFeet() * 12, 0, 1), 2));

        } else {
            String value = String.valueOf(inputValue);

            // Padding a leading or trailing dot lets parseFloat accept partial input: ".5" becomes
            // "0.5", "5." becomes "5.0", and "." becomes "0.0". Other malformed text still throws
            // NumberFormatException.
            if (value.startsWith(".")) {
                value = "0" + value;
            }
            if (value.endsWith(".")) {
                value = value + "0";
            }
            activity.setHeightInches(Float.parseFloat(value));
            activity.setHeightCm(UnitConverter.roundTo(UnitConverter.convertLength(1, activity.getHeightInches() + activity.getHeightFeet() * 12, 0, 1), 2));
            // Keeps the cursor at the end of the text after the edit.
            input.setSelection(input.getText().length());
        }
    }
}
