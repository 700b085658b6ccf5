/*
 * Gives typed access to the photo timeline item: an image view, a circular progress indicator and
 * a date text. There is no bindable variable, so calling code sets the image, progress and date on
 * these fields itself. Each inflate overload ends in inflateInternal with
 * R.layout.item_photo_time_line, either under a parent or without one, and overloads that lack a
 * component take DataBindingUtil's default. The bind overloads wrap a view already inflated from
 * that layout.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelredor.myoliftqt.R;

public abstract class ItemPhotoTimeLineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAssessment;

  /**
   * This class never changes the indicator's visibility, so showing or hiding it is left to the
   * caller.
   */
  @NonNull
  public final CircularProgressIndicator pbLoading;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * The views are stored as passed, and the local field count goes to ViewDataBinding unchanged.
   */
  protected ItemPhotoTimeLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAssessment, CircularProgressIndicator pbLoading, AppCompatTextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAssessment = ivAssessment;
    this.pbLoading = pbLoading;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ItemPhotoTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_photo_time_line, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPhotoTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the parent receives the root or only lends it layout
    // parameters.
    return ViewDataBinding.<ItemPhotoTimeLineBinding>inflateInternal(inflater, R.layout.item_photo_time_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_photo_time_line, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPhotoTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, the root must be attached by the caller.
    return ViewDataBinding.<ItemPhotoTimeLineBinding>inflateInternal(inflater, R.layout.item_photo_time_line, null, false, component);
  }

  public static ItemPhotoTimeLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPhotoTimeLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_photo_time_line.
    return (ItemPhotoTimeLineBinding)bind(component, view, R.layout.item_photo_time_line);
  }
}
