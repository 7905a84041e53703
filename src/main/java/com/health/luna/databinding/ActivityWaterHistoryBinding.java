/*
 * Connects the activity_water_history layout to typed fields for its root, a back image, a
 * RecyclerView, a BoldTextView save control and an EmptyView. inflate builds the tree and
 * delegates to bind, which resolves each child by id in order. bind returns an instance only when
 * all four children exist. Unlike the bindings above, it casts the root before any lookup.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.EmptyView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityWaterHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final EmptyView viewEmpty;

  public ActivityWaterHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvData,
      @NonNull BoldTextView tvSave, @NonNull EmptyView viewEmpty) {
    this.root = root;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.tvSave = tvSave;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWaterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_water_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterHistoryBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a ConstraintLayout fails with a ClassCastException
    // before any child is checked, even if children are also missing.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the throw, and id then holds the failed view's id. For example,
    // if tv_save and view_empty were both missing, tv_save would be the one named.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // This layout uses view_empty as its id, while the list layouts look up viewEmpty. Renaming
      // either id in its XML means changing the matching line in the binding too.
      id = R.id.view_empty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new ActivityWaterHistoryBinding(rootLayout, ivBack, rvData, tvSave, viewEmpty);
    }
    // The resource name replaces the integer id in the exception text, which keeps the failure
    // traceable to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
