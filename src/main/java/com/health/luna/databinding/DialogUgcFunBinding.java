/*
 * Gives typed access to the views of the dialog_ugc_fun layout. A caller either inflates the
 * layout through one of the inflate overloads, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order. It
 * stops at the first one that is absent and throws a NullPointerException naming it; otherwise it
 * hands the found views to the constructor, which stores them in final fields. getRoot then
 * returns the LinearLayout under which all those views were found.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class DialogUgcFunBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to LinearLayout, so a root of any
   * other type fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lineBlack;

  @NonNull
  public final View lineDeleteComment;

  @NonNull
  public final View lineDeletePost;

  @NonNull
  public final View linePostBlack;

  @NonNull
  public final View lineRBlack;

  @NonNull
  public final View lineReport;

  @NonNull
  public final View lineReportContent;

  @NonNull
  public final View lineReportHeader;

  @NonNull
  public final View lineReportNick;

  @NonNull
  public final RelativeLayout llBlack;

  @NonNull
  public final LinearLayout llDeleteComment;

  @NonNull
  public final LinearLayout llDeletePost;

  @NonNull
  public final RelativeLayout llOther;

  @NonNull
  public final RelativeLayout llPostBlack;

  @NonNull
  public final RelativeLayout llRBlack;

  @NonNull
  public final RelativeLayout llReport;

  @NonNull
  public final RelativeLayout llReportContent;

  @NonNull
  public final LinearLayout llReportHeader;

  @NonNull
  public final LinearLayout llReportNick;

  @NonNull
  public final TextView tvBlackNick;

  @NonNull
  public final TextView tvRBlackNick;

  @NonNull
  public final TextView tvReportNick;

  public DialogUgcFunBinding(@NonNull LinearLayout rootView, @NonNull View lineBlack,
      @NonNull View lineDeleteComment, @NonNull View lineDeletePost, @NonNull View linePostBlack,
      @NonNull View lineRBlack, @NonNull View lineReport, @NonNull View lineReportContent,
      @NonNull View lineReportHeader, @NonNull View lineReportNick,
      @NonNull RelativeLayout llBlack, @NonNull LinearLayout llDeleteComment,
      @NonNull LinearLayout llDeletePost, @NonNull RelativeLayout llOther,
      @NonNull RelativeLayout llPostBlack, @NonNull RelativeLayout llRBlack,
      @NonNull RelativeLayout llReport, @NonNull RelativeLayout llReportContent,
      @NonNull LinearLayout llReportHeader, @NonNull LinearLayout llReportNick,
      @NonNull TextView tvBlackNick, @NonNull TextView tvRBlackNick,
      @NonNull TextView tvReportNick) {
    this.rootView = rootView;
    this.lineBlack = lineBlack;
    this.lineDeleteComment = lineDeleteComment;
    this.lineDeletePost = lineDeletePost;
    this.linePostBlack = linePostBlack;
    this.lineRBlack = lineRBlack;
    this.lineReport = lineReport;
    this.lineReportContent = lineReportContent;
    this.lineReportHeader = lineReportHeader;
    this.lineReportNick = lineReportNick;
    this.llBlack = llBlack;
    this.llDeleteComment = llDeleteComment;
    this.llDeletePost = llDeletePost;
    this.llOther = llOther;
    this.llPostBlack = llPostBlack;
    this.llRBlack = llRBlack;
    this.llReport = llReport;
    this.llReportContent = llReportContent;
    this.llReportHeader = llReportHeader;
    this.llReportNick = llReportNick;
    this.tvBlackNick = tvBlackNick;
    this.tvRBlackNick = tvRBlackNick;
    this.tvReportNick = tvReportNick;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUgcFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUgcFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and attaches by hand below; the parent is still
    // passed so the inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.dialog_ugc_fun, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; bind receives the same root whether it was attached or not.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUgcFunBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is set before each search, so after a break it
    // still names the first view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // constructor, so a partly filled binding is never returned.
    missingId: {
      // The first seven lookups, a LinearLayout and six AppCompatImageViews, must exist for bind
      // to succeed, but the binding keeps no field for any of them.
      id = R.ViewIds.blackTitle;
      LinearLayout blackTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackTitle == null) {
        break missingId;
      }

      id = R.ViewIds.ivBlackRight;
      AppCompatImageView ivBlackRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackRight == null) {
        break missingId;
      }

      id = R.ViewIds.ivOtherRight;
      AppCompatImageView ivOtherRight = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherRight == null) {
        break missingId;
      }

      id = R.ViewIds.ivPostBlackRight;
      AppCompatImageView ivPostBlackRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPostBlackRight == null) {
        break missingId;
      }

      id = R.ViewIds.ivRBlackRight;
      AppCompatImageView ivRBlackRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRBlackRight == null) {
        break missingId;
      }

      id = R.ViewIds.ivReportContentRight;
      AppCompatImageView ivReportContentRight = ViewBindings.findChildViewById(rootView, id);
      if (ivReportContentRight == null) {
        break missingId;
      }

      id = R.ViewIds.ivReportRight;
      AppCompatImageView ivReportRight = ViewBindings.findChildViewById(rootView, id);
      if (ivReportRight == null) {
        break missingId;
      }

      // From here on the lookups find the views the binding keeps, in the same order as the
      // constructor's parameters, apart from the title views checked further down.
      id = R.ViewIds.lineBlack;
      View lineBlack = ViewBindings.findChildViewById(rootView, id);
      if (lineBlack == null) {
        break missingId;
      }

      id = R.ViewIds.lineDeleteComment;
      View lineDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (lineDeleteComment == null) {
        break missingId;
      }

      id = R.ViewIds.lineDeletePost;
      View lineDeletePost = ViewBindings.findChildViewById(rootView, id);
      if (lineDeletePost == null) {
        break missingId;
      }

      id = R.ViewIds.linePostBlack;
      View linePostBlack = ViewBindings.findChildViewById(rootView, id);
      if (linePostBlack == null) {
        break missingId;
      }

      id = R.ViewIds.lineRBlack;
      View lineRBlack = ViewBindings.findChildViewById(rootView, id);
      if (lineRBlack == null) {
        break missingId;
      }

      id = R.ViewIds.lineReport;
      View lineReport = ViewBindings.findChildViewById(rootView, id);
      if (lineReport == null) {
        break missingId;
      }

      id = R.ViewIds.lineReportContent;
      View lineReportContent = ViewBindings.findChildViewById(rootView, id);
      if (lineReportContent == null) {
        break missingId;
      }

      id = R.ViewIds.lineReportHeader;
      View lineReportHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineReportHeader == null) {
        break missingId;
      }

      id = R.ViewIds.lineReportNick;
      View lineReportNick = ViewBindings.findChildViewById(rootView, id);
      if (lineReportNick == null) {
        break missingId;
      }

      id = R.ViewIds.llBlack;
      RelativeLayout llBlack = ViewBindings.findChildViewById(rootView, id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.ViewIds.llDeleteComment;
      LinearLayout llDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteComment == null) {
        break missingId;
      }

      id = R.ViewIds.llDeletePost;
      LinearLayout llDeletePost = ViewBindings.findChildViewById(rootView, id);
      if (llDeletePost == null) {
        break missingId;
      }

      id = R.ViewIds.llOther;
      RelativeLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.ViewIds.llPostBlack;
      RelativeLayout llPostBlack = ViewBindings.findChildViewById(rootView, id);
      if (llPostBlack == null) {
        break missingId;
      }

      id = R.ViewIds.llRBlack;
      RelativeLayout llRBlack = ViewBindings.findChildViewById(rootView, id);
      if (llRBlack == null) {
        break missingId;
      }

      id = R.ViewIds.llReport;
      RelativeLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.ViewIds.llReportContent;
      RelativeLayout llReportContent = ViewBindings.findChildViewById(rootView, id);
      if (llReportContent == null) {
        break missingId;
      }

      id = R.ViewIds.llReportHeader;
      LinearLayout llReportHeader = ViewBindings.findChildViewById(rootView, id);
      if (llReportHeader == null) {
        break missingId;
      }

      id = R.ViewIds.llReportNick;
      LinearLayout llReportNick = ViewBindings.findChildViewById(rootView, id);
      if (llReportNick == null) {
        break missingId;
      }

      // otherTitle through reportTitle are presence checks only: removing any of them from the
      // layout makes bind throw even though no field refers to them.
      id = R.ViewIds.otherTitle;
      TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      id = R.ViewIds.postBlackTitle;
      LinearLayout postBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (postBlackTitle == null) {
        break missingId;
      }

      id = R.ViewIds.rBlackDot;
      TextView rBlackDot = ViewBindings.findChildViewById(rootView, id);
      if (rBlackDot == null) {
        break missingId;
      }

      id = R.ViewIds.rBlackTitle;
      LinearLayout rBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (rBlackTitle == null) {
        break missingId;
      }

      id = R.ViewIds.reportContentTitle;
      TextView reportContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportContentTitle == null) {
        break missingId;
      }

      id = R.ViewIds.reportTitle;
      LinearLayout reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // The three TextViews found last are the only text fields the binding exposes; they are the
      // final parameters of the constructor call below.
      id = R.ViewIds.tvBlackNick;
      TextView tvBlackNick = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackNick == null) {
        break missingId;
      }

      id = R.ViewIds.tvRBlackNick;
      TextView tvRBlackNick = ViewBindings.findChildViewById(rootView, id);
      if (tvRBlackNick == null) {
        break missingId;
      }

      id = R.ViewIds.tvReportNick;
      TextView tvReportNick = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNick == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded; the cast to LinearLayout comes last,
      // so a root of another type fails with ClassCastException only after every child was found.
      return new DialogUgcFunBinding((LinearLayout) rootView, lineBlack, lineDeleteComment,
          lineDeletePost, linePostBlack, lineRBlack, lineReport, lineReportContent,
          lineReportHeader, lineReportNick, llBlack, llDeleteComment, llDeletePost, llOther,
          llPostBlack, llRBlack, llReport, llReportContent, llReportHeader, llReportNick,
          tvBlackNick, tvRBlackNick, tvReportNick);
    }
    // Example: if llOther is absent but every earlier view exists, id still holds
    // R.ViewIds.llOther here, so its resource name is what the message reports, not any later
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
