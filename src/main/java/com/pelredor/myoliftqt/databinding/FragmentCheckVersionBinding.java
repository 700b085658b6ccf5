/*
 * Holds the views of the fragment_check_version layout and a bindable CheckVersionViewModel that
 * drives them. A caller inflates or binds through the static methods, then hands over a view model
 * with setViewModel. The concrete subclass watches the model's device-connection LiveData and
 * updates the message layout from it. Each static path reaches ViewDataBinding with the same
 * layout id, and the overloads without a component use the default one.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.session.ui.version.CheckVersionViewModel;

public abstract class FragmentCheckVersionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout deviceInfoProgressBarLayout;

  @NonNull
  public final RelativeLayout displayMsg;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final CircularProgressIndicator pbLoading;

  @NonNull
  public final TextView tvVersion;

  /**
   * This is the model last passed to setViewModel, or null before any call. Bound expressions read
   * their state from it.
   */
  @Bindable
  protected CheckVersionViewModel mViewModel;

  protected FragmentCheckVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout deviceInfoProgressBarLayout, RelativeLayout displayMsg,
      RelativeLayout infoLayout, CircularProgressIndicator pbLoading, TextView tvVersion) {
    // The local field count passed here sets how many observable objects the subclass can track.
    // The implementation uses one slot, for the connection LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfoProgressBarLayout = deviceInfoProgressBarLayout;
    this.displayMsg = displayMsg;
    this.infoLayout = infoLayout;
    this.pbLoading = pbLoading;
    this.tvVersion = tvVersion;
  }

  /**
   * The implementation stores the model, marks its dirty flag and requests a rebind, which
   * re-reads the connection state from the new model.
   */
  public abstract void setViewModel(@Nullable CheckVersionViewModel viewModel);

  @Nullable
  public CheckVersionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters resolve as for other layouts inflated
    // without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_check_version, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, so the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckVersionBinding>inflateInternal(inflater, R.layout.fragment_check_version, null, false, component);
  }

  public static FragmentCheckVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_check_version hierarchy for the cast to hold.
    return (FragmentCheckVersionBinding)bind(component, view, R.layout.fragment_check_version);
  }
}
