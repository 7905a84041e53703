/*
 * Binds the item_read_pay_money layout with the same steps and the same set of ids as the pay-ad
 * binding: three book views each wrapped in an ItemPayBookBinding, included top and bottom views,
 * three LinearLayouts, a ContentTextView and a gradient view. The walk runs in a fixed order,
 * stops at the first absent id, and throws with that id's name. On success the RelativeLayout root
 * and eight child references are passed to the constructor and exposed as final fields.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.ViewIds;
import com.health.luna.business.book.read.ui.ContentTextView;

/**
 * Holds direct references to the children bind found, so code that fills the pay screen can use
 * them without searching the view tree again.
 */
public final class ItemReadPayMoneyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding built from the icBook1 view; the next two fields come from icBook2 and icBook3 in that
   * order.
   */
  @NonNull
  public final ItemPayBookBinding book1Binding;

  @NonNull
  public final ItemPayBookBinding book2Binding;

  @NonNull
  public final ItemPayBookBinding book3Binding;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final ContentTextView tvContent;

  /**
   * Declared as View, so callers must cast it if they need a more specific type.
   */
  @NonNull
  public final View viewGradient;

  /**
   * Takes every view as given with no checks; bind is what ensures they exist under one root.
   */
  public ItemReadPayMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemPayBookBinding book1Binding, @NonNull ItemPayBookBinding book2Binding,
      @NonNull ItemPayBookBinding book3Binding, @NonNull LinearLayout panelLayout,
      @NonNull LinearLayout payLayout, @NonNull LinearLayout recommendLayout,
      @NonNull ContentTextView tvContent, @NonNull View viewGradient) {
    this.rootView = rootView;
    this.book1Binding = book1Binding;
    this.book2Binding = book2Binding;
    this.book3Binding = book3Binding;
    this.panelLayout = panelLayout;
    this.payLayout = payLayout;
    this.recommendLayout = recommendLayout;
    this.tvContent = tvContent;
    this.viewGradient = viewGradient;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadPayMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadPayMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root; attaching, when asked, is
    // done by hand afterwards.
    View root = inflater.inflate(R.layout.item_read_pay_money, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadPayMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.icBook1;
      View icBook1 = ViewBindings.findChildViewById(rootView, id);
      if (icBook1 == null) {
        break missingId;
      }
      // Wrapping happens immediately, before icBook2 is looked up, so a failure inside the nested
      // bind is raised ahead of any later missing id.
      ItemPayBookBinding book1Binding = ItemPayBookBinding.bind(icBook1);

      id = ViewIds.icBook2;
      View icBook2 = ViewBindings.findChildViewById(rootView, id);
      if (icBook2 == null) {
        break missingId;
      }
      ItemPayBookBinding book2Binding = ItemPayBookBinding.bind(icBook2);

      id = ViewIds.icBook3;
      View icBook3 = ViewBindings.findChildViewById(rootView, id);
      if (icBook3 == null) {
        break missingId;
      }
      ItemPayBookBinding book3Binding = ItemPayBookBinding.bind(icBook3);

      id = ViewIds.icBottom;
      View icBottom = ViewBindings.findChildViewById(rootView, id);
      if (icBottom == null) {
        break missingId;
      }
      // Only the call matters here: its binding is dropped, and icTop below is handled the same
      // way.
      ViewReadBottomBinding.bind(icBottom);

      id = ViewIds.icTop;
      View icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }
      ViewReadTopBinding.bind(icTop);

      id = ViewIds.llPanel;
      LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = ViewIds.llPay;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = ViewIds.llRecommend;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      // The RelativeLayout cast is deferred until all lookups pass; a root of another type then
      // fails with ClassCastException.
      return new ItemReadPayMoneyBinding((RelativeLayout) rootView, book1Binding, book2Binding,
          book3Binding, panelLayout, payLayout, recommendLayout, tvContent, viewGradient);
    }
    // The name is looked up only on failure, so successful binds do no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
