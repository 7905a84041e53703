/*
 * Gives typed, non-null references to the views of R.layout.activity_meditation_details, among
 * them an app bar, a list, a play control and several images and labels. Both inflate overloads
 * inflate the layout and pass its root to bind, which can also be called directly on a root
 * inflated elsewhere. bind checks twenty-one ids beneath the root in a fixed order; three are
 * required but not stored, and two are read from R classes of other packages. Only when every id
 * is found does it cast the root and build the instance; otherwise the first missing id is named
 * in a NullPointerException.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.luna.ui.main.home.view.HomePlayControlView;
import com.health.luna.ui.widget.ImageViewCrop;
import com.health.luna.ui.widget.SleepEmptyView;
import com.ui.basers.widget.BoldTextView;

/**
 * Field names often differ from the layout ids: backgroundImage comes from iv_bg, playLayout from
 * llPlay and bannerLayout from view_banner, so bind is where to check which view a field holds.
 */
public final class ActivityMeditationDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under appbar.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatTextView authorText;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final LinearLayout bottomControl;

    @NonNull
    public final ImageView collectImage;

    @NonNull
    public final LinearLayout collectLayout;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final AppCompatTextView descText;

    /**
     * Found under empty_view, typed as SleepEmptyView.
     */
    @NonNull
    public final SleepEmptyView emptyView;

    @NonNull
    public final AppCompatTextView moreText;

    @NonNull
    public final BoldTextView nameText;

    @NonNull
    public final AppCompatTextView nameTitleText;

    @NonNull
    public final LinearLayout playLayout;

    /**
     * Found under view_play_control.
     */
    @NonNull
    public final HomePlayControlView playControlView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found under iv_toolbar_bg as an ImageViewCrop.
     */
    @NonNull
    public final ImageViewCrop toolbarBackground;

    /**
     * Nineteen parameters in an order unlike the field list, filled by position from bind; four
     * are AppCompatTextView, four LinearLayout and two ImageView, so swapping two of the same type
     * compiles and wires the wrong view.
     */
    public ActivityMeditationDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull LinearLayout bottomControl,
            @NonNull SleepEmptyView emptyView, @NonNull AppCompatImageView backImage,
            @NonNull ImageView backgroundImage, @NonNull ImageView collectImage,
            @NonNull ShapeableImageView coverImage, @NonNull ImageViewCrop toolbarBackground,
            @NonNull LinearLayout collectLayout, @NonNull LinearLayout playLayout,
            @NonNull AppCompatTextView authorText, @NonNull AppCompatTextView descText,
            @NonNull AppCompatTextView moreText, @NonNull BoldTextView nameText,
            @NonNull AppCompatTextView nameTitleText, @NonNull LinearLayout bannerLayout,
            @NonNull HomePlayControlView playControlView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bottomControl = bottomControl;
        this.emptyView = emptyView;
        this.backImage = backImage;
        this.backgroundImage = backgroundImage;
        this.collectImage = collectImage;
        this.coverImage = coverImage;
        this.toolbarBackground = toolbarBackground;
        this.collectLayout = collectLayout;
        this.playLayout = playLayout;
        this.authorText = authorText;
        this.descText = descText;
        this.moreText = moreText;
        this.nameText = nameText;
        this.nameTitleText = nameTitleText;
        this.bannerLayout = bannerLayout;
        this.playControlView = playControlView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout given to the constructor.
        return rootView;
    }

    @NonNull
    public static ActivityMeditationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no LayoutParams from its XML and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeditationDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout's own root comes back; parent only shapes its
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_meditation_details, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMeditationDetailsBinding bind(@NonNull View rootView) {
        // Set before each lookup so the code after the block can name the id that failed.
        int id;
        // Leaving the block early reports the id of the view that was not found.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.bottom_control;
            LinearLayout bottomControl = ViewBindings.findChildViewById(rootView, id);
            if (bottomControl == null) {
                break missingId;
            }

            // collapsing_toolbar_layout, iv_cover_bg and toolbar are looked up only to require
            // them; no field keeps them, yet dropping one from the layout still breaks bind.
            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.empty_view;
            SleepEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView collectImage = ViewBindings.findChildViewById(rootView, id);
            if (collectImage == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_cover_bg;
            ShapeableImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCoverBg == null) {
                break missingId;
            }

            id = R.id.iv_toolbar_bg;
            ImageViewCrop toolbarBackground = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackground == null) {
                break missingId;
            }

            id = R.id.ll_collect;
            LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
            if (collectLayout == null) {
                break missingId;
            }

            id = R.id.llPlay;
            LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
            if (playLayout == null) {
                break missingId;
            }

            // This id is read from another package's R class rather than the app's own; the lookup
            // finds the view only if that constant equals the id the layout gives it.
            id = com.tradplus.ads.facebook.R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_author;
            AppCompatTextView authorText = ViewBindings.findChildViewById(rootView, id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_more;
            AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            // As with toolbar, tv_name comes from another package's R class, and nameText depends
            // on that constant matching the layout's id.
            id = com.tradplus.crosspro.R.id.tv_name;
            BoldTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_name_title;
            AppCompatTextView nameTitleText = ViewBindings.findChildViewById(rootView, id);
            if (nameTitleText == null) {
                break missingId;
            }

            id = R.id.view_banner;
            LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.view_play_control;
            HomePlayControlView playControlView = ViewBindings.findChildViewById(rootView, id);
            if (playControlView == null) {
                break missingId;
            }

            id = R.id.view_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast comes after every lookup, so a root of another type throws
            // ClassCastException here rather than a missing-id error.
            return new ActivityMeditationDetailsBinding((ConstraintLayout) rootView, appbar,
                    bottomControl, emptyView, backImage, backgroundImage, collectImage,
                    coverImage, toolbarBackground, collectLayout, playLayout, authorText, descText,
                    moreText, nameText, nameTitleText, bannerLayout, playControlView, recyclerView);
        }
        // The full resource name, in package:type/entry form, follows the fixed prefix, e.g. a
        // name ending in :id/appbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
