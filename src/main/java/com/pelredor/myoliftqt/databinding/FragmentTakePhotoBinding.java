/*
 * Holds typed references to the views of the take-photo layout and offers static inflate and bind
 * methods that create such a binding or attach one to an existing view. Every factory path ends in
 * the ViewDataBinding helpers with R.layout.fragment_take_photo, and the view fields are final and
 * set once by the constructor.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public abstract class FragmentTakePhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReady;

  @NonNull
  public final Group cameraGroup;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDoItLater;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch. The view
   * arguments arrive in the order the subclass reads them from its bindings array.
   */
  protected FragmentTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnReady, Group cameraGroup, ImageView ivBackArrow, ImageView ivCamera,
      TextView tvDescription, TextView tvDoItLater, TextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReady = btnReady;
    this.cameraGroup = cameraGroup;
    this.ivBackArrow = ivBackArrow;
    this.ivCamera = ivCamera;
    this.tvDescription = tvDescription;
    this.tvDoItLater = tvDoItLater;
    this.tvTakePhoto = tvTakePhoto;
  }

  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentTakePhotoBinding>inflateInternal(inflater, R.layout.fragment_take_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentTakePhotoBinding>inflateInternal(inflater, R.layout.fragment_take_photo, null, false, component);
  }

  @NonNull
  public static FragmentTakePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTakePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast holds because the lookup is keyed
    // by R.layout.fragment_take_photo.
    return (FragmentTakePhotoBinding)bind(component, view, R.layout.fragment_take_photo);
  }
}
