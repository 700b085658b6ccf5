/*
 * Gives typed access to the post_assessment_fragment layout's two text views named as buttons and
 * its heading, plus one bindable PostAssessmentViewModel. The inflate and bind factories pass the
 * layout id to ViewDataBinding and cast the result. setViewModel is abstract, and getViewModel
 * returns the stored field, which is null until set.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.session.ui.postAssessment.PostAssessmentViewModel;

public abstract class PostAssessmentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final AppCompatTextView tvHeading;

  /**
   * Protected so that the subclass setter can assign it.
   */
  @Bindable
  protected PostAssessmentViewModel mViewModel;

  /**
   * Root, component and observed-field count go to the base class; the view arguments follow field
   * order.
   */
  protected PostAssessmentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnComplete, TextView btnSkip, AppCompatTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.btnSkip = btnSkip;
    this.tvHeading = tvHeading;
  }

  public abstract void setViewModel(@Nullable PostAssessmentViewModel viewModel);

  @Nullable
  public PostAssessmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PostAssessmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostAssessmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent with attachToRoot false gives the root layout params from that parent without
    // adding it.
    return ViewDataBinding.<PostAssessmentFragmentBinding>inflateInternal(inflater, R.layout.post_assessment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PostAssessmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostAssessmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation, so the caller must attach the returned root.
    return ViewDataBinding.<PostAssessmentFragmentBinding>inflateInternal(inflater, R.layout.post_assessment_fragment, null, false, component);
  }

  public static PostAssessmentFragmentBinding bind(@NonNull View view) {
    // For a view that was already inflated from post_assessment_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostAssessmentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is post_assessment_fragment.
    return (PostAssessmentFragmentBinding)bind(component, view, R.layout.post_assessment_fragment);
  }
}
