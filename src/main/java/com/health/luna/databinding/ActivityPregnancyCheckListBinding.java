/*
 * Wraps the activity_pregnancy_check_list layout and keeps typed references to its root, the list,
 * the add label and the next-day text. Both inflate overloads delegate to bind, which checks five
 * child ids in order. Only four views reach the constructor: the header image and the title are
 * required to exist but are not kept. Any missing id stops the lookups and raises an exception
 * that names that id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityPregnancyCheckListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final TextView tvNextDay;

  public ActivityPregnancyCheckListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView tvAdd, @NonNull TextView tvNextDay) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvNextDay = tvNextDay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregnancyCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnancyCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here, and attaching happens explicitly
    // below; attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_pregnancy_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPregnancyCheckListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // ivHead must be present for bind to succeed, though the instance does not keep it.
      id = R.ViewIds.ivHead;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.ViewIds.tvAdd;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.ViewIds.tvNextDay;
      TextView tvNextDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDay == null) {
        break missingId;
      }

      // tvTitle is the last check. A layout without it fails even after the other four views were
      // found.
      id = R.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root. Only rv, tvAdd and tvNextDay are passed along
      // with it.
      return new ActivityPregnancyCheckListBinding((LinearLayoutCompat) rootView, rv, tvAdd,
          tvNextDay);
    }
    // For example, if tvAdd is absent, id still equals R.ViewIds.tvAdd, and getResourceName turns
    // it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
