/*
 * Wraps the activity_sysario_cycle_study_old layout but exposes nothing beyond its
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind requires eight
 * children in order: guideline, iv_back, llBar, the four ll_ rows and viewArticle. The first
 * absent child stops bind with a NullPointerException naming it, and a child of an unexpected
 * class throws ClassCastException at its assignment.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.article.widget.ArticlesView;

/**
 * Binds R.layout.activity_sysario_cycle_study_old and keeps only the root. Every child lookup in
 * bind serves only to require that the view exists.
 */
public final class ActivitySysarioCycleStudyOldBinding implements ViewBinding {
  /**
   * This is the only view reference the binding keeps, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root, so callers needing a child must look it up on rootView themselves.
   */
  public ActivitySysarioCycleStudyOldBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysarioCycleStudyOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysarioCycleStudyOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root instead of parent, and bind needs
    // that root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_sysario_cycle_study_old, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent cannot be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysarioCycleStudyOldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked first, so a layout missing both guideline and iv_back reports guideline. The view
      // must be a ConstraintLayout Guideline.
      id = R.ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.ViewIds.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.llBar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, R.ViewIds.llBar);
      if (llBar == null) {
        break missingId;
      }

      // These ids are bound as LinearLayout here but as ConstraintLayout in
      // ActivitySysarioCycleStudyBinding. Each layout must use the class its own binding expects
      // for these rows.
      id = R.ViewIds.ll_follicular;
      LinearLayout llFollicular = ViewBindings.findChildViewById(rootView, R.ViewIds.ll_follicular);
      if (llFollicular == null) {
        break missingId;
      }

      id = R.ViewIds.ll_lute;
      LinearLayout llLute = ViewBindings.findChildViewById(rootView, R.ViewIds.ll_lute);
      if (llLute == null) {
        break missingId;
      }

      id = R.ViewIds.ll_sysario;
      LinearLayout llSysario = ViewBindings.findChildViewById(rootView, R.ViewIds.ll_sysario);
      if (llSysario == null) {
        break missingId;
      }

      id = R.ViewIds.ll_ovulation;
      LinearLayout llOvulation = ViewBindings.findChildViewById(rootView, R.ViewIds.ll_ovulation);
      if (llOvulation == null) {
        break missingId;
      }

      id = R.ViewIds.viewArticle;
      // The view must be an ArticlesView or a subclass of it.
      ArticlesView viewArticle = ViewBindings.findChildViewById(rootView, R.ViewIds.viewArticle);
      if (viewArticle == null) {
        break missingId;
      }

      // Every local found above is discarded here. Only the cast root survives, and it throws
      // ClassCastException if the root is another class.
      return new ActivitySysarioCycleStudyOldBinding((ConstraintLayout) rootView);
    }
    // id still holds the last value set before the break. If only viewArticle is missing, the
    // message names viewArticle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
