/*
 * Turns the symptoms layout, whose root is a NestedScrollView, into typed references to an image,
 * a RecyclerView and a title TextView. inflate builds the tree unattached, adds it to parent if
 * asked, then calls bind. bind searches for each required child ID in order and constructs the
 * binding from the root and the three exposed views. It throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityRecordSymptomsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final RecyclerView rvSymptoms;

  @NonNull
  public final TextView tvTitle;

  public ActivityRecordSymptomsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivLine, @NonNull RecyclerView rvSymptoms,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.rvSymptoms = rvSymptoms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView manually means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordSymptomsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that was not found, and the
    // lookups after it are never attempted.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = sg.bigo.ads.R.id.line;
      AppCompatImageView ivLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rvSymptoms;
      RecyclerView rvSymptoms = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSymptoms == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast targets plain TextView, so any TextView subclass placed at this ID in the layout
      // is accepted.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every lookup succeeds, so a root of
      // another type throws ClassCastException, not the missing-ID exception.
      return new ActivityRecordSymptomsBinding((NestedScrollView) rootView, ivLine, rvSymptoms,
          tvTitle);
    }
    // Example: if rvSymptoms is absent, id is R.id.rvSymptoms here, and the message ends with that
    // resource's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
