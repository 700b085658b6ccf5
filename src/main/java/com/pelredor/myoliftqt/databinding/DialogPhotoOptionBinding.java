/*
 * Declares the data-binding class for the dialog_photo_option layout, with two LinearLayouts and
 * three text views as final fields. It is abstract, so instances come from ViewDataBinding's
 * inflateInternal and bind given R.layout.dialog_photo_option. The static methods only choose a
 * binding component and pass that layout id along.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public abstract class DialogPhotoOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutGallery;

  @NonNull
  public final TextView tvClickPic;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final AppCompatTextView tvTitleOption;

  /**
   * The component, root view and local field count are handed to ViewDataBinding, and the five
   * views are stored exactly as given.
   */
  protected DialogPhotoOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCamera, LinearLayout layoutGallery, TextView tvClickPic, TextView tvGallery,
      AppCompatTextView tvTitleOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCamera = layoutCamera;
    this.layoutGallery = layoutGallery;
    this.tvClickPic = tvClickPic;
    this.tvGallery = tvGallery;
    this.tvTitleOption = tvTitleOption;
  }

  @NonNull
  public static DialogPhotoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which the deprecated overload below takes
    // explicitly instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhotoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPhotoOptionBinding>inflateInternal(inflater, R.layout.dialog_photo_option, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhotoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhotoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching, so the binding's root is the layout's
    // own top view.
    return ViewDataBinding.<DialogPhotoOptionBinding>inflateInternal(inflater, R.layout.dialog_photo_option, null, false, component);
  }

  public static DialogPhotoOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhotoOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view belongs to; the returned binding is
    // then cast back to this type.
    return (DialogPhotoOptionBinding)bind(component, view, R.layout.dialog_photo_option);
  }
}
