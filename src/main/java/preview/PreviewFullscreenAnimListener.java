/*
 * Animation listener that, once an animation ends, clears the fragment's T flag and, on API 28 or
 * later, switches the activity window into or out of fullscreen according to the enter flag fixed
 * at construction.
 */
package preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

/**
 * Fullscreen animation listener (window flags are only changed on API 28 and above).
 */
public final class PreviewFullscreenAnimListener extends AnimatorListenerAdapter {
    public final PictureSelectorPreviewFragment fragment;
    public final boolean enter;

    public PreviewFullscreenAnimListener(PictureSelectorPreviewFragment fragment, boolean enter) {
        this.fragment = fragment;
        this.enter = enter;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.T = false;
        boolean isAtLeastP = Build.VERSION.SDK_INT >= 28;
        // isAdded is checked first because requireActivity throws when the fragment is no longer
        // attached to an activity.
        if (isAtLeastP && fragment.isAdded()) {
            Window window = fragment.requireActivity().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            if (enter) {
                params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                // Only the enter branch passes params through h_2.y; setAttributes then applies
                // the edited params to the window in both branches.
                androidx.biometric.h_2.y(params);
                window.setAttributes(params);
                window.addFlags(0x200);
            } else {
                params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.setAttributes(params);
                window.clearFlags(0x200);
            }
        }
    }
}
