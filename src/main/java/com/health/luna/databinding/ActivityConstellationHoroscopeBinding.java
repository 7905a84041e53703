/*
 * Gives typed access to the activity_constellation_horoscope layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes the root to bind, which runs eighteen ID
 * lookups in a fixed order and throws on the first that finds nothing. Two found views are passed
 * to LayoutEmptyBinding.bind and LayoutHomeAnswerBinding.bind, and the bindings they return are
 * stored in place of the raw views. The result keeps sixteen children; ivArrow and ll_content must
 * exist but are not stored.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityConstellationHoroscopeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A binding built from the view under R.id.emptyPage, not a view itself; its own fields reach
   * that view's children.
   */
  @NonNull
  public final LayoutEmptyBinding emptyPageBinding;

  @NonNull
  public final FrameLayout flIcon;

  /**
   * Built from the view with ID ic_answers_container, so the field name and the layout ID differ.
   */
  @NonNull
  public final LayoutHomeAnswerBinding icAnswersBinding;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivConstellation;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayoutCompat llyConstellationChoose;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BoldTextView tvConstellation;

  @NonNull
  public final TextView tvHoroscopeContent;

  @NonNull
  public final TextView tvHoroscopeSource;

  @NonNull
  public final BoldTextView tvMore;

  @NonNull
  public final TextView tvSelectName;

  @NonNull
  public final TextView tvTip;

  public ActivityConstellationHoroscopeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LayoutEmptyBinding emptyPageBinding, @NonNull FrameLayout flIcon,
      @NonNull LayoutHomeAnswerBinding icAnswersBinding, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivConstellation, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayoutCompat llyConstellationChoose, @NonNull NestedScrollView nsv,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvList,
      @NonNull BoldTextView tvConstellation, @NonNull TextView tvHoroscopeContent,
      @NonNull TextView tvHoroscopeSource, @NonNull BoldTextView tvMore,
      @NonNull TextView tvSelectName, @NonNull TextView tvTip) {
    this.rootLayout = rootLayout;
    this.emptyPageBinding = emptyPageBinding;
    this.flIcon = flIcon;
    this.icAnswersBinding = icAnswersBinding;
    this.ivBack = ivBack;
    this.ivConstellation = ivConstellation;
    this.llRecommend = llRecommend;
    this.llyConstellationChoose = llyConstellationChoose;
    this.nsv = nsv;
    this.rlTitleBar = rlTitleBar;
    this.rvList = rvList;
    this.tvConstellation = tvConstellation;
    this.tvHoroscopeContent = tvHoroscopeContent;
    this.tvHoroscopeSource = tvHoroscopeSource;
    this.tvMore = tvMore;
    this.tvSelectName = tvSelectName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityConstellationHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstellationHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the RelativeLayout root itself, which the
    // constructor call casts; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_constellation_horoscope, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstellationHoroscopeBinding bind(@NonNull View rootView) {
    // No cast runs until the return, so missing children are reported first. A root that is not a
    // RelativeLayout throws ClassCastException only after all eighteen lookups pass.
    int id;
    missingId: {
      id = R.id.emptyPage;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // This runs before the later lookups, so anything LayoutEmptyBinding.bind throws surfaces
      // before fl_icon is checked.
      LayoutEmptyBinding binding_emptyPage = LayoutEmptyBinding.bind(emptyPage);

      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.ic_answers_container;
      View icAnswersContainer = ViewBindings.findChildViewById(rootView, id);
      if (icAnswersContainer == null) {
        break missingId;
      }
      LayoutHomeAnswerBinding binding_icAnswersContainer = LayoutHomeAnswerBinding.bind(icAnswersContainer);

      // ivArrow is required but no field keeps it; removing it from the layout makes bind throw
      // here.
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // IDs here mix camel case and snake case (ivBack beside fl_icon). Each lookup must use the
      // exact R.id name from the layout, while the fields are camel case either way.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConstellation;
      AppCompatImageView ivConstellation = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellation == null) {
        break missingId;
      }

      // ll_content is only checked for presence, like ivArrow. findChildViewById returns whatever
      // type the variable asks for, so a view of another class carrying this ID would throw
      // ClassCastException at this assignment.
      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.lly_constellation_choose;
      LinearLayoutCompat llyConstellationChoose = ViewBindings.findChildViewById(rootView, id);
      if (llyConstellationChoose == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvConstellation;
      BoldTextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tvHoroscopeContent;
      TextView tvHoroscopeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscopeContent == null) {
        break missingId;
      }

      id = R.id.tvHoroscopeSource;
      TextView tvHoroscopeSource = ViewBindings.findChildViewById(rootView, id);
      if (tvHoroscopeSource == null) {
        break missingId;
      }

      id = R.id.tv_more;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSelectName;
      TextView tvSelectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // four TextViews, so swapping two of them would still compile and fill the wrong fields.
      return new ActivityConstellationHoroscopeBinding((RelativeLayout) rootView,
          binding_emptyPage, flIcon, binding_icAnswersContainer, ivBack, ivConstellation,
          llRecommend, llyConstellationChoose, nsv, rlTitleBar, rvList, tvConstellation,
          tvHoroscopeContent, tvHoroscopeSource, tvMore, tvSelectName, tvTip);
    }
    // E.g. if every view through rv_list exists but tvConstellation does not, id is
    // R.id.tvConstellation and the five later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
