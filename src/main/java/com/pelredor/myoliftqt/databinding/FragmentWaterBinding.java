/*
 * Declares the binding for the fragment_water layout: six of its views, four ImageViews and two
 * TextViews, as final fields and a MainViewModel that a subclass sets through setViewModel. The
 * static inflate and bind methods create or attach the binding. The variants without a component
 * argument pass DataBindingUtil's default component.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.main.MainViewModel;

public abstract class FragmentWaterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivGlass;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final ImageView ivWaterBg;

  @NonNull
  public final TextView tvWaterDesc;

  @NonNull
  public final TextView tvWaterTitle;

  /**
   * Returned by getViewModel and written only through the subclass's setViewModel.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The views come already resolved from the subclass. _localFieldCount tells the superclass how
   * many observed fields to track.
   */
  protected FragmentWaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDecrease, ImageView ivGlass, ImageView ivIncrease, ImageView ivWaterBg,
      TextView tvWaterDesc, TextView tvWaterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDecrease = ivDecrease;
    this.ivGlass = ivGlass;
    this.ivIncrease = ivIncrease;
    this.ivWaterBg = ivWaterBg;
    this.tvWaterDesc = tvWaterDesc;
    this.tvWaterTitle = tvWaterTitle;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the new layout is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWaterBinding>inflateInternal(inflater, R.layout.fragment_water, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached anywhere.
   */
  @NonNull
  public static FragmentWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWaterBinding>inflateInternal(inflater, R.layout.fragment_water, null, false, component);
  }

  /**
   * Binds to a view that already holds the fragment_water layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentWaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWaterBinding)bind(component, view, R.layout.fragment_water);
  }
}
