/*
 * Presents the featured aesthetician item layout as a binding with an image view, a distance text,
 * a name text and one bindable Aestheticians variable. Subclasses implement setAesthetician and
 * perform the view updates; this class only holds the views and the value. Every inflate overload
 * ends in inflateInternal for R.layout.item_featured_aesthetician, with or without a parent, and
 * overloads lacking a component take DataBindingUtil's default. The bind overloads attach a
 * binding to a view already inflated from that layout.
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
import com.pelredor.myoliftqt.data.api.responses.aestheticians.Aestheticians;

public abstract class ItemFeaturedAestheticianBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFeaturedAesthetician;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvName;

  @Bindable
  protected Aestheticians mAesthetician;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments are
   * the ones the subclass pulls out of its bindings array.
   */
  protected ItemFeaturedAestheticianBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFeaturedAesthetician, AppCompatTextView tvDistance,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFeaturedAesthetician = ivFeaturedAesthetician;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  /**
   * Storing a new value only schedules a rebind; the views change later, when pending bindings
   * run.
   */
  public abstract void setAesthetician(@Nullable Aestheticians aesthetician);

  @Nullable
  public Aestheticians getAesthetician() {
    return mAesthetician;
  }

  @NonNull
  public static ItemFeaturedAestheticianBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_featured_aesthetician, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFeaturedAestheticianBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the new root
    // is added to it.
    return ViewDataBinding.<ItemFeaturedAestheticianBinding>inflateInternal(inflater, R.layout.item_featured_aesthetician, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeaturedAestheticianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_featured_aesthetician, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFeaturedAestheticianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root gets no container layout parameters, and the caller
    // must attach it.
    return ViewDataBinding.<ItemFeaturedAestheticianBinding>inflateInternal(inflater, R.layout.item_featured_aesthetician, null, false, component);
  }

  public static ItemFeaturedAestheticianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemFeaturedAestheticianBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for views inflated from item_featured_aesthetician, since the layout id
    // selects which binding the library creates.
    return (ItemFeaturedAestheticianBinding)bind(component, view, R.layout.item_featured_aesthetician);
  }
}
