/*
 * Connects the activity_video_media_list layout to typed fields for its root, a back image, a
 * RecyclerView, a BoldTextView title and an EmptyView. This is the same set of ids in the same
 * order as the activity_video_list binding, but inflated from a different layout. inflate creates
 * the tree and passes it to bind. bind either returns an instance with all five fields set or
 * throws for the first absent id.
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

public final class ActivityVideoMediaListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final EmptyView viewEmpty;

  public ActivityVideoMediaListBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvData,
      @NonNull BoldTextView tvTitle, @NonNull EmptyView viewEmpty) {
    this.root = root;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind always receives the layout's own root. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_video_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMediaListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The four lookups stop at the first null and break to the throw below. For example, a layout
    // lacking only viewEmpty passes three lookups, then reports the viewEmpty id.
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

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The unchecked cast assumes the top view of this layout is a ConstraintLayout. That is done
      // only once all children are found.
      return new ActivityVideoMediaListBinding((ConstraintLayout) rootView, ivBack, rvData, tvTitle,
          viewEmpty);
    }
    // The resource name gives a readable identifier in place of the integer id. The message is the
    // literal prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
