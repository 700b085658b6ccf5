/*
 * Holds the views of the item_benefits layout, found by id, for code that fills a plan card.
 * inflate loads the layout and hands its root to bind. bind looks up each required child in turn
 * and either builds the binding or throws, naming the first id it could not find. It keeps no
 * bound variable and never rebinds; callers set the views directly.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.myoliftqt.R;

public final class ItemBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvQtPremium1;

  private ItemBenefitsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlan,
      @NonNull RecyclerView rvBenefits, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvQtPremium1) {
    this.rootView = rootView;
    this.ivPlan = ivPlan;
    this.rvBenefits = rvBenefits;
    this.tvPlanPrice = tvPlanPrice;
    this.tvQtPremium1 = tvQtPremium1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs. The
    // parent still supplies layout parameters, and the root is attached by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitsBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so after a break it names the missing view.
    int id;
    // The labelled block lets every failed lookup jump to the single error path below instead of
    // repeating it.
    missingId: {
      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.rv_benefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.tv_plan_price;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tv_qt_premium1;
      TextView tvQtPremium1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQtPremium1 == null) {
        break missingId;
      }

      // The root cast expects item_benefits to have a ConstraintLayout at its top.
      return new ItemBenefitsBinding((ConstraintLayout) rootView, ivPlan, rvBenefits, tvPlanPrice,
          tvQtPremium1);
    }
    // For example, the message ends with a full resource name such as
    // com.pelredor.myoliftqt:id/rv_benefits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
