/*
 * ResultListener that only keeps a reference to the preview fragment and adds no behaviour of its
 * own.
 */
package preview;

import app.listener.ResultListener;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

/**
 * Listener holding the preview fragment.
 */
public final class PreviewListenerStub implements ResultListener {

    public final PictureSelectorPreviewFragment fragment;

    public PreviewListenerStub(PictureSelectorPreviewFragment fragment) {
        this.fragment = fragment;
    }
}
