/*
 * Binds a post layout rooted in a FrameLayout, exposing the author avatar and nickname, the date,
 * the post text, the image and label lists, an app text view and the content container. The
 * inflate overloads build the view tree and pass it to bind. bind requires twelve children in a
 * fixed order and keeps eight of them. If any of the twelve is missing, including the four that
 * are not stored, bind throws a NullPointerException naming the first absent one instead of
 * returning.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.HeaderImageView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutShareCommunityPostBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HeaderImageView ivHead;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvLabel;

  /**
   * Bound from id tvApp; the similarly named tvApp2 is only checked for presence and is not
   * exposed.
   */
  @NonNull
  public final TextView tvApp;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final BoldTextView tvNickName;

  /**
   * Stores the arguments as given with no null checks; bind is the path that ensures every field
   * is non-null.
   */
  public LayoutShareCommunityPostBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull HeaderImageView ivHead,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvLabel, @NonNull TextView tvApp,
      @NonNull AppCompatTextView tvContent, @NonNull TextView tvDate,
      @NonNull BoldTextView tvNickName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivHead = ivHead;
    this.rvImage = rvImage;
    this.rvLabel = rvLabel;
    this.tvApp = tvApp;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareCommunityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added with addView
   * after being inflated unattached.
   */
  @NonNull
  public static LayoutShareCommunityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_community_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareCommunityPostBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // clAppInfo, ivApp, ivQrCode and tvApp2 are looked up only to require their presence; none
      // of them reaches the constructor.
      ConstraintLayout clAppInfo = ViewBindings.findChildViewById(rootView, R.id.clAppInfo);
      if (clAppInfo == null) {
        id = R.id.clAppInfo;
        break missingId;
      }

      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.clContent);
      if (clContent == null) {
        id = R.id.clContent;
        break missingId;
      }

      AppCompatImageView ivApp = ViewBindings.findChildViewById(rootView, R.id.ivApp);
      if (ivApp == null) {
        id = R.id.ivApp;
        break missingId;
      }

      HeaderImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.ivHead);
      if (ivHead == null) {
        id = R.id.ivHead;
        break missingId;
      }

      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, R.id.ivQrCode);
      if (ivQrCode == null) {
        id = R.id.ivQrCode;
        break missingId;
      }

      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, R.id.rvImage);
      if (rvImage == null) {
        id = R.id.rvImage;
        break missingId;
      }

      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, R.id.rvLabel);
      if (rvLabel == null) {
        id = R.id.rvLabel;
        break missingId;
      }

      TextView tvApp = ViewBindings.findChildViewById(rootView, R.id.tvApp);
      if (tvApp == null) {
        id = R.id.tvApp;
        break missingId;
      }

      // tvApp2 is checked after tvApp, so when both are absent the message names tvApp.
      TextView tvApp2 = ViewBindings.findChildViewById(rootView, R.id.tvApp2);
      if (tvApp2 == null) {
        id = R.id.tvApp2;
        break missingId;
      }

      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }

      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        id = R.id.tvDate;
        break missingId;
      }

      BoldTextView tvNickName = ViewBindings.findChildViewById(rootView, R.id.tvNickName);
      if (tvNickName == null) {
        id = R.id.tvNickName;
        break missingId;
      }

      // The argument order must match the constructor's parameter list. rvImage and rvLabel share
      // a type, as do tvApp and tvDate, so swapping either pair still compiles but binds the wrong
      // views. The cast throws ClassCastException unless the root is a FrameLayout.
      return new LayoutShareCommunityPostBinding((FrameLayout) rootView, clContent, ivHead, rvImage,
          rvLabel, tvApp, tvContent, tvDate, tvNickName);
    }
    // Reached only through a break, so id always holds the id of the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
