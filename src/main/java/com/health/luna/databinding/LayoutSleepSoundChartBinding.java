/*
 * Binds the views of the sleep sound chart layout to typed fields. inflate builds the tree from
 * R.layout.layout_sleep_sound_chart, attaches it if asked, and calls bind. bind resolves each
 * required child in a fixed order and stops at the first absent ID. The includeVip child is handed
 * to LayoutVipSoundBinding.bind and kept as a nested binding instead of a plain view.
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
import com.health.luna.business.sleep.view.SleepChartSoundView;

public final class LayoutSleepSoundChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleepChartSoundView charSleepSound;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Nested binding for the included layout, built from the includeVip view during bind rather than
   * stored as a plain view reference.
   */
  @NonNull
  public final LayoutVipSoundBinding includeVip;

  @NonNull
  public final TextView tvAverageSound;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMaxSound;

  @NonNull
  public final TextView tvSleepSound;

  @NonNull
  public final TextView tvSnoreDuration;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWarn;

  public LayoutSleepSoundChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepChartSoundView charSleepSound, @NonNull AppCompatImageView icon,
      @NonNull LayoutVipSoundBinding includeVip, @NonNull TextView tvAverageSound,
      @NonNull TextView tvEndTime, @NonNull TextView tvMaxSound, @NonNull TextView tvSleepSound,
      @NonNull TextView tvSnoreDuration, @NonNull TextView tvStartTime, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.charSleepSound = charSleepSound;
    this.icon = icon;
    this.includeVip = includeVip;
    this.tvAverageSound = tvAverageSound;
    this.tvEndTime = tvEndTime;
    this.tvMaxSound = tvMaxSound;
    this.tvSleepSound = tvSleepSound;
    this.tvSnoreDuration = tvSnoreDuration;
    this.tvStartTime = tvStartTime;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepSoundChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds root with addView only when attachToParent is true, in
   * which case parent must be non-null.
   */
  @NonNull
  public static LayoutSleepSoundChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sleep_sound_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepSoundChartBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the latest lookup, so the throw after a break names exactly the view that
    // was missing.
    missingId: {
      id = R.id.charSleepSound;
      SleepChartSoundView charSleepSound = ViewBindings.findChildViewById(rootView, id);
      if (charSleepSound == null) {
        break missingId;
      }

      // This ID comes from a library's R class rather than the app's, so the icon view in the
      // layout must carry that library's ID for the lookup to match.
      id = sg.bigo.ads.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.includeVip;
      View includeVip = ViewBindings.findChildViewById(rootView, id);
      if (includeVip == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure inside
      // LayoutVipSoundBinding.bind surfaces before later IDs here are checked.
      LayoutVipSoundBinding binding_includeVip = LayoutVipSoundBinding.bind(includeVip);

      // llySound must be present for bind to succeed, even though no field keeps it.
      id = R.id.llySound;
      LinearLayoutCompat llySound = ViewBindings.findChildViewById(rootView, id);
      if (llySound == null) {
        break missingId;
      }

      id = R.id.tvAverageSound;
      TextView tvAverageSound = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSound == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvMaxSound;
      TextView tvMaxSound = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSound == null) {
        break missingId;
      }

      id = R.id.tvSleepSound;
      TextView tvSleepSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepSound == null) {
        break missingId;
      }

      id = R.id.tvSnoreDuration;
      TextView tvSnoreDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoreDuration == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; other root types fail with ClassCastException
      // instead of the missing-view error.
      return new LayoutSleepSoundChartBinding((ConstraintLayout) rootView, charSleepSound, icon,
          binding_includeVip, tvAverageSound, tvEndTime, tvMaxSound, tvSleepSound,
          tvSnoreDuration, tvStartTime, tvWarn);
    }
    // For example, if charSleepSound is found but icon is not, id holds the icon ID and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
