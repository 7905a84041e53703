/*
 * Binds the symptoms record layout, which shows a ring view, a select row with an image, a symptom
 * list and three text views. inflate builds the view and passes it to bind, which looks up eight
 * children in a fixed order and throws on the first one absent, naming it. Seven of them become
 * fields; the title is checked and then dropped, so any binding that bind returns has every field
 * set.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.CustomRingView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutRecordSymptomsBinding implements ViewBinding {
  /**
   * The root of the layout, also returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under the id iv_circle, typed as the layout's own CustomRingView.
   */
  @NonNull
  public final CustomRingView ringView;

  /**
   * The image inside the select row, from the id iv_symptom_select.
   */
  @NonNull
  public final AppCompatImageView selectImage;

  /**
   * The select row container, from the id ll_select.
   */
  @NonNull
  public final LinearLayout selectLayout;

  /**
   * The symptom list, from the id rv_symptom.
   */
  @NonNull
  public final RecyclerView symptomList;

  /**
   * The description text, from the id tv_symptom_desc.
   */
  @NonNull
  public final ThinTextView descText;

  /**
   * The range text, from the id tv_symptom_range.
   */
  @NonNull
  public final BoldTextView rangeText;

  /**
   * The times text, from the id tv_symptom_times.
   */
  @NonNull
  public final BoldTextView timesText;

  /**
   * Takes the views in the same order that bind finds them; the title is not among them.
   */
  public LayoutRecordSymptomsBinding(@NonNull ConstraintLayout root,
      @NonNull CustomRingView ringView, @NonNull AppCompatImageView selectImage,
      @NonNull LinearLayout selectLayout, @NonNull RecyclerView symptomList,
      @NonNull ThinTextView descText, @NonNull BoldTextView rangeText,
      @NonNull BoldTextView timesText) {
    this.root = root;
    this.ringView = ringView;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
    this.symptomList = symptomList;
    this.descText = descText;
    this.rangeText = rangeText;
    this.timesText = timesText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRecordSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to fit the root, and attaching happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_record_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordSymptomsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws a ClassCastException
      // and not the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Each lookup sets id first, so a break leaves it naming the child that was not found.
      id = R.id.iv_circle;
      CustomRingView ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      id = R.id.iv_symptom_select;
      AppCompatImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.rv_symptom;
      RecyclerView symptomList = ViewBindings.findChildViewById(rootView, id);
      if (symptomList == null) {
        break missingId;
      }

      id = R.id.tv_symptom_desc;
      // The generic lookup returns the view as ThinTextView; a view of another type under this id
      // would fail the implied cast.
      ThinTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_symptom_range;
      BoldTextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.tv_symptom_times;
      BoldTextView timesText = ViewBindings.findChildViewById(rootView, id);
      if (timesText == null) {
        break missingId;
      }

      // The title must be present, but it is not passed to the constructor.
      id = R.id.tv_symptom_title;
      BoldTextView tvSymptomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomTitle == null) {
        break missingId;
      }

      // Reached only after all eight children are found, so none of the fields is null.
      return new LayoutRecordSymptomsBinding(root, ringView, selectImage,
          selectLayout, symptomList, descText, rangeText, timesText);
    }
    // Builds the message from the resource name of the first absent view, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
