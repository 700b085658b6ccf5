/*
 * Declares the views of the welcome_fragment layout as public fields and provides static inflate
 * and bind entry points that all go through ViewDataBinding with that layout id. The overloads
 * without a component pass DataBindingUtil's default component to the versions that take it as an
 * Object. Those versions call inflateInternal, or the base bind for an existing view. Because the
 * class is abstract, every instance is a subclass that fills these fields through the protected
 * constructor.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelredor.myoliftqt.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zhpan.indicator.IndicatorView;

public abstract class WelcomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout llSignUp;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final ViewPager vpWelcome;

  @NonNull
  public final RelativeLayout welcome;

  protected WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignUp, DotsIndicator dotsIndicator, IndicatorView indicatorView,
      LinearLayout llSignUp, TextView tvLogin, ViewPager vpWelcome, RelativeLayout welcome) {
    // _localFieldCount is the number of observed fields that the subclass tracks, passed on to the
    // base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.dotsIndicator = dotsIndicator;
    this.indicatorView = indicatorView;
    this.llSignUp = llSignUp;
    this.tvLogin = tvLogin;
    this.vpWelcome = vpWelcome;
    this.welcome = welcome;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.welcome_fragment under root and returns the binding typed
    // as WelcomeFragmentBinding; attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<WelcomeFragmentBinding>inflateInternal(
      inflater,
      R.layout.welcome_fragment,
      root,
      attachToRoot,
      component);
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<WelcomeFragmentBinding>inflateInternal(
      inflater,
      R.layout.welcome_fragment,
      null,
      false,
      component);
  }

  public static WelcomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static WelcomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from welcome_fragment, the layout id passed
    // here.
    return (WelcomeFragmentBinding)bind(component, view, R.layout.welcome_fragment);
  }
}
