/*
 * Gives typed access to the fragment_posts layout: a ConstraintLayout root plus six children,
 * namely a FloatingActionButton, an AppCompatImageView, a LinearLayout, a MagicIndicator, a
 * TextView and a ViewPager2. inflate builds the view tree and hands it to bind, which looks each
 * child up in a fixed order and passes all six to the constructor. The first lookup that returns
 * null ends the search, and a NullPointerException reports that view's resource name. So a binding
 * returned by bind has every field non-null.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPostsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabBtn;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final LinearLayout llyToolbar;

  @NonNull
  public final MagicIndicator toolbar;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabBtn, @NonNull AppCompatImageView ivMessage,
      @NonNull LinearLayout llyToolbar, @NonNull MagicIndicator toolbar,
      @NonNull TextView tvMessageCount, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fabBtn = fabBtn;
    this.ivMessage = ivMessage;
    this.llyToolbar = llyToolbar;
    this.toolbar = toolbar;
    this.tvMessageCount = tvMessageCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fabBtn, ivMessage, llyToolbar, toolbar, tvMessageCount, viewPager. If the first
    // three exist and toolbar does not, id stays at the toolbar constant and the message names it.
    missingId: {
      id = R.id.fabBtn;
      FloatingActionButton fabBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabBtn == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.llyToolbar;
      LinearLayout llyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbar == null) {
        break missingId;
      }

      // The toolbar id constant is read from a library's R class. findChildViewById matches the
      // integer value, so it finds whichever view in this layout has that id.
      id = com.tradplus.ads.facebook.R.id.toolbar;
      MagicIndicator toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPostsBinding((ConstraintLayout) rootView, fabBtn, ivMessage, llyToolbar,
          toolbar, tvMessageCount, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
