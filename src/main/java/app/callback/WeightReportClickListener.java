package app.callback;

import android.view.View;

/**
 * A view given this listener consumes clicks with no visible effect.
 */
public final class WeightReportClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The click is consumed and nothing else happens.
    }
}
