/*
 * Base type for a session-history row built from R.layout.item_section_history; it holds the
 * bindable SessionHistory and the inflate and bind factories. It exposes no views: the constructor
 * takes only the field count, and ItemSectionHistoryBindingImpl keeps the three text views private
 * and fills them when setHistory schedules a rebind. Overloads without a component use
 * DataBindingUtil's default component.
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
import com.pelredor.myoliftqt.data.api.responses.profile.history.SessionHistory;

/**
 * Views and variables of item_section_history.xml; ItemSectionHistoryBindingImpl binds them.
 */
public abstract class ItemSectionHistoryBinding extends ViewDataBinding {
  @Bindable
  protected SessionHistory mHistory;

  /**
   * The subclass passes 0 here because it watches no observable fields.
   */
  protected ItemSectionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHistory(@Nullable SessionHistory history);

  @Nullable
  public SessionHistory getHistory() {
    return mHistory;
  }

  @NonNull
  public static ItemSectionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; either way the binding for it is
    // returned.
    return ViewDataBinding.<ItemSectionHistoryBinding>inflateInternal(inflater, R.layout.item_section_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSectionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row is not attached anywhere and the caller adds it.
    return ViewDataBinding.<ItemSectionHistoryBinding>inflateInternal(inflater, R.layout.item_section_history, null, false, component);
  }

  public static ItemSectionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSectionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view already inflated from item_section_history; the cast relies on that layout.
    return (ItemSectionHistoryBinding)bind(component, view, R.layout.item_section_history);
  }
}
