/*
 * Wraps the inflated save-changes layout and exposes its button and its root frame as typed
 * fields. Both inflate overloads end in bind, and callers may also pass an already inflated view
 * to bind directly. bind looks up the button and builds the instance. The root view and the frame
 * field are the same object.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.myoliftqt.R;

public final class BtnSaveChangesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveChanges;

  @NonNull
  public final FrameLayout frameSaveChanges;

  private BtnSaveChangesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSaveChanges, @NonNull FrameLayout frameSaveChanges) {
    this.rootView = rootView;
    this.btnSaveChanges = btnSaveChanges;
    this.frameSaveChanges = frameSaveChanges;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnSaveChangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnSaveChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use the parent's layout
    // parameters while leaving attachment to the check below. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.btn_save_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnSaveChangesBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing, to report its resource name.
    int id;
    missingId: {
      id = R.id.btn_save_changes;
      AppCompatButton btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      // The root itself serves as the frame, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout frameSaveChanges = (FrameLayout) rootView;

      return new BtnSaveChangesBinding((FrameLayout) rootView, btnSaveChanges, frameSaveChanges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
