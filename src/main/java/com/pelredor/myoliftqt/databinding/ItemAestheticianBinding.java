/*
 * Gives typed access to the views of the item_aesthetician layout and holds the Aestheticians
 * value that those views display. Callers get an instance from one of the static inflate or bind
 * methods. Each of these ends in a ViewDataBinding helper from the data binding library, called
 * with this layout's resource id. The concrete subclass fills the view fields through the
 * constructor and implements setAesthetician, which stores mAesthetician and schedules a rebind.
 * The overloads that take an explicit component are deprecated; the others pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.data.api.responses.aestheticians.Aestheticians;

public abstract class ItemAestheticianBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final ImageButton btnEmail;

  @NonNull
  public final ImageButton btnWeb;

  @NonNull
  public final Group groupContact;

  @NonNull
  public final ImageView ivAesthetician;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout layoutAesthetician;

  @NonNull
  public final RecyclerView rvExpertise;

  @NonNull
  public final AppCompatTextView tvAestheticianName;

  @NonNull
  public final AppCompatTextView tvDislike;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvExperience;

  @NonNull
  public final AppCompatTextView tvLike;

  /**
   * The item being shown. It stays null until setAesthetician runs, and it is read back both by
   * getAesthetician and by the subclass when it binds the views.
   */
  @Bindable
  protected Aestheticians mAesthetician;

  /**
   * Receives views that the subclass has already located and keeps them in final fields.
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes zero.
   */
  protected ItemAestheticianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCall, ImageButton btnEmail, ImageButton btnWeb, Group groupContact,
      ImageView ivAesthetician, ImageView ivArrow, ConstraintLayout layoutAesthetician,
      RecyclerView rvExpertise, AppCompatTextView tvAestheticianName, AppCompatTextView tvDislike,
      AppCompatTextView tvDistance, AppCompatTextView tvExperience, AppCompatTextView tvLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnEmail = btnEmail;
    this.btnWeb = btnWeb;
    this.groupContact = groupContact;
    this.ivAesthetician = ivAesthetician;
    this.ivArrow = ivArrow;
    this.layoutAesthetician = layoutAesthetician;
    this.rvExpertise = rvExpertise;
    this.tvAestheticianName = tvAestheticianName;
    this.tvDislike = tvDislike;
    this.tvDistance = tvDistance;
    this.tvExperience = tvExperience;
    this.tvLike = tvLike;
  }

  /**
   * The shown implementation stores the value in mAesthetician, marks the binding dirty and
   * requests a rebind. Null is accepted and binds empty defaults.
   */
  public abstract void setAesthetician(@Nullable Aestheticians Aesthetician);

  @Nullable
  public Aestheticians getAesthetician() {
    return mAesthetician;
  }

  /**
   * Uses the default component. root supplies layout parameters and, when attachToRoot is true,
   * becomes the parent of the inflated layout.
   */
  @NonNull
  public static ItemAestheticianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemAestheticianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_aesthetician through the library, which hands back the binding object
    // for that layout rather than a bare view.
    return ViewDataBinding.<ItemAestheticianBinding>inflateInternal(inflater, R.layout.item_aesthetician, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemAestheticianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemAestheticianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAestheticianBinding>inflateInternal(inflater, R.layout.item_aesthetician, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_aesthetician, using the default component.
   */
  @NonNull
  public static ItemAestheticianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemAestheticianBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the library's bind returns.
    return (ItemAestheticianBinding)bind(component, view, R.layout.item_aesthetician);
  }
}
