/*
 * Binds the views of the activity_step_set layout to typed public fields so callers can reach them
 * without looking each one up. An instance is made through inflate, which inflates the layout and
 * passes its root to bind, or through bind on a root that is already inflated. bind looks up every
 * required view by id below that root and fails with an exception naming the first id it cannot
 * find. The constructor only stores the views that bind hands it. An instance holds view
 * references and no other state, and nothing in it changes a view.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Instances are fixed once built: every field is public and final, each is set exactly once in the
 * constructor, and getRoot always returns the same scroll view.
 */
public final class ActivityStepSetBinding implements ViewBinding {
    /**
     * Top view of the inflated layout; bind casts the view it is given to NestedScrollView, so a
     * layout whose root has any other type fails there with a ClassCastException.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * The five edit texts, et_ft through et_weight, are found by id among the root's descendants,
     * so they may sit at any depth inside the scroll view.
     */
    @NonNull
    public final AppCompatEditText etFt;

    @NonNull
    public final AppCompatEditText etHeight;

    @NonNull
    public final AppCompatEditText etIn;

    @NonNull
    public final AppCompatEditText etLbs;

    @NonNull
    public final AppCompatEditText etWeight;

    /**
     * Add and reduce icons come in pairs for ft, height, in, lbs and weight, ten image views in
     * all, each stored as its own field.
     */
    @NonNull
    public final AppCompatImageView ivFtAdd;

    @NonNull
    public final AppCompatImageView ivFtReduce;

    @NonNull
    public final AppCompatImageView ivHeightAdd;

    @NonNull
    public final AppCompatImageView ivHeightReduce;

    @NonNull
    public final AppCompatImageView ivInAdd;

    @NonNull
    public final AppCompatImageView ivInReduce;

    @NonNull
    public final AppCompatImageView ivLbsAdd;

    @NonNull
    public final AppCompatImageView ivLbsReduce;

    @NonNull
    public final AppCompatImageView ivWeightAdd;

    @NonNull
    public final AppCompatImageView ivWeightReduce;

    /**
     * Six LinearLayout containers are kept here; the iv_*_bg layouts that bind also demands are
     * checked but not stored.
     */
    @NonNull
    public final LinearLayout llCustomStep;

    @NonNull
    public final LinearLayout llFt;

    @NonNull
    public final LinearLayout llHeight;

    @NonNull
    public final LinearLayout llIn;

    @NonNull
    public final LinearLayout llLbs;

    @NonNull
    public final LinearLayout llWeight;

    /**
     * Only the view itself is bound; nothing in this class sets an adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView recyclerTarget;

    @NonNull
    public final AppCompatTextView tvCustomStep;

    /**
     * tvImperial and tvMetric are typed as BoldTextView, so the layout must declare that class for
     * these ids or the typed assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final BoldTextView tvImperial;

    @NonNull
    public final BoldTextView tvMetric;

    public ActivityStepSetBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatEditText etFt,
            @NonNull AppCompatEditText etHeight, @NonNull AppCompatEditText etIn,
            @NonNull AppCompatEditText etLbs, @NonNull AppCompatEditText etWeight,
            @NonNull AppCompatImageView ivFtAdd, @NonNull AppCompatImageView ivFtReduce,
            @NonNull AppCompatImageView ivHeightAdd, @NonNull AppCompatImageView ivHeightReduce,
            @NonNull AppCompatImageView ivInAdd, @NonNull AppCompatImageView ivInReduce,
            @NonNull AppCompatImageView ivLbsAdd, @NonNull AppCompatImageView ivLbsReduce,
            @NonNull AppCompatImageView ivWeightAdd, @NonNull AppCompatImageView ivWeightReduce,
            @NonNull LinearLayout llCustomStep, @NonNull LinearLayout llFt,
            @NonNull LinearLayout llHeight, @NonNull LinearLayout llIn,
            @NonNull LinearLayout llLbs, @NonNull LinearLayout llWeight,
            @NonNull RecyclerView recyclerTarget, @NonNull AppCompatTextView tvCustomStep,
            @NonNull BoldTextView tvImperial, @NonNull BoldTextView tvMetric) {
        // Plain assignments; because many parameters share a type, swapping two same-typed
        // arguments in the call from bind would still compile but bind the wrong views.
        this.rootView = rootView;
        this.etFt = etFt;
        this.etHeight = etHeight;
        this.etIn = etIn;
        this.etLbs = etLbs;
        this.etWeight = etWeight;
        this.ivFtAdd = ivFtAdd;
        this.ivFtReduce = ivFtReduce;
        this.ivHeightAdd = ivHeightAdd;
        this.ivHeightReduce = ivHeightReduce;
        this.ivInAdd = ivInAdd;
        this.ivInReduce = ivInReduce;
        this.ivLbsAdd = ivLbsAdd;
        this.ivLbsReduce = ivLbsReduce;
        this.ivWeightAdd = ivWeightAdd;
        this.ivWeightReduce = ivWeightReduce;
        this.llCustomStep = llCustomStep;
        this.llFt = llFt;
        this.llHeight = llHeight;
        this.llIn = llIn;
        this.llLbs = llLbs;
        this.llWeight = llWeight;
        this.recyclerTarget = recyclerTarget;
        this.tvCustomStep = tvCustomStep;
        this.tvImperial = tvImperial;
        this.tvMetric = tvMetric;
    }

    /**
     * Returns the stored NestedScrollView, which is what a caller hands to setContentView or adds
     * to a container.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStepSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the inflater has no ViewGroup from
        // which to build layout parameters for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStepSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent; bind needs that root for its cast and its lookups.
        View root = inflater.inflate(R.layout.activity_step_set, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and attaching are done before bind runs, so a missing view is reported only
        // after the root has already been added to the parent.
        return bind(root);
    }

    /**
     * Given a view whose id lookups fail, nothing is returned; the method either builds a full
     * binding or throws.
     */
    @NonNull
    public static ActivityStepSetBinding bind(@NonNull View rootView) {
        // Every required view is looked up in turn; the first one missing is reported by its id.
        int id;
        // Each lookup first stores its id in id and breaks out of this block on a null result, so
        // after the block id always holds the id of the view that was not found.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss: if both et_height and
            // tv_metric were absent, only et_height would be reported.
            id = R.ViewIds.et_ft;
            AppCompatEditText etFt = ViewBindings.findChildViewById(rootView, id);
            if (etFt == null) {
                break missingId;
            }

            id = R.ViewIds.et_height;
            AppCompatEditText etHeight = ViewBindings.findChildViewById(rootView, id);
            if (etHeight == null) {
                break missingId;
            }

            id = R.ViewIds.et_in;
            AppCompatEditText etIn = ViewBindings.findChildViewById(rootView, id);
            if (etIn == null) {
                break missingId;
            }

            id = R.ViewIds.et_lbs;
            AppCompatEditText etLbs = ViewBindings.findChildViewById(rootView, id);
            if (etLbs == null) {
                break missingId;
            }

            id = R.ViewIds.et_weight;
            AppCompatEditText etWeight = ViewBindings.findChildViewById(rootView, id);
            if (etWeight == null) {
                break missingId;
            }

            id = R.ViewIds.iv_ft_add;
            AppCompatImageView ivFtAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivFtAdd == null) {
                break missingId;
            }

            // A missing iv_ft_bg aborts the bind even though the constructor takes no such view;
            // the same holds for the other bg layouts, unit labels and titles checked below.
            id = R.ViewIds.iv_ft_bg;
            LinearLayout ivFtBg = ViewBindings.findChildViewById(rootView, id);
            if (ivFtBg == null) {
                break missingId;
            }

            id = R.ViewIds.iv_ft_reduce;
            AppCompatImageView ivFtReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivFtReduce == null) {
                break missingId;
            }

            id = R.ViewIds.iv_height_add;
            AppCompatImageView ivHeightAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivHeightAdd == null) {
                break missingId;
            }

            id = R.ViewIds.iv_height_bg;
            LinearLayout ivHeightBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeightBg == null) {
                break missingId;
            }

            id = R.ViewIds.iv_height_reduce;
            AppCompatImageView ivHeightReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivHeightReduce == null) {
                break missingId;
            }

            id = R.ViewIds.iv_in_add;
            AppCompatImageView ivInAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivInAdd == null) {
                break missingId;
            }

            id = R.ViewIds.iv_in_bg;
            LinearLayout ivInBg = ViewBindings.findChildViewById(rootView, id);
            if (ivInBg == null) {
                break missingId;
            }

            id = R.ViewIds.iv_in_reduce;
            AppCompatImageView ivInReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivInReduce == null) {
                break missingId;
            }

            id = R.ViewIds.iv_lbs_add;
            AppCompatImageView ivLbsAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivLbsAdd == null) {
                break missingId;
            }

            id = R.ViewIds.iv_lbs_bg;
            LinearLayout ivLbsBg = ViewBindings.findChildViewById(rootView, id);
            if (ivLbsBg == null) {
                break missingId;
            }

            id = R.ViewIds.iv_lbs_reduce;
            AppCompatImageView ivLbsReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivLbsReduce == null) {
                break missingId;
            }

            id = R.ViewIds.iv_weight_add;
            AppCompatImageView ivWeightAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivWeightAdd == null) {
                break missingId;
            }

            id = R.ViewIds.iv_weight_bg;
            LinearLayout ivWeightBg = ViewBindings.findChildViewById(rootView, id);
            if (ivWeightBg == null) {
                break missingId;
            }

            id = R.ViewIds.iv_weight_reduce;
            AppCompatImageView ivWeightReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivWeightReduce == null) {
                break missingId;
            }

            id = R.ViewIds.ll_custom_step;
            LinearLayout llCustomStep = ViewBindings.findChildViewById(rootView, id);
            if (llCustomStep == null) {
                break missingId;
            }

            id = R.ViewIds.ll_ft;
            LinearLayout llFt = ViewBindings.findChildViewById(rootView, id);
            if (llFt == null) {
                break missingId;
            }

            id = R.ViewIds.ll_height;
            LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
            if (llHeight == null) {
                break missingId;
            }

            id = R.ViewIds.ll_in;
            LinearLayout llIn = ViewBindings.findChildViewById(rootView, id);
            if (llIn == null) {
                break missingId;
            }

            id = R.ViewIds.ll_lbs;
            LinearLayout llLbs = ViewBindings.findChildViewById(rootView, id);
            if (llLbs == null) {
                break missingId;
            }

            id = R.ViewIds.ll_weight;
            LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
            if (llWeight == null) {
                break missingId;
            }

            id = R.ViewIds.recycler_target;
            RecyclerView recyclerTarget = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTarget == null) {
                break missingId;
            }

            id = R.ViewIds.tv_custom_step;
            AppCompatTextView tvCustomStep = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomStep == null) {
                break missingId;
            }

            // The unit and title text views from here on are required to exist, so removing one
            // from the layout breaks bind even though no field refers to it.
            id = R.ViewIds.tv_ft_unit;
            AppCompatTextView tvFtUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvFtUnit == null) {
                break missingId;
            }

            id = R.ViewIds.tv_height_title;
            AppCompatTextView tvHeightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_height_unit;
            AppCompatTextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightUnit == null) {
                break missingId;
            }

            id = R.ViewIds.tv_imperial;
            BoldTextView tvImperial = ViewBindings.findChildViewById(rootView, id);
            if (tvImperial == null) {
                break missingId;
            }

            id = R.ViewIds.tv_in_unit;
            AppCompatTextView tvInUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvInUnit == null) {
                break missingId;
            }

            id = R.ViewIds.tv_lbs_unit;
            AppCompatTextView tvLbsUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvLbsUnit == null) {
                break missingId;
            }

            id = R.ViewIds.tv_metric;
            BoldTextView tvMetric = ViewBindings.findChildViewById(rootView, id);
            if (tvMetric == null) {
                break missingId;
            }

            id = R.ViewIds.tv_target_title;
            AppCompatTextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_weight_title;
            AppCompatTextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_weight_unit;
            AppCompatTextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightUnit == null) {
                break missingId;
            }

            // Reached only if all thirty-five lookups above succeeded; the arguments follow the
            // constructor's parameter order exactly.
            return new ActivityStepSetBinding((NestedScrollView) rootView,
                    etFt, etHeight, etIn, etLbs, etWeight, ivFtAdd, ivFtReduce, ivHeightAdd,
                    ivHeightReduce, ivInAdd, ivInReduce, ivLbsAdd, ivLbsReduce, ivWeightAdd,
                    ivWeightReduce, llCustomStep, llFt, llHeight, llIn, llLbs, llWeight,
                    recyclerTarget, tvCustomStep, tvImperial, tvMetric);
        }
        // getResourceName turns the stored id into its full resource name, of the form
        // package:id/entry, so a missing et_in is reported with its entry name et_in rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers that want to
        // recover from a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
