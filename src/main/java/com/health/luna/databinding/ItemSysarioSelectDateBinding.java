/*
 * Inflates or wraps the item_sysario_select_date layout, whose root is itself the TextView, so the
 * binding holds just that one view. No children are looked up. bind only rejects a null root and
 * casts it to TextView.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

public final class ItemSysarioSelectDateBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemSysarioSelectDateBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysarioSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysarioSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sysario_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysarioSelectDateBinding bind(@NonNull View rootView) {
    // This is bind's only check. With no children to find, there is no missing-id message, just
    // the fixed text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    return new ItemSysarioSelectDateBinding((TextView) rootView);
  }
}
