/*
 * Maps the sleep tutorial layout's view tree to typed fields, so callers reach the back button,
 * header, step texts and confirm card without their own lookups. Both inflate overloads build the
 * tree from the layout resource and pass its root to bind. bind finds each checked child by ID and
 * calls the constructor only after all of them are found; getRoot then returns that same root. If
 * any checked ID is absent, bind throws a NullPointerException naming it, so no instance is built
 * with a null field. Every field is final and set once in the constructor.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

/**
 * Keeps the views bind found and never looks them up again, so each field refers to the same view
 * for the binding's whole life.
 */
public final class ActivitySleepTutorialBinding implements ViewBinding {

   /**
    * Back button.
    */
   @NonNull
   public final AppCompatImageView backButton;

   /**
    * "Contact us" text.
    */
   @NonNull
   public final TextView contactUsText;

   /**
    * Root view of the tutorial screen.
    */
   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * Header section.
    */
   @NonNull
   public final RelativeLayout header;

   /**
    * Heading for the first step.
    */
   @NonNull
   public final BoldTextView step1Title;

   /**
    * Content of the second step.
    */
   @NonNull
   public final TextView step2Content;

   /**
    * Heading for the second step.
    */
   @NonNull
   public final BoldTextView step2Title;

   /**
    * Third part of the third step's content.
    */
   @NonNull
   public final TextView step3ThirdContent;

   /**
    * Heading for the third step.
    */
   @NonNull
   public final BoldTextView step3Title;

   /**
    * First part of the fourth step's content.
    */
   @NonNull
   public final TextView step4FirstContent;

   /**
    * Second part of the fourth step's content.
    */
   @NonNull
   public final TextView step4SecondContent;

   /**
    * Heading for the fourth step.
    */
   @NonNull
   public final BoldTextView step4Title;

   /**
    * Content of the fifth step.
    */
   @NonNull
   public final TextView step5Content;

   /**
    * Heading for the fifth step.
    */
   @NonNull
   public final BoldTextView step5Title;

   /**
    * Content of the sixth step.
    */
   @NonNull
   public final TextView step6Content;

   /**
    * "I know" confirmation button.
    */
   @NonNull
   public final CardView confirmButton;

   public ActivitySleepTutorialBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatImageView backButton, @NonNull RelativeLayout header,
       @NonNull TextView contactUsText, @NonNull BoldTextView step1Title,
       @NonNull TextView step2Content, @NonNull BoldTextView step2Title,
       @NonNull TextView step3ThirdContent, @NonNull BoldTextView step3Title,
       @NonNull TextView step4FirstContent, @NonNull TextView step4SecondContent,
       @NonNull BoldTextView step4Title, @NonNull TextView step5Content,
       @NonNull BoldTextView step5Title, @NonNull TextView step6Content,
       @NonNull CardView confirmButton) {
     this.rootLayout = rootView;
     this.backButton = backButton;
     this.header = header;
     this.contactUsText = contactUsText;
     this.step1Title = step1Title;
     this.step2Content = step2Content;
     this.step2Title = step2Title;
     this.step3ThirdContent = step3ThirdContent;
     this.step3Title = step3Title;
     this.step4FirstContent = step4FirstContent;
     this.step4SecondContent = step4SecondContent;
     this.step4Title = step4Title;
     this.step5Content = step5Content;
     this.step5Title = step5Title;
     this.step6Content = step6Content;
     this.confirmButton = confirmButton;
   }

   @Override
   @NonNull
   public final View getRoot() {
     // This is the same object that inflate may already have added to a parent.
     return rootLayout;
   }

   @NonNull
   public static ActivitySleepTutorialBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, the root gets no layout params from one and is not attached; the caller
     // must place the returned root itself.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivitySleepTutorialBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is passed with attach set to false so the inflater can build layout params from
     // it, while the actual add happens separately below, before bind runs.
     View root = inflater.inflate(R.layout.activity_sleep_tutorial, parent, false);
     if (attachToParent) {
       // When attachToParent is true, parent must be non-null, since addView is called on it
       // directly.
       parent.addView(root);
     }
     // If bind throws, the root may already have been added to the parent, because the add comes
     // before the lookups.
     return bind(root);
   }

   @NonNull
   public static ActivitySleepTutorialBinding bind(@NonNull View rootView) {
     // Every required child is looked up in turn; the first missing one is reported by its ID.
     int id;
     // Each failed lookup breaks out of this labeled block, skipping the constructor call and
     // landing on the throw with id still set to the failing ID. Example: with iv_back and
     // tv_title both absent, the break happens at iv_back, so the message names iv_back and
     // tv_title is never checked.
     missingId: {
       // This container must exist for bind to succeed, but no constructor parameter takes it.
       id = R.ViewIds.cl_step4_container;
       // findChildViewById searches the descendants of rootView and returns null when none has
       // this ID; the assignment casts its generic result, so a view of another class under this
       // ID throws ClassCastException instead.
       ConstraintLayout clStep4Container = ViewBindings.findChildViewById(rootView, id);
       if (clStep4Container == null) {
         break missingId;
       }

       id = R.ViewIds.iv_back;
       AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
       if (ivBack == null) {
         break missingId;
       }

       // Like the step 4 container, the background images and app icon checked up to iv_step6_bg
       // must be present for bind to succeed, yet none is stored in a field.
       id = R.ViewIds.iv_step2_bg;
       ImageView ivStep2bg = ViewBindings.findChildViewById(rootView, id);
       if (ivStep2bg == null) {
         break missingId;
       }

       id = R.ViewIds.iv_step3_app_icon;
       ShapeableImageView ivStep3AppIcon = ViewBindings.findChildViewById(rootView, id);
       if (ivStep3AppIcon == null) {
         break missingId;
       }

       id = R.ViewIds.iv_step3_bg;
       ImageView ivStep3bg = ViewBindings.findChildViewById(rootView, id);
       if (ivStep3bg == null) {
         break missingId;
       }

       id = R.ViewIds.iv_step4_bg;
       ImageView ivStep4bg = ViewBindings.findChildViewById(rootView, id);
       if (ivStep4bg == null) {
         break missingId;
       }

       id = R.ViewIds.iv_step5_bg;
       ImageView ivStep5bg = ViewBindings.findChildViewById(rootView, id);
       if (ivStep5bg == null) {
         break missingId;
       }

       id = R.ViewIds.iv_step6_bg;
       ImageView ivStep6bg = ViewBindings.findChildViewById(rootView, id);
       if (ivStep6bg == null) {
         break missingId;
       }

       id = R.ViewIds.rl_header;
       RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
       if (rlHeader == null) {
         break missingId;
       }

       id = R.ViewIds.tv_contact_us;
       TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
       if (tvContactUs == null) {
         break missingId;
       }

       id = R.ViewIds.tv_step1_title;
       BoldTextView tvStep1Title = ViewBindings.findChildViewById(rootView, id);
       if (tvStep1Title == null) {
         break missingId;
       }

       id = R.ViewIds.tv_step2_content;
       TextView tvStep2Content = ViewBindings.findChildViewById(rootView, id);
       if (tvStep2Content == null) {
         break missingId;
       }

       id = R.ViewIds.tv_step2_title;
       BoldTextView tvStep2Title = ViewBindings.findChildViewById(rootView, id);
       if (tvStep2Title == null) {
         break missingId;
       }

       id = R.ViewIds.tv_step3_third_content;
       TextView tvStep3ThirdContent = ViewBindings.findChildViewById(rootView, id);
       if (tvStep3ThirdContent == null) {
         break missingId;
       }

       id = R.ViewIds.tv_step3_title;
       BoldTextView tvStep3Title = ViewBindings.findChildViewById(rootView, id);
       if (tvStep3Title == null) {
         break missingId;
       }

       // tv_step4_allow is required as well but has no field; the fourth step keeps only its two
       // content views and its title.
       id = R.ViewIds.tv_step4_allow;
       TextView tvStep4Allow = ViewBindings.findChildViewById(rootView, id);
       if (tvStep4Allow == null) {
         break missingId;
       }

       id = R.ViewIds.tv_step4_first_content;
       TextView tvStep4FirstContent = ViewBindings.findChildViewById(rootView, id);
       if (tvStep4FirstContent == null) {
         break missingId;
       }

       id = R.ViewIds.tv_step4_second_content;
       TextView tvStep4SecondContent = ViewBindings.findChildViewById(rootView, id);
       if (tvStep4SecondContent == null) {
         break missingId;
       }

       id = R.ViewIds.tv_step4_title;
       BoldTextView tvStep4Title = ViewBindings.findChildViewById(rootView, id);
       if (tvStep4Title == null) {
         break missingId;
       }

       id = R.ViewIds.tv_step5_content;
       TextView tvStep5Content = ViewBindings.findChildViewById(rootView, id);
       if (tvStep5Content == null) {
         break missingId;
       }

       id = R.ViewIds.tv_step5_title;
       BoldTextView tvStep5Title = ViewBindings.findChildViewById(rootView, id);
       if (tvStep5Title == null) {
         break missingId;
       }

       id = R.ViewIds.tv_step6_content;
       TextView tvStep6Content = ViewBindings.findChildViewById(rootView, id);
       if (tvStep6Content == null) {
         break missingId;
       }

       // The screen title must be present, though no field exposes it.
       id = R.ViewIds.tv_title;
       BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvTitle == null) {
         break missingId;
       }

       id = R.ViewIds.view_i_konw;
       // This card becomes confirmButton; the layout must use this exact ID spelling or bind stops
       // here.
       CardView viewIkonw = ViewBindings.findChildViewById(rootView, id);
       if (viewIkonw == null) {
         break missingId;
       }

       // Arguments follow the constructor signature, not the lookup order: rlHeader goes third
       // although ten other IDs were checked before it. The root cast needs a ConstraintLayout and
       // runs only after every lookup has succeeded.
       return new ActivitySleepTutorialBinding((ConstraintLayout) rootView, ivBack, rlHeader,
           tvContactUs, tvStep1Title, tvStep2Content, tvStep2Title, tvStep3ThirdContent,
           tvStep3Title, tvStep4FirstContent, tvStep4SecondContent, tvStep4Title, tvStep5Content,
           tvStep5Title, tvStep6Content, viewIkonw);
     }
     // This line is reached only through a break, so id is the ID that failed; getResourceName
     // renders it as package:type/entry for the message.
     String missingId = rootView.getResources().getResourceName(id);
     // A missing view fails once, here at bind time, instead of leaving a null field that would
     // crash at its first use.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
