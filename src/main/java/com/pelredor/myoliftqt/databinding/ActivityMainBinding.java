/*
 * Declares the typed view handles and the single bindable variable for the activity_main layout,
 * so the activity can reach its views without lookups. The inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_main. That
 * base-class machinery creates the concrete subclass and passes the mapped views into the
 * protected constructor. The view model lives in mMainViewModel. It is written only through the
 * abstract setMainViewModel, which the subclass implements, and getMainViewModel simply reads it
 * back.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.main.MainViewModel;

/**
 * Views and variables of activity_main.xml; ActivityMainBindingImpl binds them.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout assessmentProgress;

  @NonNull
  public final LinearLayout btnContinue;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivWaterBg;

  @NonNull
  public final LinearLayout layoutView1;

  @NonNull
  public final LinearLayout layoutView2;

  @NonNull
  public final LinearLayout layoutView3;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final Group toolbarGroup;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final TextView tvGoals;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvSkin;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for this binding.
   * The view arguments arrive in the order the subclass pulls them from its mapped bindings array,
   * so that order must match the parameter list.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout assessmentProgress, LinearLayout btnContinue, View divider1, View divider2, ImageView ivBack, ImageView ivForward, ImageView ivWaterBg, LinearLayout layoutView1, LinearLayout layoutView2, LinearLayout layoutView3, RelativeLayout llBottom, Group toolbarGroup, AppCompatTextView tvContinue, TextView tvGoals, TextView tvPersonal, TextView tvQuestionTitle, TextView tvSkin, View view1, View view2, View view3, View view4, View view5, View view6, View view7, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentProgress = assessmentProgress;
    this.btnContinue = btnContinue;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivBack = ivBack;
    this.ivForward = ivForward;
    this.ivWaterBg = ivWaterBg;
    this.layoutView1 = layoutView1;
    this.layoutView2 = layoutView2;
    this.layoutView3 = layoutView3;
    this.llBottom = llBottom;
    this.toolbarGroup = toolbarGroup;
    this.tvContinue = tvContinue;
    this.tvGoals = tvGoals;
    this.tvPersonal = tvPersonal;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSkin = tvSkin;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Abstract so that the subclass can store the model, mark its own dirty flag and request a
   * rebind.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With a non-null root but
    // attachToRoot false, root only supplies the layout parameters for the inflated view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false means the root view gets no parent layout parameters, and the caller
    // must add it to a container itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from activity_main. The cast holds because the base
    // lookup is keyed by that layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
