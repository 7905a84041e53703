/*
 * Gives typed, non-null references to the views of R.layout.activity_measure_result, so screen
 * code needs no lookups of its own. Both inflate overloads inflate that layout and pass its root
 * to bind, and code that already has the root can call bind directly. bind walks a fixed list of
 * ids under the root, binds four included sub-layouts through their own binding classes and checks
 * two ad placeholders the same way. Only then does it build the instance; the first id that cannot
 * be found ends the walk with a NullPointerException naming it.
 */
package com.health.luna.databinding;

import poly.ad.databinding.LayoutNative1PlaceholderBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.measure.ui.widget.RecordDetailsProgress;
import com.ui.basers.widget.BoldTextView;

/**
 * Each field is final and set once by the constructor; some ids that bind insists on, such as
 * cl_back, tv_title and view_scroll, get no field and must be looked up from getRoot().
 */
public final class ActivityMeasureResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bannerAd;

    /**
     * Found under iv_back; field names here often differ from their ids, so check bind before
     * renaming either.
     */
    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView recordIcon;

    @NonNull
    public final BoldTextView addText;

    /**
     * Binding of the layout included at view_barchart; its inner views are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final LayoutBarchartMeasureBinding barchartBinding;

    @NonNull
    public final BoldTextView explainText1;

    @NonNull
    public final AppCompatTextView explainText2;

    @NonNull
    public final LayoutResultIndexBinding indexBinding;

    @NonNull
    public final LayoutResultMeasureRemindBinding measureRemindBinding;

    @NonNull
    public final LayoutResultMoreRecordBinding moreRecordBinding;

    /**
     * Found under view_progress; if the layout holds another view class there, the typed lookup
     * throws ClassCastException during bind.
     */
    @NonNull
    public final RecordDetailsProgress progress;

    /**
     * Found under tv_view_explain, while explainText1 and explainText2 come from tv_explain1 and
     * tv_explain2.
     */
    @NonNull
    public final BoldTextView viewExplainText;

    /**
     * Parameters come in a different order from the fields and bind fills them by position; three
     * are BoldTextView, so swapping two of those would compile and attach the wrong views.
     */
    public ActivityMeasureResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bannerAd, @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView recordIcon, @NonNull BoldTextView addText,
            @NonNull BoldTextView explainText1, @NonNull AppCompatTextView explainText2,
            @NonNull BoldTextView viewExplainText, @NonNull LayoutBarchartMeasureBinding barchartBinding,
            @NonNull LayoutResultIndexBinding indexBinding,
            @NonNull LayoutResultMeasureRemindBinding measureRemindBinding,
            @NonNull LayoutResultMoreRecordBinding moreRecordBinding,
            @NonNull RecordDetailsProgress progress) {
        this.rootView = rootView;
        this.bannerAd = bannerAd;
        this.backIcon = backIcon;
        this.recordIcon = recordIcon;
        this.addText = addText;
        this.explainText1 = explainText1;
        this.explainText2 = explainText2;
        this.viewExplainText = viewExplainText;
        this.barchartBinding = barchartBinding;
        this.indexBinding = indexBinding;
        this.measureRemindBinding = measureRemindBinding;
        this.moreRecordBinding = moreRecordBinding;
        this.progress = progress;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout given to the constructor, the top of the inflated tree.
        return rootView;
    }

    @NonNull
    public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes are not turned into LayoutParams and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent; parent still lets the root's layout_ attributes become LayoutParams.
        View root = inflater.inflate(R.layout.activity_measure_result, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeasureResultBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it holds the id that was missing.
        int id;
        // Leaving the block early reports the id of the view that was not found.
        missingId: {
            // Lookups run in this order and stop at the first miss; with banner_ad and iv_back
            // both absent, only banner_ad is reported.
            id = R.id.banner_ad;
            LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }

            // cl_back, cl_explain, fl_progress, tv_title and view_scroll are only checked for
            // presence; removing any of them from the layout breaks bind though no field uses it.
            id = R.id.cl_back;
            ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
            if (clBack == null) {
                break missingId;
            }

            id = R.id.cl_explain;
            ConstraintLayout clExplain = ViewBindings.findChildViewById(rootView, id);
            if (clExplain == null) {
                break missingId;
            }

            id = R.id.fl_progress;
            ConstraintLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iv_record;
            AppCompatImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
            if (recordIcon == null) {
                break missingId;
            }

            id = R.id.tv_add;
            BoldTextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }

            id = R.id.tv_explain1;
            BoldTextView explainText1 = ViewBindings.findChildViewById(rootView, id);
            if (explainText1 == null) {
                break missingId;
            }

            id = R.id.tv_explain2;
            AppCompatTextView explainText2 = ViewBindings.findChildViewById(rootView, id);
            if (explainText2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BoldTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_view_explain;
            BoldTextView viewExplainText = ViewBindings.findChildViewById(rootView, id);
            if (viewExplainText == null) {
                break missingId;
            }

            id = R.id.view_ad;
            View viewAd = ViewBindings.findChildViewById(rootView, id);
            if (viewAd == null) {
                break missingId;
            }
            // The returned placeholder binding is not kept; an exception thrown while binding it
            // still ends this bind.
            LayoutNative1PlaceholderBinding.bind(viewAd);

            id = R.id.view_ad2;
            View viewAd2 = ViewBindings.findChildViewById(rootView, id);
            if (viewAd2 == null) {
                break missingId;
            }
            LayoutNative1PlaceholderBinding.bind(viewAd2);

            id = R.id.view_barchart;
            View viewBarchart = ViewBindings.findChildViewById(rootView, id);
            if (viewBarchart == null) {
                break missingId;
            }
            // Unlike the ad placeholders, this nested binding is kept and becomes barchartBinding.
            LayoutBarchartMeasureBinding binding_viewBarchart = LayoutBarchartMeasureBinding.bind(viewBarchart);

            id = R.id.view_index;
            View viewIndex = ViewBindings.findChildViewById(rootView, id);
            if (viewIndex == null) {
                break missingId;
            }
            LayoutResultIndexBinding binding_viewIndex = LayoutResultIndexBinding.bind(viewIndex);

            id = R.id.view_measure_remind;
            View viewMeasureRemind = ViewBindings.findChildViewById(rootView, id);
            if (viewMeasureRemind == null) {
                break missingId;
            }
            LayoutResultMeasureRemindBinding binding_viewMeasureRemind = LayoutResultMeasureRemindBinding.bind(viewMeasureRemind);

            id = R.id.view_more_record;
            View viewMoreRecord = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreRecord == null) {
                break missingId;
            }
            LayoutResultMoreRecordBinding binding_viewMoreRecord = LayoutResultMoreRecordBinding.bind(viewMoreRecord);

            id = R.id.view_progress;
            RecordDetailsProgress viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            id = R.id.view_scroll;
            NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
            if (viewScroll == null) {
                break missingId;
            }

            // The root is cast only after every lookup has passed, so a root that is not a
            // ConstraintLayout fails here with ClassCastException instead of the missing-id error.
            return new ActivityMeasureResultBinding((ConstraintLayout) rootView, bannerAd,
                    backIcon, recordIcon, addText, explainText1, explainText2, viewExplainText,
                    binding_viewBarchart, binding_viewIndex, binding_viewMeasureRemind,
                    binding_viewMoreRecord, viewProgress);
        }
        // getResourceName gives the package:type/entry form, so a missing banner_ad yields a
        // message ending in :id/banner_ad.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
