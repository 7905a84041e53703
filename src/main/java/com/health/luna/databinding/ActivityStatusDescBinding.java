/*
 * Gives typed access to the status description screen: status icons and bold labels, a pregnancy
 * status container and a ViewStub for a pre-pregnancy section. inflate builds the tree from the
 * layout resource, and bind finds every child by ID. A complete set of views reaches the
 * constructor, while the first missing ID ends bind with a NullPointerException naming it. The
 * stub field refers to the placeholder itself, not to the content it will later produce; that
 * content exists only once the stub is inflated.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Every field is final and assigned once by the constructor; bind is the only method here that
 * creates an instance.
 */
public final class ActivityStatusDescBinding implements ViewBinding {

   /**
    * Back button.
    */
   @NonNull
   public final AppCompatImageView backIcon;

   /**
    * Icon for the "easy" status.
    */
   @NonNull
   public final AppCompatImageView easyIcon;

   /**
    * Icon for the forecast status.
    */
   @NonNull
   public final AppCompatImageView forecastIcon;

   /**
    * Icon for the sysario status.
    */
   @NonNull
   public final AppCompatImageView sysarioIcon;

   /**
    * Icon for the ovulation status.
    */
   @NonNull
   public final AppCompatImageView ovulateIcon;

   /**
    * Icon for the record status.
    */
   @NonNull
   public final AppCompatImageView recordIcon;

   /**
    * Icon for the safe status.
    */
   @NonNull
   public final AppCompatImageView safeIcon;

   /**
    * Root layout for this page.
    */
   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * Pregnancy status container.
    */
   @NonNull
   public final LinearLayout pregnancyStatusLayout;

   /**
    * Label for the delay status.
    */
   @NonNull
   public final BoldTextView delayText;

   /**
    * Label for the "easy" status.
    */
   @NonNull
   public final BoldTextView easyText;

   /**
    * Label for the forecast status.
    */
   @NonNull
   public final BoldTextView forecastText;

   /**
    * Label for the sysario status.
    */
   @NonNull
   public final BoldTextView sysarioText;

   /**
    * Label for the ovulation status.
    */
   @NonNull
   public final BoldTextView ovulateText;

   /**
    * Label for the selected status.
    */
   @NonNull
   public final BoldTextView selectText;

   /**
    * Label for today.
    */
   @NonNull
   public final BoldTextView todayText;

   /**
    * Stub for the pre-pregnancy section.
    */
   @NonNull
   public final ViewStub prePregnancyStub;

   /**
    * Parameters come in groups (icons, then the container, then labels, then the stub), and bind
    * passes them in this same order; nothing is checked here.
    */
   public ActivityStatusDescBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView easyIcon,
       @NonNull AppCompatImageView forecastIcon, @NonNull AppCompatImageView sysarioIcon,
       @NonNull AppCompatImageView ovulateIcon, @NonNull AppCompatImageView recordIcon,
       @NonNull AppCompatImageView safeIcon, @NonNull LinearLayout pregnancyStatusLayout,
       @NonNull BoldTextView delayText, @NonNull BoldTextView easyText,
       @NonNull BoldTextView forecastText, @NonNull BoldTextView sysarioText,
       @NonNull BoldTextView ovulateText, @NonNull BoldTextView selectText,
       @NonNull BoldTextView todayText, @NonNull ViewStub prePregnancyStub) {
     this.rootLayout = rootView;
     this.backIcon = backIcon;
     this.easyIcon = easyIcon;
     this.forecastIcon = forecastIcon;
     this.sysarioIcon = sysarioIcon;
     this.ovulateIcon = ovulateIcon;
     this.recordIcon = recordIcon;
     this.safeIcon = safeIcon;
     this.pregnancyStatusLayout = pregnancyStatusLayout;
     this.delayText = delayText;
     this.easyText = easyText;
     this.forecastText = forecastText;
     this.sysarioText = sysarioText;
     this.ovulateText = ovulateText;
     this.selectText = selectText;
     this.todayText = todayText;
     this.prePregnancyStub = prePregnancyStub;
   }

   @Override
   @NonNull
   public final View getRoot() {
     // Returns the root that was cast at the start of bind.
     return rootLayout;
   }

   @NonNull
   public static ActivityStatusDescBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityStatusDescBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent lends layout params only; the add below requires a non-null parent when
     // attachToParent is true.
     View root = inflater.inflate(R.layout.activity_status_desc, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityStatusDescBinding bind(@NonNull View rootView) {
     // Every required child is looked up in turn; the first missing one is reported by its ID.
     int id;
     missingId: {
       // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
       // ClassCastException at once, unlike the other bindings, where the cast waits until all
       // lookups pass.
       ConstraintLayout rootView2 = (ConstraintLayout) rootView;
       id = R.ViewIds.iv_back;
       // Each lookup searches the root's descendants; a null result breaks to the throw with id
       // still naming this ID.
       AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
       if (ivBack == null) {
         break missingId;
       }

       id = R.ViewIds.iv_easy;
       AppCompatImageView ivEasy = ViewBindings.findChildViewById(rootView, id);
       if (ivEasy == null) {
         break missingId;
       }

       id = R.ViewIds.iv_forecast;
       AppCompatImageView ivForecast = ViewBindings.findChildViewById(rootView, id);
       if (ivForecast == null) {
         break missingId;
       }

       id = R.ViewIds.iv_sysario;
       AppCompatImageView ivSysario = ViewBindings.findChildViewById(rootView, id);
       if (ivSysario == null) {
         break missingId;
       }

       id = R.ViewIds.iv_ovulate;
       AppCompatImageView ivOvulate = ViewBindings.findChildViewById(rootView, id);
       if (ivOvulate == null) {
         break missingId;
       }

       id = R.ViewIds.iv_record;
       AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
       if (ivRecord == null) {
         break missingId;
       }

       id = R.ViewIds.iv_safe;
       AppCompatImageView ivSafe = ViewBindings.findChildViewById(rootView, id);
       if (ivSafe == null) {
         break missingId;
       }

       // The pregnancy status container is checked after all seven icons, so if an icon is also
       // absent the message names the icon.
       id = R.ViewIds.ll_pregnancy_status;
       LinearLayout llPregnancyStatus = ViewBindings.findChildViewById(rootView, id);
       if (llPregnancyStatus == null) {
         break missingId;
       }

       // tv_delay is the one status label here with no matching icon lookup.
       id = R.ViewIds.tv_delay;
       BoldTextView tvDelay = ViewBindings.findChildViewById(rootView, id);
       if (tvDelay == null) {
         break missingId;
       }

       id = R.ViewIds.tv_easy;
       BoldTextView tvEasy = ViewBindings.findChildViewById(rootView, id);
       if (tvEasy == null) {
         break missingId;
       }

       id = R.ViewIds.tv_forecast;
       BoldTextView tvForecast = ViewBindings.findChildViewById(rootView, id);
       if (tvForecast == null) {
         break missingId;
       }

       id = R.ViewIds.tv_sysario;
       BoldTextView tvSysario = ViewBindings.findChildViewById(rootView, id);
       if (tvSysario == null) {
         break missingId;
       }

       id = R.ViewIds.tv_ovulate;
       BoldTextView tvOvulate = ViewBindings.findChildViewById(rootView, id);
       if (tvOvulate == null) {
         break missingId;
       }

       // The record and safe labels (this one and the next) must exist for bind to succeed, though
       // the constructor takes no parameter for either.
       id = R.ViewIds.tv_record;
       BoldTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
       if (tvRecord == null) {
         break missingId;
       }

       id = R.ViewIds.tv_safe;
       BoldTextView tvSafe = ViewBindings.findChildViewById(rootView, id);
       if (tvSafe == null) {
         break missingId;
       }

       id = R.ViewIds.tv_select;
       BoldTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
       if (tvSelect == null) {
         break missingId;
       }

       id = R.ViewIds.tv_today;
       BoldTextView tvToday = ViewBindings.findChildViewById(rootView, id);
       if (tvToday == null) {
         break missingId;
       }

       // bind needs the stub itself, so it must run before the stub is inflated, because an
       // inflated ViewStub removes itself from its parent.
       id = R.ViewIds.vs_pre_pregnancy;
       ViewStub vsPrePregnancy = ViewBindings.findChildViewById(rootView, id);
       if (vsPrePregnancy == null) {
         break missingId;
       }

       // rootView2 is the root cast at the top of the block; the other views follow the
       // constructor's group order.
       return new ActivityStatusDescBinding(rootView2, ivBack, ivEasy, ivForecast,
           ivSysario, ivOvulate, ivRecord, ivSafe, llPregnancyStatus, tvDelay, tvEasy, tvForecast,
           tvSysario, tvOvulate, tvSelect, tvToday, vsPrePregnancy);
     }
     // This line is reached only through a break, so id is the first ID, in lookup order, whose
     // view was not found.
     String missingId = rootView.getResources().getResourceName(id);
     // The message carries the resource name rather than the raw integer, so the missing view can
     // be located in the layout.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
