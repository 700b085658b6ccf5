/*
 * Declares the typed view fields and the view model slot for R.layout.forgot_password_fragment,
 * and leaves the binding logic to a subclass that implements setViewModel. The static inflate and
 * bind overloads all lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. When the caller passes no component, they use DataBindingUtil's default one. The
 * subclass fills every view field once, in the constructor, and writes mViewModel, which
 * getViewModel returns as is.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.forgotPassword.ForgotPasswordViewModel;

public abstract class ForgotPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final CoordinatorLayout coordinatorForgot;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Assigned only through the subclass's setViewModel, so getViewModel returns null until a view
   * model has been set.
   */
  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass may register,
   * and it sizes its listener slots from that count.
   */
  protected ForgotPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, CoordinatorLayout coordinatorForgot, EditText edEmail, ImageView ivClose,
      TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.coordinatorForgot = coordinatorForgot;
    this.edEmail = edEmail;
    this.ivClose = ivClose;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in the default component, so most callers never pass one
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the matching binding through the data
    // binding library; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.forgot_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent-derived layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.forgot_password_fragment, null, false, component);
  }

  public static ForgotPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library call returns the general ViewDataBinding type.
    return (ForgotPasswordFragmentBinding)bind(component, view, R.layout.forgot_password_fragment);
  }
}
