/*
 * Resolves the views of the home screen's top bubble layout from a root the caller has already
 * inflated, and wraps that root in a binding object. The static bind method builds the object. It
 * looks up each required child id in a fixed order and binds the pregnancy tip child as a nested
 * binding. Only then does it call the constructor, and callers read the root back through getRoot.
 * If any required child is absent, no binding is created and the call throws an exception naming
 * the first id that was not found.
 */
package com.health.luna.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.haibin.calendarview.CalendarHView;
import com.haibin.calendarview.CalendarLayout;
import com.health.luna.ui.main.home.widget.GestureImageView;
import com.health.luna.ui.main.home.widget.WhirlLineView;

public final class LayoutHomeBubbleTopBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot; it is kept as a plain View, so no cast
   * is applied to it.
   */
  @NonNull
  public final View rootView;

  /**
   * Called from bind only after every required child has been found, so all arguments are non-null
   * when it runs.
   */
  public LayoutHomeBubbleTopBinding(@NonNull View rootView, @NonNull GestureImageView ivHeart,
      @NonNull LayoutMainTopPregnancyTipBinding vsPregnancyTip,
      @NonNull CalendarHView weekView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBubbleTopBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block skips the return at its end and falls through to the
    // exception below; the block can only be left normally through that return.
    missingId: {
      id = R.ViewIds.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.ivHeart;
      GestureImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.ViewIds.llyMonth;
      LinearLayoutCompat llyMonth = ViewBindings.findChildViewById(rootView, id);
      if (llyMonth == null) {
        break missingId;
      }

      id = R.ViewIds.llyTop;
      LinearLayoutCompat llyTop = ViewBindings.findChildViewById(rootView, id);
      if (llyTop == null) {
        break missingId;
      }

      id = R.ViewIds.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The ViewStub children only have to be present for bind to succeed; they are located here
      // but not inflated.
      id = R.ViewIds.vsCurrentCycle;
      ViewStub vsCurrentCycle = ViewBindings.findChildViewById(rootView, id);
      if (vsCurrentCycle == null) {
        break missingId;
      }

      id = R.ViewIds.vsEmpty;
      ViewStub vsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vsEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.vsLoading;
      ViewStub vsLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsLoading == null) {
        break missingId;
      }

      id = R.ViewIds.vsLottieHeart;
      ViewStub vsLottieHeart = ViewBindings.findChildViewById(rootView, id);
      if (vsLottieHeart == null) {
        break missingId;
      }

      id = R.ViewIds.vsSysarioCycle;
      ViewStub vsSysarioCycle = ViewBindings.findChildViewById(rootView, id);
      if (vsSysarioCycle == null) {
        break missingId;
      }

      id = R.ViewIds.vsSysarioDelay;
      ViewStub vsSysarioDelay = ViewBindings.findChildViewById(rootView, id);
      if (vsSysarioDelay == null) {
        break missingId;
      }

      id = R.ViewIds.vsSysarioDelayToday;
      ViewStub vsSysarioDelayToday = ViewBindings.findChildViewById(rootView, id);
      if (vsSysarioDelayToday == null) {
        break missingId;
      }

      id = R.ViewIds.vsSysarioLoading;
      ViewStub vsSysarioLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsSysarioLoading == null) {
        break missingId;
      }

      id = R.ViewIds.vsSysarioNormal;
      ViewStub vsSysarioNormal = ViewBindings.findChildViewById(rootView, id);
      if (vsSysarioNormal == null) {
        break missingId;
      }

      id = R.ViewIds.vsSysarioOvulation;
      ViewStub vsSysarioOvulation = ViewBindings.findChildViewById(rootView, id);
      if (vsSysarioOvulation == null) {
        break missingId;
      }

      id = R.ViewIds.vsSysarioRecorded;
      ViewStub vsSysarioRecorded = ViewBindings.findChildViewById(rootView, id);
      if (vsSysarioRecorded == null) {
        break missingId;
      }

      id = R.ViewIds.vsPregnancy;
      ViewStub vsPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (vsPregnancy == null) {
        break missingId;
      }

      id = R.ViewIds.vsPregnancyTip;
      // The pregnancy tip child is fetched as a plain View because it is wrapped by its own
      // binding class rather than held as a widget.
      View vsPregnancyTip = ViewBindings.findChildViewById(rootView, id);
      if (vsPregnancyTip == null) {
        break missingId;
      }
      // If this nested bind throws, the exception propagates out of this method and this binding
      // is never constructed.
      LayoutMainTopPregnancyTipBinding binding_vsPregnancyTip = LayoutMainTopPregnancyTipBinding.bind(vsPregnancyTip);

      id = R.ViewIds.vsPreparePregnancy;
      ViewStub vsPreparePregnancy = ViewBindings.findChildViewById(rootView, id);
      if (vsPreparePregnancy == null) {
        break missingId;
      }

      // Because the lookups run in a fixed sequence, when several ids are absent only the first
      // one in this order is reported.
      id = R.ViewIds.weekView;
      CalendarHView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      id = R.ViewIds.whirlLine;
      WhirlLineView whirlLine = ViewBindings.findChildViewById(rootView, id);
      if (whirlLine == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups and the nested bind have succeeded.
      return new LayoutHomeBubbleTopBinding(rootView, ivHeart, binding_vsPregnancyTip,
          weekView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, keeping its NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
