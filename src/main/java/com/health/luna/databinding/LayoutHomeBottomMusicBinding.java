/*
 * Wraps a view tree that is already inflated, checks that sixteen child views exist, and returns a
 * binding that keeps only the root and the mask view. The static bind method does all the work: it
 * looks up each ID in a fixed order, stops at the first lookup that returns null, and throws with
 * that view's resource name. There is no inflate method here, so the caller must inflate the
 * layout and pass its root to bind. The constructor only stores its two arguments, so building the
 * object directly skips every presence check.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsflyer.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutHomeBottomMusicBinding implements ViewBinding {

    /**
     * Held as a plain View and never cast, so bind accepts a root of any view class.
     */
    @NonNull
    public final View rootView;

    /**
     * The only child view kept after bind. The other fifteen views it finds are checked for
     * presence and then dropped.
     */
    @NonNull
    public final View vMask;

    /**
     * Stores both references as given, with no check of either one.
     */
    public LayoutHomeBottomMusicBinding(@NonNull View rootView, @NonNull View vMask) {
        this.rootView = rootView;
        this.vMask = vMask;
    }

    /**
     * Returns the same root that was passed to bind or to the constructor.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup runs only if every earlier one succeeded, so the variable i always holds the ID
     * of the most recent lookup. When a lookup returns null, control falls out of the nested
     * blocks with i still set to the missing view's ID. For example, if the barrier, bed,
     * background and close views exist but iv_icon_bg does not, i ends as iv_icon_bg and the
     * exception names it.
     */
    @NonNull
    public static LayoutHomeBottomMusicBinding bind(@NonNull View rootView) {
        // This ID constant comes from a different R class than every later lookup. The search
        // still looks among rootView's descendants for whatever int the constant holds.
        int i = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, i);
        if (barrier != null) {
            i = com.appsky.calendar.periodtracker.R.id.iv_bed;
            AppCompatImageView ivBed = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivBed != null) {
                i = com.appsky.calendar.periodtracker.R.id.iv_bg_music;
                ShapeableImageView ivBgMusic = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivBgMusic != null) {
                    i = com.appsky.calendar.periodtracker.R.id.ivClose;
                    AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                    if (ivClose != null) {
                        i = com.appsky.calendar.periodtracker.R.id.iv_icon_bg;
                        ShapeableImageView ivIconBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
                        if (ivIconBg != null) {
                            i = com.appsky.calendar.periodtracker.R.id.iv_music;
                            AppCompatImageView ivMusic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                            if (ivMusic != null) {
                                i = com.appsky.calendar.periodtracker.R.id.iv_noise;
                                LottieAnimationView ivNoise = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
                                if (ivNoise != null) {
                                    i = com.appsky.calendar.periodtracker.R.id.lly_noise;
                                    LinearLayoutCompat llyNoise = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                                    if (llyNoise != null) {
                                        i = com.appsky.calendar.periodtracker.R.id.tv_music_name;
                                        AppCompatTextView tvMusicName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (tvMusicName != null) {
                                            i = com.appsky.calendar.periodtracker.R.id.tv_noise_title;
                                            AppCompatTextView tvNoiseTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (tvNoiseTitle != null) {
                                                i = com.appsky.calendar.periodtracker.R.id.tv_noise_type;
                                                AppCompatTextView tvNoiseType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                if (tvNoiseType != null) {
                                                    i = com.appsky.calendar.periodtracker.R.id.tv_record;
                                                    AppCompatTextView tvRecord = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (tvRecord != null) {
                                                        i = com.appsky.calendar.periodtracker.R.id.tv_sleep_time;
                                                        AppCompatTextView tvSleepTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (tvSleepTime != null) {
                                                            i = com.appsky.calendar.periodtracker.R.id.tv_sleep_time_title;
                                                            AppCompatTextView tvSleepTimeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (tvSleepTimeTitle != null) {
                                                                i = com.appsky.calendar.periodtracker.R.id.v_mask;
                                                                // There is no cast here because the field is typed
                                                                // as View, so any view class with this ID passes.
                                                                View vMask = ViewBindings.findChildViewById(rootView, i);
                                                                if (vMask != null) {
                                                                    i = com.appsky.calendar.periodtracker.R.id.view_control;
                                                                    ConstraintLayout viewControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                    if (viewControl != null) {
                                                                        // Reaching this line means all sixteen lookups
                                                                        // returned non-null. Even so, only rootView and
                                                                        // vMask go into the binding.
                                                                        return new LayoutHomeBottomMusicBinding(rootView, vMask);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int in i into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        // The message is built from the constant prefix plus the resource name, so it identifies
        // which single view was missing first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
