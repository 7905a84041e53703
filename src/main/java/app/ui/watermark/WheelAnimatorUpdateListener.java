package app.ui.watermark;

import android.animation.ValueAnimator;

import com.health.luna.ui.aidoctor.widget.AiDoctorWheelView;

/**
 * Feeds each animated integer into the wheel view's animatedOffset and redraws it, so the wheel's
 * drawing follows the animation frame by frame.
 */
public final class WheelAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AiDoctorWheelView view;

    public WheelAnimatorUpdateListener(AiDoctorWheelView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an integer animator, such as one built with ofInt; any other value
        // type throws ClassCastException.
        int newVal = (Integer) animation.getAnimatedValue();
        view.animatedOffset = newVal;
        view.invalidate();
    }
}
