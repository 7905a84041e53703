package selector;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The screen a media selection is started from: its activity and, when started from one, its fragment. */
public final class ActivityFragmentHolder {
    public final Activity activity;
    public final WeakReference<Fragment> fragmentRef;

    public ActivityFragmentHolder(Activity activity) {
        this.activity = activity;
        this.fragmentRef = null;
    }

    /** The media the picker screen returned, empty when it returned none. */
    public static ArrayList<LocalMedia> parseResult(Intent data) {
        ArrayList<LocalMedia> result = data == null ? null
                : data.getParcelableArrayListExtra(PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<>() : result;
    }
}
