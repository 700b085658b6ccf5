/*
 * Declares the two bindable variables of the app-free treatment layout: a click-handler object and
 * a view model. It exposes no view fields, because every bound view stays private in
 * ActivityOfflineTreatmentBindingImpl. The inflate and bind factories route through
 * ViewDataBinding with R.layout.activity_offline_treatment and return the concrete binding.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentClickHandlers;
import com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentViewModel;

/**
 * Views and variables of activity_offline_treatment.xml; ActivityOfflineTreatmentBindingImpl binds them.
 */
public abstract class ActivityOfflineTreatmentBinding extends ViewDataBinding {
  /**
   * Read when a click happens rather than at bind time, so replacing it changes what clicks do
   * even without redrawing any view.
   */
  @Bindable
  protected OfflineTreatmentClickHandlers mHandlers;

  /**
   * The source of every displayed value. While it is null, the bound views receive null values.
   */
  @Bindable
  protected OfflineTreatmentViewModel mViewModel;

  /**
   * Takes no views because the layout exposes none publicly. _localFieldCount sizes the observer
   * slots, and the subclass passes 8, one for each LiveData it watches.
   */
  protected ActivityOfflineTreatmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandlers(@Nullable OfflineTreatmentClickHandlers handlers);

  @Nullable
  public OfflineTreatmentClickHandlers getHandlers() {
    return mHandlers;
  }

  /**
   * Implemented by the subclass. There, setting a new model forces every LiveData to be re-read
   * and re-observed.
   */
  public abstract void setViewModel(@Nullable OfflineTreatmentViewModel viewModel);

  @Nullable
  public OfflineTreatmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOfflineTreatmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineTreatmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot true, the inflated tree
    // is added to root.
    return ViewDataBinding.<ActivityOfflineTreatmentBinding>inflateInternal(inflater, R.layout.activity_offline_treatment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineTreatmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityOfflineTreatmentBinding>inflateInternal(inflater, R.layout.activity_offline_treatment, null, false, component);
  }

  public static ActivityOfflineTreatmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineTreatmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_offline_treatment and casts the result to
    // this type.
    return (ActivityOfflineTreatmentBinding)bind(component, view, R.layout.activity_offline_treatment);
  }
}
