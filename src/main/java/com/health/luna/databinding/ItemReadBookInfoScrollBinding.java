/*
 * Binds the item_read_book_info_scroll layout with the same sixteen required lookups, in the same
 * order, as ItemReadBookInfoHorBinding. bind stops at the first missing child and throws a
 * NullPointerException carrying its resource name. It passes the included icBottom, icInfo and
 * icTop roots to their own bind methods as it goes. The result keeps the RelativeLayout root plus
 * viewLineOne and viewLineTwo; the other children are only checked for presence.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.health.luna.business.book.read.ui.ContentTextView;
import com.health.luna.ui.widget.CoverImageView;
import com.ui.basers.widget.BoldTextView;

public final class ItemReadBookInfoScrollBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Taken from the fifteenth lookup in bind.
   */
  @NonNull
  public final View viewLineOne;

  /**
   * Taken from the sixteenth and last lookup, so a stored value means the whole chain succeeded.
   */
  @NonNull
  public final View viewLineTwo;

  public ItemReadBookInfoScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewLineOne, @NonNull View viewLineTwo) {
    this.rootView = rootView;
    this.viewLineOne = viewLineOne;
    this.viewLineTwo = viewLineTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadBookInfoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadBookInfoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching by the inflater; a given parent only supplies layout params, and addView
    // attaches when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_read_book_info_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadBookInfoScrollBinding bind(@NonNull View rootView) {
    // Always set to the ID about to be searched. Say icBottom through tvIntroHint resolve and
    // tvIntroValue does not: id is R.id.tvIntroValue and the thrown message ends with that name.
    int id;
    // Each nested if that fails drops to the break below, which skips the return and reaches the
    // throw.
    missingId: {
      id = R.id.icBottom;
      View icBottom = ViewBindings.findChildViewById(rootView, R.id.icBottom);
      if (icBottom != null) {
        // Bound immediately, ahead of the icInfo search, so included bindings are made in the same
        // order as the lookups.
        ViewReadBottomBinding binding_icBottom = ViewReadBottomBinding.bind(icBottom);
        id = R.id.icInfo;
        View icInfo = ViewBindings.findChildViewById(rootView, R.id.icInfo);
        if (icInfo != null) {
          LayoutBookInfoBinding binding_icInfo = LayoutBookInfoBinding.bind(icInfo);
          id = R.id.icTop;
          View icTop = ViewBindings.findChildViewById(rootView, R.id.icTop);
          if (icTop != null) {
            ViewReadTopBinding binding_icTop = ViewReadTopBinding.bind(icTop);
            id = R.id.ivCover;
            CoverImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.ivCover);
            if (ivCover != null) {
              id = R.id.ivDirection;
              AppCompatImageView ivDirection = ViewBindings.findChildViewById(rootView, R.id.ivDirection);
              if (ivDirection != null) {
                id = R.id.llDirection;
                LinearLayout llDirection = ViewBindings.findChildViewById(rootView, R.id.llDirection);
                if (llDirection != null) {
                  id = R.id.llInfo;
                  ConstraintLayout llInfo = ViewBindings.findChildViewById(rootView, R.id.llInfo);
                  if (llInfo != null) {
                    id = R.id.rvTag;
                    // Only presence is checked; nothing about the RecyclerView is configured
                    // during binding.
                    RecyclerView rvTag = ViewBindings.findChildViewById(rootView, R.id.rvTag);
                    if (rvTag != null) {
                      id = R.id.tvAuthor;
                      BoldTextView tvAuthor = ViewBindings.findChildViewById(rootView, R.id.tvAuthor);
                      if (tvAuthor != null) {
                        id = R.id.tvContent;
                        ContentTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
                        if (tvContent != null) {
                          id = R.id.tvDirection;
                          TextView tvDirection = ViewBindings.findChildViewById(rootView, R.id.tvDirection);
                          if (tvDirection != null) {
                            id = R.id.tvIntroHint;
                            BoldTextView tvIntroHint = ViewBindings.findChildViewById(rootView, R.id.tvIntroHint);
                            if (tvIntroHint != null) {
                              id = R.id.tvIntroValue;
                              TextView tvIntroValue = ViewBindings.findChildViewById(rootView, R.id.tvIntroValue);
                              if (tvIntroValue != null) {
                                id = R.id.tvName;
                                BoldTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
                                if (tvName != null) {
                                  id = R.id.viewLineOne;
                                  View viewLineOne = ViewBindings.findChildViewById(rootView, R.id.viewLineOne);
                                  if (viewLineOne != null) {
                                    id = R.id.viewLineTwo;
                                    View viewLineTwo = ViewBindings.findChildViewById(rootView, R.id.viewLineTwo);
                                    if (viewLineTwo != null) {
                                      // A root that is not a RelativeLayout throws
                                      // ClassCastException here, even though every lookup passed.
                                      return new ItemReadBookInfoScrollBinding((RelativeLayout) rootView,
                                          viewLineOne, viewLineTwo);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Resolves id into its package:type/entry resource name; an ID with no resource makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
