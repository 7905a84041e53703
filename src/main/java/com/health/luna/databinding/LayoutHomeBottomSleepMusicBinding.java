/*
 * Binds the sleep-music bottom panel. inflate builds the layout detached from any parent,
 * optionally adds it to the parent, and then runs bind on the result. bind requires twenty-one
 * child views, tries them one by one in a fixed order, and throws on the first one that is absent,
 * naming its resource. Of those views it stores only the start button, the start layout, the
 * record text, the sleep text, the mask and the control layout; the rest are checked to exist and
 * then discarded. The root must be a ConstraintLayout because bind casts it when it builds the
 * binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeBottomSleepMusicBinding implements ViewBinding {

    /**
     * Found under the btn_start ID, so the field name and the layout ID differ.
     */
    @NonNull
    public final ShimmerFrameLayout startButton;

    /**
     * Kept from the clStart lookup, which runs right after the start button lookup.
     */
    @NonNull
    public final ConstraintLayout startLayout;

    /**
     * recordText and sleepText share a type, so swapping them in the constructor call would still
     * compile but would bind each field to the other view.
     */
    @NonNull
    public final AppCompatTextView recordText;

    /**
     * bind casts to this type only when it builds the binding, after every child lookup has
     * succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Comes from tv_sleep. tv_sleep_time and tv_sleep_time_title are separate views that bind
     * checks but does not keep.
     */
    @NonNull
    public final AppCompatTextView sleepText;

    /**
     * Typed as plain View, so the mask lookup involves no cast and any view class with that ID is
     * accepted.
     */
    @NonNull
    public final View vMask;

    @NonNull
    public final ConstraintLayout viewControl;

    /**
     * Shorthand with no parent and no attachment, so the inflated root gets no layout params from
     * a parent.
     */
    @NonNull
    public static LayoutHomeBottomSleepMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeBottomSleepMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root itself rather than
        // the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.layout_home_bottom_sleep_music, parent, false);
        // With attachToParent true and a null parent, this call throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if all earlier ones succeeded, and i always holds the ID currently
     * being tried. For example, if every view up to iv_noise exists but iv_subscribe does not, the
     * nesting unwinds with i set to iv_subscribe, and the exception names that resource.
     */
    @NonNull
    public static LayoutHomeBottomSleepMusicBinding bind(@NonNull View rootView) {
        // The barrier ID constant is taken from a different R class than the rest of the lookups.
        // The search uses whatever int value that constant holds.
        int i = com.appsflyer.R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, i);
        if (barrier != null) {
            i = R.id.btn_start;
            ShimmerFrameLayout startButton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (startButton != null) {
                i = R.id.clStart;
                ConstraintLayout startLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (startLayout != null) {
                    // iv1 and several of the image, animation and text views that follow are only
                    // checked for presence. Their locals are dropped once the binding is built.
                    i = R.id.iv1;
                    AppCompatImageView iv1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                    if (iv1 != null) {
                        i = R.id.iv_bed;
                        AppCompatImageView ivBed = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                        if (ivBed != null) {
                            i = R.id.iv_bg_music;
                            ShapeableImageView ivBgMusic = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
                            if (ivBgMusic != null) {
                                i = R.id.iv_icon_bg;
                                ShapeableImageView ivIconBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
                                if (ivIconBg != null) {
                                    i = R.id.iv_music;
                                    AppCompatImageView ivMusic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (ivMusic != null) {
                                        i = R.id.iv_noise;
                                        LottieAnimationView ivNoise = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
                                        if (ivNoise != null) {
                                            i = R.id.iv_subscribe;
                                            ShapeableImageView ivSubscribe = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
                                            if (ivSubscribe != null) {
                                                i = R.id.lly_noise;
                                                LinearLayoutCompat llyNoise = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                                                if (llyNoise != null) {
                                                    i = R.id.tv_goto_sleep;
                                                    // The explicit cast means a view with this ID that
                                                    // is not a BoldTextView fails with
                                                    // ClassCastException rather than with the
                                                    // missing-view exception.
                                                    BoldTextView tvGotoSleep = (BoldTextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (tvGotoSleep != null) {
                                                        i = R.id.tv_music_name;
                                                        AppCompatTextView tvMusicName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (tvMusicName != null) {
                                                            i = R.id.tv_noise_title;
                                                            AppCompatTextView tvNoiseTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (tvNoiseTitle != null) {
                                                                i = R.id.tv_noise_type;
                                                                AppCompatTextView tvNoiseType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (tvNoiseType != null) {
                                                                    i = R.id.tv_record;
                                                                    // The result is kept as recordText, one of the six
                                                                    // child views stored in the binding.
                                                                    AppCompatTextView recordText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (recordText != null) {
                                                                        i = R.id.tv_sleep;
                                                                        AppCompatTextView sleepText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (sleepText != null) {
                                                                            i = R.id.tv_sleep_time;
                                                                            AppCompatTextView tvSleepTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (tvSleepTime != null) {
                                                                                i = R.id.tv_sleep_time_title;
                                                                                AppCompatTextView tvSleepTimeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (tvSleepTimeTitle != null) {
                                                                                    i = R.id.v_mask;
                                                                                    // Like the field, this local stays an uncast View.
                                                                                    View vMask = ViewBindings.findChildViewById(rootView, i);
                                                                                    if (vMask != null) {
                                                                                        i = R.id.view_control;
                                                                                        ConstraintLayout viewControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (viewControl != null) {
                                                                                            // All twenty-one lookups passed. Only six of the
                                                                                            // found views plus the cast root reach the
                                                                                            // constructor, in the parameter order it declares.
                                                                                            return new LayoutHomeBottomSleepMusicBinding((ConstraintLayout) rootView, startButton, startLayout, recordText, sleepText, vMask, viewControl);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName converts the failed ID in i
        // into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores the root and the six views without checking them, so a binding built directly here
     * bypasses every presence check in bind.
     */
    public LayoutHomeBottomSleepMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerFrameLayout startButton, @NonNull ConstraintLayout startLayout, @NonNull AppCompatTextView recordText, @NonNull AppCompatTextView sleepText, @NonNull View vMask, @NonNull ConstraintLayout viewControl) {
        this.rootView = rootView;
        this.startButton = startButton;
        this.startLayout = startLayout;
        this.recordText = recordText;
        this.sleepText = sleepText;
        this.vMask = vMask;
        this.viewControl = viewControl;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
