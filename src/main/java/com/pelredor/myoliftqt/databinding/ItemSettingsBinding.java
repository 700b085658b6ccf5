/*
 * Gives the settings row layout a typed handle: the icon and title values a row shows, abstract
 * setters that ItemSettingsBindingImpl overrides to schedule a rebind, and static factories that
 * inflate or bind the layout. Every factory ends in the ViewDataBinding inflateInternal or bind
 * helpers with R.layout.item_settings. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Views and variables of item_settings.xml; ItemSettingsBindingImpl binds them.
 */
public abstract class ItemSettingsBinding extends ViewDataBinding {
  /**
   * Last value given to setIcon; ItemSettingsBindingImpl passes it unchanged to
   * displaySettingIcon.
   */
  @Bindable
  protected int mIcon;

  /**
   * Last value given to setTitle; null is allowed and is handed to the row's TextView as it is.
   */
  @Bindable
  protected String mTitle;

  protected ItemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(int icon);

  public int getIcon() {
    return mIcon;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root supplies only layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  @Deprecated
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsBinding>inflateInternal(inflater, R.layout.item_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingsBinding>inflateInternal(inflater, R.layout.item_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_settings instead of inflating a new one.
   */
  public static ItemSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSettingsBinding)bind(component, view, R.layout.item_settings);
  }
}
