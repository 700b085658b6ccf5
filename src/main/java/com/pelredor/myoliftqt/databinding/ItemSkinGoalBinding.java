/*
 * Gives the skin goal option card a typed handle: the card and check box views, the bound Option,
 * an abstract setter that ItemSkinGoalBindingImpl overrides, and static factories that inflate or
 * bind R.layout.item_skin_goal. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ViewDataBinding inflateInternal or bind helpers.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Option;

/**
 * Views and variables of item_skin_goal.xml; ItemSkinGoalBindingImpl binds them.
 */
public abstract class ItemSkinGoalBinding extends ViewDataBinding {
  /**
   * Root of the layout; ItemSkinGoalBindingImpl takes it from binding index 0.
   */
  @NonNull
  public final MaterialCardView cardSkin;

  /**
   * Shows the option's text and checked state, and writes changes back to the bound Option.
   */
  @NonNull
  public final CheckBox cbGoal;

  /**
   * Current Option. ItemSkinGoalBindingImpl reads it at click time as well as during binding, so
   * replacing it redirects later check changes.
   */
  @Bindable
  protected Option mOption;

  protected ItemSkinGoalBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardSkin, CheckBox cbGoal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSkin = cardSkin;
    this.cbGoal = cbGoal;
  }

  public abstract void setOption(@Nullable Option option);

  @Nullable
  public Option getOption() {
    return mOption;
  }

  @NonNull
  public static ItemSkinGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root supplies only layout parameters, and the caller adds the
   * returned view.
   */
  @NonNull
  @Deprecated
  public static ItemSkinGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSkinGoalBinding>inflateInternal(inflater, R.layout.item_skin_goal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSkinGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkinGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSkinGoalBinding>inflateInternal(inflater, R.layout.item_skin_goal, null, false, component);
  }

  public static ItemSkinGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSkinGoalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSkinGoalBinding)bind(component, view, R.layout.item_skin_goal);
  }
}
