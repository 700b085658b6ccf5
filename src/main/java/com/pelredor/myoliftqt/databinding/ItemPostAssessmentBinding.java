/*
 * Declares the abstract binding for the item_post_assessment layout. It exposes a Material Slider
 * and holds a ReviewQuestion variable whose setter a subclass must supply. Static inflate and bind
 * factories build it through ViewDataBinding; the forms without a component pass DataBindingUtil's
 * default component on.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.data.api.responses.ReviewQuestionResponse.ReviewQuestion;

/**
 * Views and variables of item_post_assessment.xml; ItemPostAssessmentBindingImpl binds them.
 */
public abstract class ItemPostAssessmentBinding extends ViewDataBinding {
  @NonNull
  public final Slider optionSlider;

  @Bindable
  protected ReviewQuestion mReviewQuestion;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass will register.
   */
  protected ItemPostAssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Slider optionSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionSlider = optionSlider;
  }

  public abstract void setReviewQuestion(@Nullable ReviewQuestion reviewQuestion);

  @Nullable
  public ReviewQuestion getReviewQuestion() {
    return mReviewQuestion;
  }

  @NonNull
  public static ItemPostAssessmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostAssessmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the item stays detached.
    return ViewDataBinding.<ItemPostAssessmentBinding>inflateInternal(inflater, R.layout.item_post_assessment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPostAssessmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the item gets no parent layout params.
    return ViewDataBinding.<ItemPostAssessmentBinding>inflateInternal(inflater, R.layout.item_post_assessment, null, false, component);
  }

  public static ItemPostAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostAssessmentBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from item_post_assessment; the cast assumes bind returns this
    // binding type for that layout id.
    return (ItemPostAssessmentBinding)bind(component, view, R.layout.item_post_assessment);
  }
}
