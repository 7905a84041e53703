/*
 * When the animator finishes, posts a WheelScrollRunnable to the wheel view with the stored index.
 * The view's onAnimationFinished therefore runs on a later pass of the UI message loop, not inside
 * the animator callback.
 */
package app.ui.watermark;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.health.luna.ui.aidoctor.widget.AiDoctorWheelView;

public final class WheelAnimationEndListener extends AnimatorListenerAdapter {
    public final AiDoctorWheelView view;
    public final int index;

    public WheelAnimationEndListener(AiDoctorWheelView view, int index) {
        super();
        this.view = view;
        this.index = index;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AiDoctorWheelView wheelView = view;
        wheelView.post(new WheelScrollRunnable(wheelView, index));
    }
}
