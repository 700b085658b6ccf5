/*
 * Looks up the views of the assessment_activity layout by id and holds them in final fields, with
 * the root ConstraintLayout returned by getRoot. inflate builds the view tree and hands it to
 * bind. bind throws an exception that names the first required view it cannot find.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.myoliftqt.R;

public final class AssessmentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout assessmentProgress;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvGoals;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvSkin;

  private AssessmentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout assessmentProgress, @NonNull ConstraintLayout container,
      @NonNull LinearLayout llBottom, @NonNull TextView tvGoals, @NonNull TextView tvPersonal,
      @NonNull TextView tvSkin) {
    this.rootView = rootView;
    this.assessmentProgress = assessmentProgress;
    this.container = container;
    this.llBottom = llBottom;
    this.tvGoals = tvGoals;
    this.tvPersonal = tvPersonal;
    this.tvSkin = tvSkin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the view is added by hand instead. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.assessment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out of the labeled block leaves id pointing at
    // the view that was missing.
    missingId: {
      id = R.id.assessment_progress;
      ConstraintLayout assessmentProgress = ViewBindings.findChildViewById(rootView, R.id.assessment_progress);
      if (assessmentProgress == null) {
        break missingId;
      }

      // container is the root view itself and needs no lookup. The root must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_goals;
      TextView tvGoals = ViewBindings.findChildViewById(rootView, R.id.tv_goals);
      if (tvGoals == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, R.id.tv_personal);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_skin;
      TextView tvSkin = ViewBindings.findChildViewById(rootView, R.id.tv_skin);
      if (tvSkin == null) {
        break missingId;
      }

      return new AssessmentActivityBinding((ConstraintLayout) rootView, assessmentProgress,
          container, llBottom, tvGoals, tvPersonal, tvSkin);
    }
    // getResourceName turns the recorded numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
