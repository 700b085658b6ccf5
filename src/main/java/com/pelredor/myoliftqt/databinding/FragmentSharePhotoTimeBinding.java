/*
 * Binds the share-photo-time layout to a StatsViewModel by keeping final references to the before
 * and after treatment images and labels, a close image, the share container, two progress
 * indicators and the share text, plus the bindable view model. Every static inflate or bind
 * factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_share_photo_time, and the shorter overloads fill in DataBindingUtil's default
 * component. The subclass that implements setViewModel pushes the view model's state into the
 * views.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel;

public abstract class FragmentSharePhotoTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAfterTreatment;

  @NonNull
  public final ImageView ivBeforeTreatment;

  @NonNull
  public final ImageView ivClosePhotoTimeLine;

  @NonNull
  public final ConstraintLayout layoutShare;

  @NonNull
  public final CircularProgressIndicator pbLoading2;

  @NonNull
  public final CircularProgressIndicator pbLoading3;

  @NonNull
  public final AppCompatTextView tvAfter;

  @NonNull
  public final AppCompatTextView tvBefore;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel, so it stays null, and
   * getViewModel returns null, until a view model is set.
   */
  @Bindable
  protected StatsViewModel mViewModel;

  /**
   * The subclass passes views it has already located in the inflated hierarchy. _localFieldCount
   * sizes the base class's table of observed fields, which the shown subclass sets to 2 for the
   * two LiveData values it watches.
   */
  protected FragmentSharePhotoTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAfterTreatment, ImageView ivBeforeTreatment, ImageView ivClosePhotoTimeLine,
      ConstraintLayout layoutShare, CircularProgressIndicator pbLoading2,
      CircularProgressIndicator pbLoading3, AppCompatTextView tvAfter, AppCompatTextView tvBefore,
      AppCompatTextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAfterTreatment = ivAfterTreatment;
    this.ivBeforeTreatment = ivBeforeTreatment;
    this.ivClosePhotoTimeLine = ivClosePhotoTimeLine;
    this.layoutShare = layoutShare;
    this.pbLoading2 = pbLoading2;
    this.pbLoading3 = pbLoading3;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvShare = tvShare;
  }

  public abstract void setViewModel(@Nullable StatsViewModel viewModel);

  @Nullable
  public StatsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSharePhotoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout params when attachToRoot is false. When attachToRoot is true, the
   * inflated view is also added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentSharePhotoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSharePhotoTimeBinding>inflateInternal(inflater, R.layout.fragment_share_photo_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSharePhotoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the view comes back detached and gets
   * no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentSharePhotoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSharePhotoTimeBinding>inflateInternal(inflater, R.layout.fragment_share_photo_time, null, false, component);
  }

  public static FragmentSharePhotoTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a fragment_share_photo_time hierarchy, and the base result is cast to
   * this type.
   */
  @Deprecated
  public static FragmentSharePhotoTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSharePhotoTimeBinding)bind(component, view, R.layout.fragment_share_photo_time);
  }
}
