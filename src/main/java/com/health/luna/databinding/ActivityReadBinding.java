/*
 * Wraps the reading screen's inflated layout, whose root is a DrawerLayout, and exposes typed
 * references to the sort icon, progress and slide panels, chapter list, page view, chapter-number
 * text, banner container and two view stubs. inflate builds the tree from the layout resource and
 * passes it to bind. bind looks up each required descendant by id and either builds the holder or
 * throws, naming the first id it could not find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.book.read.ui.PageView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityReadBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, since bind derives both from the one root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSlide;

  @NonNull
  public final ListView lvChapter;

  @NonNull
  public final PageView pageView;

  @NonNull
  public final BoldTextView tvChapterNum;

  @NonNull
  public final LinearLayout viewBannerAd;

  /**
   * The two stubs are held unexpanded; once a ViewStub inflates, it is replaced in the hierarchy,
   * so these references do not point at the content that is then shown.
   */
  @NonNull
  public final ViewStub vsGuide;

  @NonNull
  public final ViewStub vsSettingOne;

  public ActivityReadBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView ivSort, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llSlide, @NonNull ListView lvChapter, @NonNull PageView pageView,
      @NonNull BoldTextView tvChapterNum, @NonNull LinearLayout viewBannerAd,
      @NonNull ViewStub vsGuide, @NonNull ViewStub vsSettingOne) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivSort = ivSort;
    this.llProgress = llProgress;
    this.llSlide = llSlide;
    this.lvChapter = lvChapter;
    this.pageView = pageView;
    this.tvChapterNum = tvChapterNum;
    this.viewBannerAd = viewBannerAd;
    this.vsGuide = vsGuide;
    this.vsSettingOne = vsSettingOne;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params only. addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the id that failed, which the
    // code after the block turns into the exception message.
    missingId: {
      // This cast comes before any lookup, so a root that is not a DrawerLayout throws a
      // ClassCastException before any child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivSort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llSlide;
      LinearLayout llSlide = ViewBindings.findChildViewById(rootView, id);
      if (llSlide == null) {
        break missingId;
      }

      id = R.id.lvChapter;
      ListView lvChapter = ViewBindings.findChildViewById(rootView, id);
      if (lvChapter == null) {
        break missingId;
      }

      id = R.id.pageView;
      PageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      // The progress bar must exist for bind to succeed, but the holder keeps no field for it.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvChapterNum;
      BoldTextView tvChapterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNum == null) {
        break missingId;
      }

      id = R.id.viewBannerAd;
      LinearLayout viewBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerAd == null) {
        break missingId;
      }

      id = R.id.vsGuide;
      ViewStub vsGuide = ViewBindings.findChildViewById(rootView, id);
      if (vsGuide == null) {
        break missingId;
      }

      id = R.id.vsSettingOne;
      ViewStub vsSettingOne = ViewBindings.findChildViewById(rootView, id);
      if (vsSettingOne == null) {
        break missingId;
      }

      // The same DrawerLayout is passed twice, once as the root and once as drawerLayout.
      return new ActivityReadBinding((DrawerLayout) rootView, drawerLayout, ivSort, llProgress,
          llSlide, lvChapter, pageView, tvChapterNum, viewBannerAd, vsGuide, vsSettingOne);
    }
    // getResourceName gives the package:type/entry form; for example, a missing vsGuide yields a
    // message ending in id/vsGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
