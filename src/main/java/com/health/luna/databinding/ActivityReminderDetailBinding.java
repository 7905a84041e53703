/*
 * Binds the activity_reminder_detail layout, exposing its text editor, reminder-time row with its
 * picker, switch, and name and time labels as typed final fields. inflate creates the tree without
 * attaching it, adds it to the parent only on request and then hands it to bind. bind casts the
 * root to ConstraintLayout before anything else, then resolves the required children in order and
 * either builds the instance or throws NullPointerException naming the first id it could not find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.time.DateTimePicker;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityReminderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etEdit;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRemindTime;

  /**
   * Filled from ll_remind_time, and textPart below from ll_text_part, so these field names do not
   * follow their layout ids.
   */
  @NonNull
  public final LinearLayout remindTimePart;

  @NonNull
  public final LinearLayout textPart;

  @NonNull
  public final DateTimePicker pickTime;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final ThinTextView tvTime;

  /**
   * Plain field assignment with no checks; bind guarantees non-null arguments by calling it only
   * after all lookups succeed.
   */
  public ActivityReminderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etEdit, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivRemindTime, @NonNull LinearLayout remindTimePart,
      @NonNull LinearLayout textPart, @NonNull DateTimePicker pickTime,
      @NonNull SwitchCompat switchView, @NonNull BoldTextView tvName,
      @NonNull ThinTextView tvTime) {
    this.rootView = rootView;
    this.etEdit = etEdit;
    this.ivBack = ivBack;
    this.ivRemindTime = ivRemindTime;
    this.remindTimePart = remindTimePart;
    this.textPart = textPart;
    this.pickTime = pickTime;
    this.switchView = switchView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; the false
    // flag keeps the inflater from attaching, so root is the layout's own top view.
    View root = inflater.inflate(R.layout.activity_reminder_detail, parent, false);
    // Requesting attachment without a parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderDetailBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before a single child is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // The first null lookup breaks out of this block with id still naming the view that was
    // missing, and the code after the block turns that into the exception.
    missingId: {
      id = R.ViewIds.et_edit;
      EditText etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_remind_time;
      AppCompatImageView ivRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindTime == null) {
        break missingId;
      }

      // ll_clock_part and, further down, tv_text must be present for bind to succeed, yet neither
      // is handed to the constructor.
      id = R.ViewIds.ll_clock_part;
      LinearLayout llClockPart = ViewBindings.findChildViewById(rootView, id);
      if (llClockPart == null) {
        break missingId;
      }

      id = R.ViewIds.ll_remind_time;
      LinearLayout remindTimePart = ViewBindings.findChildViewById(rootView, id);
      if (remindTimePart == null) {
        break missingId;
      }

      id = R.ViewIds.ll_text_part;
      LinearLayout textPart = ViewBindings.findChildViewById(rootView, id);
      if (textPart == null) {
        break missingId;
      }

      id = R.ViewIds.pick_time;
      DateTimePicker pickTime = ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.ViewIds.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // This id is taken from another package's R class, so the layout's view must carry that
      // shared id; because findChildViewById returns its generic type, a view of some other class
      // there fails with ClassCastException at this assignment.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_text;
      ThinTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups, from et_edit through tv_time, returned a view.
      return new ActivityReminderDetailBinding(rootLayout, etEdit, ivBack,
          ivRemindTime, remindTimePart, textPart, pickTime, switchView, tvName, tvTime);
    }
    // For example, if only pick_time were missing, id still holds R.ViewIds.pick_time and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
