/*
 * Binds the item_preview_img layout. inflate builds the view tree and passes it to bind, which
 * checks that a photoView child exists before it wraps the root as a ConstraintLayout. The binding
 * exposes only the root, and a missing photoView ends in a NullPointerException that names that
 * ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.utils.photoview.PhotoView;

public final class ItemPreviewImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPreviewImgBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, but a non-null parent still
    // supplies layout params. addView does the attaching instead, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_preview_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewImgBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break reaches the throw below, with id still holding
    // R.id.photoView.
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, R.id.photoView);
      if (photoView == null) {
        break missingId;
      }

      return new ItemPreviewImgBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
