/*
 * Typed holder for the photo timeline layout. It holds a close icon, an uploads title and a
 * StatsViewModel variable that a concrete subclass pushes into the views. Callers create it
 * through inflate or bind, all of which target R.layout.fragment_photo_time_line, and then pass a
 * model to setViewModel.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel;

public abstract class FragmentPhotoTimeLineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClosePhotoTimeLine;

  @NonNull
  public final AppCompatTextView tvPhotoUploads;

  @Bindable
  protected StatsViewModel mViewModel;

  protected FragmentPhotoTimeLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClosePhotoTimeLine, AppCompatTextView tvPhotoUploads) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClosePhotoTimeLine = ivClosePhotoTimeLine;
    this.tvPhotoUploads = tvPhotoUploads;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable StatsViewModel viewModel);

  @Nullable
  public StatsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component fetch DataBindingUtil.getDefaultComponent and forward to the
   * deprecated form that takes one.
   */
  @NonNull
  public static FragmentPhotoTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoTimeLineBinding>inflateInternal(inflater, R.layout.fragment_photo_time_line, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<FragmentPhotoTimeLineBinding>inflateInternal(inflater, R.layout.fragment_photo_time_line, null, false, component);
  }

  public static FragmentPhotoTimeLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoTimeLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_photo_time_line.
    return (FragmentPhotoTimeLineBinding)bind(component, view, R.layout.fragment_photo_time_line);
  }
}
