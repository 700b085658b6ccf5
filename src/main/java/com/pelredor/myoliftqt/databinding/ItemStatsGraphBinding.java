/*
 * Gives the stats graph page a typed handle: the LineChart view, the bound StatsProgressGraph, an
 * abstract setter that ItemStatsGraphBindingImpl overrides, and static factories that inflate or
 * bind R.layout.item_stats_graph. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ViewDataBinding helpers.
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

import com.github.mikephil.charting.charts.LineChart;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.data.api.responses.profile.stats.StatsProgressGraph;

/**
 * Views and variables of item_stats_graph.xml; ItemStatsGraphBindingImpl binds them.
 */
public abstract class ItemStatsGraphBinding extends ViewDataBinding {
  /**
   * Binding expressions fill only the title, so anything the chart draws has to be given to it
   * through this field.
   */
  @NonNull
  public final LineChart chartView;

  /**
   * Current graph; only its question title is bound, into the page's TextView.
   */
  @Bindable
  protected StatsProgressGraph mGraphSet;

  protected ItemStatsGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, LineChart chartView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
  }

  public abstract void setGraphSet(@Nullable StatsProgressGraph graphSet);

  @Nullable
  public StatsProgressGraph getGraphSet() {
    return mGraphSet;
  }

  @NonNull
  public static ItemStatsGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root gives only layout parameters, and the returned view is not added
   * to it.
   */
  @NonNull
  @Deprecated
  public static ItemStatsGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStatsGraphBinding>inflateInternal(inflater, R.layout.item_stats_graph, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStatsGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStatsGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemStatsGraphBinding>inflateInternal(inflater, R.layout.item_stats_graph, null, false, component);
  }

  public static ItemStatsGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated item_stats_graph view rather than inflating a new one.
   */
  @Deprecated
  public static ItemStatsGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStatsGraphBinding)bind(component, view, R.layout.item_stats_graph);
  }
}
