/*
 * Binds the item_search_record layout, whose root is a LinearLayoutCompat, and exposes it together
 * with the tvLabel text view that bind requires before the binding is built.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemSearchRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final TextView tvLabel;

    @NonNull
    public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params only; attaching is left to the addView call
        // below.
        View root = inflater.inflate(R.layout.item_search_record, parent, false);
        // Setting attachToParent to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemSearchRecordBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static ItemSearchRecordBinding bind(@NonNull View rootView) {
        int id;
        // tvLabel is the only required ID, so a failed bind always names it.
        missingId: {
            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // LinearLayoutCompat.
            return new ItemSearchRecordBinding((LinearLayoutCompat) rootView, tvLabel);
        }
        // getResourceName converts the int ID into the readable resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
