/*
 * Binds the activity_newbie_picker layout to a back image, a next control, skip and today texts
 * and a content ViewPager2 under a ConstraintLayout root. Both inflate overloads end in bind,
 * which checks five ids in a fixed order and throws on the first one that is absent. Every id it
 * looks up is kept in a field, so a returned binding exposes all of them non-null.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;

public final class ActivityNewbiePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatTextView nextButton;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final ViewPager2 contentPager;

  /**
   * The parameter order matches the lookup order in bind; skipText and todayText share a type, so
   * swapping them would still compile.
   */
  public ActivityNewbiePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull AppCompatTextView nextButton,
      @NonNull TextView skipText, @NonNull TextView todayText,
      @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.skipText = skipText;
    this.todayText = todayText;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewbiePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewbiePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching; addView attaches only when
    // asked, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_newbie_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewbiePickerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A null lookup breaks past the return to the throw, with id naming the view that failed.
    missingId: {
      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      // skipText and todayText are plain TextViews, so a subclass such as AppCompatTextView under
      // these ids is also accepted.
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityNewbiePickerBinding((ConstraintLayout) rootView, backButton, nextButton,
          skipText, todayText, contentPager);
    }
    // Example: if ivBack and tvNext are found but tvSkip is not, id is R.id.tvSkip here. The
    // lookups for tvToday and vpContent never run, and the message names tvSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
