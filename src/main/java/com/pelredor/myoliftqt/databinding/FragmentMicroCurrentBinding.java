/*
 * Declares the view references and the bindable MainViewModel reference for the micro current
 * screen, along with static factories that inflate or bind the fragment_micro_current layout. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. That overload casts the result of ViewDataBinding's inflate or bind to this type. A
 * subclass supplies setViewModel and the binding logic.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.main.MainViewModel;

public abstract class FragmentMicroCurrentBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvMcAmateur;

  @NonNull
  public final TextView tvMcNew;

  @NonNull
  public final TextView tvMcPro;

  @NonNull
  public final TextView tvMicroDesc;

  @NonNull
  public final TextView tvMicroTitle;

  @NonNull
  public final TextView tvSelectedMicro;

  /**
   * Written by the subclass's setViewModel, which also schedules a rebind; getViewModel returns it
   * as is and may return null.
   */
  @Bindable
  protected MainViewModel mViewModel;

  protected FragmentMicroCurrentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar, TextView tvMcAmateur, TextView tvMcNew, TextView tvMcPro, TextView tvMicroDesc,
      TextView tvMicroTitle, TextView tvSelectedMicro) {
    // _localFieldCount tells the base class how many observables the subclass tracks by local
    // field id.
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.tvMcAmateur = tvMcAmateur;
    this.tvMcNew = tvMcNew;
    this.tvMcPro = tvMcPro;
    this.tvMicroDesc = tvMicroDesc;
    this.tvMicroTitle = tvMicroTitle;
    this.tvSelectedMicro = tvSelectedMicro;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMicroCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMicroCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMicroCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root; with false, it is only inflated.
    return (FragmentMicroCurrentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_micro_current, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentMicroCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentMicroCurrentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_micro_current, null, false, bindingComponent);
  }

  public static FragmentMicroCurrentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMicroCurrentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated fragment_micro_current view instead of inflating a new one.
    return (FragmentMicroCurrentBinding)bind(bindingComponent, view, R.layout.fragment_micro_current);
  }
}
