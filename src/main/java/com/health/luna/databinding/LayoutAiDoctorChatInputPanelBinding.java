/*
 * Wraps the chat input panel layout and keeps direct references to its text field, send icon and
 * three container views. Callers can either inflate the layout with one of the two inflate methods
 * or pass an existing root to bind. Both paths end in bind, which looks up every required child by
 * id and throws if any is absent. The one-argument inflate passes no parent to the three-argument
 * one, so the result is always a detached tree whose views are fixed once the constructor stores
 * them.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutAiDoctorChatInputPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final FrameLayout flyKeybord;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final LinearLayout llyEvaluate;

  @NonNull
  public final LinearLayout llyFaq;

  /**
   * Stores the views without checking them; only the bind path guarantees that each one was
   * actually found under the root.
   */
  public LayoutAiDoctorChatInputPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull FrameLayout flyKeybord,
      @NonNull AppCompatImageView ivSend, @NonNull LinearLayout llyEvaluate,
      @NonNull LinearLayout llyFaq) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flyKeybord = flyKeybord;
    this.ivSend = ivSend;
    this.llyEvaluate = llyEvaluate;
    this.llyFaq = llyFaq;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiDoctorChatInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiDoctorChatInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // and bind needs that root; parent is still passed so the root gets layout params that suit
    // it. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_ai_doctor_chat_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiDoctorChatInputPanelBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so reaching the return means
    // every id was found.
    missingId: {
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flyKeybord;
      FrameLayout flyKeybord = ViewBindings.findChildViewById(rootView, id);
      if (flyKeybord == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.llyEvaluate;
      LinearLayout llyEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llyEvaluate == null) {
        break missingId;
      }

      id = R.id.llyFaq;
      LinearLayout llyFaq = ViewBindings.findChildViewById(rootView, id);
      if (llyFaq == null) {
        break missingId;
      }

      // llyInputPanel and lly_tip must also exist for bind to succeed, although the constructor
      // takes no parameter for either of them.
      id = R.id.llyInputPanel;
      LinearLayout llyInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (llyInputPanel == null) {
        break missingId;
      }

      id = R.id.lly_tip;
      LinearLayout llyTip = ViewBindings.findChildViewById(rootView, id);
      if (llyTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutAiDoctorChatInputPanelBinding((ConstraintLayout) rootView, etInput,
          flyKeybord, ivSend, llyEvaluate, llyFaq);
    }
    // For example, if ivSend is missing, id still holds R.id.ivSend and getResourceName turns it
    // into the package-qualified entry name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
