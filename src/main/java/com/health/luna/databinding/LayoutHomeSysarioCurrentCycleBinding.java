/*
 * Inflates or wraps the current-cycle home layout and exposes its root plus four child views for
 * callers to fill in. Both inflate overloads lead to bind, which checks twelve child ids one after
 * another. It keeps only the llyNextPeriod container and the three date text views. If any id is
 * not found, bind stops at that id and throws with its resource name, so a binding object is
 * created only when every checked child is present. All fields are final and are set once by the
 * constructor.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutHomeSysarioCurrentCycleBinding implements ViewBinding {

    /**
     * The same object bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final ConstraintLayout nextPeriodLayout;
    @NonNull public final TextView easyPregnancyDateText;
    @NonNull public final TextView nextPeriodDateText;
    @NonNull public final TextView ovulateDateText;

    /**
     * Builds the layout with no parent, so the root gets no parent-generated layout params until a
     * caller adds it somewhere.
     */
    @NonNull public static LayoutHomeSysarioCurrentCycleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull public static LayoutHomeSysarioCurrentCycleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is what bind needs. Passing the parent still lets layout params suited to that
        // parent be generated for the root.
        View root = inflater.inflate(R.layout.layout_home_sysario_current_cycle, parent, false);
        // Attaching is done by hand after inflation, and attachToParent true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LayoutHomeSysarioCurrentCycleBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout nextPeriodLayout,
        @NonNull TextView easyPregnancyDateText,
        @NonNull TextView nextPeriodDateText,
        @NonNull TextView ovulateDateText
    ) {
        this.root = root;
        this.nextPeriodLayout = nextPeriodLayout;
        this.easyPregnancyDateText = easyPregnancyDateText;
        this.nextPeriodDateText = nextPeriodDateText;
        this.ovulateDateText = ovulateDateText;
    }

    /**
     * Searches the hierarchy below rootView for each id in a fixed order. rootView itself must be
     * a ConstraintLayout, or the cast in the constructor call fails with ClassCastException.
     */
    @NonNull public static LayoutHomeSysarioCurrentCycleBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the failure path. Each lookup assigns id first, so when a find
        // returns null the break leaves id naming the view that was missing.
        missingId: {
            id = R.ViewIds.ivEasyPregnancyDot;
            // Views checked but not kept are still required. For example, if ivNextPeriod is
            // absent, id stays at that value and none of the later ids are looked up.
            if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.ivNextPeriod;
            if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.ivOvulate;
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.llyEasyPregnancy;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.llyNextPeriod;
            ConstraintLayout nextPeriodLayout = ViewBindings.findChildViewById(rootView, id);
            if (nextPeriodLayout == null) break missingId;
            id = R.ViewIds.llyOvulation;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.tvEasyPregnancy;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.tvEasyPregnancyDate;
            TextView easyPregnancyDateText = ViewBindings.findChildViewById(rootView, id);
            if (easyPregnancyDateText == null) break missingId;
            id = R.ViewIds.tvNextPeriod;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.tvNextPeriodDate;
            TextView nextPeriodDateText = ViewBindings.findChildViewById(rootView, id);
            if (nextPeriodDateText == null) break missingId;
            id = R.ViewIds.tvOvulate;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.tvOvulateDate;
            TextView ovulateDateText = ViewBindings.findChildViewById(rootView, id);
            if (ovulateDateText == null) break missingId;
            // Reached only when all twelve lookups found a view.
            return new LayoutHomeSysarioCurrentCycleBinding(
                (ConstraintLayout) rootView,
                nextPeriodLayout,
                easyPregnancyDateText,
                nextPeriodDateText,
                ovulateDateText
            );
        }
        // getResourceName gives the package:type/entry form, so the exception message identifies
        // exactly which child was missing.
        String missingResName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResName));
    }

    @NonNull @Override public final View getRoot() {
        return root;
    }
}
