/*
 * Binds the activity_book_shelf layout, including the header with back, delete and history images,
 * a select-all row, the book RecyclerView, a delete-confirmation FrameLayout with cancel and
 * confirm texts, and a nested binding for the layout included under viewAd. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves eleven ids in a fixed order, binds
 * the included view through its own class, casts the root and calls the constructor. The first id
 * it cannot find stops the process and is named in a NullPointerException.
 */
package com.health.luna.databinding;

import poly.ad.databinding.LayoutNative1PlaceholderBinding;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityBookShelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.flConfirmDelete.
   */
  @NonNull
  public final FrameLayout confirmDeleteLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final AppCompatImageView historyImage;

  /**
   * Declared as a plain ImageView, unlike the other image fields here, so only ImageView methods
   * are available without a cast.
   */
  @NonNull
  public final ImageView selectAllImage;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView bookRecycler;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmRemoveText;

  /**
   * Nested binding for the layout included under R.id.viewAd, which lives in a separate binding
   * package.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding adBinding;

  public ActivityBookShelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout confirmDeleteLayout, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatImageView deleteImage, @NonNull AppCompatImageView historyImage,
      @NonNull ImageView selectAllImage, @NonNull LinearLayout selectAllLayout,
      @NonNull RelativeLayout headerLayout, @NonNull RecyclerView bookRecycler,
      @NonNull TextView cancelText, @NonNull TextView confirmRemoveText,
      @NonNull LayoutNative1PlaceholderBinding adBinding) {
    this.rootView = rootView;
    this.confirmDeleteLayout = confirmDeleteLayout;
    this.backImage = backImage;
    this.deleteImage = deleteImage;
    this.historyImage = historyImage;
    this.selectAllImage = selectAllImage;
    this.selectAllLayout = selectAllLayout;
    this.headerLayout = headerLayout;
    this.bookRecycler = bookRecycler;
    this.cancelText = cancelText;
    this.confirmRemoveText = confirmRemoveText;
    this.adBinding = adBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under this method's control through the
    // addView below.
    View root = inflater.inflate(R.layout.activity_book_shelf, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookShelfBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed below, and each one assigns id before searching so that the
    // exception after the block can report which view was absent.
    missingId: {
      id = R.id.flConfirmDelete;
      FrameLayout flConfirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (flConfirmDelete == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // For example, if rvBook is missing, id has just been set to R.id.rvBook, and the exception
      // names rvBook because the seven earlier lookups succeeded.
      id = R.id.rvBook;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirmRemove;
      TextView tvConfirmRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmRemove == null) {
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The included view is bound only after all ten direct children above have been found.
      LayoutNative1PlaceholderBinding adBinding = LayoutNative1PlaceholderBinding.bind(viewAd);

      // Throws ClassCastException if the layout root is not a ConstraintLayout; this happens only
      // after every lookup has succeeded.
      return new ActivityBookShelfBinding((ConstraintLayout) rootView, flConfirmDelete, ivBack,
          ivDelete, ivHistory, ivSelectAll, llSelectAll, rlHeader, rvBook, tvCancel,
          tvConfirmRemove, adBinding);
    }
    // getResourceName turns the int id into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
