/*
 * Callback that passes the whole int array it receives, unchanged, to the fragment's static b0
 * together with the fragment it was built with.
 */
package preview;

import app.callback.ResultCallback;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

/**
 * Callback that passes a resolved size to the preview fragment.
 */
public final class PreviewSizeCallback implements ResultCallback<int[]> {

    public final PictureSelectorPreviewFragment fragment;

    public PreviewSizeCallback(PictureSelectorPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int[] size) {
        PictureSelectorPreviewFragment.b0(fragment, size);
    }
}
