/*
 * Gives typed access to the view tree of layout_record_home_mood: the root, an inner
 * ConstraintLayout, a ShowExpandTextView, an edit icon, the mood RecyclerView and an edit text
 * view. inflate builds the tree and hands it to bind. bind looks up six children in a fixed order
 * and builds the binding only when all are found. tvMood is required but left out of the binding,
 * and contentLayout is the root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.weight.ellipsis.ShowExpandTextView;

public final class LayoutRecordHomeMoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Looked up by the id clMoodText, whereas contentLayout is simply the root cast.
   */
  @NonNull
  public final ConstraintLayout moodTextLayout;

  /**
   * Filled from the view with id expandContent. That view must be a ShowExpandTextView, or the
   * assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final ShowExpandTextView expandContentText;

  @NonNull
  public final AppCompatImageView editIcon;

  @NonNull
  public final RecyclerView moodList;

  @NonNull
  public final TextView editText;

  public LayoutRecordHomeMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout moodTextLayout,
      @NonNull ShowExpandTextView expandContentText, @NonNull AppCompatImageView editIcon,
      @NonNull RecyclerView moodList, @NonNull TextView editText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.moodTextLayout = moodTextLayout;
    this.expandContentText = expandContentText;
    this.editIcon = editIcon;
    this.moodList = moodList;
    this.editText = editText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordHomeMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomeMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. When a parent is given, it still shapes the root's
    // layout params, and addView attaches the root only on request.
    View root = inflater.inflate(R.layout.layout_record_home_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeMoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child is
      // searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.clMoodText;
      ConstraintLayout moodTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (moodTextLayout == null) {
        break missingId;
      }

      id = R.ViewIds.expandContent;
      ShowExpandTextView expandContentText = ViewBindings.findChildViewById(rootView, id);
      if (expandContentText == null) {
        break missingId;
      }

      id = R.ViewIds.ivEdit;
      AppCompatImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.ViewIds.rvMood;
      RecyclerView moodList = ViewBindings.findChildViewById(rootView, id);
      if (moodList == null) {
        break missingId;
      }

      id = R.ViewIds.tvEdit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.ViewIds.tvMood;
      // Checked last and then discarded, yet its absence still makes bind throw.
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      return new LayoutRecordHomeMoodBinding((ConstraintLayout) rootView, contentLayout,
          moodTextLayout, expandContentText, editIcon, moodList, editText);
    }
    // Each failed lookup breaks out at once, so a tree missing both ivEdit and tvEdit reports only
    // ivEdit, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
