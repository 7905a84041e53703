/*
 * Binds the picture selector's title bar to a view that already exists. Unlike the other bindings
 * there is no inflate method: the caller supplies the root, and bind searches it for ten required
 * children. Three of them, the album click area, the divider line and the status bar spacer,
 * become fields next to the root. The first child not found produces a NullPointerException with
 * its resource name.
 */
package com.health.luna.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.luck.picture.lib.widget.MarqueeTextView;

/**
 * View binding for the custom picture selector title bar.
 */
public final class PsCustomTitleBarBinding implements ViewBinding {
  /**
   * Typed as plain View, and bind does not cast it, so this binding accepts any root view type.
   */
  @NonNull
  public final View root;

  /**
   * Filled from the ps_rl_album_click child, not from a view with a matching ID name.
   */
  @NonNull
  public final View albumClickArea;

  @NonNull
  public final View titleBarLine;

  @NonNull
  public final View topStatusBar;

  public PsCustomTitleBarBinding(@NonNull View root, @NonNull View albumClickArea,
      @NonNull View titleBarLine, @NonNull View topStatusBar) {
    this.root = root;
    this.albumClickArea = albumClickArea;
    this.titleBarLine = titleBarLine;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PsCustomTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are absent. With the three image
    // views present and ps_rl_album_bg missing, the error names ps_rl_album_bg even if later IDs
    // are also absent.
    missingId: {
      id = R.id.ps_iv_arrow;
      ImageView psIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (psIvArrow == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView psIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (psIvDelete == null) {
        break missingId;
      }

      id = R.id.ps_iv_left_back;
      ImageView psIvLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (psIvLeftBack == null) {
        break missingId;
      }

      id = R.id.ps_rl_album_bg;
      RelativeLayout psRlAlbumBg = ViewBindings.findChildViewById(rootView, id);
      if (psRlAlbumBg == null) {
        break missingId;
      }

      id = R.id.ps_rl_album_click;
      View psRlAlbumClick = ViewBindings.findChildViewById(rootView, id);
      if (psRlAlbumClick == null) {
        break missingId;
      }

      id = R.id.ps_tv_cancel;
      TextView psTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (psTvCancel == null) {
        break missingId;
      }

      id = R.id.ps_tv_title;
      MarqueeTextView psTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (psTvTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_line;
      View titleBarLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLine == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // Passes the argument to the constructor in a different order than the lookups: album click
      // first, then the divider line, then the status bar.
      return new PsCustomTitleBarBinding(rootView, psRlAlbumClick, titleBarLine, topStatusBar);
    }
    // Only reached through a break, when id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
