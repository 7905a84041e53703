/*
 * Holds typed references to the views of the AI doctor chat layout: the toolbar and its three
 * icons, the content area, the chat list and the input panel. Callers get an instance from
 * inflate, which builds the layout and passes its root to bind, or they call bind on an already
 * inflated root. bind resolves every id in a fixed order and throws on the first one that is
 * absent. As a result, a constructed object never holds a null field.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.aidoctor.view.AiDoctorInputPanel;
import com.health.luna.ui.aidoctor.view.BottomRecyclerView;

public final class ActivityAiDoctorChatBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, and the view that getRoot hands back for display.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking it up by id.
   * Both fields therefore point at one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final AiDoctorInputPanel inputPanel;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final AppCompatImageView ivToolbarHistory;

  @NonNull
  public final AppCompatImageView ivToolbarMore;

  @NonNull
  public final LinearLayout llyContent;

  /**
   * Filled from the view whose id is rv_chat_content.
   */
  @NonNull
  public final BottomRecyclerView rvChatContent;

  public ActivityAiDoctorChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull ConstraintLayout clToolbar,
      @NonNull AiDoctorInputPanel inputPanel, @NonNull AppCompatImageView ivToolbarBack,
      @NonNull AppCompatImageView ivToolbarHistory, @NonNull AppCompatImageView ivToolbarMore,
      @NonNull LinearLayout llyContent, @NonNull BottomRecyclerView rvChatContent) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.clToolbar = clToolbar;
    this.inputPanel = inputPanel;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarHistory = ivToolbarHistory;
    this.ivToolbarMore = ivToolbarMore;
    this.llyContent = llyContent;
    this.rvChatContent = rvChatContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDoctorChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDoctorChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToRoot false, so the inflater returns the new view
    // rather than parent. Parent still supplies layout params. Attaching is done by hand below, so
    // passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ai_doctor_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDoctorChatBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: id is assigned before each lookup, so any break leaves id naming the first
    // missing view. For example, a layout that has every earlier view but lacks tvTip reports
    // tvTip.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any id is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.clToolbar;
      // findChildViewById searches below rootView and yields null when no view there carries the
      // id.
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.inputPanel;
      AiDoctorInputPanel inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.ivToolbarBack;
      AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ivToolbarHistory;
      AppCompatImageView ivToolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarHistory == null) {
        break missingId;
      }

      id = R.id.ivToolbarMore;
      AppCompatImageView ivToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarMore == null) {
        break missingId;
      }

      id = R.id.llyContent;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.rv_chat_content;
      BottomRecyclerView rvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (rvChatContent == null) {
        break missingId;
      }

      // space, tvTip and tvToolbarTitle must exist for bind to succeed, even though the
      // constructor receives no reference to them.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityAiDoctorChatBinding((ConstraintLayout) rootView, rootContainer, clToolbar,
          inputPanel, ivToolbarBack, ivToolbarHistory, ivToolbarMore, llyContent, rvChatContent);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
