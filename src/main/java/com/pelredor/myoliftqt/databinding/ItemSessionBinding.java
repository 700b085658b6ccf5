/*
 * Declares the session row's nine views and its seven bindable variables for
 * R.layout.item_session, plus the inflate and bind factories. The variables are boxed, so each may
 * be null. ItemSessionBindingImpl stores them in its setters and, while binding, turns null Long
 * and Boolean values into 0 and false through safeUnbox wherever it unboxes them. Each getter
 * returns its field as last set.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.data.db.tbl.Session;
import com.pelredor.myoliftqt.ui.session.ui.SessionScreen;

/**
 * Views and variables of item_session.xml; ItemSessionBindingImpl binds them.
 */
public abstract class ItemSessionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView ivAppFreeMode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final LinearLayout layoutSession;

  @NonNull
  public final TextView tvSessionDesc;

  @NonNull
  public final TextView tvSessionTitle;

  /**
   * Goes, together with the session's app-free mode, to the adapter that shows or hides
   * ivAppFreeMode; null counts as 0.
   */
  @Bindable
  protected Long mAppFreeSessionId;

  /**
   * Decides the download icon's visibility and feeds the lock icon; a null value leaves the lock
   * icon untouched.
   */
  @Bindable
  protected SessionScreen mComingFrom;

  /**
   * Passed boxed to visibleIfTrue for both tvSessionDesc and ivClose.
   */
  @Bindable
  protected Boolean mIsDisplayDescription;

  /**
   * Used by both the play icon and the lock icon; null counts as false there.
   */
  @Bindable
  protected Boolean mIsSubscribe;

  /**
   * Together with isSubscribe, picks the play icon; null counts as 0.
   */
  @Bindable
  protected Long mMyPlanId;

  /**
   * Source of the title, duration, description, auto icon, info button, download state and
   * app-free mode.
   */
  @Bindable
  protected Session mSession;

  /**
   * Reaches the lock icon adapter and nothing else.
   */
  @Bindable
  protected String mSubscriptionType;

  /**
   * Views arrive in this fixed order; ItemSessionBindingImpl passes them from binding slots 7, 9,
   * 6, 11, 1, 5, 0, 10 and 2, so both lists must stay aligned.
   */
  protected ItemSessionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnInfo, ImageView btnPlay, ImageView ivAppFreeMode, ImageView ivClose, ImageView ivDefault, ImageView ivDownload, LinearLayout layoutSession, TextView tvSessionDesc, TextView tvSessionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.btnPlay = btnPlay;
    this.ivAppFreeMode = ivAppFreeMode;
    this.ivClose = ivClose;
    this.ivDefault = ivDefault;
    this.ivDownload = ivDownload;
    this.layoutSession = layoutSession;
    this.tvSessionDesc = tvSessionDesc;
    this.tvSessionTitle = tvSessionTitle;
  }

  public abstract void setAppFreeSessionId(@Nullable Long appFreeSessionId);

  @Nullable
  public Long getAppFreeSessionId() {
    return mAppFreeSessionId;
  }

  public abstract void setComingFrom(@Nullable SessionScreen comingFrom);

  @Nullable
  public SessionScreen getComingFrom() {
    return mComingFrom;
  }

  public abstract void setIsDisplayDescription(@Nullable Boolean isDisplayDescription);

  @Nullable
  public Boolean getIsDisplayDescription() {
    return mIsDisplayDescription;
  }

  public abstract void setIsSubscribe(@Nullable Boolean isSubscribe);

  @Nullable
  public Boolean getIsSubscribe() {
    return mIsSubscribe;
  }

  public abstract void setMyPlanId(@Nullable Long myPlanId);

  @Nullable
  public Long getMyPlanId() {
    return mMyPlanId;
  }

  public abstract void setSession(@Nullable Session session);

  @Nullable
  public Session getSession() {
    return mSession;
  }

  public abstract void setSubscriptionType(@Nullable String subscriptionType);

  @Nullable
  public String getSubscriptionType() {
    return mSubscriptionType;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root as well as returned.
    return ViewDataBinding.<ItemSessionBinding>inflateInternal(inflater, R.layout.item_session, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the row.
    return ViewDataBinding.<ItemSessionBinding>inflateInternal(inflater, R.layout.item_session, null, false, component);
  }

  public static ItemSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_session.
    return (ItemSessionBinding)bind(component, view, R.layout.item_session);
  }
}
