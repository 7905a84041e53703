/*
 * Wraps a chat reply made of a single animated text view inside a ConstraintLayout root, inflated
 * from layout_ai_analyst_chat_receiver_typing_anim_text. inflate builds the view and bind looks up
 * tvContent. bind returns a binding that exposes it, or throws a NullPointerException with its
 * resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.zalvonor.widget.TypingAnimTextView;

public final class LayoutZalvoNorChatReceiverTypingAnimTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TypingAnimTextView tvContent;

    @NonNull
    public static LayoutZalvoNorChatReceiverTypingAnimTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutZalvoNorChatReceiverTypingAnimTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so the reply's own root goes to bind. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_ai_analyst_chat_receiver_typing_anim_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LayoutZalvoNorChatReceiverTypingAnimTextBinding(@NonNull ConstraintLayout rootView, @NonNull TypingAnimTextView tvContent) {
        this.root = rootView;
        this.tvContent = tvContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutZalvoNorChatReceiverTypingAnimTextBinding bind(@NonNull View rootView) {
        // Here tvContent is a TypingAnimTextView, unlike the ConstraintLayout looked up under that
        // id in the link-question binding. The cast throws ClassCastException if the layout puts
        // another type under this id.
        int i = R.id.tvContent;
        TypingAnimTextView tvContent = (TypingAnimTextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
        if (tvContent != null) {
            return new LayoutZalvoNorChatReceiverTypingAnimTextBinding((ConstraintLayout) rootView, tvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
