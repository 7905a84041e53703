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
 * A view binding class for the layout file item_dialog_music_timer_sleep.xml.
 */
public final class ItemDialogMusicTimerSleepBinding implements ViewBinding {

    /**
     * The root view of the layout
     * res/layout/item_dialog_music_timer_sleep.xml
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
    public static ItemDialogMusicTimerSleepBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root receives no container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view, optionally attach to parent, and bind it to the binding object.
     */
    @NonNull
    public static ItemDialogMusicTimerSleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The attachToParent flag is honoured by the explicit addView
        // below.
        View view = inflater.inflate(R.layout.item_dialog_music_timer_sleep, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; otherwise this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Creates the binding from its views.
     *
     * @param root The root view of the layout
     * res/layout/item_dialog_music_timer_sleep.xml
     * cannot be null.
     * @param checkBox The view with id R.id.iv_cb
     * @param title The view with id R.id.tv_title
     */
    public ItemDialogMusicTimerSleepBinding(@NonNull LinearLayout root, @NonNull ImageView checkBox,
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
    public static ItemDialogMusicTimerSleepBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // This layout uses the same ids and view types as item_dialog_music_timer, so both
            // layouts must keep iv_cb and tv_title for bind to succeed.
            id = R.id.iv_cb;
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException after
            // iv_cb has been found.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All three views are kept: root, checkBox and title.
            return new ItemDialogMusicTimerSleepBinding(root, checkBox, title);
        }
        // Reached only by a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
