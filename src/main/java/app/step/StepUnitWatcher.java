/*
 * Watches the weight field and updates StepSetActivity's weight after each edit. An empty field
 * restores the activity's default weight. Otherwise the dot-padded text is parsed and stored,
 * either as entered or after convertWeight, depending on the unit fixed at construction.
 */
package app.step;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.widget.UnitConverter;

import com.health.luna.ui.step.StepSetActivity;


public final class StepUnitWatcher implements TextWatcher {

    public final StepSetActivity activity;
    public final int unit;
    public final EditText input;

    public StepUnitWatcher(StepSetActivity activity, int unit, AppCompatEditText editText) {
        this.activity = activity;
        this.unit = unit;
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
            activity.setWeight(activity.getDefaultWeight());

        } else {
            String value = String.valueOf(inputValue);

            if (value.startsWith(".")) {
                value = "0" + value;
            }
            if (value.endsWith(".")) {
                value = value + "0";
            }
            // Unit 0 stores the parsed number unchanged; any other unit value first passes it
            // through convertWeight(1, value, 0, 1) and stores that result.
            if (unit == 0) {
                activity.setWeight(Float.parseFloat(value));
            } else {
                activity.setWeight(UnitConverter.convertWeight(1, Float.parseFloat(value), 0, 1));
            }
            // Moves the cursor to the end so further typing appends.
            input.setSelection(input.getText().length());
        }
    }
}
