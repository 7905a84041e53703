/*
 * Inflates or binds item_sysario_current_cycle_info, whose LinearLayoutCompat root must contain an
 * icon, a nested LinearLayoutCompat and two text views. Both inflate overloads end in bind. bind
 * checks the four ids in order and either wraps the root or throws with the resource name of the
 * first absent id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * Binds item_sysario_current_cycle_info and keeps only the LinearLayoutCompat root. ivIcon,
 * llyContent, tvDate and tvSysarioType are required but not stored.
 */
public final class ItemSysarioCurrentCycleInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public static ItemSysarioCurrentCycleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone, with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSysarioCurrentCycleInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, and the branch below adds the root to parent only when
        // asked. parent may therefore be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_sysario_current_cycle_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSysarioCurrentCycleInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.ViewIds.llyContent;
            // llyContent must itself be a LinearLayoutCompat inside the root. A different
            // container type with this id throws ClassCastException instead of the missing-view
            // error.
            LinearLayoutCompat llyContent = ViewBindings.findChildViewById(rootView, id);
            if (llyContent == null) {
                break missingId;
            }

            id = R.ViewIds.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.ViewIds.tvSysarioType;
            TextView tvSysarioType = ViewBindings.findChildViewById(rootView, id);
            if (tvSysarioType == null) {
                break missingId;
            }

            return new ItemSysarioCurrentCycleInfoBinding((LinearLayoutCompat) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the package:type/entry name. For example, if only
        // tvDate is absent, the message ends in id/tvDate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemSysarioCurrentCycleInfoBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
