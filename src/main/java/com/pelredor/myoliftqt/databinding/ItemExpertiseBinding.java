/*
 * Exposes the expertise item layout as a binding with one TextView field and a bindable Expertise
 * variable whose setter a subclass supplies. Every inflate overload ends in inflateInternal with
 * R.layout.item_expertise, either under a given parent or with none. Overloads without a component
 * fill in DataBindingUtil's default component. The bind overloads wrap a view already inflated
 * from the same layout instead of creating one.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.data.api.responses.aestheticians.Expertise;

public abstract class ItemExpertiseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvExpertiseName;

  @Bindable
  protected Expertise mExpertise;

  protected ItemExpertiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvExpertiseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExpertiseName = tvExpertiseName;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the text is not
   * updated during this call.
   */
  public abstract void setExpertise(@Nullable Expertise expertise);

  @Nullable
  public Expertise getExpertise() {
    return mExpertise;
  }

  @NonNull
  public static ItemExpertiseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_expertise, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemExpertiseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through. With attachToRoot false, the parent only
    // supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemExpertiseBinding>inflateInternal(inflater, R.layout.item_expertise, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_expertise, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemExpertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemExpertiseBinding>inflateInternal(inflater, R.layout.item_expertise, null, false, component);
  }

  public static ItemExpertiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemExpertiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_expertise; the layout id tells the
    // library which binding to build.
    return (ItemExpertiseBinding)bind(component, view, R.layout.item_expertise);
  }
}
