/*
 * Binds fragment_my_music, a ConstraintLayout root holding ten required children: a FrameLayout,
 * an AppCompatImageView, two ImageViews, a LinearLayout, a RelativeLayout, a MagicIndicator, two
 * TextViews and a ViewPager2. Both inflate overloads produce the view tree and pass it to bind.
 * bind resolves the ten views in alphabetical field order and builds the binding only if all of
 * them are present. A missing view aborts with NullPointerException carrying its resource name, so
 * a layout edit that drops or renames any of these IDs fails at bind time rather than later at
 * first use.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMyMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flConfirmDelete;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmRemove;

  @NonNull
  public final ViewPager2 vpNoise;

  /**
   * Parameter order matches the field order and the argument order in bind, so adding a view means
   * updating all three together.
   */
  public FragmentMyMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flConfirmDelete, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llSelectAll, @NonNull RelativeLayout rlHeader,
      @NonNull MagicIndicator topBar, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirmRemove, @NonNull ViewPager2 vpNoise) {
    this.rootView = rootView;
    this.flConfirmDelete = flConfirmDelete;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivSelectAll = ivSelectAll;
    this.llSelectAll = llSelectAll;
    this.rlHeader = rlHeader;
    this.topBar = topBar;
    this.tvCancel = tvCancel;
    this.tvConfirmRemove = tvConfirmRemove;
    this.vpNoise = vpNoise;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself. When
    // attachToParent is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMusicBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so the error path can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names
      // only the first. For example, if both iv_back and tv_cancel are missing, the message names
      // iv_back.
      id = ViewIds.fl_confirm_delete;
      FrameLayout flConfirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (flConfirmDelete == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      // findChildViewById is generic in its return type, so the declared type here decides the
      // cast. A view with this ID but an incompatible type would fail with ClassCastException.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = ViewIds.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = ViewIds.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = ViewIds.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = ViewIds.top_bar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm_remove;
      TextView tvConfirmRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRemove == null) {
        break missingId;
      }

      id = ViewIds.vpNoise;
      ViewPager2 vpNoise = ViewBindings.findChildViewById(rootView, id);
      if (vpNoise == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast to ConstraintLayout fails with
      // ClassCastException for any other root type.
      return new FragmentMyMusicBinding((ConstraintLayout) rootView, flConfirmDelete, ivBack,
          ivDelete, ivSelectAll, llSelectAll, rlHeader, topBar, tvCancel, tvConfirmRemove, vpNoise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
