/*
 * Wraps the item_remind_muisc layout, whose root must be a MusicAssemblyView, and exposes it
 * through the typed rootView field. inflate builds and optionally attaches the view before calling
 * bind, which only null-checks and casts.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.view.MusicAssemblyView;

public final class ItemRemindMuiscBinding implements ViewBinding {
  @NonNull
  public final MusicAssemblyView rootView;

  public ItemRemindMuiscBinding(@NonNull MusicAssemblyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindMuiscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindMuiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remind_muisc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindMuiscBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException naming rootView. A root
    // of another view type instead fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRemindMuiscBinding((MusicAssemblyView) rootView);
  }
}
