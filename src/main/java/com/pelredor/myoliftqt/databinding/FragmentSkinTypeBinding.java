/*
 * Holds final references to the views of the fragment_skin_type layout and a bindable
 * MainViewModel. The views are five card views, a MotionLayout inside a NestedScrollView, a bubble
 * title, a general description, and five numbered name and description text views. Every static
 * inflate or bind factory resolves to ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_skin_type, and the overloads without a component use DataBindingUtil's default
 * one. How the view model reaches the views is left to whatever subclass implements setViewModel.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.main.MainViewModel;

public abstract class FragmentSkinTypeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvItem1;

  @NonNull
  public final MaterialCardView cvItem2;

  @NonNull
  public final MaterialCardView cvItem3;

  @NonNull
  public final MaterialCardView cvItem4;

  @NonNull
  public final MaterialCardView cvItem5;

  @NonNull
  public final MotionLayout motionLayoutType;

  @NonNull
  public final NestedScrollView svMotion;

  @NonNull
  public final TextView tvBubbleTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDesc5;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvName5;

  /**
   * Set only through setViewModel. getViewModel returns null until that happens.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Takes 19 views in a fixed order and stores each unchanged, so a caller passing them must keep
   * that order. _localFieldCount goes straight to the base class.
   */
  protected FragmentSkinTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvItem1, MaterialCardView cvItem2, MaterialCardView cvItem3,
      MaterialCardView cvItem4, MaterialCardView cvItem5, MotionLayout motionLayoutType,
      NestedScrollView svMotion, TextView tvBubbleTitle, TextView tvDesc, TextView tvDesc1,
      TextView tvDesc2, TextView tvDesc3, TextView tvDesc4, TextView tvDesc5, TextView tvName1,
      TextView tvName2, TextView tvName3, TextView tvName4, TextView tvName5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem1 = cvItem1;
    this.cvItem2 = cvItem2;
    this.cvItem3 = cvItem3;
    this.cvItem4 = cvItem4;
    this.cvItem5 = cvItem5;
    this.motionLayoutType = motionLayoutType;
    this.svMotion = svMotion;
    this.tvBubbleTitle = tvBubbleTitle;
    this.tvDesc = tvDesc;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
  }

  /**
   * Implementations store the view model in mViewModel and are expected to refresh the bound views
   * from it. Passing null is allowed.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentSkinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, which may be
    // null, only supplies layout params.
    return ViewDataBinding.<FragmentSkinTypeBinding>inflateInternal(inflater, R.layout.fragment_skin_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSkinTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the view comes back detached, without layout params from
    // a parent.
    return ViewDataBinding.<FragmentSkinTypeBinding>inflateInternal(inflater, R.layout.fragment_skin_type, null, false, component);
  }

  public static FragmentSkinTypeBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkinTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_skin_type hierarchy, and the base result is cast to this
    // type.
    return (FragmentSkinTypeBinding)bind(component, view, R.layout.fragment_skin_type);
  }
}
