/*
 * Typed holder for the subscription plan layout. It exposes user photo and status images, plan and
 * benefit RecyclerViews, a benefits ViewPager with a DotsIndicator, several ConstraintLayout
 * sections, text views and two plain views, plus a SubscriptionPlanViewModel variable. Every
 * inflate and bind overload ends at ViewDataBinding with R.layout.fragment_plan_list. A concrete
 * subclass supplies the views through the constructor and implements setViewModel. The view fields
 * are final and marked @NonNull, so each is expected to exist in that layout.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.subs.SubscriptionPlanViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class FragmentPlanListBinding extends ViewDataBinding {
  /**
   * Nothing in this class connects the indicator to vpBenefits; it only holds the reference.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivSubStatus;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final ImageView ivUserPhotoBg;

  /**
   * The four ConstraintLayout fields are separate sections of the layout. This class holds the
   * references and sets no state on them.
   */
  @NonNull
  public final ConstraintLayout layoutBenefits;

  @NonNull
  public final ConstraintLayout layoutPacka;

  @NonNull
  public final ConstraintLayout layoutPackages;

  @NonNull
  public final ConstraintLayout layoutPlans;

  /**
   * rvBenefits and rvPlans are only held here; this class sets no adapter or layout manager on
   * either list.
   */
  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final TextView tvAvailablePlan;

  @NonNull
  public final AppCompatTextView tvBuyNow;

  @NonNull
  public final TextView tvPackages;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final TextView tvQtPremium;

  @NonNull
  public final AppCompatTextView tvRenewWarning;

  @NonNull
  public final TextView tvSlogan1;

  @NonNull
  public final TextView tvSlogan2;

  @NonNull
  public final TextView tvSubscriptionStatus;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager vpBenefits;

  @Bindable
  protected SubscriptionPlanViewModel mViewModel;

  /**
   * Takes views in the same order as the fields, and _localFieldCount goes to ViewDataBinding to
   * size its observer slots. A subclass that passes same-typed neighbours out of order, such as
   * tvSlogan1 and tvSlogan2 or view1 and view2, would compile but bind the wrong widgets.
   */
  protected FragmentPlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator dotsIndicator, ImageView ivCrown, ImageView ivSubStatus, ImageView ivUserPhoto,
      ImageView ivUserPhotoBg, ConstraintLayout layoutBenefits, ConstraintLayout layoutPacka,
      ConstraintLayout layoutPackages, ConstraintLayout layoutPlans, RecyclerView rvBenefits,
      RecyclerView rvPlans, TextView tvAvailablePlan, AppCompatTextView tvBuyNow,
      TextView tvPackages, AppCompatTextView tvProfileName, TextView tvQtPremium,
      AppCompatTextView tvRenewWarning, TextView tvSlogan1, TextView tvSlogan2,
      TextView tvSubscriptionStatus, View view1, View view2, ViewPager vpBenefits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.ivCrown = ivCrown;
    this.ivSubStatus = ivSubStatus;
    this.ivUserPhoto = ivUserPhoto;
    this.ivUserPhotoBg = ivUserPhotoBg;
    this.layoutBenefits = layoutBenefits;
    this.layoutPacka = layoutPacka;
    this.layoutPackages = layoutPackages;
    this.layoutPlans = layoutPlans;
    this.rvBenefits = rvBenefits;
    this.rvPlans = rvPlans;
    this.tvAvailablePlan = tvAvailablePlan;
    this.tvBuyNow = tvBuyNow;
    this.tvPackages = tvPackages;
    this.tvProfileName = tvProfileName;
    this.tvQtPremium = tvQtPremium;
    this.tvRenewWarning = tvRenewWarning;
    this.tvSlogan1 = tvSlogan1;
    this.tvSlogan2 = tvSlogan2;
    this.tvSubscriptionStatus = tvSubscriptionStatus;
    this.view1 = view1;
    this.view2 = view2;
    this.vpBenefits = vpBenefits;
  }

  /**
   * The concrete subclass decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable SubscriptionPlanViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public SubscriptionPlanViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fetches DataBindingUtil.getDefaultComponent and forwards to the overload that takes a
   * component. attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static FragmentPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlanListBinding>inflateInternal(inflater, R.layout.fragment_plan_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentPlanListBinding>inflateInternal(inflater, R.layout.fragment_plan_list, null, false, component);
  }

  public static FragmentPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast fails if the view was inflated from a layout other
    // than fragment_plan_list.
    return (FragmentPlanListBinding)bind(component, view, R.layout.fragment_plan_list);
  }
}
