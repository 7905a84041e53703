/*
 * Binds the language selection layout: a RecyclerView list, a confirm text and a back icon on a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which checks the three
 * children in order and wraps them.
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
import com.ui.basers.widget.BoldTextView;

public final class ActivityLanSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerLan;

  @NonNull
  public final BoldTextView tvConfirm;

  public ActivityLanSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerLan,
      @NonNull BoldTextView tvConfirm) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerLan = recyclerLan;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; addView does that only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lan_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanSelectBinding bind(@NonNull View rootView) {
    // Every view below is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_lan;
      // A view with this ID that is not a RecyclerView fails with ClassCastException at this
      // assignment instead of reaching the missing-view path.
      RecyclerView recyclerLan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLan == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityLanSelectBinding((ConstraintLayout) rootView, ivBack, recyclerLan,
          tvConfirm);
    }
    // If only tv_confirm is missing, the two earlier lookups pass and id holds tv_confirm, which
    // the message reports by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
