/*
 * Drives a StepArcProgressBar from a ValueAnimator: each frame stores the animated angle, derives
 * the displayed value from it, and redraws the bar.
 */
package app.step;

import android.animation.ValueAnimator;

import com.health.luna.ui.step.StepArcProgressBar;

public final class StepArcAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final StepArcProgressBar bar;

    public StepArcAnimator(StepArcProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final float animatedValue = (float) animation.getAnimatedValue();
        bar.currentAngle = animatedValue;
        // The value is the angle divided by sweepPerValue; for example, 180 over 0.5 gives 360.
        bar.currentValue = bar.currentAngle / bar.sweepPerValue;
        bar.invalidate();
    }
}
