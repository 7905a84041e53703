/*
 * Holds a View weakly, so this reference alone never keeps it from being garbage collected.
 */
package app.view.ref;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewWeakRef extends WeakReference<View> {
    public ViewWeakRef(View referent) {
        super(referent);
    }
}
