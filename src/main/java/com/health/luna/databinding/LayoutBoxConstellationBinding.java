/*
 * Binds the box constellation layout: a ConstraintLayout root holding a constraint Group, an
 * image, a content column, three text views, and a RecyclerView held in a field named viewPager.
 * bind looks up ten descendants in a fixed order and builds the binding only if every one is
 * found; tv_desc, tv_more and tv_title are required but not kept. The first missing id becomes the
 * message of a NullPointerException, so a layout change that drops or renames any of these ids
 * breaks binding at run time.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutBoxConstellationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references.
   */
  @NonNull
  public final Group groupUnselect;

  @NonNull
  public final AppCompatImageView ivConstellation;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final BoldTextView tvDate;

  @NonNull
  public final BoldTextView tvName;

  /**
   * Despite its name this is a RecyclerView, and bind looks it up as one under the view_pager id.
   */
  @NonNull
  public final RecyclerView viewPager;

  /**
   * Arguments arrive in the same order bind resolves them, minus the three text views that are not
   * retained.
   */
  public LayoutBoxConstellationBinding(@NonNull ConstraintLayout root,
      @NonNull Group groupUnselect, @NonNull AppCompatImageView ivConstellation,
      @NonNull LinearLayout llContent, @NonNull AppCompatTextView tvContent,
      @NonNull BoldTextView tvDate, @NonNull BoldTextView tvName, @NonNull RecyclerView viewPager) {
    this.root = root;
    this.groupUnselect = groupUnselect;
    this.ivConstellation = ivConstellation;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBoxConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoxConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent, if given, still
    // shapes its layout params, and the root is attached afterwards only on request.
    View root = inflater.inflate(R.layout.layout_box_constellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoxConstellationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.group_unselect;
      Group groupUnselect = ViewBindings.findChildViewById(rootView, id);
      if (groupUnselect == null) {
        break missingId;
      }

      id = R.id.ivConstellation;
      AppCompatImageView ivConstellation = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellation == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      BoldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the other ids, so the view in the
      // layout must carry that resource id for the lookup to find it.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RecyclerView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutBoxConstellationBinding((ConstraintLayout) rootView, groupUnselect,
          ivConstellation, llContent, tvContent, tvDate, tvName, viewPager);
    }
    // The message ends with the resource name of whichever id was assigned last, for example
    // tv_date when every view checked before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
