/*
 * Binds the activity_native_open_ad layout to a LinearLayout and a FrameLayout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up ll_open and then
 * rl_ad. It throws an exception naming the first id that is absent, so a returned binding holds
 * both views non-null.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityNativeOpenAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout openContainer;

  @NonNull
  public final FrameLayout adFrame;

  public ActivityNativeOpenAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout openContainer, @NonNull FrameLayout adFrame) {
    this.rootView = rootView;
    this.openContainer = openContainer;
    this.adFrame = adFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeOpenAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeOpenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is done by addView.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_native_open_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeOpenAdBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A null lookup jumps past the return to the throw, with id left on the view that failed.
    missingId: {
      id = R.id.ll_open;
      LinearLayout openContainer = ViewBindings.findChildViewById(rootView, id);
      if (openContainer == null) {
        break missingId;
      }

      // In this layout the view under rl_ad must be a FrameLayout; the expected type follows this
      // layout only.
      id = R.id.rl_ad;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new ActivityNativeOpenAdBinding((ConstraintLayout) rootView, openContainer, adFrame);
    }
    // Example: if ll_open is found but rl_ad is not, id equals R.id.rl_ad here, and the message
    // names it in package:id/rl_ad form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
