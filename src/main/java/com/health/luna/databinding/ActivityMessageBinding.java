/*
 * Binds the activity_message layout to typed references for a back button, a toolbar indicator and
 * a view pager. Both inflate overloads end in bind, and a root that is already inflated can go
 * straight to bind. bind checks every required id in a fixed order and throws on the first one
 * that is absent, so a returned binding holds only non-null views.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MagicIndicator toolbarIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull MagicIndicator toolbarIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarIndicator = toolbarIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, and the next step decides on attaching. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A null lookup breaks out of this labelled block, which skips the return and falls through to
    // the throw.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // llyToolbar and tvTitle must be present for bind to succeed, but the binding does not keep
      // them.
      id = R.id.llyToolbar;
      LinearLayout llyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbar == null) {
        break missingId;
      }

      // This id comes from another package's R class, not from the app's own R.
      id = com.tradplus.ads.facebook.R.id.toolbar;
      MagicIndicator toolbarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIndicator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root fails with
      // ClassCastException.
      return new ActivityMessageBinding((ConstraintLayout) rootView, backButton,
          toolbarIndicator, viewPager);
    }
    // Example: if only tvTitle is absent, id still holds R.id.tvTitle here, and the message ends
    // with that resource's full name in package:id/tvTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
