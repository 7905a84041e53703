/*
 * Runnable that, when run, takes the first two entries of a stored int array and passes them as
 * width and height to k on the view held in the fragment's G.
 */
package preview;

import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.magical.MagicalView;

/**
 * Magical view update task.
 */
public final class MagicalViewUpdateTask implements Runnable {

    public final PictureSelectorPreviewFragment fragment;
    public final int[] size;

    public MagicalViewUpdateTask(PictureSelectorPreviewFragment fragment, int[] size) {
        this.fragment = fragment;
        this.size = size;
    }

    @Override
    public void run() {
        MagicalView view = fragment.G;
        int width = size[0];
        int height = size[1];
        view.k(width, height);
    }
}
