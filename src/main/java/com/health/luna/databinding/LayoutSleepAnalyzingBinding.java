/*
 * Holds typed references to the views of the sleep analyzing layout so callers reach them through
 * fields instead of repeated id lookups. Either inflate method inflates the layout resource and
 * hands the root to bind. bind looks up each required child by id, with one nested null check per
 * child, and calls the constructor only once every one is found. If any child is absent, control
 * falls past all the nested blocks to a single NullPointerException naming the id tried last.
 * getRoot returns the root LinearLayout that the constructor stored.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.luna.business.sleep.view.VoiceLineView;
import com.ui.basers.widget.BoldTextView;

/**
 * Every field is final and assigned once in the constructor, so an instance keeps pointing at the
 * same views for its whole life; nothing here reassigns or looks up a view again after bind.
 */
public final class LayoutSleepAnalyzingBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivCollectNoise;
    @NonNull
    public final AppCompatImageView ivCollectNotnoise;
    @NonNull
    public final AppCompatImageView ivMenu;
    /**
     * ivMusicCover is typed as ShapeableImageView, unlike the AppCompatImageView image fields, so
     * bind casts the found view to that class and any other class in the layout throws
     * ClassCastException.
     */
    @NonNull
    public final ShapeableImageView ivMusicCover;
    @NonNull
    public final AppCompatImageView ivMusicNext;
    @NonNull
    public final AppCompatImageView ivMusicPre;
    @NonNull
    public final AppCompatImageView ivNoiseList;
    @NonNull
    public final AppCompatImageView ivNoisePlay;
    @NonNull
    public final AppCompatImageView ivPlay;
    /**
     * ivTimeIcon is a plain ImageView, so its cast in bind accepts any ImageView subclass,
     * AppCompatImageView included.
     */
    @NonNull
    public final ImageView ivTimeIcon;
    /**
     * The four ll fields are ConstraintLayout despite their prefix; bind casts to
     * ConstraintLayout, so the layout must declare them with that class or a subclass.
     */
    @NonNull
    public final ConstraintLayout llAlarm;
    @NonNull
    public final ConstraintLayout llAnalyzingTop;
    @NonNull
    public final ConstraintLayout llNoise;
    @NonNull
    public final ConstraintLayout llPlayer;
    /**
     * rootView is the same View object bind received, cast to LinearLayout; getRoot hands it back
     * typed as View.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * tvAlarm, tvMusicName and tvNoiseName use BoldTextView, so their casts in bind need that
     * class or a subclass, while the other text fields accept any TextView.
     */
    @NonNull
    public final BoldTextView tvAlarm;
    @NonNull
    public final TextView tvAudioPermission;
    @NonNull
    public final TextView tvCurrentVolume;
    @NonNull
    public final BoldTextView tvMusicName;
    @NonNull
    public final BoldTextView tvNoiseName;
    @NonNull
    public final TextView tvQuitSleep;
    @NonNull
    public final TextView tvSleepActualTime;
    @NonNull
    public final TextView tvSleepTime;
    @NonNull
    public final TextView tvSleepTimeTip;
    @NonNull
    public final LinearLayout viewBanner;
    /**
     * The binding only stores the Lottie view; it neither configures nor starts any animation.
     */
    @NonNull
    public final LottieAnimationView viewLottie;
    /**
     * The field keeps the spelling of its id, R.id.voicLine; renaming the field alone would not
     * change which view bind looks up.
     */
    @NonNull
    public final VoiceLineView voicLine;

    /**
     * Takes the views in the same order as the fields, and bind passes them in that order, so
     * adding or removing a field means changing this parameter list and the single call in bind
     * together. No argument is checked, so code that builds a binding directly must supply
     * non-null views itself.
     */
    public LayoutSleepAnalyzingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCollectNoise, @NonNull AppCompatImageView ivCollectNotnoise, @NonNull AppCompatImageView ivMenu, @NonNull ShapeableImageView ivMusicCover, @NonNull AppCompatImageView ivMusicNext, @NonNull AppCompatImageView ivMusicPre, @NonNull AppCompatImageView ivNoiseList, @NonNull AppCompatImageView ivNoisePlay, @NonNull AppCompatImageView ivPlay, @NonNull ImageView ivTimeIcon, @NonNull ConstraintLayout llAlarm, @NonNull ConstraintLayout llAnalyzingTop, @NonNull ConstraintLayout llNoise, @NonNull ConstraintLayout llPlayer, @NonNull BoldTextView tvAlarm, @NonNull TextView tvAudioPermission, @NonNull TextView tvCurrentVolume, @NonNull BoldTextView tvMusicName, @NonNull BoldTextView tvNoiseName, @NonNull TextView tvQuitSleep, @NonNull TextView tvSleepActualTime, @NonNull TextView tvSleepTime, @NonNull TextView tvSleepTimeTip, @NonNull LinearLayout viewBanner, @NonNull LottieAnimationView viewLottie, @NonNull VoiceLineView voicLine) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCollectNoise = ivCollectNoise;
        this.ivCollectNotnoise = ivCollectNotnoise;
        this.ivMenu = ivMenu;
        this.ivMusicCover = ivMusicCover;
        this.ivMusicNext = ivMusicNext;
        this.ivMusicPre = ivMusicPre;
        this.ivNoiseList = ivNoiseList;
        this.ivNoisePlay = ivNoisePlay;
        this.ivPlay = ivPlay;
        this.ivTimeIcon = ivTimeIcon;
        this.llAlarm = llAlarm;
        this.llAnalyzingTop = llAnalyzingTop;
        this.llNoise = llNoise;
        this.llPlayer = llPlayer;
        this.tvAlarm = tvAlarm;
        this.tvAudioPermission = tvAudioPermission;
        this.tvCurrentVolume = tvCurrentVolume;
        this.tvMusicName = tvMusicName;
        this.tvNoiseName = tvNoiseName;
        this.tvQuitSleep = tvQuitSleep;
        this.tvSleepActualTime = tvSleepActualTime;
        this.tvSleepTime = tvSleepTime;
        this.tvSleepTimeTip = tvSleepTimeTip;
        this.viewBanner = viewBanner;
        this.viewLottie = viewLottie;
        this.voicLine = voicLine;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, the exact view that inflate created or
     * that was passed to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the addView branch is never taken
     * and the inflater has no parent to build layout params from; the caller must add getRoot to a
     * hierarchy itself.
     */
    @NonNull
    public static LayoutSleepAnalyzingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot always false and adds the root afterwards when asked, so the
     * returned binding wraps the inflated layout rather than the parent. A non-null parent still
     * lets the inflater build layout params for the root. Passing attachToParent true with a null
     * parent throws NullPointerException at addView.
     */
    @NonNull
    public static LayoutSleepAnalyzingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sleep_analyzing, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs, so if bind then throws, the root stays inside
            // parent.
            parent.addView(root);
        }
        // A layout resource lacking any required id fails here, at creation, rather than at first
        // field access.
        return bind(root);
    }

    /**
     * Works on an existing hierarchy and creates no views; calling it twice on the same root gives
     * two bindings that hold the same view objects.
     */
    @NonNull
    public static LayoutSleepAnalyzingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in order; the id of the first missing one is reported.
        int id = R.id.btn_test;
        // The button must be present for binding to succeed, but no field keeps its reference.
        TextView btnTest = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnTest != null) {
            // iv_arrow, like ivPlaceHolder, ivPlaceHolder2, iv_time, space, space2 and
            // tv_time_name further on, is only cast and compared with null to confirm it exists;
            // the reference is then dropped.
            id = R.id.iv_arrow;
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, id)) != null) {
                id = R.id.iv_back;
                // If iv_back is absent, id still equals R.id.iv_back when control skips every
                // nested block, so the exception at the end names that resource and no earlier
                // one.
                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.iv_collect_noise;
                    AppCompatImageView ivCollectNoise = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivCollectNoise != null) {
                        id = R.id.iv_collect_notnoise;
                        AppCompatImageView ivCollectNotnoise = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivCollectNotnoise != null) {
                            id = R.id.iv_menu;
                            AppCompatImageView ivMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivMenu != null) {
                                // From here some ids use camelCase while earlier ones use
                                // underscores, and the fields are camelCase either way, so the
                                // mapping from id to field has to be read from each lookup rather
                                // than inferred from the field name.
                                id = R.id.ivMusicCover;
                                ShapeableImageView ivMusicCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivMusicCover != null) {
                                    id = R.id.ivMusicNext;
                                    AppCompatImageView ivMusicNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivMusicNext != null) {
                                        id = R.id.ivMusicPre;
                                        AppCompatImageView ivMusicPre = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivMusicPre != null) {
                                            id = R.id.ivNoiseList;
                                            AppCompatImageView ivNoiseList = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivNoiseList != null) {
                                                id = R.id.iv_noise_play;
                                                AppCompatImageView ivNoisePlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivNoisePlay != null) {
                                                    // Both placeholder ids must be AppCompatImageView or
                                                    // a subclass; another widget class under those ids
                                                    // makes the cast throw ClassCastException instead of
                                                    // the missing-view exception.
                                                    id = R.id.ivPlaceHolder;
                                                    if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                        id = R.id.ivPlaceHolder2;
                                                        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                            id = R.id.iv_play;
                                                            AppCompatImageView ivPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (ivPlay != null) {
                                                                id = R.id.iv_time;
                                                                // iv_time is a separate id from iv_time_icon; only
                                                                // iv_time_icon, checked next, becomes a field.
                                                                if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                    id = R.id.iv_time_icon;
                                                                    ImageView ivTimeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivTimeIcon != null) {
                                                                        id = R.id.ll_alarm;
                                                                        ConstraintLayout llAlarm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (llAlarm != null) {
                                                                            id = R.id.ll_analyzing_top;
                                                                            ConstraintLayout llAnalyzingTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (llAnalyzingTop != null) {
                                                                                // The container ids are looked up independently of
                                                                                // the views inside them; bind checks only that each
                                                                                // id exists somewhere under the root, not which
                                                                                // container holds it.
                                                                                id = R.id.ll_noise;
                                                                                ConstraintLayout llNoise = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (llNoise != null) {
                                                                                    id = R.id.ll_player;
                                                                                    ConstraintLayout llPlayer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (llPlayer != null) {
                                                                                        // space and space2 are cast to android.widget.Space,
                                                                                        // so the layout must use that class for both ids.
                                                                                        id = R.id.space;
                                                                                        if (((Space) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                                            id = R.id.space2;
                                                                                            if (((Space) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                                                id = R.id.tv_alarm;
                                                                                                BoldTextView tvAlarm = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvAlarm != null) {
                                                                                                    // tvAudioPermission and tvCurrentVolume are plain
                                                                                                    // TextView fields, so any TextView subclass
                                                                                                    // satisfies their casts.
                                                                                                    id = R.id.tvAudioPermission;
                                                                                                    TextView tvAudioPermission = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvAudioPermission != null) {
                                                                                                        id = R.id.tvCurrentVolume;
                                                                                                        TextView tvCurrentVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvCurrentVolume != null) {
                                                                                                            id = R.id.tv_music_name;
                                                                                                            BoldTextView tvMusicName = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvMusicName != null) {
                                                                                                                id = R.id.tv_noise_name;
                                                                                                                BoldTextView tvNoiseName = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvNoiseName != null) {
                                                                                                                    id = R.id.tv_quit_sleep;
                                                                                                                    TextView tvQuitSleep = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvQuitSleep != null) {
                                                                                                                        id = R.id.tvSleepActualTime;
                                                                                                                        TextView tvSleepActualTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvSleepActualTime != null) {
                                                                                                                            id = R.id.tvSleepTime;
                                                                                                                            TextView tvSleepTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvSleepTime != null) {
                                                                                                                                id = R.id.tvSleepTimeTip;
                                                                                                                                TextView tvSleepTimeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvSleepTimeTip != null) {
                                                                                                                                    id = R.id.tv_time_name;
                                                                                                                                    // tv_time_name must be a BoldTextView for its cast
                                                                                                                                    // to succeed, even though no field keeps it.
                                                                                                                                    if (((BoldTextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                                                                                        id = R.id.view_banner;
                                                                                                                                        LinearLayout viewBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (viewBanner != null) {
                                                                                                                                            id = R.id.view_lottie;
                                                                                                                                            LottieAnimationView viewLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (viewLottie != null) {
                                                                                                                                                // This is the last lookup, so reaching the
                                                                                                                                                // constructor below means every required id, stored
                                                                                                                                                // or not, resolved to a non-null view of the
                                                                                                                                                // expected class.
                                                                                                                                                id = R.id.voicLine;
                                                                                                                                                VoiceLineView voicLine = (VoiceLineView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (voicLine != null) {
                                                                                                                                                    // The cast of the root to LinearLayout happens only
                                                                                                                                                    // here, so a root of another class passes every
                                                                                                                                                    // child lookup and then throws ClassCastException.
                                                                                                                                                    return new LayoutSleepAnalyzingBinding((LinearLayout) rootView, ivBack, ivCollectNoise, ivCollectNotnoise, ivMenu, ivMusicCover, ivMusicNext, ivMusicPre, ivNoiseList, ivNoisePlay, ivPlay, ivTimeIcon, llAlarm, llAnalyzingTop, llNoise, llPlayer, tvAlarm, tvAudioPermission, tvCurrentVolume, tvMusicName, tvNoiseName, tvQuitSleep, tvSleepActualTime, tvSleepTime, tvSleepTimeTip, viewBanner, viewLottie, voicLine);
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
        // Reached only when some lookup returned null, because every success path returns earlier.
        // getResourceName gives the package:type/entry form, so a missing tv_alarm yields a
        // message ending in id/tv_alarm.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
