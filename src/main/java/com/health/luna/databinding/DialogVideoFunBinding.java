/*
 * Exposes the seven LinearLayout children of the dialog_video_fun layout plus its LinearLayout
 * root. The inflate overloads create the tree and hand it to bind, or a caller can bind an
 * existing root directly. bind finds each id in a fixed order, and unlike the other bindings here,
 * every view it looks up is kept in a field. The first missing view ends the search with a
 * NullPointerException that names it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * Fields are final and set once by the constructor, so a binding stays tied to the one tree it was
 * built from.
 */
public final class DialogVideoFunBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlack;

  @NonNull
  public final LinearLayout llNoInterested;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llRBlack;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llReportHeader;

  @NonNull
  public final LinearLayout llReportNick;

  public DialogVideoFunBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBlack,
      @NonNull LinearLayout llNoInterested, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llRBlack, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llReportHeader, @NonNull LinearLayout llReportNick) {
    this.rootView = rootView;
    this.llBlack = llBlack;
    this.llNoInterested = llNoInterested;
    this.llOther = llOther;
    this.llRBlack = llRBlack;
    this.llReport = llReport;
    this.llReportHeader = llReportHeader;
    this.llReportNick = llReportNick;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand; passing attachToParent true with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_video_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoFunBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path after this block, so a binding is built only when
    // all seven children exist.
    missingId: {
      id = R.ViewIds.llBlack;
      LinearLayout llBlack = ViewBindings.findChildViewById(rootView, id);
      if (llBlack == null) {
        break missingId;
      }

      id = R.ViewIds.llNoInterested;
      LinearLayout llNoInterested = ViewBindings.findChildViewById(rootView, id);
      if (llNoInterested == null) {
        break missingId;
      }

      id = R.ViewIds.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.ViewIds.llRBlack;
      LinearLayout llRBlack = ViewBindings.findChildViewById(rootView, id);
      if (llRBlack == null) {
        break missingId;
      }

      id = R.ViewIds.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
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

      // The argument order matches the lookup order above; the cast requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown after all lookups passed.
      return new DialogVideoFunBinding((LinearLayout) rootView, llBlack, llNoInterested, llOther,
          llRBlack, llReport, llReportHeader, llReportNick);
    }
    // Example: if llReport is missing, the four lookups before it pass, the break leaves id at
    // R.ViewIds.llReport, and getResourceName turns it into the name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
