/*
 * Binds an answer bubble from layout_ai_analyst_chat_receiver_answer_link_question. It exposes the
 * animated answer text, the linked-question list, a more row with its link text, and a try-tip
 * row, all under a ConstraintLayout root. inflate creates the view, and bind checks seven children
 * in order before it builds the binding. The first missing child ends in a NullPointerException
 * with its resource name. The tvContent and tvLinkTip children are also required but are not kept
 * as fields.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.zalvonor.widget.TypingAnimTextView;

public final class LayoutZalvoNorChatReceiverAnswerLinkQuestionBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat llyMore;
    @NonNull
    public final LinearLayoutCompat llyTryTip;
    @NonNull
    public final RecyclerView rvLinkQuestions;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TypingAnimTextView tvAnswerContent;
    @NonNull
    public final TextView tvLinkMore;

    @NonNull
    public static LayoutZalvoNorChatReceiverAnswerLinkQuestionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutZalvoNorChatReceiverAnswerLinkQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the bubble root as the value handed to bind. parent needs to
        // be non-null only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_ai_analyst_chat_receiver_answer_link_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores the views it is given. Checks happen in bind, which calls this only after every
     * lookup has succeeded.
     */
    public LayoutZalvoNorChatReceiverAnswerLinkQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat llyMore, @NonNull LinearLayoutCompat llyTryTip, @NonNull RecyclerView rvLinkQuestions, @NonNull TypingAnimTextView tvAnswerContent, @NonNull TextView tvLinkMore) {
        this.root = rootView;
        this.llyMore = llyMore;
        this.llyTryTip = llyTryTip;
        this.rvLinkQuestions = rvLinkQuestions;
        this.tvAnswerContent = tvAnswerContent;
        this.tvLinkMore = tvLinkMore;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutZalvoNorChatReceiverAnswerLinkQuestionBinding bind(@NonNull View rootView) {
        // Each step sets i before searching, so a failure reports the id that was being looked up.
        // For example, if llyMore, llyTryTip and rvLinkQuestions are present but tvAnswerContent
        // is absent, the exception names tvAnswerContent and the later ids are never looked up.
        int i = R.id.llyMore;
        LinearLayoutCompat llyMore = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.llyMore);
        if (llyMore != null) {
            i = R.id.llyTryTip;
            LinearLayoutCompat llyTryTip = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.llyTryTip);
            if (llyTryTip != null) {
                i = R.id.rvLinkQuestions;
                RecyclerView rvLinkQuestions = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvLinkQuestions);
                if (rvLinkQuestions != null) {
                    i = R.id.tvAnswerContent;
                    TypingAnimTextView tvAnswerContent = (TypingAnimTextView) ViewBindings.findChildViewById(rootView, R.id.tvAnswerContent);
                    if (tvAnswerContent != null) {
                        i = R.id.tvContent;
                        // tvContent is looked up and cast as a ConstraintLayout, so a view of
                        // another type under this id makes the cast throw ClassCastException.
                        ConstraintLayout tvContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.tvContent);
                        if (tvContent != null) {
                            i = R.id.tvLinkMore;
                            TextView tvLinkMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLinkMore);
                            if (tvLinkMore != null) {
                                i = R.id.tvLinkTip;
                                TextView tvLinkTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLinkTip);
                                if (tvLinkTip != null) {
                                    // Requires a ConstraintLayout root. Only six of the eight
                                    // views found, counting the root, reach the constructor.
                                    return new LayoutZalvoNorChatReceiverAnswerLinkQuestionBinding((ConstraintLayout) rootView, llyMore, llyTryTip, rvLinkQuestions, tvAnswerContent, tvLinkMore);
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
