package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * A view binding class for the layout file item_dialog_music_timer.xml.
 */
public final class ItemDialogMusicTimerBinding implements ViewBinding {

    /**
     * The root view of the layout
     * res/layout/item_dialog_music_timer.xml
     * cannot be null.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * The view with id R.id.iv_cb
     */
    @NonNull
    public final ImageView checkBox;

    /**
     * The view with id R.id.tv_title
     */
    @NonNull
    public final TextView title;

    /**
     * Inflate a new view and bind it to the binding object.
     */
    @NonNull
    public static ItemDialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root's layout_ attributes are not applied as
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view, optionally attach to parent, and bind it to the binding object.
     */
    @NonNull
    public static ItemDialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; false keeps the inflater from attaching, and
        // attaching is done below.
        View view = inflater.inflate(R.layout.item_dialog_music_timer, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Creates the binding from its views.
     *
     * @param root The root view of the layout
     * res/layout/item_dialog_music_timer.xml
     * cannot be null.
     * @param checkBox The view with id R.id.iv_cb
     * @param title The view with id R.id.tv_title
     */
    public ItemDialogMusicTimerBinding(@NonNull LinearLayout root, @NonNull ImageView checkBox,
            @NonNull TextView title) {
        this.root = root;
        this.checkBox = checkBox;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Bind a view and return an instance of the binding class.
     */
    @NonNull
    public static ItemDialogMusicTimerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // checkBox is the ImageView with id iv_cb. bind fails if no view under rootView
            // carries that id.
            id = R.id.iv_cb;
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // Cast after the iv_cb check, so a missing iv_cb is reported before a root that is not
            // a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_title;
            // Looked up among the views under rootView, not rootView itself.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemDialogMusicTimerBinding(root, checkBox, title);
        }
        // id still names the failed lookup, iv_cb or tv_title, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
