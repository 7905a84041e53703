/*
 * Wraps a layout's inflated view tree in typed references so callers reach its two cycle rows,
 * count list, guide bar and divider lines without repeated lookups. Both inflate overloads funnel
 * into bind. bind looks up each required id beneath the root in a fixed order, stops at the first
 * absent one and throws an exception naming it. Only when every lookup succeeds does it call the
 * constructor, which stores the references unchanged. Several views are required by bind but kept
 * in no field, so the layout must contain more ids than the binding exposes. getRoot hands back
 * the same ConstraintLayout that bind received.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.weight.line.DashedLine;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * Typed references to the views of R.layout.layout_sysario_analyze_top. Every field is non-null
 * because bind throws before construction if any required id is absent.
 */
public final class LayoutSysarioAnalyzeTopBinding implements ViewBinding {

  /**
   * Top-level view of the layout. bind casts rootView to ConstraintLayout, so the layout's root
   * element must be one or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group: setting its visibility or elevation applies to every view it
   * references, so one call shows or hides a set of views together.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final DashedLine lineEnd;

  @NonNull
  public final DashedLine lineStart;

  /**
   * The binding attaches no adapter, so callers must supply one before this list shows items.
   */
  @NonNull
  public final RecyclerView rvCount;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final BoldTextView tvCountTitle;

  @NonNull
  public final BoldTextView tvCycle1;

  @NonNull
  public final ThinTextView tvCycle1CycleDay;

  @NonNull
  public final ThinTextView tvCycle1CycleState;

  @NonNull
  public final ThinTextView tvCycle1SysarioDay;

  @NonNull
  public final ThinTextView tvCycle1SysarioState;

  @NonNull
  public final ThinTextView tvCycle1Time;

  @NonNull
  public final BoldTextView tvCycle2;

  @NonNull
  public final ThinTextView tvCycle2CycleDay;

  @NonNull
  public final ThinTextView tvCycle2CycleState;

  @NonNull
  public final ThinTextView tvCycle2SysarioDay;

  @NonNull
  public final ThinTextView tvCycle2SysarioState;

  @NonNull
  public final ThinTextView tvCycle2Time;

  @NonNull
  public final BoldTextView tvEdit;

  @NonNull
  public final BoldTextView tvSysarioCycleDesc;

  @NonNull
  public final BoldTextView tvRange;

  @NonNull
  public final BoldTextView tvRecommend;

  @NonNull
  public final ThinTextView tvSeeNow;

  @NonNull
  public final View viewCountBottom;

  @NonNull
  public final LinearLayoutCompat viewGuide;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  public LayoutSysarioAnalyzeTopBinding(@NonNull ConstraintLayout root, @NonNull Group groupFirst,
      @NonNull Group groupSecond, @NonNull DashedLine lineEnd, @NonNull DashedLine lineStart,
      @NonNull RecyclerView rvCount, @NonNull TextView tvAll, @NonNull BoldTextView tvCountTitle,
      @NonNull BoldTextView tvCycle1, @NonNull ThinTextView tvCycle1CycleDay,
      @NonNull ThinTextView tvCycle1CycleState, @NonNull ThinTextView tvCycle1SysarioDay,
      @NonNull ThinTextView tvCycle1SysarioState, @NonNull ThinTextView tvCycle1Time,
      @NonNull BoldTextView tvCycle2, @NonNull ThinTextView tvCycle2CycleDay,
      @NonNull ThinTextView tvCycle2CycleState, @NonNull ThinTextView tvCycle2SysarioDay,
      @NonNull ThinTextView tvCycle2SysarioState, @NonNull ThinTextView tvCycle2Time,
      @NonNull BoldTextView tvEdit, @NonNull BoldTextView tvSysarioCycleDesc,
      @NonNull BoldTextView tvRange, @NonNull BoldTextView tvRecommend,
      @NonNull ThinTextView tvSeeNow, @NonNull View viewCountBottom,
      @NonNull LinearLayoutCompat viewGuide, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.root = root;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.rvCount = rvCount;
    this.tvAll = tvAll;
    this.tvCountTitle = tvCountTitle;
    this.tvCycle1 = tvCycle1;
    this.tvCycle1CycleDay = tvCycle1CycleDay;
    this.tvCycle1CycleState = tvCycle1CycleState;
    this.tvCycle1SysarioDay = tvCycle1SysarioDay;
    this.tvCycle1SysarioState = tvCycle1SysarioState;
    this.tvCycle1Time = tvCycle1Time;
    this.tvCycle2 = tvCycle2;
    this.tvCycle2CycleDay = tvCycle2CycleDay;
    this.tvCycle2CycleState = tvCycle2CycleState;
    this.tvCycle2SysarioDay = tvCycle2SysarioDay;
    this.tvCycle2SysarioState = tvCycle2SysarioState;
    this.tvCycle2Time = tvCycle2Time;
    this.tvEdit = tvEdit;
    this.tvSysarioCycleDesc = tvSysarioCycleDesc;
    this.tvRange = tvRange;
    this.tvRecommend = tvRecommend;
    this.tvSeeNow = tvSeeNow;
    this.viewCountBottom = viewCountBottom;
    this.viewGuide = viewGuide;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Returns the object given to the constructor as root. Through bind, that is the view bind was
   * called with, so this is the view to place in a window or parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment. With no parent to build LayoutParams from, the
   * root's own layout_ attributes are dropped, and the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static LayoutSysarioAnalyzeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly and would throw NullPointerException on null.
   */
  @NonNull
  public static LayoutSysarioAnalyzeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent. A
    // non-null parent still supplies LayoutParams for that root, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_sysario_analyze_top, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, but bind searches only below root, so this order does
      // not change which views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSysarioAnalyzeTopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still set to the
    // failing view, while a full pass returns from inside and never reaches the throw. For
    // example, if tvCycle1CycleHint were absent, the thirteen earlier lookups succeed, id is left
    // at R.ViewIds.tvCycle1CycleHint, later lookups never run, and the message carries that id's
    // resource name.
    missingId: {
      id = R.ViewIds.groupFirst;
      // findChildViewById searches the descendants of rootView, not rootView itself. It yields
      // null when rootView has no children or no descendant has this id.
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.ViewIds.groupSecond;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.ViewIds.lineEnd;
      DashedLine lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.ViewIds.lineStart;
      DashedLine lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      // The four row containers must exist but are not passed to the constructor, so a layout
      // without them fails here even though the binding never exposes them.
      id = R.ViewIds.llCycle1CycleDay;
      LinearLayout llCycle1CycleDay = ViewBindings.findChildViewById(rootView, id);
      if (llCycle1CycleDay == null) {
        break missingId;
      }

      id = R.ViewIds.llCycle1SysarioDay;
      LinearLayout llCycle1SysarioDay = ViewBindings.findChildViewById(rootView, id);
      if (llCycle1SysarioDay == null) {
        break missingId;
      }

      id = R.ViewIds.llCycle2CycleDay;
      LinearLayout llCycle2CycleDay = ViewBindings.findChildViewById(rootView, id);
      if (llCycle2CycleDay == null) {
        break missingId;
      }

      id = R.ViewIds.llCycle2SysarioDay;
      LinearLayout llCycle2SysarioDay = ViewBindings.findChildViewById(rootView, id);
      if (llCycle2SysarioDay == null) {
        break missingId;
      }

      id = R.ViewIds.rvCount;
      RecyclerView rvCount = ViewBindings.findChildViewById(rootView, id);
      if (rvCount == null) {
        break missingId;
      }

      id = R.ViewIds.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.ViewIds.tvCountTitle;
      BoldTextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle1;
      BoldTextView tvCycle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle1 == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle1CycleDay;
      ThinTextView tvCycle1CycleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle1CycleDay == null) {
        break missingId;
      }

      // The hint views, like tvSysarioCycleTitle further down, are checked for presence only and
      // are kept in no field.
      id = R.ViewIds.tvCycle1CycleHint;
      ThinTextView tvCycle1CycleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle1CycleHint == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle1CycleState;
      ThinTextView tvCycle1CycleState = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle1CycleState == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle1SysarioDay;
      ThinTextView tvCycle1SysarioDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle1SysarioDay == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle1SysarioHint;
      ThinTextView tvCycle1SysarioHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle1SysarioHint == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle1SysarioState;
      ThinTextView tvCycle1SysarioState = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle1SysarioState == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle1Time;
      ThinTextView tvCycle1Time = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle1Time == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle2;
      BoldTextView tvCycle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle2 == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle2CycleDay;
      ThinTextView tvCycle2CycleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle2CycleDay == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle2CycleHint;
      ThinTextView tvCycle2CycleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle2CycleHint == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle2CycleState;
      ThinTextView tvCycle2CycleState = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle2CycleState == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle2SysarioDay;
      ThinTextView tvCycle2SysarioDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle2SysarioDay == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle2SysarioHint;
      ThinTextView tvCycle2SysarioHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle2SysarioHint == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle2SysarioState;
      ThinTextView tvCycle2SysarioState = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle2SysarioState == null) {
        break missingId;
      }

      id = R.ViewIds.tvCycle2Time;
      ThinTextView tvCycle2Time = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle2Time == null) {
        break missingId;
      }

      id = R.ViewIds.tvEdit;
      BoldTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioCycleDesc;
      BoldTextView tvSysarioCycleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioCycleDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioCycleTitle;
      BoldTextView tvSysarioCycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioCycleTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvRange;
      BoldTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.ViewIds.tvRecommend;
      BoldTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.ViewIds.tvSeeNow;
      ThinTextView tvSeeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeNow == null) {
        break missingId;
      }

      id = R.ViewIds.viewCountBottom;
      View viewCountBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCountBottom == null) {
        break missingId;
      }

      id = R.ViewIds.viewGuide;
      LinearLayoutCompat viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      id = R.ViewIds.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.ViewIds.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.ViewIds.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list, since many neighbouring parameters share a type and a swap would still
      // compile.
      return new LayoutSysarioAnalyzeTopBinding((ConstraintLayout) rootView, groupFirst,
          groupSecond, lineEnd, lineStart, rvCount, tvAll, tvCountTitle, tvCycle1,
          tvCycle1CycleDay, tvCycle1CycleState, tvCycle1SysarioDay, tvCycle1SysarioState,
          tvCycle1Time, tvCycle2, tvCycle2CycleDay, tvCycle2CycleState, tvCycle2SysarioDay,
          tvCycle2SysarioState, tvCycle2Time, tvEdit, tvSysarioCycleDesc, tvRange, tvRecommend,
          tvSeeNow, viewCountBottom, viewGuide, viewLine1, viewLine2, viewLine3);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a caller that does not catch it fails at bind time with this
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
