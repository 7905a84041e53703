/*
 * Binds the single reading-setting layout. inflate() builds R.layout.layout_read_setting_one, and
 * bind() finds the ReadSettingOneView under ID viewSetting and stores it as settingView with the
 * LinearLayout root. Without that view no binding is made.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.health.luna.business.book.read.ui.ReadSettingOneView;

public final class LayoutReadSettingOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Named settingView here but viewSetting in the layout, so a search for one name will not find
   * the other.
   */
  @NonNull
  public final ReadSettingOneView settingView;

  public LayoutReadSettingOneBinding(@NonNull LinearLayout rootView,
      @NonNull ReadSettingOneView settingView) {
    this.rootView = rootView;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadSettingOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadSettingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. The addView below attaches when asked and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_read_setting_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadSettingOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.viewSetting;
      ReadSettingOneView viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      return new LayoutReadSettingOneBinding((LinearLayout) rootView, viewSetting);
    }
    // Runs only when viewSetting is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
