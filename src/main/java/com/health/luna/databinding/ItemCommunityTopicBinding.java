/*
 * Binds the item_community_topic layout and keeps only its FrameLayout root as a field. bind
 * requires a tvTagName child to exist; if it is absent, bind throws a NullPointerException naming
 * that id, and tvTagName is not stored.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemCommunityTopicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemCommunityTopicBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_community_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityTopicBinding bind(@NonNull View rootView) {
    // The required child must exist; otherwise it is reported by its resource name.
    int id;
    // The cast to FrameLayout happens only after tvTagName is found, so a missing tvTagName is
    // reported before a wrong root type could be.
    missingId: {
      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The root type is checked only here; a non-FrameLayout root throws ClassCastException even
      // though tvTagName was found.
      return new ItemCommunityTopicBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
