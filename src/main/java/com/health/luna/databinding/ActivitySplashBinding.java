/*
 * Binds the splash layout: inflate builds its view tree, and bind requires the logo, loading bar,
 * name and tips views to exist but keeps only the root and the loading bar, throwing a
 * NullPointerException that names the first missing ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * View binding for the splash screen.
 */
public final class ActivitySplashBinding implements ViewBinding {

   /**
    * Loading indicator.
    */
   @NonNull
   public final ContentLoadingProgressBar loadingProgress;

   /**
    * Root view of the splash screen.
    */
   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * Stores both views unchecked; bind is the route that ensures neither is null.
    */
   public ActivitySplashBinding(@NonNull ConstraintLayout rootLayout,
       @NonNull ContentLoadingProgressBar loadingProgress) {
     this.rootLayout = rootLayout;
     this.loadingProgress = loadingProgress;
   }

   @Override
   @NonNull
   public final View getRoot() {
     return rootLayout;
   }

   @NonNull
   public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent only supplies layout params until the explicit add below, which needs a non-null
     // parent when attachToParent is true.
     View root = inflater.inflate(R.layout.activity_splash, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivitySplashBinding bind(@NonNull View rootView) {
     // Every required child is looked up in turn; the first missing one is reported by its ID.
     int id;
     missingId: {
       id = R.ViewIds.iv_logo;
       // The logo must be present, though no field keeps it.
       ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
       if (ivLogo == null) {
         break missingId;
       }

       id = R.ViewIds.loadingPro;
       ContentLoadingProgressBar loadingPro = ViewBindings.findChildViewById(rootView, id);
       if (loadingPro == null) {
         break missingId;
       }

       // This ID is read from another package's R class rather than the app's own, so the name
       // view must carry that ID in the layout.
       id = com.tradplus.crosspro.R.id.tv_name;
       BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
       if (tvName == null) {
         break missingId;
       }

       id = R.ViewIds.tv_tips;
       ThinTextView tvTips = ViewBindings.findChildViewById(rootView, id);
       if (tvTips == null) {
         break missingId;
       }

       // The root cast to ConstraintLayout runs only after all four lookups pass.
       return new ActivitySplashBinding((ConstraintLayout) rootView, loadingPro);
     }
     // Checks run in the order logo, loading bar, name, tips, so id holds the first of these that
     // is missing.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
