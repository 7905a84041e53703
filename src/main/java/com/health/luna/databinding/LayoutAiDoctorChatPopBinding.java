/*
 * Binds the two text actions of a small popup layout, delete-chat and export, to fields that
 * callers can reach after inflation. Either inflate method ends in bind, which requires both views
 * under a FrameLayout root and throws, naming the first one it cannot find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutAiDoctorChatPopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDeleteChat;

  @NonNull
  public final TextView tvExport;

  public LayoutAiDoctorChatPopBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDeleteChat, @NonNull TextView tvExport) {
    this.rootView = rootView;
    this.tvDeleteChat = tvDeleteChat;
    this.tvExport = tvExport;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiDoctorChatPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiDoctorChatPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false yields the popup's own root with parent-appropriate
    // layout params; a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ai_doctor_chat_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiDoctorChatPopBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order, so when both views are absent the error names
    // tvDeleteChat.
    missingId: {
      id = R.id.tvDeleteChat;
      TextView tvDeleteChat = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteChat == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new LayoutAiDoctorChatPopBinding((FrameLayout) rootView, tvDeleteChat, tvExport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
