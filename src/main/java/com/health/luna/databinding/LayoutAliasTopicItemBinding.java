/*
 * Binds a topic item row whose root and three child sections are all LinearLayouts, and exposes
 * each section as a field. The inflate overloads create the tree and pass its root to bind. bind
 * looks up the sections in order and throws with the resource name of the first missing one.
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

public final class LayoutAliasTopicItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBaby;

  @NonNull
  public final LinearLayout llMom;

  @NonNull
  public final LinearLayout llQa;

  public LayoutAliasTopicItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBaby,
      @NonNull LinearLayout llMom, @NonNull LinearLayout llQa) {
    this.rootView = rootView;
    this.llBaby = llBaby;
    this.llMom = llMom;
    this.llQa = llQa;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAliasTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAliasTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row's own root; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_alias_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAliasTopicItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Resource ids use underscores (ll_baby, ll_mom, ll_qa) while the fields use camel case, so
      // a renamed id in the layout has to be renamed in these lookups too.
      id = R.id.ll_baby;
      LinearLayout llBaby = ViewBindings.findChildViewById(rootView, id);
      if (llBaby == null) {
        break missingId;
      }

      id = R.id.ll_mom;
      LinearLayout llMom = ViewBindings.findChildViewById(rootView, id);
      if (llMom == null) {
        break missingId;
      }

      id = R.id.ll_qa;
      LinearLayout llQa = ViewBindings.findChildViewById(rootView, id);
      if (llQa == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new LayoutAliasTopicItemBinding((LinearLayout) rootView, llBaby, llMom, llQa);
    }
    // For example, if ll_mom is absent, llBaby has already been found, id holds ll_mom, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
