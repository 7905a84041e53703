/*
 * Binds the activity_version_update layout to typed references for a root ConstraintLayout and six
 * text views: app name, close, content, ok, title and version. bind checks nine child ids in a
 * fixed order. Only when all are found does it cast the root and build the holder. A missing id
 * instead produces a NullPointerException whose message carries that id's resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityVersionUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView tvAppname;

  @NonNull
  public final BoldTextView tvClose;

  @NonNull
  public final ThinTextView tvContent;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final ThinTextView tvTitle;

  /**
   * tvVersion is the only text field typed as AppCompatTextView; its id comes from another
   * package's R class.
   */
  @NonNull
  public final AppCompatTextView tvVersion;

  public ActivityVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView tvAppname, @NonNull BoldTextView tvClose,
      @NonNull ThinTextView tvContent, @NonNull BoldTextView tvOk, @NonNull ThinTextView tvTitle,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.tvAppname = tvAppname;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_logo is looked up as a RelativeLayout. Like iv_top and tv_hint, it is required for
      // binding but not kept in a field.
      id = R.id.iv_logo;
      RelativeLayout ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      BoldTextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_close;
      BoldTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      BoldTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up last, so a layout missing only tv_version passes every other check first.
      id = com.tradplus.crosspro.R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast and construction run only after all nine lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityVersionUpdateBinding((ConstraintLayout) rootView, tvAppname, tvClose,
          tvContent, tvOk, tvTitle, tvVersion);
    }
    // For example, if tv_close is missing, the checks for iv_logo through tv_appname pass and id
    // stays R.id.tv_close. The thrown message names tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
