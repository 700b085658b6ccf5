/*
 * Gives the login screen a typed handle: public references to nine of its views, the bound
 * LoginViewModel, an abstract setter that LoginFragmentBindingImpl overrides, and static factories
 * that inflate or bind R.layout.login_fragment. The field bound to the email LiveData has no
 * public reference; only LoginFragmentBindingImpl keeps it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ViewDataBinding inflateInternal or bind helpers.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.login.LoginViewModel;

/**
 * Views and variables of login_fragment.xml; LoginFragmentBindingImpl binds them.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreateAccount;

  /**
   * Root of the layout, at binding index 0.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLogin;

  /**
   * LoginFragmentBindingImpl binds it in both directions to the view model's password LiveData.
   */
  @NonNull
  public final EditText edPassword;

  /**
   * Clicks here reach the view model's onPasswordVisible through the click callback in
   * LoginFragmentBindingImpl.
   */
  @NonNull
  public final ImageView ivEyePass;

  /**
   * Found by id alone and not touched by any binding expression. The same holds for
   * btnCreateAccount, tvForgotPassword, tvGoogle, tvFacebook and tvSignUp.
   */
  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Current view model. LoginFragmentBindingImpl reads it again inside its click and text
   * callbacks, so a replacement takes effect there at once.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCreateAccount, CoordinatorLayout coordinatorLogin, EditText edPassword, ImageView ivEyePass, RelativeLayout rlPassword, TextView tvFacebook, TextView tvForgotPassword, TextView tvGoogle, TextView tvSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateAccount = btnCreateAccount;
    this.coordinatorLogin = coordinatorLogin;
    this.edPassword = edPassword;
    this.ivEyePass = ivEyePass;
    this.rlPassword = rlPassword;
    this.tvFacebook = tvFacebook;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGoogle = tvGoogle;
    this.tvSignUp = tvSignUp;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root supplies only layout parameters, and the caller adds the view.
   */
  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
