/*
 * Wraps the activity_weight_report layout. inflate builds the view tree and passes its root to
 * bind, which looks up 21 child views by ID in a fixed order. Only when every one of them is found
 * does bind pass fifteen of them, plus the root, to the constructor, which stores them in final
 * fields so callers never repeat the lookups. The first missing child stops the lookups and is
 * reported by name, so no binding is ever returned with a gap.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.weight.view.WeightBmiAssemblyView;
import com.health.luna.ui.weight.view.WeightHistoryView;
import com.health.luna.ui.weight.widget.WeightLineChartView;
import com.ui.basers.widget.BoldTextView;

/**
 * Holds one reference per kept view. Each field is set once by the constructor, and bind calls the
 * constructor only after all of its lookups succeed, so no field of a binding returned by bind is
 * null.
 */
public final class ActivityWeightReportBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts whatever view it is given to ConstraintLayout, so binding a
   * root of any other type throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final WeightBmiAssemblyView bmiView;

  @NonNull
  public final ConstraintLayout clReminder;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llyAdd;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final WeightHistoryView rvWeightHistory;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvSetRemnider;

  @NonNull
  public final TextView tvWeightDiff;

  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewMask2;

  @NonNull
  public final WeightLineChartView weightLineChar;

  /**
   * Stores the references exactly as given and checks none of them itself. The non-null guarantee
   * therefore rests on bind, or on any caller that builds a binding directly.
   */
  public ActivityWeightReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerAd, @NonNull WeightBmiAssemblyView bmiView,
      @NonNull ConstraintLayout clReminder, @NonNull AppCompatImageView ivArrow,
      @NonNull View line,
      @NonNull LinearLayoutCompat llyAdd, @NonNull NestedScrollView nsvContent,
      @NonNull WeightHistoryView rvWeightHistory, @NonNull SwitchCompat switchView,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvSetRemnider,
      @NonNull TextView tvWeightDiff, @NonNull View viewMask, @NonNull View viewMask2,
      @NonNull WeightLineChartView weightLineChar) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.bmiView = bmiView;
    this.clReminder = clReminder;
    this.ivArrow = ivArrow;
    this.line = line;
    this.llyAdd = llyAdd;
    this.nsvContent = nsvContent;
    this.rvWeightHistory = rvWeightHistory;
    this.switchView = switchView;
    this.tvMore = tvMore;
    this.tvSetRemnider = tvSetRemnider;
    this.tvWeightDiff = tvWeightDiff;
    this.viewMask = viewMask;
    this.viewMask2 = viewMask2;
    this.weightLineChar = weightLineChar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent still supplies layout
    // params for the root, and bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_weight_report, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any child is missing, bind throws here, after the root was already added to parent when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ActivityWeightReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block works as a forward jump. Every failed lookup breaks out with id still
    // holding the ID it just searched for, and only a full pass reaches the return inside the
    // block.
    missingId: {
      id = R.ViewIds.bannerAd;
      // findChildViewById searches the views below rootView and returns null when no descendant
      // has the ID.
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.ViewIds.bmiView;
      WeightBmiAssemblyView bmiView = ViewBindings.findChildViewById(rootView, id);
      if (bmiView == null) {
        break missingId;
      }

      id = R.ViewIds.clReminder;
      ConstraintLayout clReminder = ViewBindings.findChildViewById(rootView, id);
      if (clReminder == null) {
        break missingId;
      }

      // clWeight and clWeightHistory are looked up like the kept views but are not passed to the
      // constructor. The layout must still contain them, or bind fails.
      id = R.ViewIds.clWeight;
      ConstraintLayout clWeight = ViewBindings.findChildViewById(rootView, id);
      if (clWeight == null) {
        break missingId;
      }

      id = R.ViewIds.clWeightHistory;
      ConstraintLayout clWeightHistory = ViewBindings.findChildViewById(rootView, id);
      if (clWeightHistory == null) {
        break missingId;
      }

      id = R.ViewIds.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // This ID comes from another package's R class rather than R.ViewIds. The lookup only
      // compares its integer value.
      id = sg.bigo.ads.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.llyAdd;
      LinearLayoutCompat llyAdd = ViewBindings.findChildViewById(rootView, id);
      if (llyAdd == null) {
        break missingId;
      }

      id = R.ViewIds.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.ViewIds.rvWeightHistory;
      WeightHistoryView rvWeightHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvWeightHistory == null) {
        break missingId;
      }

      id = R.ViewIds.switchView;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // tvAdd, and below it tvName, tvWeightLastTime and tvWeightRecord, are likewise required to
      // exist but are not kept.
      id = R.ViewIds.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.ViewIds.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvSetRemnider;
      AppCompatTextView tvSetRemnider = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRemnider == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeightDiff;
      TextView tvWeightDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDiff == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeightLastTime;
      TextView tvWeightLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightLastTime == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeightRecord;
      TextView tvWeightRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightRecord == null) {
        break missingId;
      }

      id = R.ViewIds.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.ViewIds.viewMask2;
      View viewMask2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMask2 == null) {
        break missingId;
      }

      id = R.ViewIds.weightLineChar;
      WeightLineChartView weightLineChar = ViewBindings.findChildViewById(rootView, id);
      if (weightLineChar == null) {
        break missingId;
      }

      // The fifteen found views go to the constructor in its parameter order. The root cast
      // succeeds only for a ConstraintLayout.
      return new ActivityWeightReportBinding((ConstraintLayout) rootView, bannerAd, bmiView,
          clReminder, ivArrow, line, llyAdd, nsvContent, rvWeightHistory, switchView, tvMore,
          tvSetRemnider, tvWeightDiff, viewMask, viewMask2, weightLineChar);
    }
    // Reached only through a break. For example, if bannerAd is found but bmiView is not, id still
    // holds the bmiView ID. getResourceName turns it into a package:type/name string for the
    // message, and itself throws Resources.NotFoundException for an ID these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
