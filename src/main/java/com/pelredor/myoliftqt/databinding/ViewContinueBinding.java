/*
 * Wraps the view_continue layout: inflate creates the view and can add it to a parent, and bind
 * finds the btn_continue child and returns a holder for the LinearLayout root and that text view.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.myoliftqt.R;

public final class ViewContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnContinue;

  private ViewContinueBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, with attach set to false; attachToParent then
    // adds the view explicitly, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContinueBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and reaches the exception, which carries
    // the resource name of btn_continue.
    missingId: {
      id = R.id.btn_continue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ViewContinueBinding((LinearLayout) rootView, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
