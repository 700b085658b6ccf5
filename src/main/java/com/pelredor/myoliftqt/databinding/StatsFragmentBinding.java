/*
 * Holds the views of the stats screen layout and its two bindable variables, a StatsClickHandlers
 * and a StatsViewModel, for a subclass to bind. The constructor receives each view already found
 * and stores it in a final field. The abstract setters leave it to the subclass to apply a new
 * handler or view model, while the getters only return the stored value. The static inflate and
 * bind methods create or attach a binding for R.layout.stats_fragment; the shorter forms pass
 * DataBindingUtil's default component.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsClickHandlers;
import com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Views and variables of stats_fragment.xml; StatsFragmentBindingImpl binds them.
 */
public abstract class StatsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvPostAssessment;

  @NonNull
  public final MaterialCardView cvTotalSession;

  @NonNull
  public final MaterialCardView cvTotalTime;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView ivAfterTreatment;

  @NonNull
  public final ImageView ivBeforeTreatment;

  @NonNull
  public final ConstraintLayout layoutStats;

  @NonNull
  public final CircularProgressIndicator pbLoading2;

  @NonNull
  public final CircularProgressIndicator pbLoading3;

  @NonNull
  public final ViewPager2 postAssessmentViewPager;

  @NonNull
  public final AppCompatTextView tvAfter;

  @NonNull
  public final AppCompatTextView tvBefore;

  @NonNull
  public final AppCompatTextView tvPhotoUploads;

  @NonNull
  public final AppCompatTextView tvPostAssessment;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvShowTimeLine;

  /**
   * Protected so the subclass setter can write it, and read back by getHandlers; it stays null
   * until setHandlers is called.
   */
  @Bindable
  protected StatsClickHandlers mHandlers;

  /**
   * Read by getViewModel; it stays null until setViewModel is called.
   */
  @Bindable
  protected StatsViewModel mViewModel;

  protected StatsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cvPostAssessment, MaterialCardView cvTotalSession, MaterialCardView cvTotalTime, DotsIndicator dotsIndicator, ImageView ivAfterTreatment, ImageView ivBeforeTreatment, ConstraintLayout layoutStats, CircularProgressIndicator pbLoading2, CircularProgressIndicator pbLoading3, ViewPager2 postAssessmentViewPager, AppCompatTextView tvAfter, AppCompatTextView tvBefore, AppCompatTextView tvPhotoUploads, AppCompatTextView tvPostAssessment, AppCompatTextView tvShare, AppCompatTextView tvShowTimeLine) {
    // _localFieldCount is the number of observable fields the subclass watches, and the base class
    // sizes its observer slots by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPostAssessment = cvPostAssessment;
    this.cvTotalSession = cvTotalSession;
    this.cvTotalTime = cvTotalTime;
    this.dotsIndicator = dotsIndicator;
    this.ivAfterTreatment = ivAfterTreatment;
    this.ivBeforeTreatment = ivBeforeTreatment;
    this.layoutStats = layoutStats;
    this.pbLoading2 = pbLoading2;
    this.pbLoading3 = pbLoading3;
    this.postAssessmentViewPager = postAssessmentViewPager;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvPhotoUploads = tvPhotoUploads;
    this.tvPostAssessment = tvPostAssessment;
    this.tvShare = tvShare;
    this.tvShowTimeLine = tvShowTimeLine;
  }

  /**
   * getHandlers reads mHandlers, so an implementation must store the value there for the getter to
   * see it.
   */
  public abstract void setHandlers(@Nullable StatsClickHandlers handlers);

  @Nullable
  public StatsClickHandlers getHandlers() {
    return mHandlers;
  }

  /**
   * As with the handlers, an implementation must store the view model in mViewModel for
   * getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable StatsViewModel viewModel);

  @Nullable
  public StatsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StatsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters and
    // the view is not added to it, which suits a fragment's view creation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is a DataBindingComponent that supplies binding adapters, or null for none.
    return ViewDataBinding.<StatsFragmentBinding>inflateInternal(inflater, R.layout.stats_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StatsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the root gets no layout parameters from one and is left unattached.
    return ViewDataBinding.<StatsFragmentBinding>inflateInternal(inflater, R.layout.stats_fragment, null, false, component);
  }

  /**
   * Wraps a view hierarchy that was already inflated from stats_fragment, instead of inflating a
   * new one.
   */
  public static StatsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (StatsFragmentBinding)bind(component, view, R.layout.stats_fragment);
  }
}
