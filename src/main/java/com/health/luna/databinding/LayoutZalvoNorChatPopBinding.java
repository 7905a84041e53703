/*
 * Wraps the chat pop-up inflated from layout_ai_analyst_chat_pop: a FrameLayout root holding
 * delete-chat and export text views. inflate builds the view and bind checks that both texts
 * exist. bind then returns a binding that exposes them, or throws a NullPointerException naming
 * the missing one.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutZalvoNorChatPopBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView tvDeleteChat;
    @NonNull
    public final TextView tvExport;

    @NonNull
    public static LayoutZalvoNorChatPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutZalvoNorChatPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the pop-up's own root is bound. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_ai_analyst_chat_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LayoutZalvoNorChatPopBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDeleteChat, @NonNull TextView tvExport) {
        this.root = rootView;
        this.tvDeleteChat = tvDeleteChat;
        this.tvExport = tvExport;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutZalvoNorChatPopBinding bind(@NonNull View rootView) {
        // tvDeleteChat is checked first, so if both are absent the message names tvDeleteChat.
        // tvExport is reported only when the first lookup succeeded.
        int i = R.id.tvDeleteChat;
        TextView tvDeleteChat = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDeleteChat);
        if (tvDeleteChat != null) {
            i = R.id.tvExport;
            TextView tvExport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvExport);
            if (tvExport != null) {
                // The root must be a FrameLayout for this cast to succeed.
                return new LayoutZalvoNorChatPopBinding((FrameLayout) rootView, tvDeleteChat, tvExport);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
