/*
 * Runnable that picks a scale type for the photo view of the preview page at the fragment's M
 * index, based on the recorded size of that page's media.
 */
package preview;

import android.widget.ImageView;

import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.adapter.PicturePreviewAdapter;
import com.luck.picture.lib.adapter.holder.BasePreviewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * Preview image scale task.
 */
public final class PreviewImageScaleTask implements Runnable {

    public final PictureSelectorPreviewFragment fragment;

    public PreviewImageScaleTask(PictureSelectorPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        int currentIndex = fragment.M;
        PicturePreviewAdapter adapter = fragment.I;
        BasePreviewHolder currentHolder = adapter.b(currentIndex);
        // b may return null, so nothing changes when no holder is found for the index.
        if (currentHolder != null) {
            LocalMedia currentMedia = adapter.c(currentIndex);
            PhotoView imageView = currentHolder.f;
            // Both dimensions must be zero for FIT_CENTER; media of 1080 by 0 still gets
            // CENTER_CROP.
            if (currentMedia.getWidth() == 0 && currentMedia.getHeight() == 0) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }
}
