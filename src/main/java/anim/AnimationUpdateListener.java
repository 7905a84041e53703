package anim;

import android.animation.ValueAnimator;

import com.health.luna.business.measure.ui.widget.RecordDetailsProgress;

/** Moves the progress view's label in or out: each frame sets its fraction and the state it animates to, and lays it out again. */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecordDetailsProgress view;
    public final boolean showProgress;

    public AnimationUpdateListener(RecordDetailsProgress view, boolean showProgress) {
        this.view = view;
        this.showProgress = showProgress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.animationFraction = (Float) animation.getAnimatedValue();
        view.showProgress = showProgress;
        view.requestLayout();
        view.invalidate();
    }
}
