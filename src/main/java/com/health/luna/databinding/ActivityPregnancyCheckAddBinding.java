/*
 * Binds R.layout.activity_pregnancy_check_add into typed fields: rows for date, name and status,
 * two edit texts, edit icons, linear sections, an image list, and value, label and button texts.
 * inflate builds the layout and passes the root to bind. bind looks up every required id in a
 * fixed order, stops at the first absent one and throws with its name, and otherwise hands the
 * found views to the constructor. Field names often differ from their ids, so check the mapping in
 * bind to see which view a field refers to.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityPregnancyCheckAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.clDate.
   */
  @NonNull
  public final ConstraintLayout dateLayout;

  /**
   * Bound from R.id.clName.
   */
  @NonNull
  public final ConstraintLayout nameLayout;

  /**
   * Bound from R.id.clStatus.
   */
  @NonNull
  public final ConstraintLayout statusLayout;

  /**
   * Bound from R.id.et_content.
   */
  @NonNull
  public final EditText contentEdit;

  /**
   * Bound from R.id.et_edit.
   */
  @NonNull
  public final EditText editText;

  /**
   * Bound from R.id.ivDateEdit.
   */
  @NonNull
  public final AppCompatImageView dateEditIcon;

  @NonNull
  public final AppCompatImageView nameEditIcon;

  /**
   * Bound from R.id.ll_add.
   */
  @NonNull
  public final LinearLayout addLayout;

  /**
   * Bound from R.id.ll_check.
   */
  @NonNull
  public final LinearLayout checkLayout;

  /**
   * Bound from R.id.ll_remind_time, not from ll_clock_part.
   */
  @NonNull
  public final LinearLayout remindTimeLayout;

  /**
   * Bound from R.id.ll_text_part.
   */
  @NonNull
  public final LinearLayout textPartLayout;

  /**
   * Bound from R.id.rv_img.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView dateValueText;

  /**
   * Bound from R.id.tvDelete.
   */
  @NonNull
  public final AppCompatTextView deleteButton;

  /**
   * Bound from R.id.tvDuration; the matching value text comes from tvDurationValue.
   */
  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView durationValueText;

  @NonNull
  public final TextView nameValueText;

  /**
   * Bound from R.id.tvSave.
   */
  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final TextView statusValueText;

  /**
   * Bound from R.id.tv_time, not from tvDate.
   */
  @NonNull
  public final BoldTextView timeText;

  /**
   * Many parameters share a type, among them the ConstraintLayouts, both EditTexts, the
   * LinearLayouts and most TextViews. A swapped argument therefore still compiles and binds the
   * wrong view, so this order must match bind's call exactly.
   */
  public ActivityPregnancyCheckAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dateLayout, @NonNull ConstraintLayout nameLayout,
      @NonNull ConstraintLayout statusLayout, @NonNull EditText contentEdit,
      @NonNull EditText editText, @NonNull AppCompatImageView dateEditIcon,
      @NonNull AppCompatImageView nameEditIcon, @NonNull LinearLayout addLayout,
      @NonNull LinearLayout checkLayout, @NonNull LinearLayout remindTimeLayout,
      @NonNull LinearLayout textPartLayout, @NonNull RecyclerView imageList,
      @NonNull TextView dateValueText, @NonNull AppCompatTextView deleteButton,
      @NonNull TextView durationLabel, @NonNull TextView durationValueText,
      @NonNull TextView nameValueText, @NonNull AppCompatTextView saveButton,
      @NonNull TextView statusValueText, @NonNull BoldTextView timeText) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.nameLayout = nameLayout;
    this.statusLayout = statusLayout;
    this.contentEdit = contentEdit;
    this.editText = editText;
    this.dateEditIcon = dateEditIcon;
    this.nameEditIcon = nameEditIcon;
    this.addLayout = addLayout;
    this.checkLayout = checkLayout;
    this.remindTimeLayout = remindTimeLayout;
    this.textPartLayout = textPartLayout;
    this.imageList = imageList;
    this.dateValueText = dateValueText;
    this.deleteButton = deleteButton;
    this.durationLabel = durationLabel;
    this.durationValueText = durationValueText;
    this.nameValueText = nameValueText;
    this.saveButton = saveButton;
    this.statusValueText = statusValueText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregnancyCheckAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnancyCheckAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent, if any, only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_pregnancy_check_add, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. This attach precedes bind, so a
      // failed bind leaves the root already added.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs only rootView's subtree to hold each id with a compatible class. A view of the wrong
   * class throws ClassCastException at its assignment instead of the missing-view error.
   */
  @NonNull
  public static ActivityPregnancyCheckAddBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order sets which id the error reports: with clDate and tvSave both absent, the exception
      // names clDate.
      id = R.id.clDate;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      // Removing clDuration from the layout makes bind throw here, as with every id in this block.
      id = R.id.clDuration;
      ConstraintLayout clDuration = ViewBindings.findChildViewById(rootView, id);
      if (clDuration == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_edit;
      EditText etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.ivDateEdit;
      AppCompatImageView ivDateEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDateEdit == null) {
        break missingId;
      }

      id = R.id.ivNameEdit;
      AppCompatImageView ivNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivNameEdit == null) {
        break missingId;
      }

      // iv_remind_time is checked before any linear section, so a missing remind icon is reported
      // ahead of a missing ll_ view.
      id = R.id.iv_remind_time;
      AppCompatImageView ivRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindTime == null) {
        break missingId;
      }

      // The ll_ ids are looked up as plain LinearLayout, so the layout must declare them with that
      // class or a subclass.
      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_clock_part;
      LinearLayout llClockPart = ViewBindings.findChildViewById(rootView, id);
      if (llClockPart == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_remind_time;
      LinearLayout llRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (llRemindTime == null) {
        break missingId;
      }

      id = R.id.ll_text_part;
      LinearLayout llTextPart = ViewBindings.findChildViewById(rootView, id);
      if (llTextPart == null) {
        break missingId;
      }

      // llyContent and llyStatus are looked up as LinearLayoutCompat, which is not a LinearLayout,
      // so these ids must use that class or a subclass.
      id = R.id.llyContent;
      LinearLayoutCompat llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.llyStatus;
      LinearLayoutCompat llyStatus = ViewBindings.findChildViewById(rootView, id);
      if (llyStatus == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateValue;
      TextView dateValueText = ViewBindings.findChildViewById(rootView, id);
      if (dateValueText == null) {
        break missingId;
      }

      // tvDelete and tvSave are looked up as AppCompatTextView, while the other texts only need to
      // be a TextView.
      id = R.id.tvDelete;
      AppCompatTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.tvDurationValue;
      TextView durationValueText = ViewBindings.findChildViewById(rootView, id);
      if (durationValueText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView nameValueText = ViewBindings.findChildViewById(rootView, id);
      if (nameValueText == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      TextView statusValueText = ViewBindings.findChildViewById(rootView, id);
      if (statusValueText == null) {
        break missingId;
      }

      // tv_time must be a BoldTextView. It is the last check, so reaching the return below means
      // every id above was found.
      id = R.id.tv_time;
      BoldTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, and the root is cast to ConstraintLayout only
      // here, after every lookup has succeeded.
      return new ActivityPregnancyCheckAddBinding((ConstraintLayout) rootView, clDate, clName,
          clStatus, etContent, etEdit, ivDateEdit, ivNameEdit, llAdd, llCheck, llRemindTime,
          llTextPart, rvImg, dateValueText, deleteButton, durationLabel, durationValueText,
          nameValueText, saveButton, statusValueText, tvTime);
    }
    // id is left at the failed lookup; a layout missing tvStatusValue gives a message ending in
    // id/tvStatusValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
