/*
 * Binds the views of R.layout.activity_sysario_chart: a back image, three LinearLayout sections, a
 * chart RecyclerView, an average label and two plain View lines. The inflate overloads pass the
 * inflated root to bind, which can also be called on a root inflated elsewhere. bind casts that
 * root to ConstraintLayout before any lookup, then requires eleven ids in a fixed order and throws
 * a NullPointerException naming the first one absent. Three of those ids are checked but get no
 * field.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.EmptyView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * View references for R.layout.activity_sysario_chart. Every field is set by bind(), or bind()
 * throws.
 */
public final class ActivitySysarioChartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under view_avg_line; only the View type is asked for, so any view class under that id
     * binds.
     */
    @NonNull
    public final View averageLine;

    @NonNull
    public final BoldTextView averageText;

    @NonNull
    public final AppCompatImageView backImage;

    /**
     * Found under rv_chart.
     */
    @NonNull
    public final RecyclerView chartRecycler;

    @NonNull
    public final LinearLayout dataLayout;

    @NonNull
    public final LinearLayout editLayout;

    /**
     * Found under ll_empty; the EmptyView under view_empty is a separate view with no field.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * Found under view_line, typed as a plain View like averageLine.
     */
    @NonNull
    public final View line;

    /**
     * Filled by position from bind; dataLayout, editLayout and emptyLayout are all LinearLayout
     * and averageLine and line are both View, so swapping them compiles but wires the wrong views.
     */
    public ActivitySysarioChartBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backImage, @NonNull LinearLayout dataLayout,
            @NonNull LinearLayout editLayout, @NonNull LinearLayout emptyLayout,
            @NonNull RecyclerView chartRecycler, @NonNull BoldTextView averageText,
            @NonNull View averageLine, @NonNull View line) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.dataLayout = dataLayout;
        this.editLayout = editLayout;
        this.emptyLayout = emptyLayout;
        this.chartRecycler = chartRecycler;
        this.averageText = averageText;
        this.averageLine = averageLine;
        this.line = line;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout cast at the start of bind.
        return rootView;
    }

    @NonNull
    public static ActivitySysarioChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySysarioChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root is returned; parent only supplies its
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_sysario_chart, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySysarioChartBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root of another type fails with ClassCastException even
        // when every id exists, unlike the bindings that cast at the end.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        // Leaving the block early reports the id of the view that was not found.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.ll_data;
            LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.rv_chart;
            RecyclerView chartRecycler = ViewBindings.findChildViewById(rootView, id);
            if (chartRecycler == null) {
                break missingId;
            }

            id = R.id.tv_avg;
            BoldTextView averageText = ViewBindings.findChildViewById(rootView, id);
            if (averageText == null) {
                break missingId;
            }

            // tv_avg_hint, tv_day_place and view_empty must exist but are not stored, so removing
            // one from the layout breaks bind.
            id = R.id.tv_avg_hint;
            ThinTextView tvAvgHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgHint == null) {
                break missingId;
            }

            id = R.id.tv_day_place;
            BoldTextView tvDayPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvDayPlace == null) {
                break missingId;
            }

            id = R.id.view_avg_line;
            View averageLine = ViewBindings.findChildViewById(rootView, id);
            if (averageLine == null) {
                break missingId;
            }

            id = R.id.view_empty;
            // The typed assignment throws ClassCastException if the view under view_empty is not
            // an EmptyView.
            EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            id = R.id.view_line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // Uses the root cast at the start; no second cast is needed.
            return new ActivitySysarioChartBinding(root, backImage, dataLayout,
                    editLayout, emptyLayout, chartRecycler, averageText, averageLine, line);
        }
        // The resource name, in package:type/entry form, is added to the prefix, e.g. one ending
        // in :id/rv_chart when the chart list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
