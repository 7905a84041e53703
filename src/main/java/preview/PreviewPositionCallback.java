/*
 * Callback that unpacks an int pair and hands it, with the index fixed at construction, to the
 * fragment's static c0.
 */
package preview;

import app.callback.ResultCallback;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

/**
 * Preview position callback.
 */
public final class PreviewPositionCallback implements ResultCallback<int[]> {

    public final PictureSelectorPreviewFragment fragment;
    public final int index;

    public PreviewPositionCallback(PictureSelectorPreviewFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onResult(int[] size) {
        // size must hold at least two entries, or reading size[1] throws.
        int x = size[0];
        int y = size[1];
        PictureSelectorPreviewFragment.c0(fragment, x, y, index);
    }
}
