/*
 * Calls the wheel view's onAnimationFinished with the stored index once the view's handler runs
 * this posted task.
 */
package app.ui.watermark;

import com.health.luna.ui.aidoctor.widget.AiDoctorWheelView;

public final class WheelScrollRunnable implements Runnable {
    public final AiDoctorWheelView view;
    public final int index;

    public WheelScrollRunnable(AiDoctorWheelView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public final void run() {
        view.onAnimationFinished(index);
    }
}
