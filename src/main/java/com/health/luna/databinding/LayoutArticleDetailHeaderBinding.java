/*
 * Inflates or wraps the article detail header and gives direct access to its cover image, its
 * title and an ad placeholder bound as a nested layout. bind resolves the ids in order, binding
 * included layouts as it reaches them, and throws with the resource name of the first id that is
 * not found.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutArticleDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final LayoutNative71PlaceholderBinding adPlaceholder;

  public LayoutArticleDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull BoldTextView title,
      @NonNull LayoutNative71PlaceholderBinding adPlaceholder) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.title = title;
    this.adPlaceholder = adPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container; those come
    // when the caller adds it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_article_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_auditor;
      View icAuditor = ViewBindings.findChildViewById(rootView, id);
      if (icAuditor == null) {
        break missingId;
      }
      // The nested binding is built only to confirm that the included auditor layout has all its
      // required children. Its result is not kept, so a missing child there throws from
      // LayoutAuditorInfoBinding.bind and stops this bind.
      LayoutAuditorInfoBinding.bind(icAuditor);

      id = R.id.iv_cover;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      LayoutNative71PlaceholderBinding adPlaceholder = LayoutNative71PlaceholderBinding.bind(viewAd);

      // The root is cast to ConstraintLayout, so the header's root element must be one, or
      // construction fails with ClassCastException.
      return new LayoutArticleDetailHeaderBinding((ConstraintLayout) rootView, coverImage, title,
          adPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
