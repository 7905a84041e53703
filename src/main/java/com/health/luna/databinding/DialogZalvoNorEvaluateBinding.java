/*
 * Wraps the dialog_ai_analyst_evaluate layout, whose root is a LinearLayoutCompat. inflate builds
 * the tree and calls bind, which checks five child IDs in order. The constructor keeps four of the
 * found children plus the root, which is stored twice: once as rootView and once as contentLayout.
 * The first absent ID ends bind with an exception naming it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class DialogZalvoNorEvaluateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Bound from the ID etInput.
   */
  @NonNull
  public final AppCompatEditText inputText;

  /**
   * Not found by a child lookup. bind sets it to the root itself, so it and rootView are the same
   * object.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * Bound from the ID space.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView okText;

  public DialogZalvoNorEvaluateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText inputText, @NonNull LinearLayoutCompat contentLayout,
      @NonNull Space spacer, @NonNull TextView cancelText, @NonNull TextView okText) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.cancelText = cancelText;
    this.okText = okText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalvoNorEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalvoNorEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is dialog_ai_analyst_evaluate. bind assumes its root is a
    // LinearLayoutCompat.
    View root = inflater.inflate(R.layout.dialog_ai_analyst_evaluate, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalvoNorEvaluateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.ViewIds.etInput;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // This cast runs after etInput is found but before the other lookups. A root of another type
      // therefore throws ClassCastException even when the later IDs would also be missing.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      id = R.ViewIds.space;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Bound from tvCancel. okText below is bound from tvOk.
      id = R.ViewIds.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.ViewIds.tvOk;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // tvTitle must be present for bind to succeed but is not passed to the constructor.
      id = R.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogZalvoNorEvaluateBinding((LinearLayoutCompat) rootView, inputText,
          contentLayout, spacer, cancelText, okText);
    }
    // For example, if etInput, space and tvCancel are found but tvOk is not, id still holds the
    // tvOk ID. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
