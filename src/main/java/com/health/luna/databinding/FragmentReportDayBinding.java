/*
 * Binds the fragment_report_day layout, a ConstraintLayout root holding two included layouts, an
 * image view, a NestedScrollView, a day label, a ViewPager2 and a SleepReportWeekView. Each
 * include is found as a plain View by id and then passed to the bind method of its own binding
 * class. The outer binding therefore holds child bindings for those parts, not raw views. bind
 * stops at the first missing id and throws with that id's resource name, and both inflate methods
 * go through it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.view.SleepReportWeekView;

public final class FragmentReportDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutReportFirstEmptyBinding firstEmptyBinding;

  @NonNull
  public final LayoutReportTopBinding topBinding;

  @NonNull
  public final AppCompatImageView ivSelectDate;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ViewPager2 reportPager;

  @NonNull
  public final SleepReportWeekView weekView;

  public FragmentReportDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReportFirstEmptyBinding firstEmptyBinding,
      @NonNull LayoutReportTopBinding topBinding, @NonNull AppCompatImageView ivSelectDate,
      @NonNull NestedScrollView contentScrollView, @NonNull TextView tvDay,
      @NonNull ViewPager2 reportPager, @NonNull SleepReportWeekView weekView) {
    this.rootView = rootView;
    this.firstEmptyBinding = firstEmptyBinding;
    this.topBinding = topBinding;
    this.ivSelectDate = ivSelectDate;
    this.contentScrollView = contentScrollView;
    this.tvDay = tvDay;
    this.reportPager = reportPager;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment is a separate step, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error message can name the missing view.
    int id;
    // Each failed check breaks out with id set to the view that is missing. Because the checks run
    // top to bottom, a layout lacking both includeTop and tvDay reports includeTop.
    missingId: {
      id = R.id.includeFirstEmpty;
      // The include is looked up as a plain View because the structure inside it belongs to its
      // own binding class.
      View includeFirstEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeFirstEmpty == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so an exception it throws leaves this method
      // directly rather than through the missing-id message below.
      LayoutReportFirstEmptyBinding firstEmptyBinding = LayoutReportFirstEmptyBinding.bind(includeFirstEmpty);

      id = R.id.includeTop;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // Same pattern as the first include; the two nested bindings are created in layout order
      // before the plain views are checked.
      LayoutReportTopBinding topBinding = LayoutReportTopBinding.bind(includeTop);

      id = R.id.ivSelectDate;
      AppCompatImageView ivSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDate == null) {
        break missingId;
      }

      // The ids nsvContent and vpReportPart fill the fields contentScrollView and reportPager.
      id = R.id.nsvContent;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.vpReportPart;
      ViewPager2 reportPager = ViewBindings.findChildViewById(rootView, id);
      if (reportPager == null) {
        break missingId;
      }

      id = R.id.week_view;
      // The id week_view must resolve to a SleepReportWeekView; any other view type under this id
      // gives a ClassCastException.
      SleepReportWeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentReportDayBinding((ConstraintLayout) rootView, firstEmptyBinding,
          topBinding, ivSelectDate, contentScrollView, tvDay, reportPager, weekView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first id that failed, as stored in id when the
    // block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
