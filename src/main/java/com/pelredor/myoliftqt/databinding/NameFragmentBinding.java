/*
 * Exposes the three views of the name_fragment layout (a text input field, the text input layout
 * that wraps it, and a title) plus one bindable MainViewModel used as the name view model. The
 * static inflate and bind factories pass the name_fragment layout id to ViewDataBinding and cast
 * the result to this type. NameFragmentBindingImpl implements the setter, and the getter returns
 * whatever that setter stored.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.main.MainViewModel;

public abstract class NameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edName;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final TextView titleName;

  /**
   * Protected so that NameFragmentBindingImpl can assign it; it stays null until setNameViewModel
   * runs.
   */
  @Bindable
  protected MainViewModel mNameViewModel;

  /**
   * View arguments follow field order; the subclass fills them from slots of its bindings array.
   */
  protected NameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edName, TextInputLayout filledTextField, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edName = edName;
    this.filledTextField = filledTextField;
    this.titleName = titleName;
  }

  /**
   * The implementation both stores the model and schedules a rebind, so the input field picks up
   * the new model's name.
   */
  public abstract void setNameViewModel(@Nullable MainViewModel nameViewModel);

  @Nullable
  public MainViewModel getNameViewModel() {
    return mNameViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static NameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the root gets layout params from the parent but is not
    // added to it.
    return ViewDataBinding.<NameFragmentBinding>inflateInternal(inflater, R.layout.name_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller has to place the returned root itself.
    return ViewDataBinding.<NameFragmentBinding>inflateInternal(inflater, R.layout.name_fragment, null, false, component);
  }

  public static NameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a name_fragment layout for this cast to hold.
    return (NameFragmentBinding)bind(component, view, R.layout.name_fragment);
  }
}
