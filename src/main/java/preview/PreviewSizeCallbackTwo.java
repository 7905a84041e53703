package preview;

import app.callback.ResultCallback;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

/**
 * Second callback that passes a resolved size to the preview fragment.
 */
public final class PreviewSizeCallbackTwo implements ResultCallback<int[]> {

    public final PictureSelectorPreviewFragment fragment;

    public PreviewSizeCallbackTwo(PictureSelectorPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int[] size) {
        // Hands the size array straight to the fragment's static b0, unchanged and unchecked.
        PictureSelectorPreviewFragment.b0(fragment, size);
    }
}
