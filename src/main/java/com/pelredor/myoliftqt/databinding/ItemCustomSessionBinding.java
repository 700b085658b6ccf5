/*
 * Exposes the applicator image of the item_custom_session layout and holds the
 * CustomSession.Applicator1 value that the row shows. Each static inflate and bind method passes
 * R.layout.item_custom_session to the data binding library, which returns the concrete subclass.
 * That subclass implements setApplicator and draws the row's background and name from the stored
 * value.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession;

public abstract class ItemCustomSessionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivApplicator;

  /**
   * Stays null until setApplicator runs; getApplicator returns it as stored.
   */
  @Bindable
  protected CustomSession.Applicator1 mApplicator;

  /**
   * _localFieldCount counts the observable fields the binding watches, and the subclass passes
   * zero.
   */
  protected ItemCustomSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivApplicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApplicator = ivApplicator;
  }

  /**
   * The shown implementation stores the value, marks the binding dirty and schedules a rebind.
   * Null is accepted.
   */
  public abstract void setApplicator(@Nullable CustomSession.Applicator1 Applicator);

  @Nullable
  public CustomSession.Applicator1 getApplicator() {
    return mApplicator;
  }

  @NonNull
  public static ItemCustomSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root gives layout parameters and becomes the parent when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemCustomSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomSessionBinding>inflateInternal(inflater, R.layout.item_custom_session, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemCustomSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCustomSessionBinding>inflateInternal(inflater, R.layout.item_custom_session, null, false, component);
  }

  @NonNull
  public static ItemCustomSessionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_custom_session, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemCustomSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the library returns.
    return (ItemCustomSessionBinding)bind(component, view, R.layout.item_custom_session);
  }
}
