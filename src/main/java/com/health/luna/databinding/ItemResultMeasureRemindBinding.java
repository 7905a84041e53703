/*
 * Binds the item_result_measure_remind layout to typed fields: inflate builds the view tree and
 * passes it to bind, which requires four child IDs before wrapping the root, the status image and
 * the remind-time text. A missing child ends binding with a NullPointerException naming that
 * resource.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class ItemResultMeasureRemindBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView ivStatus;
    @NonNull
    public final BoldTextView tvRemindTime;

    @NonNull
    public static ItemResultMeasureRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemResultMeasureRemindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attach set to false lets the parent supply layout
        // params, while the explicit addView below does any attaching.
        View root = inflater.inflate(R.layout.item_result_measure_remind, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemResultMeasureRemindBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivStatus, @NonNull BoldTextView tvRemindTime) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvRemindTime = tvRemindTime;
    }

    @NonNull
    public static ItemResultMeasureRemindBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id holding the one that failed; for
        // example, if iv_alarm is found but iv_bg is absent, the message names iv_bg.
        missingId: {
            id = R.id.iv_alarm;
            AppCompatImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
            if (ivAlarm == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ShapeableImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_remind_time;
            BoldTextView tvRemindTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindTime == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout, after all four IDs have already been found.
            return new ItemResultMeasureRemindBinding((ConstraintLayout) rootView, ivStatus,
                    tvRemindTime);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
