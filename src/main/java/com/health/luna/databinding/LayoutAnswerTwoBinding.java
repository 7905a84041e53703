/*
 * Wraps the answer-two layout, whose root is a LinearLayout. inflate passes the new tree to bind,
 * which checks five child ids in order and throws naming the first one that is absent. The binding
 * keeps the root, the question EditText and the go container; the ad image, the ad text and the go
 * text must be present but are not exposed.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutAnswerTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText questionEdit;

  @NonNull
  public final LinearLayout goLayout;

  /**
   * Takes the views without any checks, so callers other than bind must supply the matching views
   * themselves.
   */
  public LayoutAnswerTwoBinding(@NonNull LinearLayout rootView, @NonNull EditText questionEdit,
      @NonNull LinearLayout goLayout) {
    this.rootView = rootView;
    this.questionEdit = questionEdit;
    this.goLayout = goLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate, so its return value is the layout root that bind
    // needs and not the parent; attaching follows below.
    View root = inflater.inflate(R.layout.layout_answer_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerTwoBinding bind(@NonNull View rootView) {
    int id;
    // When several ids are missing, the message names the earliest in this order: et_question,
    // iv_ad, ll_go, tv_ad, tv_go.
    missingId: {
      id = R.ViewIds.et_question;
      EditText questionEdit = ViewBindings.findChildViewById(rootView, id);
      if (questionEdit == null) {
        break missingId;
      }

      id = R.ViewIds.iv_ad;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.ViewIds.ll_go;
      LinearLayout goLayout = ViewBindings.findChildViewById(rootView, id);
      if (goLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ad;
      ThinTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_go;
      BoldTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when every child was found.
      return new LayoutAnswerTwoBinding((LinearLayout) rootView, questionEdit, goLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
