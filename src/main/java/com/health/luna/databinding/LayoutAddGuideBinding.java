/*
 * Gives typed access to the add-guide view: a guide text, an add-record text and an add-now
 * container under a ConstraintLayout root. inflate builds layout_add_guide and passes the new view
 * to bind. bind looks up four children in a fixed order and throws a NullPointerException naming
 * the first one that is absent. The guide mask image is required but not kept as a field.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutAddGuideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llAddNow;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView tvAddRecord;
    @NonNull
    public final BoldTextView tvGuide;

    @NonNull
    public static LayoutAddGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutAddGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root from parent's
        // layout params while still returning the root itself, which bind requires.
        View root = inflater.inflate(R.layout.layout_add_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LayoutAddGuideBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llAddNow, @NonNull AppCompatTextView tvAddRecord, @NonNull BoldTextView tvGuide) {
        this.root = rootView;
        this.llAddNow = llAddNow;
        this.tvAddRecord = tvAddRecord;
        this.tvGuide = tvGuide;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutAddGuideBinding bind(@NonNull View rootView) {
        // The lookup order decides which id is reported. For example, if the mask and ll_add_now
        // are found but tv_add_record is absent, i holds tv_add_record when the throw runs.
        int i = R.id.iv_guide_mask;
        AppCompatImageView ivGuideMask = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_guide_mask);
        if (ivGuideMask != null) {
            i = R.id.ll_add_now;
            LinearLayout llAddNow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_add_now);
            if (llAddNow != null) {
                i = R.id.tv_add_record;
                AppCompatTextView tvAddRecord = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_add_record);
                if (tvAddRecord != null) {
                    i = R.id.tv_guide;
                    BoldTextView tvGuide = (BoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_guide);
                    if (tvGuide != null) {
                        // rootView is cast to ConstraintLayout, so binding any other root type
                        // throws ClassCastException.
                        return new LayoutAddGuideBinding((ConstraintLayout) rootView, llAddNow, tvAddRecord, tvGuide);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
