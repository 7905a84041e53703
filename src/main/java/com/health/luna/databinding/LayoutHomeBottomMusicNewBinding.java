/*
 * Binds the newer bottom music bar, whose root is a ConstraintLayout. It finds ten required child
 * views in a fixed order and keeps every one of them as a public field. inflate always creates the
 * view detached, then hands the root to bind, so the same presence checks run whether the layout
 * came from inflate or from elsewhere. bind throws as soon as one view is missing, naming that
 * view's resource; otherwise it passes all ten views plus the root to the constructor, which only
 * stores them.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutHomeBottomMusicNewBinding implements ViewBinding {

    @NonNull
    public final ShapeableImageView bgMusicImage;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatImageView collectImage;

    @NonNull
    public final ShapeableImageView iconBgImage;

    @NonNull
    public final AppCompatTextView musicNameText;

    @NonNull
    public final AppCompatImageView musicListImage;

    @NonNull
    public final AppCompatImageView playOrStopImage;

    /**
     * Typed as ConstraintLayout because bind casts the incoming root to it. A root of another
     * class fails with ClassCastException, and only after all child checks have passed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView sleepTimeTitleText;

    @NonNull
    public final View vMask;

    @NonNull
    public final ConstraintLayout viewControl;

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
     * from a parent.
     */
    @NonNull
    public static LayoutHomeBottomMusicNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeBottomMusicNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A parent, when given, is used only to build layout
        // params for the root.
        View root = inflater.inflate(R.layout.layout_home_bottom_music_new, parent, false);
        // Attaching by hand after inflation lets this method keep the inflated root itself, which
        // bind needs; passing true to inflate would return the parent instead. If attachToParent
        // is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ten IDs in order, from the background image to the control layout. i tracks the
     * ID being tried, so the exception below names the first one that is missing.
     */
    @NonNull
    public static LayoutHomeBottomMusicNewBinding bind(@NonNull View rootView) {
        int i = R.id.iv_bg_music;
        ShapeableImageView bgMusicImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
        if (bgMusicImage != null) {
            i = R.id.iv_close;
            AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (closeImage != null) {
                i = R.id.iv_collect;
                AppCompatImageView collectImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (collectImage != null) {
                    i = R.id.iv_icon_bg;
                    ShapeableImageView iconBgImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
                    if (iconBgImage != null) {
                        i = R.id.iv_music_list;
                        AppCompatImageView musicListImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                        if (musicListImage != null) {
                            i = R.id.iv_play_or_stop;
                            AppCompatImageView playOrStopImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                            if (playOrStopImage != null) {
                                i = R.id.tv_music_name;
                                AppCompatTextView musicNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                if (musicNameText != null) {
                                    i = R.id.tv_sleep_time_title;
                                    AppCompatTextView sleepTimeTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (sleepTimeTitleText != null) {
                                        i = R.id.v_mask;
                                        View vMask = ViewBindings.findChildViewById(rootView, i);
                                        if (vMask != null) {
                                            i = R.id.view_control;
                                            ConstraintLayout viewControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (viewControl != null) {
                                                // All ten lookups succeeded. The cast of rootView
                                                // happens only here, so a root that is not a
                                                // ConstraintLayout fails after the checks.
                                                return new LayoutHomeBottomMusicNewBinding((ConstraintLayout) rootView, bgMusicImage, closeImage, collectImage, iconBgImage, musicListImage, playOrStopImage, musicNameText, sleepTimeTitleText, vMask, viewControl);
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
        // Reached only after a null lookup. The message carries the package:type/entry name of the
        // ID still held in i.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LayoutHomeBottomMusicNewBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView bgMusicImage, @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView collectImage, @NonNull ShapeableImageView iconBgImage, @NonNull AppCompatImageView musicListImage, @NonNull AppCompatImageView playOrStopImage, @NonNull AppCompatTextView musicNameText, @NonNull AppCompatTextView sleepTimeTitleText, @NonNull View vMask, @NonNull ConstraintLayout viewControl) {
        this.rootView = rootView;
        this.bgMusicImage = bgMusicImage;
        this.closeImage = closeImage;
        this.collectImage = collectImage;
        this.iconBgImage = iconBgImage;
        this.musicListImage = musicListImage;
        this.playOrStopImage = playOrStopImage;
        this.musicNameText = musicNameText;
        this.sleepTimeTitleText = sleepTimeTitleText;
        this.vMask = vMask;
        this.viewControl = viewControl;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
