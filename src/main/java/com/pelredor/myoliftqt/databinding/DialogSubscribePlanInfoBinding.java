/*
 * Declares the data-binding class for the dialog_subscribe_plan_info layout, exposing an ImageView
 * and five TextViews as final fields. It is abstract, and its static inflate and bind methods
 * delegate to ViewDataBinding with R.layout.dialog_subscribe_plan_info and a binding component.
 * That component is DataBindingUtil's default unless a deprecated overload is given one.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public abstract class DialogSubscribePlanInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPremiumPlans;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvPlanHastag;

  @NonNull
  public final TextView tvPlanTitle;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores the six views
   * exactly as received.
   */
  protected DialogSubscribePlanInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPremiumPlans, TextView btnSkip, ImageView ivPlan,
      TextView tvPlanDesc, TextView tvPlanHastag, TextView tvPlanTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPremiumPlans = btnPremiumPlans;
    this.btnSkip = btnSkip;
    this.ivPlan = ivPlan;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanHastag = tvPlanHastag;
    this.tvPlanTitle = tvPlanTitle;
  }

  @NonNull
  public static DialogSubscribePlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubscribePlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubscribePlanInfoBinding>inflateInternal(inflater, R.layout.dialog_subscribe_plan_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubscribePlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSubscribePlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, matching the single-argument inflate that forwards here.
    return ViewDataBinding.<DialogSubscribePlanInfoBinding>inflateInternal(inflater, R.layout.dialog_subscribe_plan_info, null, false, component);
  }

  public static DialogSubscribePlanInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubscribePlanInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is handed to the base bind together with the component, and the returned
    // ViewDataBinding is cast to this type.
    return (DialogSubscribePlanInfoBinding)bind(component, view, R.layout.dialog_subscribe_plan_info);
  }
}
