/*
 * Binds the item_read_ad layout for a reader item. bind walks seven required children in a fixed
 * order (icAd, icBottom, icTop, ivDirection, tvAdDown, tvAdHint, tvContent) and fails at the first
 * one that is absent. It passes icAd, icBottom and icTop, as soon as each is found, to the bind
 * method of its own binding class. Only icAd's binding and the three text views are kept as fields
 * beside the RelativeLayout root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.book.read.ui.ContentTextView;

public final class ItemReadAdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding made in bind from the child found under R.id.icAd, not the raw child view.
   */
  @NonNull
  public final LayoutNativeReadPlaceholderBinding icAd;

  @NonNull
  public final TextView tvAdDown;

  @NonNull
  public final TextView tvAdHint;

  @NonNull
  public final ContentTextView tvContent;

  public ItemReadAdBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNativeReadPlaceholderBinding icAd, @NonNull TextView tvAdDown,
      @NonNull TextView tvAdHint, @NonNull ContentTextView tvContent) {
    this.rootView = rootView;
    this.icAd = icAd;
    this.tvAdDown = tvAdDown;
    this.tvAdHint = tvAdHint;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent when one is given.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_read_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadAdBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step overwrites it before searching, so on
    // failure it names the first missing view. If icAd and icBottom resolve but icTop does not, id
    // is R.id.icTop and the message ends with icTop's full resource name.
    int id;
    missingId: {
      id = R.id.icAd;
      View icAd = ViewBindings.findChildViewById(rootView, R.id.icAd);
      if (icAd != null) {
        // Bound right away, before the next outer lookup starts.
        LayoutNativeReadPlaceholderBinding binding_icAd = LayoutNativeReadPlaceholderBinding.bind(icAd);
        id = R.id.icBottom;
        View icBottom = ViewBindings.findChildViewById(rootView, R.id.icBottom);
        if (icBottom != null) {
          ViewReadBottomBinding binding_icBottom = ViewReadBottomBinding.bind(icBottom);
          id = R.id.icTop;
          View icTop = ViewBindings.findChildViewById(rootView, R.id.icTop);
          if (icTop != null) {
            ViewReadTopBinding binding_icTop = ViewReadTopBinding.bind(icTop);
            id = R.id.ivDirection;
            AppCompatImageView ivDirection = ViewBindings.findChildViewById(rootView, R.id.ivDirection);
            if (ivDirection != null) {
              id = R.id.tvAdDown;
              TextView tvAdDown = ViewBindings.findChildViewById(rootView, R.id.tvAdDown);
              if (tvAdDown != null) {
                id = R.id.tvAdHint;
                TextView tvAdHint = ViewBindings.findChildViewById(rootView, R.id.tvAdHint);
                if (tvAdHint != null) {
                  id = R.id.tvContent;
                  ContentTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
                  if (tvContent != null) {
                    // The cast expects the layout root to be a RelativeLayout; any other root type
                    // throws ClassCastException here.
                    return new ItemReadAdBinding((RelativeLayout) rootView, binding_icAd, tvAdDown,
                        tvAdHint, tvContent);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
