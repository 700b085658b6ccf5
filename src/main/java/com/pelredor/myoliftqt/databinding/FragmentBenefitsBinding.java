/*
 * Holds the views of the fragment_benefits layout and a bindable benefits string that is shown in
 * tvBenefits. Callers get an instance from one of the static inflate or bind methods, which all
 * pass through ViewDataBinding with the same layout id. They then push text with setBenefits, and
 * the concrete subclass turns that into a scheduled rebind of the view.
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

public abstract class FragmentBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBenefits;

  /**
   * Last value passed to setBenefits. It is null until a setter call, and getBenefits returns it
   * unchanged.
   */
  @Bindable
  protected String mBenefits;

  protected FragmentBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBenefits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBenefits = tvBenefits;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the TextView
   * updates on the next binding pass rather than at once.
   */
  public abstract void setBenefits(@Nullable String benefits);

  @Nullable
  public String getBenefits() {
    return mBenefits;
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so adapters resolve the same way as for layouts
    // inflated without an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_benefits, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form passes a null parent and attachToRoot false, so the returned root is
    // detached and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBenefitsBinding>inflateInternal(inflater, R.layout.fragment_benefits, null, false, component);
  }

  public static FragmentBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of a fragment_benefits hierarchy, since the
    // lookup is keyed by that layout id.
    return (FragmentBenefitsBinding)bind(component, view, R.layout.fragment_benefits);
  }
}
