/*
 * Base binding for the loader layout. It holds references to eleven views (a camera Group, five
 * ImageViews, three ProgressBars and two TextViews) plus a bindable LoaderViewModel slot that a
 * subclass fills through setViewModel. The static inflate and bind methods create or attach a
 * binding for R.layout.fragment_loader, and the non-deprecated overloads delegate to the
 * deprecated ones with DataBindingUtil's default component.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.assesment.loader.LoaderViewModel;

public abstract class FragmentLoaderBinding extends ViewDataBinding {
  @NonNull
  public final Group cameraGroup;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivFocusArea;

  @NonNull
  public final ImageView ivSkinConditions;

  @NonNull
  public final ImageView ivTreatment;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final ProgressBar pbFocusArea;

  @NonNull
  public final ProgressBar pbSkinConditions;

  @NonNull
  public final ProgressBar pbTreatment;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Read by getViewModel as is; it stays null until a subclass assigns it.
   */
  @Bindable
  protected LoaderViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass may register; the views are stored unchanged in the public final fields.
   */
  protected FragmentLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group cameraGroup, ImageView ivBackArrow, ImageView ivFocusArea, ImageView ivSkinConditions,
      ImageView ivTreatment, ImageView ivUserImage, ProgressBar pbFocusArea,
      ProgressBar pbSkinConditions, ProgressBar pbTreatment, TextView tvDescription,
      TextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraGroup = cameraGroup;
    this.ivBackArrow = ivBackArrow;
    this.ivFocusArea = ivFocusArea;
    this.ivSkinConditions = ivSkinConditions;
    this.ivTreatment = ivTreatment;
    this.ivUserImage = ivUserImage;
    this.pbFocusArea = pbFocusArea;
    this.pbSkinConditions = pbSkinConditions;
    this.pbTreatment = pbTreatment;
    this.tvDescription = tvDescription;
    this.tvTakePhoto = tvTakePhoto;
  }

  public abstract void setViewModel(@Nullable LoaderViewModel viewModel);

  @Nullable
  public LoaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoaderBinding>inflateInternal(inflater, R.layout.fragment_loader, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is not attached to any
   * parent.
   */
  @NonNull
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoaderBinding>inflateInternal(inflater, R.layout.fragment_loader, null, false, component);
  }

  @NonNull
  public static FragmentLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from fragment_loader, cast to this type.
   */
  @Deprecated
  public static FragmentLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoaderBinding)bind(component, view, R.layout.fragment_loader);
  }
}
