/*
 * Binds the chat layout activity_ai_analyst_chat for the ZalvoNor screen: a toolbar with three
 * icons, a content area, a chat list, an input panel and a banner ad container. Callers build it
 * through inflate, which inflates that layout and calls bind, or through bind on an inflated root.
 * bind checks each required id in a fixed order and throws on the first one missing, so every
 * field of a built object is non-null.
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
import com.health.luna.business.sleep.zalvonor.view.ZalvoNorInputPanel;
import com.health.luna.business.sleep.zalvonor.view.BottomRecyclerView;

public final class ActivityZalvoNorChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Container for the banner ad; bind looks it up first, before anything else.
   */
  @NonNull
  public final LinearLayout bannerAd;

  /**
   * Same object as rootView; bind casts the root rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ZalvoNorInputPanel inputPanel;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final AppCompatImageView ivToolbarHistory;

  @NonNull
  public final AppCompatImageView ivToolbarMore;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final BottomRecyclerView rvChatContent;

  public ActivityZalvoNorChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerAd, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout clToolbar, @NonNull ZalvoNorInputPanel inputPanel,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull AppCompatImageView ivToolbarHistory,
      @NonNull AppCompatImageView ivToolbarMore, @NonNull LinearLayout llyContent,
      @NonNull BottomRecyclerView rvChatContent) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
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
  public static ActivityZalvoNorChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZalvoNorChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_ai_analyst_chat, so the ids bind requires must all exist in that layout.
    // Attaching is manual, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_analyst_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZalvoNorChatBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out leaves it naming the first view not
    // found.
    missingId: {
      // Because bannerAd is checked before the root cast, a layout missing bannerAd reports
      // NullPointerException even if its root is not a ConstraintLayout.
      id = R.id.bannerAd;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is another view type.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.inputPanel;
      ZalvoNorInputPanel inputPanel = ViewBindings.findChildViewById(rootView, id);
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

      // This id is snake case, unlike most others here, and maps to the field rvChatContent.
      id = R.id.rv_chat_content;
      BottomRecyclerView rvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (rvChatContent == null) {
        break missingId;
      }

      // space, tvTip and tvToolbarTitle are required for bind to return, though the constructor
      // does not take them.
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

      return new ActivityZalvoNorChatBinding((ConstraintLayout) rootView, bannerAd, rootContainer,
          clToolbar, inputPanel, ivToolbarBack, ivToolbarHistory, ivToolbarMore, llyContent,
          rvChatContent);
    }
    // Converts the int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
