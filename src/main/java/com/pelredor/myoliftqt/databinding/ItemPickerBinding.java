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

/**
 * Exposes no view fields: the root text can only be changed through setPickervalue.
 */
public abstract class ItemPickerBinding extends ViewDataBinding {
  @Bindable
  protected String mPickervalue;

  protected ItemPickerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the string and schedules a rebind; the text changes only when the pending bindings run.
   */
  public abstract void setPickervalue(@Nullable String pickervalue);

  @Nullable
  public String getPickervalue() {
    // Returns the last value passed to setPickervalue, shown or not.
    return mPickervalue;
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_picker, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPickerBinding>inflateInternal(inflater, R.layout.item_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_picker, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no parent layout params are applied to the inflated root view.
    return ViewDataBinding.<ItemPickerBinding>inflateInternal(inflater, R.layout.item_picker, null, false, component);
  }

  public static ItemPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_picker layout for this cast to hold.
    return (ItemPickerBinding)bind(component, view, R.layout.item_picker);
  }
}
