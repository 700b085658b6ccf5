/*
 * Exposes the views of the fragment_session_detail2 layout as final, non-null fields and carries
 * an optional SessionDetail2ViewModel for the layout's bindings. The static inflate methods build
 * the view tree from that layout and return a concrete binding. The bind methods attach one to a
 * view tree that was already inflated from the same layout. Every path goes through
 * ViewDataBinding with either the default or a given binding component. A concrete subclass
 * supplies every view through the protected constructor and implements setViewModel, and
 * getViewModel reads the field that subclass maintains.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Abstract so that view lookup and rebinding live in a subclass; callers obtain instances through
 * inflate or bind rather than through the constructor.
 */
public abstract class FragmentSessionDetail2Binding extends ViewDataBinding {
  /**
   * Each public view field is fixed at construction and annotated non-null, so code holding this
   * binding can use the views directly without lookups or null checks.
   */
  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final TextView chooseIntensity;

  @NonNull
  public final RelativeLayout cvIntensity;

  @NonNull
  public final RelativeLayout cvWaveform;

  @NonNull
  public final RelativeLayout frameVideo;

  @NonNull
  public final RelativeLayout frameYt;

  /**
   * A ConstraintLayout Group, which lets the visibility of the views it references be changed
   * together.
   */
  @NonNull
  public final Group groupAction;

  @NonNull
  public final Slider intensitySlider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseYt;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPauseCustom;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivRestart;

  @NonNull
  public final ImageView ivResume;

  @NonNull
  public final ImageView ivResumeCustom;

  @NonNull
  public final ConstraintLayout layoutActions;

  @NonNull
  public final LinearLayout layoutConductivity;

  @NonNull
  public final ConstraintLayout layoutIntensity;

  @NonNull
  public final ConstraintLayout layoutTimer;

  @NonNull
  public final CircularProgressIndicator pbLoading;

  /**
   * Both a Media3 PlayerView and a YouTubePlayerView are held as separate fields, so callers
   * choose which player to drive.
   */
  @NonNull
  public final PlayerView playerVideoView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final RelativeLayout runningProgressBarLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMaxIntensity;

  @NonNull
  public final TextView tvMinIntensity;

  @NonNull
  public final TextView tvSelectIntensity;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final ViewPager vpSteps;

  @NonNull
  public final YouTubePlayerView youTubePlayerViewSession;

  @Bindable
  protected SessionDetail2ViewModel mViewModel;

  /**
   * The argument order must match the order in which a subclass passes views from its mapped view
   * array; _localFieldCount tells the base class how many observable fields it may track.
   */
  protected FragmentSessionDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFinish, TextView chooseIntensity, RelativeLayout cvIntensity,
      RelativeLayout cvWaveform, RelativeLayout frameVideo, RelativeLayout frameYt,
      Group groupAction, Slider intensitySlider, ImageView ivClose, ImageView ivCloseYt,
      ImageView ivCompleted, ImageView ivInfo, ImageView ivNext, ImageView ivPause,
      ImageView ivPauseCustom, ImageView ivPlay, ImageView ivPrevious, ImageView ivRestart,
      ImageView ivResume, ImageView ivResumeCustom, ConstraintLayout layoutActions,
      LinearLayout layoutConductivity, ConstraintLayout layoutIntensity,
      ConstraintLayout layoutTimer, CircularProgressIndicator pbLoading, PlayerView playerVideoView,
      CircularProgressIndicator progressBar, TextView protocol,
      RelativeLayout runningProgressBarLayout, TextView tvDescription, TextView tvHigh,
      TextView tvLow, TextView tvMaxIntensity, TextView tvMinIntensity, TextView tvSelectIntensity,
      TextView tvSteps, ViewPager vpSteps, YouTubePlayerView youTubePlayerViewSession) {
    // Java requires the base class to be initialised before any field is set; it keeps the root
    // view and the binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.chooseIntensity = chooseIntensity;
    this.cvIntensity = cvIntensity;
    this.cvWaveform = cvWaveform;
    this.frameVideo = frameVideo;
    this.frameYt = frameYt;
    this.groupAction = groupAction;
    this.intensitySlider = intensitySlider;
    this.ivClose = ivClose;
    this.ivCloseYt = ivCloseYt;
    this.ivCompleted = ivCompleted;
    this.ivInfo = ivInfo;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.ivPauseCustom = ivPauseCustom;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.ivRestart = ivRestart;
    this.ivResume = ivResume;
    this.ivResumeCustom = ivResumeCustom;
    this.layoutActions = layoutActions;
    this.layoutConductivity = layoutConductivity;
    this.layoutIntensity = layoutIntensity;
    this.layoutTimer = layoutTimer;
    this.pbLoading = pbLoading;
    this.playerVideoView = playerVideoView;
    this.progressBar = progressBar;
    this.protocol = protocol;
    this.runningProgressBarLayout = runningProgressBarLayout;
    this.tvDescription = tvDescription;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvMaxIntensity = tvMaxIntensity;
    this.tvMinIntensity = tvMinIntensity;
    this.tvSelectIntensity = tvSelectIntensity;
    this.tvSteps = tvSteps;
    this.vpSteps = vpSteps;
    this.youTubePlayerViewSession = youTubePlayerViewSession;
  }

  /**
   * Left abstract so the subclass can store the model, mark its own dirty state and schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable SessionDetail2ViewModel viewModel);

  @Nullable
  public SessionDetail2ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated root is added to
   * the given parent, otherwise the parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentSessionDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; every inflate path ends either here or in
   * the two-argument deprecated variant, and both are pinned to the same layout resource.
   */
  @NonNull
  @Deprecated
  public static FragmentSessionDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionDetail2Binding>inflateInternal(inflater, R.layout.fragment_session_detail2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result comes back unattached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static FragmentSessionDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionDetail2Binding>inflateInternal(inflater, R.layout.fragment_session_detail2, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from fragment_session_detail2, using the default
   * component.
   */
  @NonNull
  public static FragmentSessionDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree coming from this layout; the base bind call resolves the
    // binding for the given layout id.
    return (FragmentSessionDetail2Binding)bind(component, view, R.layout.fragment_session_detail2);
  }
}
