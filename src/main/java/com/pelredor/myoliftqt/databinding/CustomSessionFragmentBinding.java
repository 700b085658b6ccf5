/*
 * Abstract binding for the custom session screen, holding typed references to the views of
 * custom_session_fragment and a bindable CustomViewModel variable. The overloads without a
 * component fill in the default component. Inflate paths end in inflateInternal with this layout
 * id, and bind paths end in the library bind method, whose result is cast to this type. A concrete
 * subclass supplies the views through the constructor and implements setCustomVM.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.session.ui.all.custom.CustomViewModel;

public abstract class CustomSessionFragmentBinding extends ViewDataBinding {
  @Bindable
  protected CustomViewModel mCustomVM;

  @NonNull
  public final TextView btnAppFreeMode;

  @NonNull
  public final TextView btnSaveSession;

  @NonNull
  public final TextView btnStartSession;

  @NonNull
  public final TextView chooseDuration;

  @NonNull
  public final TextView chooseIntensity;

  @NonNull
  public final TextView chooseStretchDuration;

  @NonNull
  public final CoordinatorLayout coordinatorCustomSession;

  @NonNull
  public final EditText edCustomSession;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final RelativeLayout layoutCustomSession;

  /**
   * This class attaches no adapter or layout manager to either recycler view; it only keeps the
   * references.
   */
  @NonNull
  public final RecyclerView rvApplicator;

  @NonNull
  public final RecyclerView rvWaveform;

  /**
   * The seek bars and the text views that follow are stored as plain references, and this class
   * sets no range, progress, text or listener on any of them.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarIntensity;

  @NonNull
  public final SeekBar seekBarStretch;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvChooseApplicator;

  @NonNull
  public final TextView tvChooseWaveform;

  @NonNull
  public final TextView tvCustomSession;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxIntensity;

  @NonNull
  public final TextView tvMaxStretch;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinIntensity;

  @NonNull
  public final TextView tvMinStretch;

  @NonNull
  public final TextView tvSelectIntensity;

  @NonNull
  public final TextView tvSelectMin;

  @NonNull
  public final TextView tvSelectStretchMin;

  /**
   * Parameters come in the same order as the fields, and the subclass must pass each view in its
   * matching position. Most are of shared types such as TextView, so swapping two would still
   * compile but wire the wrong view to a field. _localFieldCount is forwarded unchanged.
   */
  protected CustomSessionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAppFreeMode, TextView btnSaveSession, TextView btnStartSession,
      TextView chooseDuration, TextView chooseIntensity, TextView chooseStretchDuration,
      CoordinatorLayout coordinatorCustomSession, EditText edCustomSession, TextView infoTitle,
      ImageView ivClose, ImageView ivEdit, ImageView ivSave, RelativeLayout layoutCustomSession,
      RecyclerView rvApplicator, RecyclerView rvWaveform, SeekBar seekBar,
      SeekBar seekBarIntensity, SeekBar seekBarStretch, TextView title, TextView tvChooseApplicator,
      TextView tvChooseWaveform, TextView tvCustomSession, TextView tvMax, TextView tvMaxIntensity,
      TextView tvMaxStretch, TextView tvMin, TextView tvMinIntensity, TextView tvMinStretch,
      TextView tvSelectIntensity, TextView tvSelectMin, TextView tvSelectStretchMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppFreeMode = btnAppFreeMode;
    this.btnSaveSession = btnSaveSession;
    this.btnStartSession = btnStartSession;
    this.chooseDuration = chooseDuration;
    this.chooseIntensity = chooseIntensity;
    this.chooseStretchDuration = chooseStretchDuration;
    this.coordinatorCustomSession = coordinatorCustomSession;
    this.edCustomSession = edCustomSession;
    this.infoTitle = infoTitle;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.ivSave = ivSave;
    this.layoutCustomSession = layoutCustomSession;
    this.rvApplicator = rvApplicator;
    this.rvWaveform = rvWaveform;
    this.seekBar = seekBar;
    this.seekBarIntensity = seekBarIntensity;
    this.seekBarStretch = seekBarStretch;
    this.title = title;
    this.tvChooseApplicator = tvChooseApplicator;
    this.tvChooseWaveform = tvChooseWaveform;
    this.tvCustomSession = tvCustomSession;
    this.tvMax = tvMax;
    this.tvMaxIntensity = tvMaxIntensity;
    this.tvMaxStretch = tvMaxStretch;
    this.tvMin = tvMin;
    this.tvMinIntensity = tvMinIntensity;
    this.tvMinStretch = tvMinStretch;
    this.tvSelectIntensity = tvSelectIntensity;
    this.tvSelectMin = tvSelectMin;
    this.tvSelectStretchMin = tvSelectStretchMin;
  }

  /**
   * Abstract, so the concrete subclass decides how a new view model is stored and pushed to the
   * views. A null argument is permitted by the annotation.
   */
  public abstract void setCustomVM(@Nullable CustomViewModel customVM);

  @Nullable
  public CustomViewModel getCustomVM() {
    // Only reads the field and returns null until a view model has been stored.
    return mCustomVM;
  }

  @NonNull
  public static CustomSessionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns whatever default was set, which may be null,
    // and that value is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSessionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout's id keeps inflation and the binding type paired, and the generic call
    // returns the result already typed.
    return ViewDataBinding.<CustomSessionFragmentBinding>inflateInternal(inflater, R.layout.custom_session_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSessionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSessionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root is inflated without container layout parameters and is never
    // attached.
    return ViewDataBinding.<CustomSessionFragmentBinding>inflateInternal(inflater, R.layout.custom_session_fragment, null, false, component);
  }

  public static CustomSessionFragmentBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves like the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomSessionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, and the cast narrows it to this type for the
    // custom_session_fragment layout.
    return (CustomSessionFragmentBinding)bind(component, view, R.layout.custom_session_fragment);
  }
}
