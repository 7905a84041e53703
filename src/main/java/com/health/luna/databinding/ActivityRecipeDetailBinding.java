/*
 * Wraps the recipe-detail screen's layout, which has a ConstraintLayout root, and exposes typed
 * references to the back icon, cover image, four lists, a scale view and several text views.
 * inflate builds the tree from the layout resource and hands it to bind. bind runs nineteen
 * lookups in a fixed order, keeps eleven of the results and throws on the first id that cannot be
 * found. getRoot returns the root, and the public fields give direct access to the stored views.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.luna.ui.widget.CircleScaleView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityRecipeDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final RecyclerView rvEnergy;

  @NonNull
  public final RecyclerView rvMaterial;

  @NonNull
  public final RecyclerView rvNutrition;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final CircleScaleView scaleView;

  @NonNull
  public final ThinTextView tvDesc;

  @NonNull
  public final BoldTextView tvKcalValue;

  @NonNull
  public final ThinTextView tvMaterialCount;

  @NonNull
  public final ThinTextView tvName;

  /**
   * Argument order must match the call in bind. Several parameters share a type (four
   * RecyclerViews and three ThinTextViews), so swapping two of them still compiles but wires the
   * wrong views.
   */
  public ActivityRecipeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ShapeableImageView ivCover,
      @NonNull RecyclerView rvEnergy, @NonNull RecyclerView rvMaterial,
      @NonNull RecyclerView rvNutrition, @NonNull RecyclerView rvStep,
      @NonNull CircleScaleView scaleView, @NonNull ThinTextView tvDesc,
      @NonNull BoldTextView tvKcalValue, @NonNull ThinTextView tvMaterialCount,
      @NonNull ThinTextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.rvEnergy = rvEnergy;
    this.rvMaterial = rvMaterial;
    this.rvNutrition = rvNutrition;
    this.rvStep = rvStep;
    this.scaleView = scaleView;
    this.tvDesc = tvDesc;
    this.tvKcalValue = tvKcalValue;
    this.tvMaterialCount = tvMaterialCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached because attach is false. The parent, if any, supplies only layout
    // params until addView runs, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recipe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this labeled block on null, so id always holds the last id tried,
    // which is the missing one.
    missingId: {
      // cl_bottom and cl_top are checked first, so a layout missing either one fails before any of
      // the stored views are looked up.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rv_energy;
      RecyclerView rvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (rvEnergy == null) {
        break missingId;
      }

      id = R.id.rv_material;
      RecyclerView rvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = R.id.rv_nutrition;
      RecyclerView rvNutrition = ViewBindings.findChildViewById(rootView, id);
      if (rvNutrition == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.scale_view;
      CircleScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      // The scroll view is required for bind to succeed, but it is not stored; the same holds for
      // the two container layouts and the tv_kcal, tv_material, tv_nutrition, tv_step and tv_title
      // texts.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ThinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Both tv_kcal and tv_kcal_value must exist, but only the value text is kept as a field.
      id = R.id.tv_kcal;
      AppCompatTextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_kcal_value;
      BoldTextView tvKcalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalValue == null) {
        break missingId;
      }

      id = R.id.tv_material;
      ThinTextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_material_count;
      ThinTextView tvMaterialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialCount == null) {
        break missingId;
      }

      // This id comes from another package's R class, so the layout's name text must use that same
      // resource id.
      id = com.tradplus.crosspro.R.id.tv_name;
      ThinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nutrition;
      ThinTextView tvNutrition = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrition == null) {
        break missingId;
      }

      id = R.id.tv_step;
      BoldTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // This is the final lookup, so a layout that passes every earlier check but lacks tv_title
      // produces a message naming tv_title.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups pass, so a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new ActivityRecipeDetailBinding((ConstraintLayout) rootView, ivBack, ivCover, rvEnergy,
          rvMaterial, rvNutrition, rvStep, scaleView, tvDesc, tvKcalValue, tvMaterialCount, tvName);
    }
    // For example, a missing rv_step leaves id equal to R.id.rv_step, and the message ends with
    // package:id/rv_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
