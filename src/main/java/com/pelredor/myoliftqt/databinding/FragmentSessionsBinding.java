/*
 * Exposes the views of the fragment_sessions layout as final fields: a search field, an edit icon,
 * a sessions list, a scroll container and text views. It also holds an optional
 * AllSessionViewModel. Static inflate and bind methods create the binding from that layout through
 * ViewDataBinding, and a concrete subclass fills the fields and implements setViewModel.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.session.ui.all.AllSessionViewModel;

public abstract class FragmentSessionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RecyclerView rvSessions;

  @NonNull
  public final NestedScrollView sessionNsv;

  @NonNull
  public final TextView textDashboard;

  @NonNull
  public final TextView tvCreateCustom;

  /**
   * Typed as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View viewSession;

  /**
   * Assigned by the subclass's setViewModel and read back by getViewModel; it is null until then.
   */
  @Bindable
  protected AllSessionViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this order; the local field count sizes how many
   * observable fields the base class tracks.
   */
  protected FragmentSessionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edSearch, ImageView ivEdit, RecyclerView rvSessions,
      NestedScrollView sessionNsv, TextView textDashboard, TextView tvCreateCustom,
      View viewSession) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.ivEdit = ivEdit;
    this.rvSessions = rvSessions;
    this.sessionNsv = sessionNsv;
    this.textDashboard = textDashboard;
    this.tvCreateCustom = tvCreateCustom;
    this.viewSession = viewSession;
  }

  /**
   * Subclasses store the model, flag it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable AllSessionViewModel viewModel);

  @Nullable
  public AllSessionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component inflate; attachToRoot decides whether the inflated root is added to the
   * parent.
   */
  @NonNull
  public static FragmentSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionsBinding>inflateInternal(inflater, R.layout.fragment_sessions, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, so the result is returned unattached.
   */
  @NonNull
  public static FragmentSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionsBinding>inflateInternal(inflater, R.layout.fragment_sessions, null, false, component);
  }

  /**
   * For a view tree that was already inflated from fragment_sessions.
   */
  @NonNull
  public static FragmentSessionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSessionsBinding)bind(component, view, R.layout.fragment_sessions);
  }
}
