/*
 * Wraps the common fragment layout, which exposes no child views, only its ConstraintLayout root.
 * Both inflate overloads funnel into bind, which checks for null and casts.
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

public final class CommonFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CommonFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; attachment, when requested, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.common_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No views are looked up, so any ConstraintLayout is accepted, and any other view type throws
    // ClassCastException.
    return new CommonFragmentBinding((ConstraintLayout) rootView);
  }
}
