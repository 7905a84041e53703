/*
 * Gives typed access to the views of the water report screen layout, so callers do not have to
 * look each one up again. A caller either inflates the layout with one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind checks a fixed
 * list of view ids in order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. Only when every id is found does it build the binding
 * through the constructor. After that the instance holds only the stored views and the root
 * returned by getRoot, with no other state.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * Every field is final and set once in the constructor, so a binding keeps exactly the views it
 * was built with for its whole life.
 */
public final class ActivityWaterReportBinding implements ViewBinding {
    /**
     * bannerAd is the first id bind looks for, so if it is absent the exception names it before
     * any other view is checked.
     */
    @NonNull
   public final LinearLayout bannerAd;
    /**
     * ivAdd through ivSetting are looked up in the order add, back, history, icon, remind,
     * setting, and the first one missing is the one reported.
     */
    @NonNull
   public final AppCompatImageView ivAdd;
    @NonNull
   public final AppCompatImageView ivBack;
    @NonNull
   public final AppCompatImageView ivHistory;
    @NonNull
   public final AppCompatImageView ivRemind;
    @NonNull
   public final AppCompatImageView ivSetting;
    @NonNull
   public final LinearLayout llAdd;
    @NonNull
   public final LinearLayout llEmpty;
    @NonNull
   public final LinearLayout llRemind;
    @NonNull
   public final RecyclerView rvData;
    @NonNull
   public final SwitchCompat switchView;
    /**
     * tvCapacity1 to tvCapacity8 are found from tv_capacity1 to tv_capacity8 in ascending order,
     * so if for example both 3 and 6 are missing, the error names tv_capacity3.
     */
    @NonNull
   public final TextView tvCapacity1;
    @NonNull
   public final TextView tvCapacity2;
    @NonNull
   public final TextView tvCapacity3;
    @NonNull
   public final TextView tvCapacity4;
    @NonNull
   public final TextView tvCapacity5;
    @NonNull
   public final TextView tvCapacity6;
    @NonNull
   public final TextView tvCapacity7;
    @NonNull
   public final TextView tvCapacity8;
    /**
     * bind assigns the lookups for tv_cup_capacity, tv_remind and tv_target_capacity to
     * BoldTextView variables, so the layout must declare that widget type there or bind fails with
     * ClassCastException instead of returning.
     */
    @NonNull
   public final BoldTextView tvCupCapacity;
    @NonNull
   public final BoldTextView tvRemind;
    @NonNull
   public final BoldTextView tvTargetCapacity;
    /**
     * view1 to view8 are found in ascending order just before view_bottom and view_top, which are
     * the last two ids bind checks.
     */
    @NonNull
   public final View view1;
    @NonNull
   public final View view2;
    @NonNull
   public final View view3;
    @NonNull
   public final View view4;
    @NonNull
   public final View view5;
    @NonNull
   public final View view6;
    @NonNull
   public final View view7;
    @NonNull
   public final View view8;
    @NonNull
   public final View viewBottom;
    @NonNull
   public final View viewTop;
    /**
     * This is the same object bind received, cast to ConstraintLayout; getRoot hands it out, so
     * the top element of the layout must be a ConstraintLayout.
     */
    @NonNull
   public final ConstraintLayout rootView;

   public ActivityWaterReportBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bannerAd, @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHistory, @NonNull AppCompatImageView ivRemind, @NonNull AppCompatImageView ivSetting, @NonNull LinearLayout llAdd, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llRemind, @NonNull RecyclerView rvData, @NonNull SwitchCompat switchView, @NonNull TextView tvCapacity1, @NonNull TextView tvCapacity2, @NonNull TextView tvCapacity3, @NonNull TextView tvCapacity4, @NonNull TextView tvCapacity5, @NonNull TextView tvCapacity6, @NonNull TextView tvCapacity7, @NonNull TextView tvCapacity8, @NonNull BoldTextView tvCupCapacity, @NonNull BoldTextView tvRemind, @NonNull BoldTextView tvTargetCapacity, @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8, @NonNull View viewBottom, @NonNull View viewTop) {
       this.rootView = rootView;
       this.bannerAd = bannerAd;
       this.ivAdd = ivAdd;
       this.ivBack = ivBack;
       this.ivHistory = ivHistory;
       this.ivRemind = ivRemind;
       this.ivSetting = ivSetting;
       this.llAdd = llAdd;
       this.llEmpty = llEmpty;
       this.llRemind = llRemind;
       this.rvData = rvData;
       this.switchView = switchView;
       this.tvCapacity1 = tvCapacity1;
       this.tvCapacity2 = tvCapacity2;
       this.tvCapacity3 = tvCapacity3;
       this.tvCapacity4 = tvCapacity4;
       this.tvCapacity5 = tvCapacity5;
       this.tvCapacity6 = tvCapacity6;
       this.tvCapacity7 = tvCapacity7;
       this.tvCapacity8 = tvCapacity8;
       this.tvCupCapacity = tvCupCapacity;
       this.tvRemind = tvRemind;
       this.tvTargetCapacity = tvTargetCapacity;
       this.view1 = view1;
       this.view2 = view2;
       this.view3 = view3;
       this.view4 = view4;
       this.view5 = view5;
       this.view6 = view6;
       this.view7 = view7;
       this.view8 = view8;
       this.viewBottom = viewBottom;
       this.viewTop = viewTop;
   }

    /**
     * Meets the ViewBinding contract by returning the root ConstraintLayout, which a caller can
     * pass to setContentView or add to a hierarchy.
     */
    @Override
    @NonNull
   public final View getRoot() {
       // Returns the stored root, not a fresh lookup, so repeated calls give the same view.
       return this.rootView;
   }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must place it somewhere.
     */
    @NonNull
   public static ActivityWaterReportBinding inflate(@NonNull LayoutInflater inflater) {
       // Passing attachToParent false with a null parent skips addView, so this overload cannot
       // hit the null-parent case below.
       return inflate(inflater, null, false);
   }

    /**
     * The inflater is always told not to attach, and attaching is done by hand afterwards. When
     * the inflater attaches, it returns the parent rather than the layout root, so this keeps bind
     * working on the real root. A non-null parent still lets the inflater build layout params for
     * the root. If attachToParent is true and parent is null, addView throws a
     * NullPointerException.
     */
    @NonNull
   public static ActivityWaterReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       View root = inflater.inflate(R.layout.activity_water_report, parent, false);
       if (attachToParent) {
           // The root is added before binding, so if bind then throws, the root stays in the
           // parent.
           parent.addView(root);
       }
       // Whatever bind throws for a missing view passes straight out of inflate.
       return bind(root);
   }

    /**
     * Looks up views one at a time in a fixed order, nesting each lookup inside the success branch
     * of the one before, so only the first missing view is ever reported. The id variable always
     * holds the id of the latest lookup. When any lookup returns null, control falls out of every
     * nested block to the code after them, where that id becomes the name in the exception.
     * ViewBindings.findChildViewById searches the children of the root and their descendants, not
     * the root view itself.
     */
    @NonNull
   public static ActivityWaterReportBinding bind(@NonNull View rootView) {
       int id = R.ViewIds.bannerAd;
       // findChildViewById returns whatever view matches the id under an unchecked cast, so a
       // wrong widget type shows up as a ClassCastException at this assignment rather than as
       // null.
       LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
       if (bannerAd != null) {
           // cl_chart and cl_water are only checked for presence and are not kept in the binding;
           // removing either from the layout still makes bind throw.
           id = R.ViewIds.cl_chart;
           ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
           if (clChart != null) {
               id = R.ViewIds.cl_water;
               ConstraintLayout clWater = ViewBindings.findChildViewById(rootView, id);
               if (clWater != null) {
                   // The cast comes only after the first three lookups succeed. So a root that is
                   // not a ConstraintLayout and also lacks bannerAd fails with the missing-view
                   // exception, not a ClassCastException.
                   ConstraintLayout rootView2 = (ConstraintLayout) rootView;
                   id = R.ViewIds.iv_add;
                   AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
                   if (ivAdd != null) {
                       id = R.ViewIds.iv_back;
                       AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                       if (ivBack != null) {
                           id = R.ViewIds.iv_history;
                           AppCompatImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
                           if (ivHistory != null) {
                               // iv_icon is required here but not stored, as are tv_add,
                               // tv_cup_capacity_hint, tv_name and tv_target_capacity_hint further
                               // down.
                               id = R.ViewIds.iv_icon;
                               AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                               if (ivIcon != null) {
                                   id = R.ViewIds.ivRemind;
                                   AppCompatImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
                                   if (ivRemind != null) {
                                       id = R.ViewIds.iv_setting;
                                       AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
                                       if (ivSetting != null) {
                                           id = R.ViewIds.ll_add;
                                           LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
                                           if (llAdd != null) {
                                               id = R.ViewIds.ll_empty;
                                               LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
                                               if (llEmpty != null) {
                                                   id = R.ViewIds.ll_remind;
                                                   LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
                                                   if (llRemind != null) {
                                                       id = R.ViewIds.rv_data;
                                                       RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
                                                       if (rvData != null) {
                                                           id = R.ViewIds.switch_view;
                                                           SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
                                                           if (switchView != null) {
                                                               id = R.ViewIds.tv_add;
                                                               BoldTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
                                                               if (tvAdd != null) {
                                                                   // The eight capacity text views are plain TextView,
                                                                   // so any TextView subclass in the layout satisfies
                                                                   // these lookups.
                                                                   id = R.ViewIds.tv_capacity1;
                                                                   TextView tvCapacity1 = ViewBindings.findChildViewById(rootView, id);
                                                                   if (tvCapacity1 != null) {
                                                                       id = R.ViewIds.tv_capacity2;
                                                                       TextView tvCapacity2 = ViewBindings.findChildViewById(rootView, id);
                                                                       if (tvCapacity2 != null) {
                                                                           id = R.ViewIds.tv_capacity3;
                                                                           TextView tvCapacity3 = ViewBindings.findChildViewById(rootView, id);
                                                                           if (tvCapacity3 != null) {
                                                                               id = R.ViewIds.tv_capacity4;
                                                                               TextView tvCapacity4 = ViewBindings.findChildViewById(rootView, id);
                                                                               if (tvCapacity4 != null) {
                                                                                   id = R.ViewIds.tv_capacity5;
                                                                                   TextView tvCapacity5 = ViewBindings.findChildViewById(rootView, id);
                                                                                   if (tvCapacity5 != null) {
                                                                                       id = R.ViewIds.tv_capacity6;
                                                                                       TextView tvCapacity6 = ViewBindings.findChildViewById(rootView, id);
                                                                                       if (tvCapacity6 != null) {
                                                                                           id = R.ViewIds.tv_capacity7;
                                                                                           TextView tvCapacity7 = ViewBindings.findChildViewById(rootView, id);
                                                                                           if (tvCapacity7 != null) {
                                                                                               id = R.ViewIds.tv_capacity8;
                                                                                               TextView tvCapacity8 = ViewBindings.findChildViewById(rootView, id);
                                                                                               if (tvCapacity8 != null) {
                                                                                                   id = R.ViewIds.tv_cup_capacity;
                                                                                                   BoldTextView tvCupCapacity = ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (tvCupCapacity != null) {
                                                                                                       id = R.ViewIds.tv_cup_capacity_hint;
                                                                                                       // The hint view must be a ThinTextView, or the
                                                                                                       // assignment throws ClassCastException.
                                                                                                       ThinTextView tvCupCapacityHint = ViewBindings.findChildViewById(rootView, id);
                                                                                                       if (tvCupCapacityHint != null) {
                                                                                                           // This id is read from a different R class than
                                                                                                           // every other lookup; the search compares only the
                                                                                                           // integer value, so the view matches only if the
                                                                                                           // layout gives it that same value.
                                                                                                           id = com.tradplus.crosspro.R.id_2.tv_name;
                                                                                                           BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
                                                                                                           if (tvName != null) {
                                                                                                               id = R.ViewIds.tv_remind;
                                                                                                               BoldTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
                                                                                                               if (tvRemind != null) {
                                                                                                                   id = R.ViewIds.tv_target_capacity;
                                                                                                                   BoldTextView tvTargetCapacity = ViewBindings.findChildViewById(rootView, id);
                                                                                                                   if (tvTargetCapacity != null) {
                                                                                                                       id = R.ViewIds.tv_target_capacity_hint;
                                                                                                                       ThinTextView tvTargetCapacityHint = ViewBindings.findChildViewById(rootView, id);
                                                                                                                       if (tvTargetCapacityHint != null) {
                                                                                                                           // view1 to view8 are typed as plain View, so any
                                                                                                                           // widget with these ids passes.
                                                                                                                           id = R.ViewIds.view1;
                                                                                                                           View view1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                           if (view1 != null) {
                                                                                                                               id = R.ViewIds.view2;
                                                                                                                               View view2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                               if (view2 != null) {
                                                                                                                                   id = R.ViewIds.view3;
                                                                                                                                   View view3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                   if (view3 != null) {
                                                                                                                                       id = R.ViewIds.view4;
                                                                                                                                       View view4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                       if (view4 != null) {
                                                                                                                                           id = R.ViewIds.view5;
                                                                                                                                           View view5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                           if (view5 != null) {
                                                                                                                                               id = R.ViewIds.view6;
                                                                                                                                               View view6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                               if (view6 != null) {
                                                                                                                                                   id = R.ViewIds.view7;
                                                                                                                                                   View view7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                   if (view7 != null) {
                                                                                                                                                       id = R.ViewIds.view8;
                                                                                                                                                       View view8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                       if (view8 != null) {
                                                                                                                                                           id = R.ViewIds.view_bottom;
                                                                                                                                                           View viewBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                           if (viewBottom != null) {
                                                                                                                                                               // view_top is the last check; failing here reports
                                                                                                                                                               // view_top even though every earlier view was found.
                                                                                                                                                               id = R.ViewIds.view_top;
                                                                                                                                                               View viewTop = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                               if (viewTop != null) {
                                                                                                                                                                   // Reached only when every lookup succeeded;
                                                                                                                                                                   // rootView2 is the cast root, and the views follow
                                                                                                                                                                   // the constructor's parameter order.
                                                                                                                                                                   return new ActivityWaterReportBinding(rootView2, bannerAd, ivAdd, ivBack, ivHistory, ivRemind, ivSetting, llAdd, llEmpty, llRemind, rvData, switchView, tvCapacity1, tvCapacity2, tvCapacity3, tvCapacity4, tvCapacity5, tvCapacity6, tvCapacity7, tvCapacity8, tvCupCapacity, tvRemind, tvTargetCapacity, view1, view2, view3, view4, view5, view6, view7, view8, viewBottom, viewTop);
                                                                                                                                                               }
                                                                                                                                                           }
                                                                                                                                                       }
                                                                                                                                                   }
                                                                                                                                               }
                                                                                                                                           }
                                                                                                                                       }
                                                                                                                                   }
                                                                                                                               }
                                                                                                                           }
                                                                                                                       }
                                                                                                                   }
                                                                                                               }
                                                                                                           }
                                                                                                       }
                                                                                                   }
                                                                                               }
                                                                                           }
                                                                                       }
                                                                                   }
                                                                               }
                                                                           }
                                                                       }
                                                                   }
                                                               }
                                                           }
                                                       }
                                                   }
                                               }
                                           }
                                       }
                                   }
                               }
                           }
                       }
                   }
               }
           }
       }
       // id still holds the value from the failed lookup. For example, if tv_capacity3 was the
       // first one absent, getResourceName turns its id into the full name in package:id/entry
       // form for the message.
       String missingId = rootView.getResources().getResourceName(id);
       // Throwing instead of returning null means callers of bind and inflate always get either a
       // complete binding or an exception.
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
