/*
 * Declares the data binding base for the focus screen. It holds public final fields for nine
 * cards, eleven text views, an image, a frame, a constraint area and three plain views, plus a
 * bindable MainViewModel. Every inflate overload ends in inflateInternal on the fragment_focus
 * layout, and both bind overloads go through ViewDataBinding.bind, so the data binding library
 * builds the instance that each one returns. Concrete subclasses fill the view fields through the
 * constructor and decide in setViewModel how the model reaches the views.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.main.MainViewModel;

public abstract class FragmentFocusBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCheeks;

  @NonNull
  public final CardView cvEyes;

  @NonNull
  public final CardView cvFirmness;

  @NonNull
  public final CardView cvForehead;

  @NonNull
  public final CardView cvFullFace;

  @NonNull
  public final CardView cvLips;

  @NonNull
  public final CardView cvMoisture;

  @NonNull
  public final CardView cvNeck;

  @NonNull
  public final CardView cvWrinkles;

  @NonNull
  public final FrameLayout frameFocus;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final ConstraintLayout layoutFocusArea;

  @NonNull
  public final TextView tvAccessoriesMsg;

  @NonNull
  public final TextView tvCheeks;

  @NonNull
  public final TextView tvEyes;

  @NonNull
  public final TextView tvFirmness;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvForehead;

  @NonNull
  public final TextView tvFullFace;

  @NonNull
  public final TextView tvLips;

  @NonNull
  public final TextView tvMoisture;

  @NonNull
  public final TextView tvNeck;

  @NonNull
  public final TextView tvWrinkles;

  @NonNull
  public final View viewSap;

  @NonNull
  public final View viewSap2;

  @NonNull
  public final View viewSap3;

  /**
   * getViewModel reads this field, and it stays null until a subclass assigns it.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Takes views the subclass has already found and only assigns them. _localFieldCount sets how
   * many observed fields ViewDataBinding tracks for this binding.
   */
  protected FragmentFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCheeks, CardView cvEyes, CardView cvFirmness, CardView cvForehead,
      CardView cvFullFace, CardView cvLips, CardView cvMoisture, CardView cvNeck,
      CardView cvWrinkles, FrameLayout frameFocus, ImageView ivFocus,
      ConstraintLayout layoutFocusArea, TextView tvAccessoriesMsg, TextView tvCheeks, TextView tvEyes,
      TextView tvFirmness, TextView tvFocus, TextView tvForehead, TextView tvFullFace,
      TextView tvLips, TextView tvMoisture, TextView tvNeck, TextView tvWrinkles, View viewSap,
      View viewSap2, View viewSap3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCheeks = cvCheeks;
    this.cvEyes = cvEyes;
    this.cvFirmness = cvFirmness;
    this.cvForehead = cvForehead;
    this.cvFullFace = cvFullFace;
    this.cvLips = cvLips;
    this.cvMoisture = cvMoisture;
    this.cvNeck = cvNeck;
    this.cvWrinkles = cvWrinkles;
    this.frameFocus = frameFocus;
    this.ivFocus = ivFocus;
    this.layoutFocusArea = layoutFocusArea;
    this.tvAccessoriesMsg = tvAccessoriesMsg;
    this.tvCheeks = tvCheeks;
    this.tvEyes = tvEyes;
    this.tvFirmness = tvFirmness;
    this.tvFocus = tvFocus;
    this.tvForehead = tvForehead;
    this.tvFullFace = tvFullFace;
    this.tvLips = tvLips;
    this.tvMoisture = tvMoisture;
    this.tvNeck = tvNeck;
    this.tvWrinkles = tvWrinkles;
    this.viewSap = viewSap;
    this.viewSap2 = viewSap2;
    this.viewSap3 = viewSap3;
  }

  /**
   * Each subclass decides whether setting the model marks the binding dirty and triggers a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_focus and lets the library build the matching binding
    // subclass. When attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<FragmentFocusBinding>inflateInternal(inflater, R.layout.fragment_focus, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from the XML root are not applied until the view
    // is added to a parent.
    return ViewDataBinding.<FragmentFocusBinding>inflateInternal(inflater, R.layout.fragment_focus, null, false, component);
  }

  @NonNull
  public static FragmentFocusBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_focus, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_focus, because the layout id selects which binding class
    // the library builds, and the cast depends on that.
    return (FragmentFocusBinding)bind(component, view, R.layout.fragment_focus);
  }
}
