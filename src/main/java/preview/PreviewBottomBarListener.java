/*
 * Bottom-bar callback adapter that forwards each of its three events to the preview fragment it
 * holds.
 */
package preview;

import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.widget.BottomNavBar;

/**
 * Preview bottom bar listener.
 */
public final class PreviewBottomBarListener extends BottomNavBar.a_2 {
    public final PictureSelectorPreviewFragment fragment;

    public PreviewBottomBarListener(PictureSelectorPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.X();
    }

    @Override
    public void b() {
        fragment.x.getClass();
    }

    @Override
    public void c() {
        int currentItem = fragment.H.getCurrentItem();
        // The bounds check skips any index at or past the end of F; with three items, current
        // index 3 calls nothing.
        if (fragment.F.size() > currentItem) {
            fragment.y(fragment.F.get(currentItem), false);
        }
    }
}
