/*
 * Wraps the view tree inflated from layout view_read_setting_one, whose root is a RelativeLayout,
 * and exposes its reading-settings controls as final fields. Callers either use inflate, which
 * inflates the layout and passes the root to bind, or call bind directly on a tree that is already
 * inflated. bind looks up each required child ID in a fixed order. It stops at the first one that
 * is absent and throws with that ID's resource name. Only when every lookup succeeds does it pass
 * the found views to the constructor, and because the fields are final, each instance stays tied
 * to one view tree.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.book.read.ui.ReadSeekBar;
import com.ui.basers.widget.BoldTextView;

public final class ViewReadSettingOneBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which bind obtains by casting the view it was given; getRoot
   * returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under ID ivChapter; several fields differ from their IDs, for example closeIcon comes
   * from ivClose and shelfLayout from llShelf.
   */
  @NonNull
  public final AppCompatImageView chapterIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView shelfIcon;

  @NonNull
  public final AppCompatImageView sunIcon;

  @NonNull
  public final AppCompatImageView textIcon;

  @NonNull
  public final LinearLayout shelfLayout;

  @NonNull
  public final LinearLayout childMenuLayout;

  @NonNull
  public final RecyclerView bgRecyclerView;

  /**
   * rowSeekBar, sunSeekBar and textSeekBar are the three ReadSeekBar views, found under sbRow,
   * sbSun and sbText respectively.
   */
  @NonNull
  public final ReadSeekBar rowSeekBar;

  @NonNull
  public final ReadSeekBar sunSeekBar;

  @NonNull
  public final ReadSeekBar textSeekBar;

  @NonNull
  public final BoldTextView scrollText;

  @NonNull
  public final TextView shelfText;

  @NonNull
  public final BoldTextView slideText;

  /**
   * bottomLineView, lineView and topLineView are plain Views found under viewBottomLine, viewLine
   * and viewTopLine.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout settingBottomLayout;

  @NonNull
  public final LinearLayout settingTopLayout;

  @NonNull
  public final LinearLayout sunLayout;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final View topLineView;

  /**
   * Stores each reference as given without any check; bind is the path that supplies views all
   * found under a single root.
   */
  public ViewReadSettingOneBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView chapterIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView shelfIcon, @NonNull AppCompatImageView sunIcon,
      @NonNull AppCompatImageView textIcon, @NonNull LinearLayout shelfLayout,
      @NonNull LinearLayout childMenuLayout, @NonNull RecyclerView bgRecyclerView,
      @NonNull ReadSeekBar rowSeekBar, @NonNull ReadSeekBar sunSeekBar,
      @NonNull ReadSeekBar textSeekBar, @NonNull BoldTextView scrollText,
      @NonNull TextView shelfText, @NonNull BoldTextView slideText, @NonNull View bottomLineView,
      @NonNull View lineView, @NonNull LinearLayout settingBottomLayout,
      @NonNull LinearLayout settingTopLayout, @NonNull LinearLayout sunLayout,
      @NonNull LinearLayout textLayout, @NonNull View topLineView) {
    this.rootView = rootView;
    this.chapterIcon = chapterIcon;
    this.closeIcon = closeIcon;
    this.shelfIcon = shelfIcon;
    this.sunIcon = sunIcon;
    this.textIcon = textIcon;
    this.shelfLayout = shelfLayout;
    this.childMenuLayout = childMenuLayout;
    this.bgRecyclerView = bgRecyclerView;
    this.rowSeekBar = rowSeekBar;
    this.sunSeekBar = sunSeekBar;
    this.textSeekBar = textSeekBar;
    this.scrollText = scrollText;
    this.shelfText = shelfText;
    this.slideText = slideText;
    this.bottomLineView = bottomLineView;
    this.lineView = lineView;
    this.settingBottomLayout = settingBottomLayout;
    this.settingTopLayout = settingTopLayout;
    this.sunLayout = sunLayout;
    this.textLayout = textLayout;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ViewReadSettingOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadSettingOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the root detached, so that attaching can be done separately below.
    View root = inflater.inflate(R.layout.view_read_setting_one, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent before bind runs, so if bind then throws for a
      // missing ID, root is still attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadSettingOneBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it identifies the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below; the block is left normally only by returning.
    missingId: {
      // Lookups run in this order, so when several IDs are absent, only the first is reported;
      // clMenu, for example, is checked before ivChapter.
      id = R.id.clMenu;
      // findChildViewById searches the descendants of rootView, and its result is cast to the
      // declared type at assignment, so a view of another class under this ID raises
      // ClassCastException instead of the missing-ID error.
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.ivChapter;
      AppCompatImageView chapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (chapterIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivShelf;
      AppCompatImageView shelfIcon = ViewBindings.findChildViewById(rootView, id);
      if (shelfIcon == null) {
        break missingId;
      }

      id = R.id.ivSun;
      AppCompatImageView sunIcon = ViewBindings.findChildViewById(rootView, id);
      if (sunIcon == null) {
        break missingId;
      }

      id = R.id.ivText;
      AppCompatImageView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.llMode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.llShelf;
      LinearLayout shelfLayout = ViewBindings.findChildViewById(rootView, id);
      if (shelfLayout == null) {
        break missingId;
      }

      id = R.id.rlChildMenu;
      LinearLayout childMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (childMenuLayout == null) {
        break missingId;
      }

      id = R.id.rvBg;
      RecyclerView bgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bgRecyclerView == null) {
        break missingId;
      }

      id = R.id.sbRow;
      ReadSeekBar rowSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rowSeekBar == null) {
        break missingId;
      }

      id = R.id.sbSun;
      ReadSeekBar sunSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sunSeekBar == null) {
        break missingId;
      }

      id = R.id.sbText;
      ReadSeekBar textSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textSeekBar == null) {
        break missingId;
      }

      id = R.id.tvScroll;
      BoldTextView scrollText = ViewBindings.findChildViewById(rootView, id);
      if (scrollText == null) {
        break missingId;
      }

      id = R.id.tvShelf;
      TextView shelfText = ViewBindings.findChildViewById(rootView, id);
      if (shelfText == null) {
        break missingId;
      }

      id = R.id.tvSlide;
      BoldTextView slideText = ViewBindings.findChildViewById(rootView, id);
      if (slideText == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewSettingBottom;
      LinearLayout settingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingBottomLayout == null) {
        break missingId;
      }

      id = R.id.viewSettingTop;
      LinearLayout settingTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingTopLayout == null) {
        break missingId;
      }

      id = R.id.viewSun;
      LinearLayout sunLayout = ViewBindings.findChildViewById(rootView, id);
      if (sunLayout == null) {
        break missingId;
      }

      id = R.id.viewText;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups have succeeded, so a root of
      // another class fails here with ClassCastException; locals such as viewBottomLine are passed
      // in the constructor's parameter order.
      return new ViewReadSettingOneBinding((RelativeLayout) rootView, chapterIcon, closeIcon,
          shelfIcon, sunIcon, textIcon, shelfLayout, childMenuLayout, bgRecyclerView, rowSeekBar,
          sunSeekBar, textSeekBar, scrollText, shelfText, slideText, viewBottomLine, viewLine,
          settingBottomLayout, settingTopLayout, sunLayout, textLayout, viewTopLine);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a resource exception, so code
    // that catches this failure must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
