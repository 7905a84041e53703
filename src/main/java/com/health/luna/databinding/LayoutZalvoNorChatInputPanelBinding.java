/*
 * Binds the chat input panel inflated from layout_ai_analyst_chat_input_panel. It gives typed
 * access to the text input, send button, keyboard frame, and the evaluate and FAQ rows under a
 * ConstraintLayout root. inflate creates the view and bind checks it: seven children are looked up
 * one after another, and the first missing one stops bind with a NullPointerException carrying its
 * resource name. The input-panel row and the tip row are part of this check, but only five
 * children become fields.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutZalvoNorChatInputPanelBinding implements ViewBinding {
    @NonNull
    public final AppCompatEditText etInput;
    @NonNull
    public final FrameLayout flyKeybord;
    @NonNull
    public final AppCompatImageView ivSend;
    @NonNull
    public final LinearLayout llyEvaluate;
    @NonNull
    public final LinearLayout llyFaq;
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public static LayoutZalvoNorChatInputPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutZalvoNorChatInputPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so bind receives this panel's root. Adding it to parent
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_ai_analyst_chat_input_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores the given views as they are; all checking happens in bind.
     */
    public LayoutZalvoNorChatInputPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etInput, @NonNull FrameLayout flyKeybord, @NonNull AppCompatImageView ivSend, @NonNull LinearLayout llyEvaluate, @NonNull LinearLayout llyFaq) {
        this.root = rootView;
        this.etInput = etInput;
        this.flyKeybord = flyKeybord;
        this.ivSend = ivSend;
        this.llyEvaluate = llyEvaluate;
        this.llyFaq = llyFaq;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutZalvoNorChatInputPanelBinding bind(@NonNull View rootView) {
        // i moves to each id just before its lookup, so the lookup that returns null leaves i on
        // that id. For example, if etInput through llyFaq exist but llyInputPanel is absent, the
        // message names llyInputPanel.
        int i = R.id.etInput;
        AppCompatEditText etInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.etInput);
        if (etInput != null) {
            i = R.id.flyKeybord;
            FrameLayout flyKeybord = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flyKeybord);
            if (flyKeybord != null) {
                i = R.id.ivSend;
                AppCompatImageView ivSend = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivSend);
                if (ivSend != null) {
                    i = R.id.llyEvaluate;
                    LinearLayout llyEvaluate = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llyEvaluate);
                    if (llyEvaluate != null) {
                        i = R.id.llyFaq;
                        LinearLayout llyFaq = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llyFaq);
                        if (llyFaq != null) {
                            i = R.id.llyInputPanel;
                            LinearLayout llyInputPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llyInputPanel);
                            // llyInputPanel and llyTip must both exist for bind to succeed, though
                            // neither is passed to the constructor.
                            if (llyInputPanel != null) {
                                i = R.id.lly_tip;
                                LinearLayout llyTip = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lly_tip);
                                if (llyTip != null) {
                                    // The root must be a ConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    return new LayoutZalvoNorChatInputPanelBinding((ConstraintLayout) rootView, etInput, flyKeybord, ivSend, llyEvaluate, llyFaq);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
