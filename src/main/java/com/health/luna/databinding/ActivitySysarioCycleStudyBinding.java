/*
 * Wraps the activity_sysario_cycle_study layout, keeping a back icon, a bar LinearLayout, an
 * ArticlesView and a divider view as fields. The inflate overloads inflate the tree and pass its
 * root to bind. bind walks fifteen ids in a fixed order, each typed by its assigned variable. A
 * missing id ends the walk with a NullPointerException naming it, and a view of the wrong class
 * ends it with ClassCastException at the assignment.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.article.widget.ArticlesView;
import com.ui.basers.widget.BoldTextView;

/**
 * Binds R.layout.activity_sysario_cycle_study. Only ivBack, llBar, viewArticle and viewLine become
 * fields. The other eleven views are looked up only to require that they exist.
 */
public final class ActivitySysarioCycleStudyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the id iv_back; this is the first id bind checks.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * This must be a LinearLayout or a subclass of it, since the lookup result is assigned to that
   * type.
   */
  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final ArticlesView viewArticle;

  /**
   * Typed as plain View, so any view class under viewLine is accepted.
   */
  @NonNull
  public final View viewLine;

  public ActivitySysarioCycleStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llBar,
      @NonNull ArticlesView viewArticle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBar = llBar;
    this.viewArticle = viewArticle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysarioCycleStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysarioCycleStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root, not parent, and that root is
    // what bind expects. The parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_sysario_cycle_study, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysarioCycleStudyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      // The four phase icons come next, followed by llBar, the four ll_ rows, the four
      // BoldTextView labels, viewArticle and viewLine. That order decides which name is reported
      // when several ids are absent.
      id = R.ViewIds.ivFollicular;
      AppCompatImageView ivFollicular = ViewBindings.findChildViewById(rootView, R.ViewIds.ivFollicular);
      if (ivFollicular == null) {
        break missingId;
      }

      id = R.ViewIds.ivLute;
      AppCompatImageView ivLute = ViewBindings.findChildViewById(rootView, R.ViewIds.ivLute);
      if (ivLute == null) {
        break missingId;
      }

      id = R.ViewIds.ivSysario;
      AppCompatImageView ivSysario = ViewBindings.findChildViewById(rootView, R.ViewIds.ivSysario);
      if (ivSysario == null) {
        break missingId;
      }

      id = R.ViewIds.ivOvulation;
      AppCompatImageView ivOvulation = ViewBindings.findChildViewById(rootView, R.ViewIds.ivOvulation);
      if (ivOvulation == null) {
        break missingId;
      }

      id = R.ViewIds.llBar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, R.ViewIds.llBar);
      if (llBar == null) {
        break missingId;
      }

      id = R.ViewIds.ll_follicular;
      // The view under ll_follicular, like ll_lute, ll_sysario and ll_ovulation below, must be a
      // ConstraintLayout for this layout. A LinearLayout here throws ClassCastException instead of
      // the missing-view error.
      ConstraintLayout llFollicular = ViewBindings.findChildViewById(rootView, R.ViewIds.ll_follicular);
      if (llFollicular == null) {
        break missingId;
      }

      id = R.ViewIds.ll_lute;
      ConstraintLayout llLute = ViewBindings.findChildViewById(rootView, R.ViewIds.ll_lute);
      if (llLute == null) {
        break missingId;
      }

      id = R.ViewIds.ll_sysario;
      ConstraintLayout llSysario = ViewBindings.findChildViewById(rootView, R.ViewIds.ll_sysario);
      if (llSysario == null) {
        break missingId;
      }

      id = R.ViewIds.ll_ovulation;
      ConstraintLayout llOvulation = ViewBindings.findChildViewById(rootView, R.ViewIds.ll_ovulation);
      if (llOvulation == null) {
        break missingId;
      }

      id = R.ViewIds.tvFollicular;
      // The label views must be BoldTextView, and a plain TextView under these ids fails the
      // assignment.
      BoldTextView tvFollicular = ViewBindings.findChildViewById(rootView, R.ViewIds.tvFollicular);
      if (tvFollicular == null) {
        break missingId;
      }

      id = R.ViewIds.tvLute;
      BoldTextView tvLute = ViewBindings.findChildViewById(rootView, R.ViewIds.tvLute);
      if (tvLute == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysario;
      BoldTextView tvSysario = ViewBindings.findChildViewById(rootView, R.ViewIds.tvSysario);
      if (tvSysario == null) {
        break missingId;
      }

      id = R.ViewIds.tvOvulation;
      BoldTextView tvOvulation = ViewBindings.findChildViewById(rootView, R.ViewIds.tvOvulation);
      if (tvOvulation == null) {
        break missingId;
      }

      id = R.ViewIds.viewArticle;
      ArticlesView viewArticle = ViewBindings.findChildViewById(rootView, R.ViewIds.viewArticle);
      if (viewArticle == null) {
        break missingId;
      }

      id = R.ViewIds.viewLine;
      // Because the variable is a View, this check only requires that something with the id
      // exists.
      View viewLine = ViewBindings.findChildViewById(rootView, R.ViewIds.viewLine);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups pass, so a missing child is reported
      // before a wrong root type.
      return new ActivitySysarioCycleStudyBinding((ConstraintLayout) rootView, ivBack, llBar,
          viewArticle, viewLine);
    }
    // If ivLute and viewLine are both absent, the walk stops at ivLute, the third lookup, and only
    // its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
