/*
 * Binds the activity_edit_posts layout by inflating it and then looking up thirteen required
 * children in bind. Eleven of them become public fields together with the root. The checks run in
 * a fixed order, and a single absent view aborts the whole bind with an exception naming it. So a
 * caller either gets a binding with every field set or no binding at all.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityEditPostsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under cl_bottom_opt; input below comes from et_input.
   */
  @NonNull
  public final ConstraintLayout bottomOptions;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView selectAnonymous;

  @NonNull
  public final LinearLayout anonymous;

  /**
   * From ll_show_all_topic, a LinearLayout. The BoldTextView tv_show_all_topic is a different view
   * that bind requires but does not expose.
   */
  @NonNull
  public final LinearLayout showAllTopic;

  /**
   * From rv_select_img. selectTopics and topics come from rv_select_topics and rv_topics, three
   * separate lists.
   */
  @NonNull
  public final RecyclerView selectImages;

  @NonNull
  public final RecyclerView selectTopics;

  @NonNull
  public final RecyclerView topics;

  @NonNull
  public final TextView cancel;

  /**
   * From tv_community_guidelines; publish below comes from tv_publish.
   */
  @NonNull
  public final BoldTextView communityGuidelines;

  @NonNull
  public final BoldTextView publish;

  public ActivityEditPostsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomOptions, @NonNull EditText input,
      @NonNull ImageView selectAnonymous, @NonNull LinearLayout anonymous,
      @NonNull LinearLayout showAllTopic, @NonNull RecyclerView selectImages,
      @NonNull RecyclerView selectTopics, @NonNull RecyclerView topics, @NonNull TextView cancel,
      @NonNull BoldTextView communityGuidelines, @NonNull BoldTextView publish) {
    this.rootView = rootView;
    this.bottomOptions = bottomOptions;
    this.input = input;
    this.selectAnonymous = selectAnonymous;
    this.anonymous = anonymous;
    this.showAllTopic = showAllTopic;
    this.selectImages = selectImages;
    this.selectTopics = selectTopics;
    this.topics = topics;
    this.cancel = cancel;
    this.communityGuidelines = communityGuidelines;
    this.publish = publish;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_edit_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPostsBinding bind(@NonNull View rootView) {
    int id;
    // Order only decides which id is reported. With both rl_header and tv_publish absent, the
    // break at rl_header fires first and the message names rl_header.
    missingId: {
      id = R.ViewIds.cl_bottom_opt;
      ConstraintLayout clBottomOpt = ViewBindings.findChildViewById(rootView, id);
      if (clBottomOpt == null) {
        break missingId;
      }

      id = R.ViewIds.et_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.ViewIds.iv_select_anonymous;
      ImageView selectAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (selectAnonymous == null) {
        break missingId;
      }

      id = R.ViewIds.ll_anonymous;
      LinearLayout anonymous = ViewBindings.findChildViewById(rootView, id);
      if (anonymous == null) {
        break missingId;
      }

      id = R.ViewIds.ll_show_all_topic;
      LinearLayout showAllTopic = ViewBindings.findChildViewById(rootView, id);
      if (showAllTopic == null) {
        break missingId;
      }

      // Must be present for bind to succeed, although no field holds it.
      id = R.ViewIds.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.ViewIds.rv_select_img;
      RecyclerView selectImages = ViewBindings.findChildViewById(rootView, id);
      if (selectImages == null) {
        break missingId;
      }

      id = R.ViewIds.rv_select_topics;
      RecyclerView selectTopics = ViewBindings.findChildViewById(rootView, id);
      if (selectTopics == null) {
        break missingId;
      }

      id = R.ViewIds.rv_topics;
      RecyclerView topics = ViewBindings.findChildViewById(rootView, id);
      if (topics == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_community_guidelines;
      BoldTextView communityGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (communityGuidelines == null) {
        break missingId;
      }

      id = R.ViewIds.tv_publish;
      BoldTextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      // Checked last, so a layout missing only this view still fails after every other lookup has
      // succeeded.
      id = R.ViewIds.tv_show_all_topic;
      BoldTextView tvShowAllTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllTopic == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityEditPostsBinding((ConstraintLayout) rootView, clBottomOpt, input,
          selectAnonymous, anonymous, showAllTopic, selectImages, selectTopics, topics, cancel,
          communityGuidelines, publish);
    }
    // id still holds the value that caused the break, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
