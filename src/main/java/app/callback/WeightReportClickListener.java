package app.callback;

import android.view.View;

import com.health.luna.ui.weight.WeightReportActivity;

/**
 * A view given this listener consumes clicks with no visible effect.
 */
public final class WeightReportClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Click does nothing beyond reading a static field.
        int dummy = WeightReportActivity.DEFAULT_VALUE6;
    }
}
