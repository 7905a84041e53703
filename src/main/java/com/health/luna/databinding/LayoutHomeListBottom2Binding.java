/*
 * Binds the small list footer layout, whose root is a LinearLayoutCompat holding a single more
 * text view. The inflate methods inflate the layout and pass its root to bind. bind looks up the
 * one required child and, if it is absent, throws with that child's resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutHomeListBottom2Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView moreText;

  public LayoutHomeListBottom2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView moreText) {
    this.rootView = rootView;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeListBottom2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeListBottom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when attachToParent is true it
    // must be non-null, because the root is added to it on the next lines.
    View root = inflater.inflate(R.layout.layout_home_list_bottom2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeListBottom2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tvMore;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; a root of any other type throws a
      // ClassCastException.
      return new LayoutHomeListBottom2Binding((LinearLayoutCompat) rootView, moreText);
    }
    // With only one lookup, reaching this line always means R.ViewIds.tvMore was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
