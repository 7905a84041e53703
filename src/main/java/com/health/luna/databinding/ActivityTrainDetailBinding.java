/*
 * Binds the training detail layout, exposing its back icon, bar, data list and go text as fields
 * set once in the constructor. The one-argument inflate delegates with no parent and no attach.
 * The three-argument form inflates activity_train_detail and passes the root to bind, which checks
 * each child in order before building the holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityTrainDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvGo;

  public ActivityTrainDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llBar,
      @NonNull RecyclerView rvData, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBar = llBar;
    this.rvData = rvData;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_detail, parent, false);
    // With attachToParent true the parent must be non-null, since it is dereferenced here; the
    // root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id set to that child's id, and later lookups are not
    // attempted.
    missingId: {
      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.ViewIds.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.ViewIds.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      return new ActivityTrainDetailBinding((ConstraintLayout) rootView, ivBack, llBar, rvData,
          tvGo);
    }
    // getResourceName turns the numeric id into a readable name for the exception, such as the
    // tv_go entry when the go text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
