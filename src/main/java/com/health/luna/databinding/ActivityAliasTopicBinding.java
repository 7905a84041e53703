/*
 * Binds the views of the activity_alias_topic layout. inflate builds the tree and passes its root
 * to bind. bind casts the root to ConstraintLayout first, then requires five children in a fixed
 * order before building the binding. A missing child ends the lookup at the first gap and becomes
 * a NullPointerException naming that id.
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

public final class ActivityAliasTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from iv_back; collectIcon comes from iv_collect and dataList from rv_data.
   */
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView collectIcon;

  @NonNull
  public final RecyclerView dataList;

  /**
   * Holds the child with id view_bg.
   */
  @NonNull
  public final View view;

  @NonNull
  public final EmptyView viewEmpty;

  public ActivityAliasTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView collectIcon,
      @NonNull RecyclerView dataList, @NonNull View view,
      @NonNull EmptyView viewEmpty) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.collectIcon = collectIcon;
    this.dataList = dataList;
    this.view = view;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliasTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliasTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attachment happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alias_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliasTopicBinding bind(@NonNull View rootView) {
    // Because the cast comes before any lookup, a root that is not a ConstraintLayout fails with
    // ClassCastException even when all children exist.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Leaves the block at the first required child that is missing, with its id in id.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_empty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new ActivityAliasTopicBinding(rootLayout, backIcon, collectIcon,
          dataList, view, viewEmpty);
    }
    // Reached only by a break. id is the first missing one in the order iv_back, iv_collect,
    // rv_data, view_bg, view_empty, turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
