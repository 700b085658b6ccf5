/*
 * Exposes the views of the fragment_browser layout: a title bar with a back image and title text,
 * a progress bar and a WebView. It declares no bindable variables, so callers use it only as typed
 * access to the views after inflating or binding. All inflate and bind overloads resolve the
 * layout by the same resource id through ViewDataBinding, and the overloads without a component
 * fall back to the default one.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public abstract class FragmentBrowserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView editTitle;

  @NonNull
  public final ImageView ivBackEdit;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final WebView webview;

  protected FragmentBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView editTitle, ImageView ivBackEdit, RelativeLayout layoutTitle,
      ProgressBar loading, WebView webview) {
    // A subclass passes in the views it found in the layout. They are stored once as final fields,
    // so each view reference stays fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.editTitle = editTitle;
    this.ivBackEdit = ivBackEdit;
    this.layoutTitle = layoutTitle;
    this.loading = loading;
    this.webview = webview;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout parameters for the inflated tree, but
    // the tree is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding returned here wraps a fragment_browser hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<FragmentBrowserBinding>inflateInternal(inflater, R.layout.fragment_browser, null, false, component);
  }

  public static FragmentBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_browser layout for the lookup by this id to yield a
    // binding that can be cast to this type.
    return (FragmentBrowserBinding)bind(component, view, R.layout.fragment_browser);
  }
}
