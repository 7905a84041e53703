/*
 * Binds the flow level layout: five level icons and a level label inside a ConstraintLayout root.
 * Callers either pass an inflater to one of the inflate methods or call bind directly on a view
 * they inflated themselves. The inflate methods inflate the layout resource and then hand its root
 * to bind. bind resolves seven child ids in a fixed order and throws naming the first one missing,
 * so a binding is built only with every field present.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutHomeFlowLevelBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; binding a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The five level icons come in order from ivFlowLevel1 through ivFlowLevel5.
   */
  @NonNull
  public final AppCompatImageView level1Icon;

  @NonNull
  public final AppCompatImageView level2Icon;

  @NonNull
  public final AppCompatImageView level3Icon;

  @NonNull
  public final AppCompatImageView level4Icon;

  @NonNull
  public final AppCompatImageView level5Icon;

  @NonNull
  public final TextView levelText;

  public LayoutHomeFlowLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView level1Icon, @NonNull AppCompatImageView level2Icon,
      @NonNull AppCompatImageView level3Icon, @NonNull AppCompatImageView level4Icon,
      @NonNull AppCompatImageView level5Icon, @NonNull TextView levelText) {
    this.rootView = rootView;
    this.level1Icon = level1Icon;
    this.level2Icon = level2Icon;
    this.level3Icon = level3Icon;
    this.level4Icon = level4Icon;
    this.level5Icon = level5Icon;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFlowLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFlowLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater apply the parent's layout params
    // to the root without adding it; adding happens below only when requested.
    View root = inflater.inflate(R.layout.layout_home_flow_level, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required child is missing the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFlowLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.ivFlowLevel1;
      AppCompatImageView level1Icon = ViewBindings.findChildViewById(rootView, id);
      if (level1Icon == null) {
        break missingId;
      }

      id = R.ViewIds.ivFlowLevel2;
      AppCompatImageView level2Icon = ViewBindings.findChildViewById(rootView, id);
      if (level2Icon == null) {
        break missingId;
      }

      id = R.ViewIds.ivFlowLevel3;
      AppCompatImageView level3Icon = ViewBindings.findChildViewById(rootView, id);
      if (level3Icon == null) {
        break missingId;
      }

      id = R.ViewIds.ivFlowLevel4;
      AppCompatImageView level4Icon = ViewBindings.findChildViewById(rootView, id);
      if (level4Icon == null) {
        break missingId;
      }

      id = R.ViewIds.ivFlowLevel5;
      AppCompatImageView level5Icon = ViewBindings.findChildViewById(rootView, id);
      if (level5Icon == null) {
        break missingId;
      }

      // The row holding the icons is required just like the other children, even though it is not
      // kept in a field.
      id = R.ViewIds.llyFlowLevel;
      LinearLayoutCompat llyFlowLevel = ViewBindings.findChildViewById(rootView, id);
      if (llyFlowLevel == null) {
        break missingId;
      }

      id = R.ViewIds.tvFlowLevel;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root passed in to be a
      // ConstraintLayout.
      return new LayoutHomeFlowLevelBinding((ConstraintLayout) rootView, level1Icon, level2Icon,
          level3Icon, level4Icon, level5Icon, levelText);
    }
    // Converts the failed id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
