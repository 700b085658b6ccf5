/*
 * Typed holder for the non-subscription layout. It exposes a lock icon, the plan title and
 * description text views, and a show-plans button text view, with inflate and bind factories that
 * all resolve to R.layout.fragment_non_subscription. It declares no data variables, only view
 * references.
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

public abstract class FragmentNonSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnShowPlans;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvMyPlan;

  @NonNull
  public final TextView tvPlanDesc;

  /**
   * Stores the views supplied by the concrete subclass. _localFieldCount goes straight to
   * ViewDataBinding to size its observer slots.
   */
  protected FragmentNonSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnShowPlans, ImageView ivLock, TextView tvMyPlan,
      TextView tvPlanDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowPlans = btnShowPlans;
    this.ivLock = ivLock;
    this.tvMyPlan = tvMyPlan;
    this.tvPlanDesc = tvPlanDesc;
  }

  /**
   * Fetches the default binding component and forwards to the overload that takes a component.
   * attachToRoot has its usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentNonSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through ViewDataBinding.inflateInternal with an explicit component object.
   */
  @NonNull
  @Deprecated
  public static FragmentNonSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNonSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_non_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNonSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNonSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view has no parent until the caller
    // adds it.
    return ViewDataBinding.<FragmentNonSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_non_subscription, null, false, component);
  }

  public static FragmentNonSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNonSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_non_subscription. The cast fails if the binding
    // created for the view is of another type.
    return (FragmentNonSubscriptionBinding)bind(component, view, R.layout.fragment_non_subscription);
  }
}
