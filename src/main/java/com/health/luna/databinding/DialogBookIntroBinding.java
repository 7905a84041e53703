/*
 * Binds the dialog_book_intro layout, a LinearLayout root with one intro text view, to typed
 * fields. bind performs a single lookup and throws with the id's resource name if the text view is
 * absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class DialogBookIntroBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvIntro;

  public DialogBookIntroBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIntro) {
    this.rootView = rootView;
    this.tvIntro = tvIntro;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent from receiving the root until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_book_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookIntroBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the null check throws directly.
    int id = R.id.tvIntro;
    TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
    if (tvIntro == null) {
      // The resource name makes the message readable instead of showing a raw integer id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs only after the lookup succeeds, so a missing tvIntro is reported before a
    // wrong root type.
    return new DialogBookIntroBinding((LinearLayout) rootView, tvIntro);
  }
}
