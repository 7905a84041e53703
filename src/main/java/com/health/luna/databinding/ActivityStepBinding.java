/*
 * Binds the step screen: toolbar icons and title, an arc progress view, a banner container, and
 * five included sections, each wrapped in its own binding class. bind finds plain views by ID. For
 * each section it finds the section's root view and passes it to that section's bind, so the
 * result holds nested bindings reachable through fields. A missing ID at this level ends bind with
 * a NullPointerException naming it.
 */
package com.health.luna.databinding;

import poly.ad.databinding.LayoutNative1PlaceholderBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.step.StepArcProgressBar;

/**
 * Besides direct views, fields hold binding objects for included layouts, so callers reach a
 * section's views through its binding field.
 */
public final class ActivityStepBinding implements ViewBinding {

   /**
    * Remind icon
    */
   @NonNull
   public final AppCompatImageView remindIcon;

   /**
    * Settings icon
    */
   @NonNull
   public final AppCompatImageView setIcon;

   /**
    * Toolbar title
    */
   @NonNull
   public final TextView toolbarTitle;

   /**
    * The ConstraintLayout that bind received, returned by getRoot.
    */
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * ad container
    */
   @NonNull
   public final LinearLayout bannerAd;

   /**
    * back icon
    */
   @NonNull
   public final AppCompatImageView toolbarBackIcon;

   /**
    * Progress bar
    */
   @NonNull
   public final StepArcProgressBar stepProgress;

   /**
    * Native ad placeholder
    */
   @NonNull
   public final LayoutNative1PlaceholderBinding nativeAdBinding;

   /**
    * Step insight section
    */
   @NonNull
   public final LayoutStepInsightBinding insightBinding;

   /**
    * Reminder Layout
    */
   @NonNull
   public final LayoutStepReminderBinding reminderBinding;

   /**
    * step report
    */
   @NonNull
   public final LayoutStepReportBinding reportBinding;

   /**
    * Weekly step section
    */
   @NonNull
   public final LayoutStepWeekBinding weekBinding;

   /**
    * Parameter order differs from field order; bind passes arguments in this signature's order,
    * and nothing is checked here.
    */
   public ActivityStepBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bannerAd,
       @NonNull AppCompatImageView remindIcon, @NonNull AppCompatImageView setIcon,
       @NonNull AppCompatImageView toolbarBackIcon, @NonNull StepArcProgressBar stepProgress,
       @NonNull TextView toolbarTitle, @NonNull LayoutNative1PlaceholderBinding nativeAdBinding,
       @NonNull LayoutStepInsightBinding insightBinding,
       @NonNull LayoutStepReminderBinding reminderBinding,
       @NonNull LayoutStepReportBinding reportBinding,
       @NonNull LayoutStepWeekBinding weekBinding) {
     this.rootView = rootView;
     this.bannerAd = bannerAd;
     this.remindIcon = remindIcon;
     this.setIcon = setIcon;
     this.toolbarBackIcon = toolbarBackIcon;
     this.stepProgress = stepProgress;
     this.toolbarTitle = toolbarTitle;
     this.nativeAdBinding = nativeAdBinding;
     this.insightBinding = insightBinding;
     this.reminderBinding = reminderBinding;
     this.reportBinding = reportBinding;
     this.weekBinding = weekBinding;
   }

   @Override
   @NonNull
   public final View getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent only supplies layout params; attaching is done by the explicit add below.
     View root = inflater.inflate(R.layout.activity_step, parent, false);
     if (attachToParent) {
       // Requires a non-null parent when attachToParent is true.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityStepBinding bind(@NonNull View rootView) {
     // Every required child is looked up in turn; the first missing one is reported by its ID.
     int id;
     missingId: {
       id = R.ViewIds.bannerAd;
       // The banner container is a plain view; lookups here search the root's descendants and
       // return null when the ID is absent.
       LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
       if (bannerAd == null) {
         break missingId;
       }

       id = R.ViewIds.ivRemind;
       AppCompatImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
       if (ivRemind == null) {
         break missingId;
       }

       id = R.ViewIds.iv_set;
       AppCompatImageView ivSet = ViewBindings.findChildViewById(rootView, id);
       if (ivSet == null) {
         break missingId;
       }

       id = R.ViewIds.iv_toolbar_back;
       AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
       if (ivToolbarBack == null) {
         break missingId;
       }

       id = R.ViewIds.pro_step;
       StepArcProgressBar proStep = ViewBindings.findChildViewById(rootView, id);
       if (proStep == null) {
         break missingId;
       }

       id = R.ViewIds.tv_toolbar_title;
       TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvToolbarTitle == null) {
         break missingId;
       }

       id = R.ViewIds.view_ad;
       // The ad slot is read as a plain View because only its existence is checked here; its typed
       // children come from the nested binding built next.
       View viewAd = ViewBindings.findChildViewById(rootView, id);
       if (viewAd == null) {
         break missingId;
       }
       // The found view is the included layout's root and goes to that layout's own bind; any
       // exception from that call propagates out of this method unchanged, before the remaining
       // sections are looked up.
       LayoutNative1PlaceholderBinding nativeAdBinding = LayoutNative1PlaceholderBinding.bind(viewAd);

       id = R.ViewIds.view_insight;
       View viewInsight = ViewBindings.findChildViewById(rootView, id);
       if (viewInsight == null) {
         break missingId;
       }
       // Each section binding is created right after its root is found, so sections bind in the
       // order ad, insight, reminder, report, week.
       LayoutStepInsightBinding insightBinding = LayoutStepInsightBinding.bind(viewInsight);

       id = R.ViewIds.view_reminder;
       View viewReminder = ViewBindings.findChildViewById(rootView, id);
       if (viewReminder == null) {
         break missingId;
       }
       LayoutStepReminderBinding reminderBinding = LayoutStepReminderBinding.bind(viewReminder);

       id = R.ViewIds.view_report;
       View viewReport = ViewBindings.findChildViewById(rootView, id);
       if (viewReport == null) {
         break missingId;
       }
       LayoutStepReportBinding reportBinding = LayoutStepReportBinding.bind(viewReport);

       id = R.ViewIds.view_week;
       View viewWeek = ViewBindings.findChildViewById(rootView, id);
       if (viewWeek == null) {
         break missingId;
       }
       LayoutStepWeekBinding weekBinding = LayoutStepWeekBinding.bind(viewWeek);

       // The root cast to ConstraintLayout happens only after every lookup and nested bind has
       // succeeded.
       return new ActivityStepBinding((ConstraintLayout) rootView, bannerAd, ivRemind, ivSet,
           ivToolbarBack, proStep, tvToolbarTitle, nativeAdBinding, insightBinding, reminderBinding,
           reportBinding, weekBinding);
     }
     // id here is always one of this method's own IDs; a failure inside a nested bind throws from
     // that call and never reaches this line.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
