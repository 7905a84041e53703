/*
 * Binds the source info layout's views to typed fields but offers only bind, so the caller must
 * inflate or obtain the root view itself.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutSourceInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView sourceText;

  public LayoutSourceInfoBinding(@NonNull View rootView, @NonNull AppCompatTextView sourceText) {
    this.rootView = rootView;
    this.sourceText = sourceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSourceInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv1 must exist for bind to succeed but is not stored. The error names whichever ID was
      // tried last.
      id = R.ViewIds.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_source;
      AppCompatTextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any root type is accepted.
      return new LayoutSourceInfoBinding(rootView, sourceText);
    }
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
