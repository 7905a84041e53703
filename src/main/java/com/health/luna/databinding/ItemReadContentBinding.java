/*
 * Binds the item_read_content layout. bind requires the icBottom and icTop included layouts and a
 * tvContent child, in that order, and throws a NullPointerException naming the first one absent.
 * The two included roots are passed to their own binding classes as they are found. Only tvContent
 * is kept, beside the RelativeLayout root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.book.read.ui.ContentTextView;

public final class ItemReadContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The only child stored; it comes from the last of the three lookups.
   */
  @NonNull
  public final ContentTextView tvContent;

  public ItemReadContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below attaches when requested and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_read_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadContentBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so it names the first missing child. If icBottom is found
    // but icTop is not, id stays R.id.icTop and tvContent is never searched.
    int id;
    missingId: {
      id = R.id.icBottom;
      View icBottom = ViewBindings.findChildViewById(rootView, R.id.icBottom);
      if (icBottom != null) {
        // Bound as soon as icBottom is found, before icTop is searched.
        ViewReadBottomBinding binding_icBottom = ViewReadBottomBinding.bind(icBottom);
        id = R.id.icTop;
        View icTop = ViewBindings.findChildViewById(rootView, R.id.icTop);
        if (icTop != null) {
          ViewReadTopBinding binding_icTop = ViewReadTopBinding.bind(icTop);
          id = R.id.tvContent;
          ContentTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
          if (tvContent != null) {
            // The cast expects a RelativeLayout root; any other type throws ClassCastException.
            return new ItemReadContentBinding((RelativeLayout) rootView, tvContent);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
