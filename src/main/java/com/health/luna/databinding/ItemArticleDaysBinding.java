/*
 * Inflates the item_article_days layout, whose root is a LinearLayoutCompat, and requires one
 * child text view, tvPregnancyDay, before returning the binding. Both inflate paths go through
 * bind. bind keeps only the root and throws a NullPointerException that names the child if it is
 * absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemArticleDaysBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  public ItemArticleDaysBinding(@NonNull LinearLayoutCompat root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemArticleDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding to it depends on attachToParent, which assumes
    // parent is non-null when true.
    View root = inflater.inflate(R.layout.item_article_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. If it is absent, the break leaves id set to this value,
      // which the message below uses.
      id = R.id.tvPregnancyDay;
      TextView tvPregnancyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyDay == null) {
        break missingId;
      }

      // The root is cast only after the child check passes, so a missing child is reported before
      // a wrong root type.
      return new ItemArticleDaysBinding((LinearLayoutCompat) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
