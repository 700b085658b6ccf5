/*
 * Declares the skin_goal_fragment views a caller can reach, a RecyclerView of goals and a question
 * TextView, along with a MainViewModel slot. Its inflate and bind overloads all end in the
 * data-binding library with this layout's resource id, and the concrete subclass supplies
 * setMainViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.main.MainViewModel;

/**
 * Views and variables of skin_goal_fragment.xml; SkinGoalFragmentBindingImpl binds them.
 */
public abstract class SkinGoalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGoals;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Null until setMainViewModel is called; getMainViewModel returns it.
   */
  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * Only stores the view references; the subclass chooses _localFieldCount.
   */
  protected SkinGoalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvGoals, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGoals = rvGoals;
    this.tvQuestion = tvQuestion;
  }

  /**
   * The subclass implements this and decides what the model is bound to.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static SkinGoalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component, which is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkinGoalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SkinGoalFragmentBinding>inflateInternal(inflater, R.layout.skin_goal_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SkinGoalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkinGoalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the root view.
    return ViewDataBinding.<SkinGoalFragmentBinding>inflateInternal(inflater, R.layout.skin_goal_fragment, null, false, component);
  }

  public static SkinGoalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkinGoalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from skin_goal_fragment; the result is cast to this binding
    // type.
    return (SkinGoalFragmentBinding)bind(component, view, R.layout.skin_goal_fragment);
  }
}
