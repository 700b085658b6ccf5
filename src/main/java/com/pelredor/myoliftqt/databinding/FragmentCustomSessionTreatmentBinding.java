/*
 * Wraps the custom session treatment layout, whose only exposed view is its ConstraintLayout root.
 * The inflate methods build the view tree, and bind wraps a tree that already exists.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelredor.myoliftqt.R;

public final class FragmentCustomSessionTreatmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCustomSessionTreatmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomSessionTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomSessionTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent still supplies layout params, then adds the view
    // itself. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.fragment_custom_session_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomSessionTreatmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a ConstraintLayout.
    return new FragmentCustomSessionTreatmentBinding((ConstraintLayout) rootView);
  }
}
