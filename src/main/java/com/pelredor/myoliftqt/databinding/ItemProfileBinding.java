/*
 * Declares the profile row's value text view and its ProfileData variable, and builds bindings for
 * R.layout.item_profile either by inflating the layout or by wrapping a view that is already
 * inflated. ItemProfileBindingImpl supplies setProfileData, which stores mProfileData and
 * schedules a rebind. The overloads without a component pass DataBindingUtil's default component.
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

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.data.api.responses.profile.ProfileData;

/**
 * Views and variables of item_profile.xml; ItemProfileBindingImpl binds them.
 */
public abstract class ItemProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProfileValue;

  @Bindable
  protected ProfileData mProfileData;

  /**
   * The local field count is the number of observable fields the subclass watches;
   * ItemProfileBindingImpl passes 0.
   */
  protected ItemProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvProfileValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProfileValue = tvProfileValue;
  }

  public abstract void setProfileData(@Nullable ProfileData profileData);

  @Nullable
  public ProfileData getProfileData() {
    return mProfileData;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is also added to root; either way the binding for it
    // is returned.
    return ViewDataBinding.<ItemProfileBinding>inflateInternal(inflater, R.layout.item_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned row is detached and its root gets no
    // layout params from a parent.
    return ViewDataBinding.<ItemProfileBinding>inflateInternal(inflater, R.layout.item_profile, null, false, component);
  }

  public static ItemProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was inflated from item_profile and casts the result to this type.
    return (ItemProfileBinding)bind(component, view, R.layout.item_profile);
  }
}
