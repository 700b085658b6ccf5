/*
 * Declares the binding type for the device info layout. It exposes twenty-four views of that
 * layout as public final fields, each set once from the constructor, and two bindable variables:
 * the click handlers and the view model. Subclasses implement setHandlers and setViewModel, while
 * the getters only read the protected fields. Static factories inflate
 * R.layout.activity_device_info or bind an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoClickHandlers;
import com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoViewModel;

/**
 * Views and variables of activity_device_info.xml; ActivityDeviceInfoBindingImpl binds them.
 */
public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  /**
   * This and every view field below are non-null and final, so callers reach these views directly
   * instead of looking them up, and they stay fixed for the life of the binding.
   */
  @NonNull
  public final LinearLayout deviceBeepIntervalLl;

  @NonNull
  public final Slider audibleIndicationTimeSlider;

  @NonNull
  public final AppCompatButton beepToggleBtn;

  @NonNull
  public final RelativeLayout buzzerLevelHolder;

  /**
   * It is typed ImageView, not TextView, so only ImageView methods apply whatever its suffix says.
   */
  @NonNull
  public final ImageView deviceInfoBuzzerPleasantnessTv;

  /**
   * Nothing in this class sets an adapter on this list.
   */
  @NonNull
  public final RecyclerView buzzerLevelRv;

  /**
   * It is declared as a plain View, so subclass methods are reachable only through a cast.
   */
  @NonNull
  public final View buzzerSeparator;

  @NonNull
  public final TextView checkFirmwareUpdatesTv;

  @NonNull
  public final TextView deviceBeepIntervalTv;

  @NonNull
  public final RelativeLayout deviceChargingCheckProgressBarLayout;

  @NonNull
  public final TextView deviceInfoBatteryTv;

  @NonNull
  public final TextView deviceInfoBuzzerLevelTv;

  @NonNull
  public final TextView deviceInfoBuzzerTv;

  @NonNull
  public final TextView deviceInfoManufactureNameTv;

  @NonNull
  public final TextView deviceInfoModelNameTv;

  @NonNull
  public final TextView deviceInfoModelNameValueTv;

  @NonNull
  public final RelativeLayout deviceInfoProgressBarLayout;

  @NonNull
  public final TextView deviceInfoSerNumTv;

  @NonNull
  public final TextView deviceInfoTitleTv;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar deviceInfoAppbar;

  @NonNull
  public final TextView deviceInfoVersionTv;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView resetTreatmentsTv;

  @NonNull
  public final TextView tvMins;

  /**
   * It stays null until the subclass's setHandlers stores a value.
   */
  @Bindable
  protected DeviceInfoClickHandlers mHandlers;

  /**
   * It stays null until the subclass's setViewModel stores a value.
   */
  @Bindable
  protected DeviceInfoViewModel mViewModel;

  /**
   * Arguments are assigned in order to the fields with matching names. Swapping two arguments of
   * the same type, such as two TextViews, would still compile but leave a field holding the wrong
   * view.
   */
  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout deviceBeepIntervalLl, Slider audibleIndicationTimeSlider, AppCompatButton beepToggleBtn, RelativeLayout buzzerLevelHolder, ImageView deviceInfoBuzzerPleasantnessTv, RecyclerView buzzerLevelRv, View buzzerSeparator, TextView checkFirmwareUpdatesTv, TextView deviceBeepIntervalTv, RelativeLayout deviceChargingCheckProgressBarLayout, TextView deviceInfoBatteryTv, TextView deviceInfoBuzzerLevelTv, TextView deviceInfoBuzzerTv, TextView deviceInfoManufactureNameTv, TextView deviceInfoModelNameTv, TextView deviceInfoModelNameValueTv, RelativeLayout deviceInfoProgressBarLayout, TextView deviceInfoSerNumTv, TextView deviceInfoTitleTv, Toolbar deviceInfoAppbar, TextView deviceInfoVersionTv, RelativeLayout infoLayout, TextView resetTreatmentsTv, TextView tvMins) {
    // _localFieldCount tells the base class how many observable fields the subclass watches for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceBeepIntervalLl = deviceBeepIntervalLl;
    this.audibleIndicationTimeSlider = audibleIndicationTimeSlider;
    this.beepToggleBtn = beepToggleBtn;
    this.buzzerLevelHolder = buzzerLevelHolder;
    this.deviceInfoBuzzerPleasantnessTv = deviceInfoBuzzerPleasantnessTv;
    this.buzzerLevelRv = buzzerLevelRv;
    this.buzzerSeparator = buzzerSeparator;
    this.checkFirmwareUpdatesTv = checkFirmwareUpdatesTv;
    this.deviceBeepIntervalTv = deviceBeepIntervalTv;
    this.deviceChargingCheckProgressBarLayout = deviceChargingCheckProgressBarLayout;
    this.deviceInfoBatteryTv = deviceInfoBatteryTv;
    this.deviceInfoBuzzerLevelTv = deviceInfoBuzzerLevelTv;
    this.deviceInfoBuzzerTv = deviceInfoBuzzerTv;
    this.deviceInfoManufactureNameTv = deviceInfoManufactureNameTv;
    this.deviceInfoModelNameTv = deviceInfoModelNameTv;
    this.deviceInfoModelNameValueTv = deviceInfoModelNameValueTv;
    this.deviceInfoProgressBarLayout = deviceInfoProgressBarLayout;
    this.deviceInfoSerNumTv = deviceInfoSerNumTv;
    this.deviceInfoTitleTv = deviceInfoTitleTv;
    this.deviceInfoAppbar = deviceInfoAppbar;
    this.deviceInfoVersionTv = deviceInfoVersionTv;
    this.infoLayout = infoLayout;
    this.resetTreatmentsTv = resetTreatmentsTv;
    this.tvMins = tvMins;
  }

  /**
   * Implementations store the handlers for the layout's click bindings.
   */
  public abstract void setHandlers(@Nullable DeviceInfoClickHandlers handlers);

  @Nullable
  public DeviceInfoClickHandlers getHandlers() {
    return mHandlers;
  }

  /**
   * Implementations store the view model that the layout's expressions read.
   */
  public abstract void setViewModel(@Nullable DeviceInfoViewModel viewModel);

  @Nullable
  public DeviceInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a root lets the inflater use that parent for the layout while attachToRoot decides
    // whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must place binding.getRoot() itself.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
  }

  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for this layout id, so the cast narrows it to
    // this type.
    return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}
