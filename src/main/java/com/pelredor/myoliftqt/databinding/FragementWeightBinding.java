/*
 * Declares the typed views and the MainViewModel slot for R.layout.fragement_weight, including the
 * RulerValuePicker, while a subclass supplies setViewModel and the binding logic. Every inflate
 * and bind overload reaches ViewDataBinding with this layout id. They use DataBindingUtil's
 * default component unless one is given. Two implementations shown here extend this class with the
 * same behaviour, and callers only ever see this abstract type.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.main.MainViewModel;
import com.pelredor.myoliftqt.ui.utils.rular.RulerValuePicker;

public abstract class FragementWeightBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameWeight;

  @NonNull
  public final ImageView ivRular;

  @NonNull
  public final RulerValuePicker rularPicker;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final View viewLine;

  /**
   * Set only by a subclass's setViewModel and returned as is by getViewModel, so it is null before
   * the first set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's observable slots; both subclasses pass 1 for the
   * selected-weight LiveData.
   */
  protected FragementWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameWeight, ImageView ivRular, RulerValuePicker rularPicker, TextView tvWeight,
      TextView tvWeightTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameWeight = frameWeight;
    this.ivRular = ivRular;
    this.rularPicker = rularPicker;
    this.tvWeight = tvWeight;
    this.tvWeightTitle = tvWeightTitle;
    this.viewLine = viewLine;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragementWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the deprecated four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragementWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; root can still be passed just to
    // supply layout params.
    return ViewDataBinding.<FragementWeightBinding>inflateInternal(inflater, R.layout.fragement_weight, root, attachToRoot, component);
  }

  @NonNull
  public static FragementWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragementWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the root view gets no parent-derived layout params until it is
    // added elsewhere.
    return ViewDataBinding.<FragementWeightBinding>inflateInternal(inflater, R.layout.fragement_weight, null, false, component);
  }

  public static FragementWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragementWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the library with this layout id; the cast is needed because that call returns
    // ViewDataBinding.
    return (FragementWeightBinding)bind(component, view, R.layout.fragement_weight);
  }
}
