/*
 * Binds the media selector screen built from R.layout.ps_custom_fragment_selector. inflate creates
 * the view tree and passes its root to bind. bind checks six required children in a fixed order:
 * nav bar, complete-select view, recycler, title bar and two text views. It keeps only the root as
 * a field, so callers find children through it. A missing child ends in a NullPointerException
 * carrying that child's resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.pictureselector.CustomBottomNavBar;
import com.health.luna.ui.widget.pictureselector.CustomCompleteSelectView;
import com.health.luna.ui.widget.pictureselector.CustomTitleBar;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.RecyclerPreloadView;

/**
 * View binding for the {@code ps_custom_fragment_selector} layout.
 */
public final class PsCustomFragmentSelectorBinding implements ViewBinding {
  /**
   * This is the sole field. The cast in bind means the layout's top element must be a
   * ConstraintLayout or one of its subclasses.
   */
  @NonNull
  public final ConstraintLayout root;

  public PsCustomFragmentSelectorBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PsCustomFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCustomFragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and only the explicit addView attaches it. With
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.ps_custom_fragment_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCustomFragmentSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup exit to a single error path; id names the child
    // that was being looked up at that moment.
    missingId: {
      id = R.id.bottom_nar_bar;
      CustomBottomNavBar bottomNarBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNarBar == null) {
        break missingId;
      }

      id = R.id.ps_complete_select;
      CustomCompleteSelectView psCompleteSelect = ViewBindings.findChildViewById(rootView, id);
      if (psCompleteSelect == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerPreloadView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_data_time;
      TextView tvCurrentDataTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDataTime == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      MediumBoldTextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new PsCustomFragmentSelectorBinding((ConstraintLayout) rootView);
    }
    // Turns the failing int ID into its resource name, for example the title_bar entry if that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
