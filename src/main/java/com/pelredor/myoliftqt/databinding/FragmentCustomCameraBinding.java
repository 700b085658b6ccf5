/*
 * Holds the views of the fragment_custom_camera layout and a bindable MainViewModel. The views are
 * a camera PreviewView, capture buttons for image and video, image views for the back arrow, the
 * shown image and an overlay, two text labels and a vertical guideline. A caller inflates or binds
 * through the static methods and then supplies the model with setViewModel. Every static path
 * reaches ViewDataBinding with the same layout id, and the shorter overloads use the default
 * component.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.main.MainViewModel;

public abstract class FragmentCustomCameraBinding extends ViewDataBinding {
  @NonNull
  public final Button imageCaptureButton;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivDisplayImage;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final AppCompatTextView tvEndOfNeck;

  @NonNull
  public final AppCompatTextView tvStartLine;

  @NonNull
  public final Guideline verticalCenterline;

  @NonNull
  public final Button videoCaptureButton;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * This is the model given to setViewModel, or null before any call. getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected MainViewModel mViewModel;

  protected FragmentCustomCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button imageCaptureButton, ImageView ivBackArrow, ImageView ivDisplayImage,
      ImageView ivOverlay, AppCompatTextView tvEndOfNeck, AppCompatTextView tvStartLine,
      Guideline verticalCenterline, Button videoCaptureButton, PreviewView viewFinder) {
    // The local field count passed up sets how many observable objects the concrete subclass may
    // register for change notices.
    super(_bindingComponent, _root, _localFieldCount);
    // The nine views are assigned once to final fields in the same order as the parameters, so
    // callers can keep these references.
    this.imageCaptureButton = imageCaptureButton;
    this.ivBackArrow = ivBackArrow;
    this.ivDisplayImage = ivDisplayImage;
    this.ivOverlay = ivOverlay;
    this.tvEndOfNeck = tvEndOfNeck;
    this.tvStartLine = tvStartLine;
    this.verticalCenterline = verticalCenterline;
    this.videoCaptureButton = videoCaptureButton;
    this.viewFinder = viewFinder;
  }

  /**
   * The concrete subclass defines what setting the model does. The base class only holds the field
   * that getViewModel reads.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that all inflation goes through one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the binding always wraps a fragment_custom_camera tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_custom_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, so the caller must add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, no parent layout parameters are applied.
    return ViewDataBinding.<FragmentCustomCameraBinding>inflateInternal(inflater, R.layout.fragment_custom_camera, null, false, component);
  }

  public static FragmentCustomCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of fragment_custom_camera.
    return (FragmentCustomCameraBinding)bind(component, view, R.layout.fragment_custom_camera);
  }
}
