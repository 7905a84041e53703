/*
 * Binds a layout rooted in a LinearLayoutCompat and keeps just that root. The inflate overloads
 * create the layout and delegate to bind. bind checks seven children in a fixed order: llyLittle1,
 * llyLittle2, tvEmpty, tvLittle1, tvLittle2, tvRecord and tvTitle. No child is stored, so code
 * that updates them must look them up from getRoot. Any missing child aborts with a
 * NullPointerException naming that resource.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutHomeSysarioLittleDataBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat root;

    @NonNull public static LayoutHomeSysarioLittleDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeSysarioLittleDataBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.layout_home_sysario_little_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LayoutHomeSysarioLittleDataBinding(@NonNull LinearLayoutCompat root) {
        this.root = root;
    }

    @NonNull
    public static LayoutHomeSysarioLittleDataBinding bind(@NonNull View rootView) {
        int id;
        // Order matters for reporting. For example, if both tvEmpty and tvTitle are absent, the
        // message names tvEmpty because it is checked first.
        missingId: {
            id = R.ViewIds.llyLittle1;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.llyLittle2;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.tvEmpty;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.tvLittle1;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.tvLittle2;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.tvRecord;
            // tvRecord is looked up as an AppCompatTextView here, while the other text children
            // are looked up as TextView.
            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.tvTitle;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            // Reached only after all seven lookups found a view, and the root must be a
            // LinearLayoutCompat for this cast to succeed.
            return new LayoutHomeSysarioLittleDataBinding((LinearLayoutCompat) rootView);
        }
        // id still holds the last value assigned, which is the id whose lookup returned null.
        String missingResName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResName));
    }

    @NonNull @Override public final View getRoot() {
        return root;
    }
}
