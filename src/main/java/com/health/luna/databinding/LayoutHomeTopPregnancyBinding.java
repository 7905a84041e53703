/*
 * Binds the pregnancy home header. inflate builds R.layout.layout_home_top_pregnancy, and bind
 * resolves each required child by id in a fixed order, then hands the views to the constructor,
 * which stores them in final fields. Two ViewStub fields give the caller slots for a loading view
 * and a network-error view that can be inflated on demand. Any missing id stops binding with a
 * NullPointerException naming that id, so a mismatch between the layout and this class shows up as
 * soon as the header is created.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomePregnancyDailyTipAssemblyView;
import com.ui.basers.widget.BoldTextView;

/**
 * All view fields are final and set only by the constructor, so one instance stays tied to one
 * inflated tree.
 */
public final class LayoutHomeTopPregnancyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPregnancyInfo;

  @NonNull
  public final AppCompatImageView ivArticle;

  @NonNull
  public final AppCompatImageView ivBaby;

  @NonNull
  public final AppCompatImageView ivNextDate;

  @NonNull
  public final AppCompatImageView ivPreDate;

  @NonNull
  public final AppCompatImageView ivTodayLocation;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final BoldTextView tvDate;

  @NonNull
  public final BoldTextView tvDetails;

  @NonNull
  public final BoldTextView tvWeeks;

  /**
   * vsLoading and vsNetError reference stubs. Inflating one removes it from the hierarchy while
   * the field keeps pointing at the detached stub, so use the view returned by ViewStub.inflate.
   */
  @NonNull
  public final ViewStub vsLoading;

  @NonNull
  public final ViewStub vsNetError;

  /**
   * No null checks run here; bind passes in only views it has already found.
   */
  public LayoutHomeTopPregnancyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPregnancyInfo, @NonNull AppCompatImageView ivArticle,
      @NonNull AppCompatImageView ivBaby, @NonNull AppCompatImageView ivNextDate,
      @NonNull AppCompatImageView ivPreDate, @NonNull AppCompatImageView ivTodayLocation,
      @NonNull TextView tvCalendar, @NonNull BoldTextView tvDate, @NonNull BoldTextView tvDetails,
      @NonNull BoldTextView tvWeeks, @NonNull ViewStub vsLoading, @NonNull ViewStub vsNetError) {
    this.rootView = rootView;
    this.clPregnancyInfo = clPregnancyInfo;
    this.ivArticle = ivArticle;
    this.ivBaby = ivBaby;
    this.ivNextDate = ivNextDate;
    this.ivPreDate = ivPreDate;
    this.ivTodayLocation = ivTodayLocation;
    this.tvCalendar = tvCalendar;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvWeeks = tvWeeks;
    this.vsLoading = vsLoading;
    this.vsNetError = vsNetError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopPregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root loses its XML layout_ attributes, leaving the caller to
    // set layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which bind
    // needs, and not the parent.
    View root = inflater.inflate(R.layout.layout_home_top_pregnancy, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopPregnancyBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, the break skips the constructor and lands on the throw; at that point id
    // still holds the failing id.
    missingId: {
      id = R.id.clPregnancyInfo;
      // The search looks only below the root; a root that is not a ViewGroup yields null, so the
      // very first lookup would fail.
      ConstraintLayout clPregnancyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPregnancyInfo == null) {
        break missingId;
      }

      id = R.id.ivArticle;
      AppCompatImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.ivBaby;
      AppCompatImageView ivBaby = ViewBindings.findChildViewById(rootView, id);
      if (ivBaby == null) {
        break missingId;
      }

      id = R.id.ivNextDate;
      AppCompatImageView ivNextDate = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDate == null) {
        break missingId;
      }

      id = R.id.ivPreDate;
      AppCompatImageView ivPreDate = ViewBindings.findChildViewById(rootView, id);
      if (ivPreDate == null) {
        break missingId;
      }

      id = R.id.ivTodayLocation;
      AppCompatImageView ivTodayLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayLocation == null) {
        break missingId;
      }

      // Order matters only for reporting: if both pregnancyDailyTip and tvWeeks were missing, the
      // error names pregnancyDailyTip because its check runs first.
      id = R.id.pregnancyDailyTip;
      HomePregnancyDailyTipAssemblyView pregnancyDailyTip = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyDailyTip == null) {
        break missingId;
      }

      id = R.id.tvCalendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      BoldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      BoldTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      AppCompatTextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tvWeeks;
      BoldTextView tvWeeks = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeks == null) {
        break missingId;
      }

      id = R.id.vsLoading;
      ViewStub vsLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsLoading == null) {
        break missingId;
      }

      id = R.id.vsNetError;
      ViewStub vsNetError = ViewBindings.findChildViewById(rootView, id);
      if (vsNetError == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is another type.
      return new LayoutHomeTopPregnancyBinding((ConstraintLayout) rootView, clPregnancyInfo,
          ivArticle, ivBaby, ivNextDate, ivPreDate, ivTodayLocation, tvCalendar, tvDate, tvDetails,
          tvWeeks, vsLoading, vsNetError);
    }
    // For a missing vsNetError, getResourceName gives a string ending in id/vsNetError, which is
    // appended to the fixed message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
