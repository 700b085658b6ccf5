/*
 * Holds final references to the views of the fragment_skin_condition layout: a Group for the
 * selected state, a selection indicator view, five item text views, and the selected item's title
 * and description views. There is no bindable variable, so callers set text and visibility on
 * these fields directly. Every static inflate or bind factory resolves to ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_skin_condition, and the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public abstract class FragmentSkinConditionBinding extends ViewDataBinding {
  @NonNull
  public final Group groupSelected;

  @NonNull
  public final View itemSelected;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem4;

  @NonNull
  public final TextView tvItem5;

  @NonNull
  public final TextView tvSelectedDesc;

  @NonNull
  public final TextView tvSelectedText;

  /**
   * Stores views already located by the subclass. The shown subclass passes 0 for
   * _localFieldCount, so nothing here is observed.
   */
  protected FragmentSkinConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupSelected, View itemSelected, TextView tvItem1, TextView tvItem2, TextView tvItem3,
      TextView tvItem4, TextView tvItem5, TextView tvSelectedDesc, TextView tvSelectedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSelected = groupSelected;
    this.itemSelected = itemSelected;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
    this.tvSelectedDesc = tvSelectedDesc;
    this.tvSelectedText = tvSelectedText;
  }

  @NonNull
  public static FragmentSkinConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkinConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentSkinConditionBinding>inflateInternal(inflater, R.layout.fragment_skin_condition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSkinConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkinConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the view is returned detached without parent layout
    // params.
    return ViewDataBinding.<FragmentSkinConditionBinding>inflateInternal(inflater, R.layout.fragment_skin_condition, null, false, component);
  }

  public static FragmentSkinConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkinConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_skin_condition hierarchy, and the base result is cast to
    // this type.
    return (FragmentSkinConditionBinding)bind(component, view, R.layout.fragment_skin_condition);
  }
}
