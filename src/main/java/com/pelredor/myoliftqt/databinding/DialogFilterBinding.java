/*
 * Holds typed references to the ten views of the dialog_filter layout under a ConstraintLayout
 * root, among them a RecyclerView, a SeekBar and several TextViews. Inflation through either
 * inflate overload ends in bind, the only place that creates instances. bind checks that each view
 * exists and throws a NullPointerException naming the first one that does not. The fields are
 * final and set once, so a binding always refers to the view tree it was built from.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.myoliftqt.R;

public final class DialogFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout with no
   * further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSaveChanges;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvExpertise;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvExpertise;

  @NonNull
  public final TextView tvFilterByDistence;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSelectDistance;

  @NonNull
  public final AppCompatTextView tvTitleFilter;

  /**
   * Only bind calls this, after all ten lookups have returned non-null views.
   */
  private DialogFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSaveChanges,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvExpertise, @NonNull SeekBar seekBar,
      @NonNull TextView tvExpertise, @NonNull TextView tvFilterByDistence, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView tvSelectDistance,
      @NonNull AppCompatTextView tvTitleFilter) {
    this.rootView = rootView;
    this.btnSaveChanges = btnSaveChanges;
    this.ivClose = ivClose;
    this.rvExpertise = rvExpertise;
    this.seekBar = seekBar;
    this.tvExpertise = tvExpertise;
    this.tvFilterByDistence = tvFilterByDistence;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvSelectDistance = tvSelectDistance;
    this.tvTitleFilter = tvTitleFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that gets no layout params from a parent and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the dialog_filter root itself; with true it would
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each null result leaves this block through break, skipping the return and reaching the throw
    // with id still set to the failed lookup; the order of the lookups decides which id is
    // reported when several views are missing.
    missingId: {
      id = R.id.btn_save_changes;
      TextView btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_expertise;
      RecyclerView rvExpertise = ViewBindings.findChildViewById(rootView, id);
      if (rvExpertise == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_expertise;
      TextView tvExpertise = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertise == null) {
        break missingId;
      }

      id = R.id.tv_filter_by_distence;
      TextView tvFilterByDistence = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByDistence == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_select_distance;
      TextView tvSelectDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDistance == null) {
        break missingId;
      }

      id = R.id.tv_title_filter;
      AppCompatTextView tvTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilter == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast of rootView requires a
      // ConstraintLayout root.
      return new DialogFilterBinding((ConstraintLayout) rootView, btnSaveChanges, ivClose,
          rvExpertise, seekBar, tvExpertise, tvFilterByDistence, tvMax, tvMin, tvSelectDistance,
          tvTitleFilter);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing seek bar
    // would be reported with a name ending in id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
