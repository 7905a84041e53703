/*
 * Binds the AI doctor FAQ layout, whose ConstraintLayout root holds a single RecyclerView. inflate
 * builds the layout and delegates to bind, which looks up rvFaq and throws NullPointerException
 * naming the id if the layout lacks it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityAiDoctorFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFaq;

  public ActivityAiDoctorFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFaq) {
    this.rootView = rootView;
    this.rvFaq = rvFaq;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDoctorFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDoctorFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and attaching happens below. Because of that,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_doctor_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDoctorFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not looked up by id. If it is not a ConstraintLayout, the cast in the
      // constructor call below throws ClassCastException.
      id = R.id.rvFaq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      return new ActivityAiDoctorFaqBinding((ConstraintLayout) rootView, rvFaq);
    }
    // Runs only when rvFaq was not found, so id still holds R.id.rvFaq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
