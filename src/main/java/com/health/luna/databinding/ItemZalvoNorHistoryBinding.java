/*
 * Binds a history list row inflated from the item_ai_analyst_history layout. Its LinearLayout root
 * holds delete and next icons, a spacer, a date and a content text. bind looks up each id in order
 * and returns a binding over the root, or throws naming the first absent view.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * @noinspection ALL
 */
public final class ItemZalvoNorHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemZalvoNorHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZalvoNorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZalvoNorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the explicit addView below attaches afterward, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ai_analyst_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZalvoNorHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHistoryDelete;
      AppCompatImageView ivHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDelete == null) {
        break missingId;
      }

      id = R.id.ivHistoryNext;
      AppCompatImageView ivHistoryNext = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryNext == null) {
        break missingId;
      }

      // The LinearLayout cast sits between lookups. Missing icons are reported as missing ids, but
      // a wrong root type is caught before space, tvDate or tvHistoryContent are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.space;
      // The typed assignment requires the view to be androidx.legacy.widget.Space, not the
      // platform Space class, or it throws ClassCastException.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHistoryContent;
      AppCompatTextView tvHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryContent == null) {
        break missingId;
      }

      return new ItemZalvoNorHistoryBinding(root);
    }
    // id is whichever lookup failed first, for example tvDate when the icons and spacer exist but
    // the date text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
