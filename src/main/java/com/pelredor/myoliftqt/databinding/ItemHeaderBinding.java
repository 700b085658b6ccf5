/*
 * Holds the views of the header item layout: a plain View, a RecyclerView for the section's rows
 * and a date text. There is no bindable variable, so callers set content on the fields directly.
 * The inflate overloads all reach inflateInternal with R.layout.item_header, either under a given
 * parent or with none, and those without a component use DataBindingUtil's default. The bind
 * overloads build the binding over a view already inflated from that layout.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelredor.myoliftqt.R;

public abstract class ItemHeaderBinding extends ViewDataBinding {
  /**
   * Typed as a bare View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View historyView;

  /**
   * Nothing in this class sets an adapter or layout manager on it; whoever uses the header must
   * supply them.
   */
  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * The three views arrive in the order historyView, rvSection, tvDate and are stored as given.
   */
  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View historyView, RecyclerView rvSection, AppCompatTextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyView = historyView;
    this.rvSection = rvSection;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to the parent; false uses the parent only for layout
    // parameters.
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent there are no container layout parameters, and the caller attaches the root
    // later.
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, null, false, component);
  }

  public static ItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created, so the view must come from item_header.
    return (ItemHeaderBinding)bind(component, view, R.layout.item_header);
  }
}
