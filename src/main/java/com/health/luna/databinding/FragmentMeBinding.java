/*
 * Binds the fragment_me layout to the root plus nineteen child views. The layout has a
 * ConstraintLayout root holding user and VIP cards, sync status, three recycler lists and a set of
 * labels. Both inflate overloads call bind. bind checks twenty-six child ids in a fixed order and
 * throws a NullPointerException naming the first missing one. Seven of those ids are required but
 * not stored: ivArrow, iv_edit_bg, iv_right, ivTopBg, iv_vip, llyGoal and tv_goal. Field names
 * often differ from ids, for example userCard from clUser, header from iv_header and scrollRoot
 * from view_root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.luna.ui.widget.CheckNestedScrollView;
import com.health.luna.ui.widget.HeaderImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is distinct from scrollRoot, which is a child view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id clUser.
   */
  @NonNull
  public final ConstraintLayout userCard;

  @NonNull
  public final ConstraintLayout vipCard;

  /**
   * Found under iv_header. Its type is HeaderImageView, unlike the other image fields.
   */
  @NonNull
  public final HeaderImageView header;

  @NonNull
  public final AppCompatImageView syncIcon;

  @NonNull
  public final LinearLayout syncLayout;

  /**
   * Filled from rv_one. The three recycler fields share one type, so their order in the
   * constructor matters.
   */
  @NonNull
  public final RecyclerView oneRecycler;

  @NonNull
  public final RecyclerView threeRecycler;

  @NonNull
  public final RecyclerView twoRecycler;

  @NonNull
  public final BoldTextView loginText;

  @NonNull
  public final BoldTextView nameText;

  @NonNull
  public final BoldTextView periodText;

  @NonNull
  public final BoldTextView prePregnancyText;

  @NonNull
  public final BoldTextView pregnancyText;

  @NonNull
  public final ThinTextView syncText;

  /**
   * Found under tv_sync_time. Together with syncText and syncIcon, it belongs to the sync area
   * held by syncLayout.
   */
  @NonNull
  public final ThinTextView syncTimeText;

  @NonNull
  public final ThinTextView userIdText;

  /**
   * vipDateText is a plain TextView, while the other text fields are BoldTextView or ThinTextView.
   */
  @NonNull
  public final TextView vipDateText;

  @NonNull
  public final BoldTextView vipText;

  /**
   * Found under view_root. Despite that id, it is a child found inside rootView, not the root
   * itself.
   */
  @NonNull
  public final CheckNestedScrollView scrollRoot;

  /**
   * Parameter order must match the arguments in bind. oneRecycler, threeRecycler and twoRecycler
   * are three RecyclerViews in a row, and there are runs of five BoldTextViews and three
   * ThinTextViews, so a swap would compile and silently bind the wrong views.
   */
  public FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout userCard, @NonNull ConstraintLayout vipCard,
      @NonNull HeaderImageView header, @NonNull AppCompatImageView syncIcon,
      @NonNull LinearLayout syncLayout, @NonNull RecyclerView oneRecycler,
      @NonNull RecyclerView threeRecycler, @NonNull RecyclerView twoRecycler,
      @NonNull BoldTextView loginText, @NonNull BoldTextView nameText,
      @NonNull BoldTextView periodText, @NonNull BoldTextView prePregnancyText,
      @NonNull BoldTextView pregnancyText, @NonNull ThinTextView syncText,
      @NonNull ThinTextView syncTimeText, @NonNull ThinTextView userIdText,
      @NonNull TextView vipDateText, @NonNull BoldTextView vipText,
      @NonNull CheckNestedScrollView scrollRoot) {
    this.rootView = rootView;
    this.userCard = userCard;
    this.vipCard = vipCard;
    this.header = header;
    this.syncIcon = syncIcon;
    this.syncLayout = syncLayout;
    this.oneRecycler = oneRecycler;
    this.threeRecycler = threeRecycler;
    this.twoRecycler = twoRecycler;
    this.loginText = loginText;
    this.nameText = nameText;
    this.periodText = periodText;
    this.prePregnancyText = prePregnancyText;
    this.pregnancyText = pregnancyText;
    this.syncText = syncText;
    this.syncTimeText = syncTimeText;
    this.userIdText = userIdText;
    this.vipDateText = vipDateText;
    this.vipText = vipText;
    this.scrollRoot = scrollRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed, and
    // that id is named in the exception below.
    missingId: {
      id = R.id.clUser;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      // ivArrow is looked up only to make sure it exists; no field keeps it.
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // iv_edit_bg is required for binding but not stored.
      id = R.id.iv_edit_bg;
      ShapeableImageView ivEditBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBg == null) {
        break missingId;
      }

      id = R.id.iv_header;
      HeaderImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      AppCompatImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      // ivTopBg is required for binding but not stored.
      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ShapeableImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_sync;
      LinearLayout llSync = ViewBindings.findChildViewById(rootView, id);
      if (llSync == null) {
        break missingId;
      }

      // llyGoal and tv_goal below must both exist for binding to succeed, yet neither is kept.
      id = R.id.llyGoal;
      LinearLayout llyGoal = ViewBindings.findChildViewById(rootView, id);
      if (llyGoal == null) {
        break missingId;
      }

      // The three lists are found in the order one, three, two, and they are passed to the
      // constructor in that same order.
      id = R.id.rv_one;
      RecyclerView rvOne = ViewBindings.findChildViewById(rootView, id);
      if (rvOne == null) {
        break missingId;
      }

      id = R.id.rv_three;
      RecyclerView rvThree = ViewBindings.findChildViewById(rootView, id);
      if (rvThree == null) {
        break missingId;
      }

      id = R.id.rv_two;
      RecyclerView rvTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvTwo == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      BoldTextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_login;
      BoldTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Unlike the other ids, this one is taken from a different package's generated R class.
      // findChildViewById just searches for that integer, so the match depends on it equalling the
      // id used for the name label in this layout.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_period;
      BoldTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_pre_pregnancy;
      BoldTextView tvPrePregnancy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePregnancy == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy;
      BoldTextView tvPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancy == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      ThinTextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_sync_time;
      ThinTextView tvSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTime == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      ThinTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_text;
      BoldTextView tvVipText = ViewBindings.findChildViewById(rootView, id);
      if (tvVipText == null) {
        break missingId;
      }

      // The scroll container is the last lookup, so a layout without it is reported only after all
      // other ids have been found.
      id = R.id.view_root;
      CheckNestedScrollView viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The root is cast only after all twenty-six lookups succeed, and it throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMeBinding((ConstraintLayout) rootView, clUser, clVip, ivHeader, ivSync,
          llSync, rvOne, rvThree, rvTwo, tvLogin, tvName, tvPeriod, tvPrePregnancy, tvPregnancy,
          tvSync, tvSyncTime, tvUserId, tvVipDate, tvVipText, viewRoot);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
