/*
 * Gives the search screen typed access to the activity_search layout: the query field, back and
 * clear icons, a scroll container, a RecyclerView, and the empty, hot-article and search-record
 * views. inflate builds the tree detached, adds it to a parent only when asked, and calls bind.
 * bind casts the root to ConstraintLayout, resolves nine required children in a fixed order, and
 * throws NullPointerException naming the first required id it cannot find; otherwise the returned
 * object keeps the found references and nothing else.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.search.ui.HotArticleView;
import com.health.luna.business.search.ui.SearchRecordView;
import com.health.luna.ui.widget.EmptyView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClean;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvData;

  /**
   * These last three fields use app-specific view classes, so the layout must declare these exact
   * classes (or subclasses) under their ids, or bind fails with ClassCastException at the matching
   * lookup.
   */
  @NonNull
  public final EmptyView viewEmpty;

  @NonNull
  public final HotArticleView viewHot;

  @NonNull
  public final SearchRecordView viewRecord;

  /**
   * Assigns fields only; callers normally get instances from bind, which passes nothing until
   * every lookup has succeeded.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClean,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvData,
      @NonNull EmptyView viewEmpty, @NonNull HotArticleView viewHot,
      @NonNull SearchRecordView viewRecord) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.nsvContent = nsvContent;
    this.rvData = rvData;
    this.viewEmpty = viewEmpty;
    this.viewHot = viewHot;
    this.viewRecord = viewRecord;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and never attaches, so root is
    // always the layout's own top view.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A null parent with a true flag throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root of another type fails with ClassCastException before
    // any child is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.ViewIds.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clean;
      AppCompatImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      // ll_search is checked and therefore required in the layout, but it is not kept in any
      // field.
      id = R.ViewIds.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // A missing nsv_content is only reported if everything checked before it was found, because
      // each break stops the walk at the first absent id.
      id = R.ViewIds.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.ViewIds.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.ViewIds.view_empty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.view_hot;
      HotArticleView viewHot = ViewBindings.findChildViewById(rootView, id);
      if (viewHot == null) {
        break missingId;
      }

      id = R.ViewIds.view_record;
      SearchRecordView viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; every found view except ll_search is passed
      // on.
      return new ActivitySearchBinding(rootLayout, etSearch, ivBack, ivClean,
          nsvContent, rvData, viewEmpty, viewHot, viewRecord);
    }
    // id still names the view whose lookup failed; getResourceName throws
    // Resources.NotFoundException instead if that id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
