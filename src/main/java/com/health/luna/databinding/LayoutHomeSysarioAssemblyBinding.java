/*
 * Binds the home articles-and-topics section, whose root is a ConstraintLayout containing a
 * HomeArticlesView and a TopicHorView. The inflate methods inflate the layout resource and hand
 * the root to bind. bind resolves the articles view and then the topic view, and builds the
 * binding around the cast root only when both exist. A missing child causes an exception that
 * names the first id not found.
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
import com.health.luna.business.article.widget.TopicHorView;
import com.health.luna.ui.main.home.widget.HomeArticlesView;

public final class LayoutHomeSysarioAssemblyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child looked up as viewArticles; topicView likewise comes from viewTopic.
   */
  @NonNull
  public final HomeArticlesView articlesView;

  @NonNull
  public final TopicHorView topicView;

  public LayoutHomeSysarioAssemblyBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeArticlesView articlesView, @NonNull TopicHorView topicView) {
    this.rootView = rootView;
    this.articlesView = articlesView;
    this.topicView = topicView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSysarioAssemblyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSysarioAssemblyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; the root is never attached
    // by the inflater itself.
    View root = inflater.inflate(R.layout.layout_home_sysario_assembly, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSysarioAssemblyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.viewArticles;
      HomeArticlesView viewArticles = ViewBindings.findChildViewById(rootView, id);
      if (viewArticles == null) {
        break missingId;
      }

      // Reached only after viewArticles is found; if both children are absent, the message names
      // viewArticles.
      id = R.ViewIds.viewTopic;
      TopicHorView viewTopic = ViewBindings.findChildViewById(rootView, id);
      if (viewTopic == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      return new LayoutHomeSysarioAssemblyBinding((ConstraintLayout) rootView, viewArticles,
          viewTopic);
    }
    // Turns the failed id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
