/*
 * Holds typed references to the eleven views of the dialog_sort layout under a ConstraintLayout
 * root: two MaterialCardViews, two inner ConstraintLayouts, two AppCompatRadioButtons, four text
 * views and an ImageView. A tree inflated by either inflate overload, or supplied by the caller,
 * goes through bind. bind looks up every view by id and constructs the binding only if all of them
 * are present. The fields are final, so a binding stays tied to the tree it was built from, and
 * getRoot returns that tree's root.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelredor.myoliftqt.R;

public final class DialogSortBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot; the public layoutDistance and layoutRating are
   * separate ConstraintLayouts found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSaveChanges;

  @NonNull
  public final MaterialCardView cvSortDistance;

  @NonNull
  public final MaterialCardView cvSortRating;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutDistance;

  @NonNull
  public final ConstraintLayout layoutRating;

  @NonNull
  public final AppCompatRadioButton rbDistance;

  @NonNull
  public final AppCompatRadioButton rbRating;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final AppCompatTextView tvTitleSort;

  /**
   * Takes the root plus eleven views, all checked by bind before this private constructor runs.
   */
  private DialogSortBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSaveChanges,
      @NonNull MaterialCardView cvSortDistance, @NonNull MaterialCardView cvSortRating,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutDistance,
      @NonNull ConstraintLayout layoutRating, @NonNull AppCompatRadioButton rbDistance,
      @NonNull AppCompatRadioButton rbRating, @NonNull TextView tvDistance,
      @NonNull TextView tvRating, @NonNull AppCompatTextView tvTitleSort) {
    this.rootView = rootView;
    this.btnSaveChanges = btnSaveChanges;
    this.cvSortDistance = cvSortDistance;
    this.cvSortRating = cvSortRating;
    this.ivClose = ivClose;
    this.layoutDistance = layoutDistance;
    this.layoutRating = layoutRating;
    this.rbDistance = rbDistance;
    this.rbRating = rbRating;
    this.tvDistance = tvDistance;
    this.tvRating = tvRating;
    this.tvTitleSort = tvTitleSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the dialog_sort root rather than parent because attachToRoot is false; a non-null
    // parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.dialog_sort, parent, false);
    // parent must be non-null here, as addView is called on it whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null from any lookup jumps past the return to the throw below with id unchanged; since the
    // eleven checks run in sequence, the first absent view in this order is the one reported.
    missingId: {
      id = R.id.btn_save_changes;
      TextView btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.cv_sort_distance;
      MaterialCardView cvSortDistance = ViewBindings.findChildViewById(rootView, id);
      if (cvSortDistance == null) {
        break missingId;
      }

      id = R.id.cv_sort_rating;
      MaterialCardView cvSortRating = ViewBindings.findChildViewById(rootView, id);
      if (cvSortRating == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The next two lookups expect ConstraintLayout; a view of another class under either id
      // fails with a ClassCastException at the assignment.
      id = R.id.layout_distance;
      ConstraintLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      ConstraintLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.rb_distance;
      AppCompatRadioButton rbDistance = ViewBindings.findChildViewById(rootView, id);
      if (rbDistance == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      AppCompatRadioButton rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_title_sort;
      AppCompatTextView tvTitleSort = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSort == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have succeeded; rootView itself must also be a
      // ConstraintLayout for the cast.
      return new DialogSortBinding((ConstraintLayout) rootView, btnSaveChanges, cvSortDistance,
          cvSortRating, ivClose, layoutDistance, layoutRating, rbDistance, rbRating, tvDistance,
          tvRating, tvTitleSort);
    }
    // For example, if cv_sort_rating is missing, the exception text is the fixed prefix followed
    // by a resource name ending in id/cv_sort_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
