/*
 * Holds typed references to the views of the my_profile_fragment layout, plus the four bindable
 * variables that drive it: a view model, click handlers, and two Boolean flags for subscription
 * and trial state. Instances come only from the static inflate and bind factories. These hand
 * layout inflation, or an already inflated view, to the ViewDataBinding base class and cast the
 * result back to this type. A subclass supplies the four abstract setters. Each getter here just
 * returns the protected field behind it, so a getter yields null until that field has been
 * written.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.user.myProfile.MyProfileViewModel;
import com.pelredor.myoliftqt.ui.user.myProfile.ProfileClickHandlers;
import com.pelredor.myoliftqt.ui.utils.myseekbar.LineRulerView;

/**
 * Abstract so that a layout-specific subclass can implement the setters and binding logic, while
 * callers work with one type that exposes the view fields below.
 */
public abstract class MyProfileFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null: the constructor assigns each one once, and it
   * stays fixed for the life of the binding.
   */
  @NonNull
  public final ImageView editPersonal;

  @NonNull
  public final FrameLayout frameMyProfile;

  @NonNull
  public final Group groupGiftCard;

  @NonNull
  public final Group groupPersonal;

  @NonNull
  public final Group groupPlan;

  @NonNull
  public final Group groupUnlock;

  @NonNull
  public final ImageView ivFocusArea;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftCard;

  @NonNull
  public final ImageView ivRewards;

  @NonNull
  public final ImageView ivShopify;

  @NonNull
  public final ImageView ivSubStatus;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final ConstraintLayout layoutFocusArea;

  @NonNull
  public final ConstraintLayout layoutMicrocurrent;

  @NonNull
  public final ConstraintLayout layoutPlan;

  @NonNull
  public final LinearLayout layoutUpgradeToPremium;

  /**
   * The field is spelled lineRularView, and any code that reads it has to use that exact spelling.
   */
  @NonNull
  public final LineRulerView lineRularView;

  @NonNull
  public final TabLayout myProfileTabs;

  @NonNull
  public final ProgressBar progressLevel;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvAdvanced;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvBalanceValue;

  @NonNull
  public final AppCompatTextView tvBeginner;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvCashPrice;

  @NonNull
  public final AppCompatTextView tvCashTitle;

  @NonNull
  public final AppCompatTextView tvChangeFocus;

  @NonNull
  public final AppCompatTextView tvCompletedSession;

  @NonNull
  public final AppCompatTextView tvCurrentPlan;

  @NonNull
  public final AppCompatTextView tvCurrentSubscriptionStatus;

  @NonNull
  public final AppCompatTextView tvExpiresOn;

  @NonNull
  public final AppCompatTextView tvFocusArea;

  @NonNull
  public final AppCompatTextView tvIntermediate;

  /**
   * tvLeftSubscriptionDays, tvSubscriptionStatus and tvSubscriptionStatus2 are plain TextView
   * rather than AppCompatTextView, so only TextView methods are available on them without a cast.
   */
  @NonNull
  public final TextView tvLeftSubscriptionDays;

  @NonNull
  public final AppCompatTextView tvPersonalDetails;

  @NonNull
  public final AppCompatTextView tvPointsTitle;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvRedeemPoints;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final TextView tvSubscriptionStatus;

  @NonNull
  public final TextView tvSubscriptionStatus2;

  @NonNull
  public final AppCompatTextView tvTreatmentPlan;

  @NonNull
  public final AppCompatTextView tvUnlock;

  @NonNull
  public final AppCompatTextView tvUpgrade;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Typed as a bare View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewYellow;

  /**
   * The bindable fields are protected so that subclass setters can write them; the getters below
   * read them directly, with no locking.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  @Bindable
  protected ProfileClickHandlers mHandlers;

  /**
   * Boxed Boolean rather than boolean, so each flag has three states: null before it is set, true,
   * or false.
   */
  @Bindable
  protected Boolean mIsSubscribe;

  @Bindable
  protected Boolean mIsTrial;

  /**
   * Takes the binding component, the root and the count of observed local fields for the base
   * class, then one argument per view in field order. Swapping two arguments of the same type
   * would compile but bind the wrong view.
   */
  protected MyProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editPersonal, FrameLayout frameMyProfile, Group groupGiftCard, Group groupPersonal,
      Group groupPlan, Group groupUnlock, ImageView ivFocusArea, ImageView ivGift,
      ImageView ivGiftCard, ImageView ivRewards, ImageView ivShopify, ImageView ivSubStatus,
      ImageView ivUserPhoto, ConstraintLayout layoutFocusArea, ConstraintLayout layoutMicrocurrent,
      ConstraintLayout layoutPlan, LinearLayout layoutUpgradeToPremium, LineRulerView lineRularView,
      TabLayout myProfileTabs, ProgressBar progressLevel, SeekBar seekBar,
      AppCompatTextView tvAdvanced, AppCompatTextView tvBalance, AppCompatTextView tvBalanceValue,
      AppCompatTextView tvBeginner, AppCompatTextView tvCardTitle, AppCompatTextView tvCashPrice,
      AppCompatTextView tvCashTitle, AppCompatTextView tvChangeFocus,
      AppCompatTextView tvCompletedSession, AppCompatTextView tvCurrentPlan,
      AppCompatTextView tvCurrentSubscriptionStatus, AppCompatTextView tvExpiresOn,
      AppCompatTextView tvFocusArea, AppCompatTextView tvIntermediate,
      TextView tvLeftSubscriptionDays, AppCompatTextView tvPersonalDetails,
      AppCompatTextView tvPointsTitle, AppCompatTextView tvProfileName,
      AppCompatTextView tvRedeemPoints, AppCompatTextView tvReward, TextView tvSubscriptionStatus,
      TextView tvSubscriptionStatus2, AppCompatTextView tvTreatmentPlan, AppCompatTextView tvUnlock,
      AppCompatTextView tvUpgrade, AppCompatTextView tvUsername, View viewYellow) {
    // super must come first, so the base class holds the root and component before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.editPersonal = editPersonal;
    this.frameMyProfile = frameMyProfile;
    this.groupGiftCard = groupGiftCard;
    this.groupPersonal = groupPersonal;
    this.groupPlan = groupPlan;
    this.groupUnlock = groupUnlock;
    this.ivFocusArea = ivFocusArea;
    this.ivGift = ivGift;
    this.ivGiftCard = ivGiftCard;
    this.ivRewards = ivRewards;
    this.ivShopify = ivShopify;
    this.ivSubStatus = ivSubStatus;
    this.ivUserPhoto = ivUserPhoto;
    this.layoutFocusArea = layoutFocusArea;
    this.layoutMicrocurrent = layoutMicrocurrent;
    this.layoutPlan = layoutPlan;
    this.layoutUpgradeToPremium = layoutUpgradeToPremium;
    this.lineRularView = lineRularView;
    this.myProfileTabs = myProfileTabs;
    this.progressLevel = progressLevel;
    this.seekBar = seekBar;
    this.tvAdvanced = tvAdvanced;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvBeginner = tvBeginner;
    this.tvCardTitle = tvCardTitle;
    this.tvCashPrice = tvCashPrice;
    this.tvCashTitle = tvCashTitle;
    this.tvChangeFocus = tvChangeFocus;
    this.tvCompletedSession = tvCompletedSession;
    this.tvCurrentPlan = tvCurrentPlan;
    this.tvCurrentSubscriptionStatus = tvCurrentSubscriptionStatus;
    this.tvExpiresOn = tvExpiresOn;
    this.tvFocusArea = tvFocusArea;
    this.tvIntermediate = tvIntermediate;
    this.tvLeftSubscriptionDays = tvLeftSubscriptionDays;
    this.tvPersonalDetails = tvPersonalDetails;
    this.tvPointsTitle = tvPointsTitle;
    this.tvProfileName = tvProfileName;
    this.tvRedeemPoints = tvRedeemPoints;
    this.tvReward = tvReward;
    this.tvSubscriptionStatus = tvSubscriptionStatus;
    this.tvSubscriptionStatus2 = tvSubscriptionStatus2;
    this.tvTreatmentPlan = tvTreatmentPlan;
    this.tvUnlock = tvUnlock;
    this.tvUpgrade = tvUpgrade;
    this.tvUsername = tvUsername;
    this.viewYellow = viewYellow;
  }

  /**
   * getViewModel returns mViewModel, so it reflects a call here only once the implementation
   * stores its argument in that field.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  /**
   * Returns null until a view model has been stored.
   */
  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * getHandlers reads mHandlers, which stays null until the implementation stores the handlers
   * passed here.
   */
  public abstract void setHandlers(@Nullable ProfileClickHandlers handlers);

  @Nullable
  public ProfileClickHandlers getHandlers() {
    return mHandlers;
  }

  /**
   * Takes a nullable Boolean, so passing null clears the flag back to its unset state instead of
   * meaning false.
   */
  public abstract void setIsSubscribe(@Nullable Boolean isSubscribe);

  @Nullable
  public Boolean getIsSubscribe() {
    return mIsSubscribe;
  }

  /**
   * Same three-state contract as setIsSubscribe, backed by mIsTrial.
   */
  public abstract void setIsTrial(@Nullable Boolean isTrial);

  @Nullable
  public Boolean getIsTrial() {
    return mIsTrial;
  }

  /**
   * Delegates to the four-argument overload with the default binding component, so any custom
   * adapters come from whatever component DataBindingUtil holds as the default.
   */
  @NonNull
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns its binding; the type
    // argument assumes that layout maps to this class.
    return ViewDataBinding.<MyProfileFragmentBinding>inflateInternal(inflater, R.layout.my_profile_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent, the root is neither attached nor given layout params derived from a parent.
   */
  @NonNull
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false: there is no parent, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<MyProfileFragmentBinding>inflateInternal(inflater, R.layout.my_profile_fragment, null, false, component);
  }

  /**
   * Binds a view that was already inflated from my_profile_fragment, using the default component.
   */
  public static MyProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type, so the view must come from the my_profile_fragment
    // layout.
    return (MyProfileFragmentBinding)bind(component, view, R.layout.my_profile_fragment);
  }
}
