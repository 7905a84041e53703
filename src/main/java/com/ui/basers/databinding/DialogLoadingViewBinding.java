/*
 * Binds the loading dialog layout to typed fields. inflate creates the layout and passes its root
 * to bind. bind looks up each required child by id and either builds the binding or throws, naming
 * the first id it could not find. The root must be a LinearLayout, because bind casts it to one.
 */
package com.ui.basers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ui.basers.R;

/**
 * Binding for the base module's dialog_loading_view: the loading animation and its tip text.
 */
public final class DialogLoadingViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView loadingTips;

  @NonNull
  public final LottieAnimationView lottiePro;

  public DialogLoadingViewBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingTips,
      @NonNull LottieAnimationView lottiePro) {
    this.rootView = rootView;
    this.loadingTips = loadingTips;
    this.lottiePro = lottiePro;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added to the parent by hand. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block while id still holds the id just tried.
    // The code after the block turns that id into its resource name for the exception message.
    missingId: {
      id = R.id.loading_tips;
      TextView loadingTips = ViewBindings.findChildViewById(rootView, id);
      if (loadingTips == null) {
        break missingId;
      }

      id = R.id.lottie_pro;
      LottieAnimationView lottiePro = ViewBindings.findChildViewById(rootView, id);
      if (lottiePro == null) {
        break missingId;
      }

      return new DialogLoadingViewBinding((LinearLayout) rootView, loadingTips, lottiePro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
