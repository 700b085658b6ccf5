/*
 * Holds typed references to the views of the today-session layout plus a bindable
 * TodaySessionViewModel. Every static inflate and bind method resolves to
 * R.layout.fragment_today_session, and the non-deprecated ones pass the default component. The
 * view fields are fixed at construction. The view model can be replaced later through
 * setSessionVM, which is left abstract here so the concrete binding decides how a new model is
 * applied.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.session.ui.today.TodaySessionViewModel;

public abstract class FragmentTodaySessionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChangeFocusArea;

  @NonNull
  public final ConstraintLayout motionLayoutToday;

  @NonNull
  public final FragmentContainerView nonSubscribeContainer;

  @NonNull
  public final ProgressBar progressMyLevel;

  @NonNull
  public final RecyclerView rvSessions;

  @NonNull
  public final TextView textRecommendBy;

  @NonNull
  public final TextView textRecommendBy1;

  @NonNull
  public final NestedScrollView todayNsv;

  @NonNull
  public final TextView tvAllSession;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCompletedSession;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewSession;

  /**
   * Starts as null. This class never assigns it; because it is protected, only subclasses and
   * classes in the same package can.
   */
  @Bindable
  protected TodaySessionViewModel mSessionVM;

  /**
   * Each view argument is stored in the matching public final field; the superclass receives only
   * the component, the root and the count of observed fields.
   */
  protected FragmentTodaySessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChangeFocusArea, ConstraintLayout motionLayoutToday,
      FragmentContainerView nonSubscribeContainer, ProgressBar progressMyLevel,
      RecyclerView rvSessions, TextView textRecommendBy, TextView textRecommendBy1,
      NestedScrollView todayNsv, TextView tvAllSession, TextView tvCompleted,
      TextView tvCompletedSession, TextView tvDeviceVersion, TextView tvTotal, View viewSession) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeFocusArea = btnChangeFocusArea;
    this.motionLayoutToday = motionLayoutToday;
    this.nonSubscribeContainer = nonSubscribeContainer;
    this.progressMyLevel = progressMyLevel;
    this.rvSessions = rvSessions;
    this.textRecommendBy = textRecommendBy;
    this.textRecommendBy1 = textRecommendBy1;
    this.todayNsv = todayNsv;
    this.tvAllSession = tvAllSession;
    this.tvCompleted = tvCompleted;
    this.tvCompletedSession = tvCompletedSession;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvTotal = tvTotal;
    this.viewSession = viewSession;
  }

  /**
   * Returns the model last stored in mSessionVM, or null if none has been.
   */
  @Nullable
  public TodaySessionViewModel getSessionVM() {
    return mSessionVM;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null, for example when clearing the
   * model.
   */
  public abstract void setSessionVM(@Nullable TodaySessionViewModel sessionVM);

  @NonNull
  public static FragmentTodaySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so the deprecated overload
    // does the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodaySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is false, root only lends layout parameters and the
    // caller attaches the root view itself.
    return ViewDataBinding.<FragmentTodaySessionBinding>inflateInternal(inflater, R.layout.fragment_today_session, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodaySessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodaySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and the caller must add its root view to
    // a container.
    return ViewDataBinding.<FragmentTodaySessionBinding>inflateInternal(inflater, R.layout.fragment_today_session, null, false, component);
  }

  @NonNull
  public static FragmentTodaySessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodaySessionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout; the cast relies on the lookup being keyed
    // by R.layout.fragment_today_session.
    return (FragmentTodaySessionBinding)bind(component, view, R.layout.fragment_today_session);
  }
}
