/*
 * Declares the data binding for the item_custom_waveform layout. It exposes no view fields and
 * holds only a CustomSession.Waveform variable. Every static inflate and bind overload routes to
 * the library with R.layout.item_custom_waveform, and the concrete subclass supplies setWaveform.
 * The deprecated overloads accept an explicit component; the others use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession;

public abstract class ItemCustomWaveformBinding extends ViewDataBinding {
  /**
   * Stays null until setWaveform runs; getWaveform returns it as stored.
   */
  @Bindable
  protected CustomSession.Waveform mWaveform;

  /**
   * Passes no views, since this binding declares no view fields for code to reach.
   */
  protected ItemCustomWaveformBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation is expected to store the value in mWaveform. Null is allowed by the
   * annotation.
   */
  public abstract void setWaveform(@Nullable CustomSession.Waveform Waveform);

  @Nullable
  public CustomSession.Waveform getWaveform() {
    return mWaveform;
  }

  @NonNull
  public static ItemCustomWaveformBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemCustomWaveformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCustomWaveformBinding>inflateInternal(inflater, R.layout.item_custom_waveform, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomWaveformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemCustomWaveformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCustomWaveformBinding>inflateInternal(inflater, R.layout.item_custom_waveform, null, false, component);
  }

  @NonNull
  public static ItemCustomWaveformBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_custom_waveform, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemCustomWaveformBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the library's bind returns.
    return (ItemCustomWaveformBinding)bind(component, view, R.layout.item_custom_waveform);
  }
}
