/*
 * Declares the abstract binding for the home_fragment layout. It exposes the send text, the home
 * image, the logout text and a YouTubePlayerView from the androidyoutubeplayer library, and holds
 * a MainViewModel variable. The static inflate and bind factories without a component pass
 * DataBindingUtil's default component on to the component-taking forms.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.main.MainViewModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Views and variables of home_fragment.xml; HomeFragmentBindingImpl binds them.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * Written by the subclass's setViewModel; it stays null until a view model is set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The four views arrive already cast by the subclass, in this parameter order; _localFieldCount
   * is 0 in HomeFragmentBindingImpl.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSend, ImageView ivHome, TextView tvLogout, YouTubePlayerView youTubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.ivHome = ivHome;
    this.tvLogout = tvLogout;
    this.youTubePlayerView = youTubePlayerView;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so no parent layout params and no attaching.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from home_fragment; the cast assumes bind returns this binding
    // type for that layout id.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
