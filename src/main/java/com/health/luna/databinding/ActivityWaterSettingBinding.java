/*
 * Gives typed access to the views of the water settings screen layout: two text inputs, unit
 * labels, a switch and a wheel picker held in a ConstraintLayout. Both inflate methods inflate the
 * layout and pass its root to bind. bind checks each required id in a fixed order and throws a
 * NullPointerException naming the first one missing. Otherwise it calls the constructor with the
 * views it found. The instance keeps only those final references and the root.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.CustomWheelView;
import com.ui.basers.widget.ThinTextView;

/**
 * All fields are final and are set once by the constructor, so the binding never changes after it
 * is built.
 */
public final class ActivityWaterSettingBinding implements ViewBinding {
    /**
     * Filled from the et_cup_capacity lookup, so the field name and the id differ.
     */
    @NonNull
   public final EditText cupCapacityInput;
    @NonNull
   public final AppCompatImageView ivBack;
    @NonNull
   public final AppCompatImageView ivRemind;
    @NonNull
   public final AppCompatImageView ivRemindTime;
    @NonNull
   public final LinearLayout llCupCapacity;
    @NonNull
   public final LinearLayout llTarget;
    @NonNull
   public final LinearLayout llUnit;
    @NonNull
   public final SwitchCompat switchTotal;
    @NonNull
   public final ThinTextView tvCupUnit;
    @NonNull
   public final ThinTextView tvTargetUnit;
    @NonNull
   public final ThinTextView tvUnit;
    /**
     * Filled from the et_target lookup.
     */
    @NonNull
   public final EditText targetInput;
    @NonNull
   public final CustomWheelView wheelView;
    /**
     * Holds the view found under clWheelView; bind checks it first, before casting the root.
     */
    @NonNull
   public final ConstraintLayout wheelLayout;
    @NonNull
   public final ConstraintLayout rootView;

   /**
    * The parameter order differs from the order of the field declarations, and several parameters
    * share a type. bind must pass its arguments in exactly this order; swapping the two EditText
    * arguments would compile but exchange the inputs.
    */
   public ActivityWaterSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout wheelLayout, @NonNull EditText cupCapacityInput, @NonNull EditText targetInput, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRemind, @NonNull AppCompatImageView ivRemindTime, @NonNull LinearLayout llCupCapacity, @NonNull LinearLayout llTarget, @NonNull LinearLayout llUnit, @NonNull SwitchCompat switchTotal, @NonNull ThinTextView tvCupUnit, @NonNull ThinTextView tvTargetUnit, @NonNull ThinTextView tvUnit, @NonNull CustomWheelView wheelView) {
       this.rootView = rootView;
       this.wheelLayout = wheelLayout;
       this.cupCapacityInput = cupCapacityInput;
       this.targetInput = targetInput;
       this.ivBack = ivBack;
       this.ivRemind = ivRemind;
       this.ivRemindTime = ivRemindTime;
       this.llCupCapacity = llCupCapacity;
       this.llTarget = llTarget;
       this.llUnit = llUnit;
       this.switchTotal = switchTotal;
       this.tvCupUnit = tvCupUnit;
       this.tvTargetUnit = tvTargetUnit;
       this.tvUnit = tvUnit;
       this.wheelView = wheelView;
   }

    @Override
    @NonNull
   public final View getRoot() {
       return this.rootView;
   }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
   public static ActivityWaterSettingBinding inflate(@NonNull LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

    /**
     * The inflater is told not to attach so that it returns the layout root itself; attaching is
     * then done by hand. A null parent with attachToParent true throws at addView.
     */
    @NonNull
   public static ActivityWaterSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
       View root = inflater.inflate(R.layout.activity_water_setting, parent, false);
       if (attachToParent) {
           // Added before bind runs, so if binding fails the root stays in the parent.
           parent.addView(root);
       }
       return bind(root);
   }

    /**
     * Nests each lookup inside the success of the one before, keeping the id of the latest attempt
     * in id. The first null drops out of every block to the throw, which names that id.
     */
    @NonNull
   public static ActivityWaterSettingBinding bind(@NonNull View rootView) {
       int id = R.ViewIds.clWheelView;
       ConstraintLayout clWheelView = ViewBindings.findChildViewById(rootView, id);
       if (clWheelView != null) {
           // The root must be a ConstraintLayout, or this cast throws ClassCastException once
           // clWheelView has been found.
           ConstraintLayout rootView2 = (ConstraintLayout) rootView;
           id = R.ViewIds.et_cup_capacity;
           EditText etCupCapacity = ViewBindings.findChildViewById(rootView, id);
           if (etCupCapacity != null) {
               id = R.ViewIds.et_target;
               EditText etTarget = ViewBindings.findChildViewById(rootView, id);
               if (etTarget != null) {
                   id = R.ViewIds.iv_back;
                   AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                   if (ivBack != null) {
                       id = R.ViewIds.ivRemind;
                       AppCompatImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
                       if (ivRemind != null) {
                           id = R.ViewIds.iv_remind_time;
                           AppCompatImageView ivRemindTime = ViewBindings.findChildViewById(rootView, id);
                           if (ivRemindTime != null) {
                               // ll_add_info, ll_capacity, ll_remind_list and rv_list are required
                               // for bind to succeed but are not stored in the binding.
                               id = R.ViewIds.ll_add_info;
                               LinearLayout llAddInfo = ViewBindings.findChildViewById(rootView, id);
                               if (llAddInfo != null) {
                                   id = R.ViewIds.ll_capacity;
                                   LinearLayout llCapacity = ViewBindings.findChildViewById(rootView, id);
                                   if (llCapacity != null) {
                                       id = R.ViewIds.ll_cup_capacity;
                                       LinearLayout llCupCapacity = ViewBindings.findChildViewById(rootView, id);
                                       if (llCupCapacity != null) {
                                           id = R.ViewIds.ll_remind_list;
                                           LinearLayout llRemindList = ViewBindings.findChildViewById(rootView, id);
                                           if (llRemindList != null) {
                                               id = R.ViewIds.ll_target;
                                               LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
                                               if (llTarget != null) {
                                                   id = R.ViewIds.ll_unit;
                                                   LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
                                                   if (llUnit != null) {
                                                       id = R.ViewIds.rv_list;
                                                       RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
                                                       if (rvList != null) {
                                                           id = R.ViewIds.switch_total;
                                                           SwitchCompat switchTotal = ViewBindings.findChildViewById(rootView, id);
                                                           if (switchTotal != null) {
                                                               id = R.ViewIds.tv_cup_unit;
                                                               ThinTextView tvCupUnit = ViewBindings.findChildViewById(rootView, id);
                                                               if (tvCupUnit != null) {
                                                                   id = R.ViewIds.tv_target_unit;
                                                                   ThinTextView tvTargetUnit = ViewBindings.findChildViewById(rootView, id);
                                                                   if (tvTargetUnit != null) {
                                                                       id = R.ViewIds.tv_unit;
                                                                       ThinTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
                                                                       if (tvUnit != null) {
                                                                           id = R.ViewIds.wheel_view;
                                                                           // The wheel must be a CustomWheelView, or the
                                                                           // assignment throws ClassCastException.
                                                                           CustomWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
                                                                           if (wheelView != null) {
                                                                               // Reached only after all lookups succeed. Each view
                                                                               // found is passed to the matching constructor
                                                                               // parameter, for example clWheelView to wheelLayout.
                                                                               return new ActivityWaterSettingBinding(rootView2, clWheelView, etCupCapacity, etTarget, ivBack, ivRemind, ivRemindTime, llCupCapacity, llTarget, llUnit, switchTotal, tvCupUnit, tvTargetUnit, tvUnit, wheelView);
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
       // id holds the id of the failed lookup. For example, if tv_unit was absent, the message
       // ends with its full resource name in package:id/entry form.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
