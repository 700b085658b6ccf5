/*
 * Declares the views of the profile_fragment layout and its view-model slot, along with static
 * inflate and bind entry points. Every inflate and bind overload ends in the data-binding library
 * with this layout's resource id. The object that comes back is a subclass that supplies
 * setViewModel and does the actual binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.user.editProfile.ProfileViewModel;

/**
 * Views and variables of profile_fragment.xml; ProfileFragmentBindingImpl binds them.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackEdit;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RecyclerView rvProfile;

  @NonNull
  public final TextView tvChangePhoto;

  @NonNull
  public final TextView tvDeleteAccount;

  /**
   * Read by getViewModel and by the subclass's bindings. Only the subclass's setViewModel assigns
   * it, so it stays null until a model is given.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Stores the view references the subclass found. _localFieldCount is the number of observable
   * values the subclass may watch, which is one for this layout.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBackEdit, ImageView ivUserPhoto, RecyclerView rvProfile, TextView tvChangePhoto, TextView tvDeleteAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackEdit = ivBackEdit;
    this.ivUserPhoto = ivUserPhoto;
    this.rvProfile = rvProfile;
    this.tvChangePhoto = tvChangePhoto;
    this.tvDeleteAccount = tvDeleteAccount;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the library's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  public static ProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from profile_fragment, since the result is cast to this binding type.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
