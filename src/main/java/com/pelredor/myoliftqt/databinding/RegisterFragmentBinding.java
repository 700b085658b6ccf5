/*
 * Declares the register_fragment views a caller can reach and the RegisterViewModel slot, plus
 * inflate and bind overloads that all pass this layout's id to the data-binding library.
 * RegisterFragmentBindingImpl fills these fields from its bindings array and keeps some of them in
 * step with the view model. Of the fields here, it binds only the password field and the eye icon;
 * the check boxes and text links reach the caller unbound.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.register.RegisterViewModel;

/**
 * Views and variables of register_fragment.xml; RegisterFragmentBindingImpl binds them.
 */
public abstract class RegisterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreateAccount;

  /**
   * The three rule check boxes receive no binding. Their state is left to code that uses these
   * fields.
   */
  @NonNull
  public final CheckBox cbEightChar;

  @NonNull
  public final CheckBox cbOneCap;

  @NonNull
  public final CheckBox cbOneSp;

  /**
   * The layout's root view, slot 0 in the subclass's bindings array.
   */
  @NonNull
  public final CoordinatorLayout coordinatorSignup;

  /**
   * The subclass keeps this field in two-way sync with the view model's password LiveData.
   */
  @NonNull
  public final EditText edPassword;

  /**
   * The subclass routes clicks on this icon to onPasswordVisible on the current view model.
   */
  @NonNull
  public final ImageView ivEyePass;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final NestedScrollView svRegister;

  @NonNull
  public final TextView tvApple;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvLogin;

  /**
   * Stays null until setViewModel is called. The subclass's listeners read it when they fire and
   * do nothing while it is null.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The subclass passes four for _localFieldCount: the email, password, accept and popup LiveData.
   */
  protected RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCreateAccount, CheckBox cbEightChar, CheckBox cbOneCap, CheckBox cbOneSp, CoordinatorLayout coordinatorSignup, EditText edPassword, ImageView ivEyePass, RelativeLayout rlPassword, NestedScrollView svRegister, TextView tvApple, TextView tvDeclaration, TextView tvFacebook, TextView tvGoogle, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateAccount = btnCreateAccount;
    this.cbEightChar = cbEightChar;
    this.cbOneCap = cbOneCap;
    this.cbOneSp = cbOneSp;
    this.coordinatorSignup = coordinatorSignup;
    this.edPassword = edPassword;
    this.ivEyePass = ivEyePass;
    this.rlPassword = rlPassword;
    this.svRegister = svRegister;
    this.tvApple = tvApple;
    this.tvDeclaration = tvDeclaration;
    this.tvFacebook = tvFacebook;
    this.tvGoogle = tvGoogle;
    this.tvLogin = tvLogin;
  }

  /**
   * The subclass stores the model, flags it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, leaving the caller to attach the root view.
    return ViewDataBinding.<RegisterFragmentBinding>inflateInternal(inflater, R.layout.register_fragment, null, false, component);
  }

  public static RegisterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from register_fragment.
    return (RegisterFragmentBinding)bind(component, view, R.layout.register_fragment);
  }
}
