/*
 * Binds the dialog_loading layout, whose only required child is the CircularProgressIndicator with
 * id pb_loading, to a typed field. inflate creates the tree and calls bind, which either builds
 * the binding or throws if that view is absent.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelredor.myoliftqt.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator pbLoading;

  private DialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; attaching to parent, which must
    // then be non-null, happens below.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // With a single lookup, the break can only carry R.id.pb_loading to the throw.
    missingId: {
      id = R.id.pb_loading;
      CircularProgressIndicator pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogLoadingBinding((ConstraintLayout) rootView, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException names the missing view by its resource name, one ending in
    // id/pb_loading.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
