/*
 * Holds a RecyclerView, six AppCompatTextViews and a SettingsViewModel for the fragment_settings
 * layout, and builds bindings for it. The view model sits in a @Bindable field that subclasses
 * write through setViewModel and callers read with getViewModel. Every factory passes
 * R.layout.fragment_settings to inflateInternal or bind, and the overloads without a component use
 * DataBindingUtil's default.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.settings.SettingsViewModel;

/**
 * Views and variables of fragment_settings.xml; FragmentSettingsBindingImpl binds them.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final AppCompatTextView textNotifications;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvLogged;

  @NonNull
  public final AppCompatTextView tvLogout;

  /**
   * Null until setViewModel stores a model; getViewModel returns whatever is held here.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The views arrive already found in the inflated tree, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSettings, AppCompatTextView textNotifications, AppCompatTextView tvAppVersion, AppCompatTextView tvDeleteAccount, AppCompatTextView tvEmail, AppCompatTextView tvLogged, AppCompatTextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSettings = rvSettings;
    this.textNotifications = textNotifications;
    this.tvAppVersion = tvAppVersion;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEmail = tvEmail;
    this.tvLogged = tvLogged;
    this.tvLogout = tvLogout;
  }

  /**
   * The concrete binding decides how the model reaches the views; null is an accepted argument.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the tree is added to root; otherwise root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no container layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_settings rather than inflating a new one; the view
   * model still has to be set afterwards.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
