/*
 * Holds final references to the views of the fragment_skin_con layout: a selection indicator view,
 * a MotionLayout and five item text views. The layout declares no variables, so there is no view
 * model getter or setter. Every static factory resolves to ViewDataBinding's inflateInternal or
 * bind with R.layout.fragment_skin_con, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public abstract class FragmentSkinConBinding extends ViewDataBinding {
  @NonNull
  public final View itemSelected;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  /**
   * Receives views already located in the inflated hierarchy and stores them unchanged.
   * _localFieldCount goes straight to the base class.
   */
  protected FragmentSkinConBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemSelected, MotionLayout motionLayout, TextView tvItem1, TextView tvItem2,
      TextView tvItem3, TextView tvItem4, TextView tvItem5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSelected = itemSelected;
    this.motionLayout = motionLayout;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentSkinConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkinConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentSkinConBinding>inflateInternal(inflater, R.layout.fragment_skin_con, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSkinConBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkinConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the view comes back detached.
    return ViewDataBinding.<FragmentSkinConBinding>inflateInternal(inflater, R.layout.fragment_skin_con, null, false, component);
  }

  public static FragmentSkinConBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkinConBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_skin_con hierarchy, and the base result is cast to this
    // type.
    return (FragmentSkinConBinding)bind(component, view, R.layout.fragment_skin_con);
  }
}
