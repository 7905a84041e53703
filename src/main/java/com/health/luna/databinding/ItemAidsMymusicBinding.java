/*
 * Inflates or wraps a music-row layout with a ConstraintLayout root and validates 22 descendants
 * in a fixed order before building the binding. Unlike a root-only binding, it keeps eleven of
 * those children as public fields: four FrameLayouts and seven plain Views, all passed
 * positionally to the constructor. inflate builds the view and defers to bind. bind throws
 * NullPointerException with the resource name of the first absent child, so a returned binding
 * always has every field filled from the inflated hierarchy.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAidsMymusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * flContainer, flFirst, flSecond and flThird are filled from the fl_container, fl_first,
   * fl_second and fl_third lookups in bind.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flFirst;

  @NonNull
  public final FrameLayout flSecond;

  @NonNull
  public final FrameLayout flThird;

  /**
   * The seven fields from here down are typed as plain View, so callers need a cast to use any
   * subclass behaviour.
   */
  @NonNull
  public final View viewBottomPlaceholder;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewFourth;

  @NonNull
  public final View viewLeftPlaceholder;

  @NonNull
  public final View viewMidPlaceholder;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  /**
   * Arguments are positional. The four FrameLayouts share one type and the seven Views share
   * another, so swapping two of the same type still compiles but binds the wrong views. Keep the
   * call in bind in the same order as this list.
   */
  public ItemAidsMymusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flFirst,
      @NonNull FrameLayout flSecond, @NonNull FrameLayout flThird,
      @NonNull View viewBottomPlaceholder, @NonNull View viewFirst, @NonNull View viewFourth,
      @NonNull View viewLeftPlaceholder, @NonNull View viewMidPlaceholder,
      @NonNull View viewSecond, @NonNull View viewThird) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flFirst = flFirst;
    this.flSecond = flSecond;
    this.flThird = flThird;
    this.viewBottomPlaceholder = viewBottomPlaceholder;
    this.viewFirst = viewFirst;
    this.viewFourth = viewFourth;
    this.viewLeftPlaceholder = viewLeftPlaceholder;
    this.viewMidPlaceholder = viewMidPlaceholder;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAidsMymusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no layout parameters from a parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAidsMymusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result as the row itself, which bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_aids_mymusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAidsMymusicBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing.
    int id;
    // The 22 lookups run top to bottom and the first absent one ends the block. For example, if
    // clDownload exists but fl_container does not, the message names fl_container even if later
    // ids are also absent.
    missingId: {
      // Views checked here without a matching field, such as clDownload, ivBgImg, ivDownload, the
      // iv_ images, rl_bg_icons and the two texts, can only be reached through getRoot.
      id = R.ViewIds.clDownload;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      // Id constants mix styles, for example clDownload next to fl_container. Each must match the
      // layout's id exactly, because a renamed id in the layout breaks this lookup.
      id = R.ViewIds.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.ViewIds.fl_first;
      FrameLayout flFirst = ViewBindings.findChildViewById(rootView, id);
      if (flFirst == null) {
        break missingId;
      }

      id = R.ViewIds.fl_second;
      FrameLayout flSecond = ViewBindings.findChildViewById(rootView, id);
      if (flSecond == null) {
        break missingId;
      }

      id = R.ViewIds.fl_third;
      FrameLayout flThird = ViewBindings.findChildViewById(rootView, id);
      if (flThird == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg_img;
      // Assigning to ShapeableImageView casts the found view, so a view with this id of another
      // class throws ClassCastException rather than the missing-view message.
      ShapeableImageView ivBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImg == null) {
        break missingId;
      }

      id = R.ViewIds.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.ViewIds.iv_first;
      // ImageView is a broad type, so any ImageView subclass under this id, including
      // AppCompatImageView, passes the check.
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.ViewIds.iv_fourth;
      ImageView ivFourth = ViewBindings.findChildViewById(rootView, id);
      if (ivFourth == null) {
        break missingId;
      }

      id = R.ViewIds.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.ViewIds.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.ViewIds.iv_third;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.ViewIds.rl_bg_icons;
      ConstraintLayout rlBgIcons = ViewBindings.findChildViewById(rootView, id);
      if (rlBgIcons == null) {
        break missingId;
      }

      id = R.ViewIds.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_music_type;
      TextView tvMusicType = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicType == null) {
        break missingId;
      }

      id = R.ViewIds.view_bottom_placeholder;
      // View-typed lookups accept any view class, so these last seven checks test only that each
      // id exists below the root.
      View viewBottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomPlaceholder == null) {
        break missingId;
      }

      id = R.ViewIds.view_first;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.ViewIds.view_fourth;
      View viewFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth == null) {
        break missingId;
      }

      id = R.ViewIds.view_left_placeholder;
      View viewLeftPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftPlaceholder == null) {
        break missingId;
      }

      id = R.ViewIds.view_mid_placeholder;
      View viewMidPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewMidPlaceholder == null) {
        break missingId;
      }

      id = R.ViewIds.view_second;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.ViewIds.view_third;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      // The root is cast here, after every check, so missing children are reported before a wrong
      // root type. The View arguments follow the constructor's alphabetical order, from
      // viewBottomPlaceholder to viewThird.
      return new ItemAidsMymusicBinding((ConstraintLayout) rootView, flContainer, flFirst,
          flSecond, flThird, viewBottomPlaceholder, viewFirst, viewFourth, viewLeftPlaceholder,
          viewMidPlaceholder, viewSecond, viewThird);
    }
    // id still holds the constant assigned just before the failing lookup, and its resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
