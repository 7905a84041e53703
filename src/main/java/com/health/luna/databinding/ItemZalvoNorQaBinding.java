/*
 * Binds a question-and-answer row from the item_ai_analyst_qa layout: a LinearLayout root
 * containing one text view, tvQaContent. inflate creates the layout and optionally attaches it.
 * bind checks that the text view exists before wrapping the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * @noinspection ALL
 */
public final class ItemZalvoNorQaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemZalvoNorQaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZalvoNorQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZalvoNorQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as this layout. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_ai_analyst_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZalvoNorQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout fails before the text lookup.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvQaContent;
      AppCompatTextView tvQaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQaContent == null) {
        break missingId;
      }

      return new ItemZalvoNorQaBinding(root);
    }
    // With a single lookup, the message can only name tvQaContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
