package selector;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/** The screen a media selection is started from: its activity and, when started from one, its fragment. */
public final class ActivityFragmentHolder {
    public final Activity activity;
    public final WeakReference<Fragment> fragmentRef;

    public ActivityFragmentHolder(Activity activity) {
        this.activity = activity;
        this.fragmentRef = null;
    }
}
