/*
 * Builds or wraps layout_main_top_sysario_normal, requires its group, record row, loading include
 * and four text views, and returns a binding with the edit-period and day-title text views. Each
 * inflate overload passes its new view to bind. bind checks the ids one by one and stops at the
 * first missing one. It binds the loading include through LayoutMainLoadingBinding.bind before any
 * text view is checked.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * Binding for layout_main_top_sysario_normal. bind requires seven ids, and editPeriodText and
 * sysarioDayTitleText are exposed as fields.
 */
public final class LayoutMainTopSysarioNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView editPeriodText;

  @NonNull
  public final TextView sysarioDayTitleText;

  /**
   * Five views arrive, but only three are assigned; the ovulation and menstruation-day text views
   * must be found through getRoot.
   */
  public LayoutMainTopSysarioNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editPeriodText, @NonNull TextView sysarioDayTitleText,
      @NonNull TextView sysarioDayOvulationText, @NonNull TextView menstruationDayText) {
    this.rootView = rootView;
    this.editPeriodText = editPeriodText;
    this.sysarioDayTitleText = sysarioDayTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopSysarioNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopSysarioNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; the view is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_top_sysario_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopSysarioNormalBinding bind(@NonNull View rootView) {
    int id;
    // Order is groupNormal, llyRecord, lySysarioNormalLoading, tvEditPeriodNormal,
    // tvSysarioDayNormalTitle, tvSysarioDayOvulation, tvMenstruationDay. If groupNormal is absent,
    // id is groupNormal at the break and none of the other six is looked up.
    missingId: {
      id = R.id.groupNormal;
      Group groupNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.llyRecord;
      LinearLayoutCompat llyRecord = ViewBindings.findChildViewById(rootView, id);
      if (llyRecord == null) {
        break missingId;
      }

      id = R.id.lySysarioNormalLoading;
      View lySysarioNormalLoading = ViewBindings.findChildViewById(rootView, id);
      if (lySysarioNormalLoading == null) {
        break missingId;
      }
      // The include's binding is built and dropped. An exception from it leaves bind at once,
      // without the missing-id message, and none of the four text views is checked.
      LayoutMainLoadingBinding.bind(lySysarioNormalLoading);

      // Field names differ from the ids: editPeriodText is tvEditPeriodNormal and
      // sysarioDayTitleText is tvSysarioDayNormalTitle.
      id = R.id.tvEditPeriodNormal;
      TextView editPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (editPeriodText == null) {
        break missingId;
      }

      id = R.id.tvSysarioDayNormalTitle;
      TextView sysarioDayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sysarioDayTitleText == null) {
        break missingId;
      }

      // This id is also required by the ovulation layout. Here it is checked and passed to the
      // constructor but not stored.
      id = R.id.tvSysarioDayOvulation;
      TextView sysarioDayOvulationText = ViewBindings.findChildViewById(rootView, id);
      if (sysarioDayOvulationText == null) {
        break missingId;
      }

      id = R.id.tvMenstruationDay;
      TextView menstruationDayText = ViewBindings.findChildViewById(rootView, id);
      if (menstruationDayText == null) {
        break missingId;
      }

      // The cast runs only once all seven ids resolve, and it throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new LayoutMainTopSysarioNormalBinding((ConstraintLayout) rootView, editPeriodText,
          sysarioDayTitleText, sysarioDayOvulationText, menstruationDayText);
    }
    // id still holds the view that was not found, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
