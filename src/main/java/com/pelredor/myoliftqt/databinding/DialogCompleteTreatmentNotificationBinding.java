/*
 * Holds typed references to the views of the dialog_complete_treatment_notification layout: three
 * ImageViews and four AppCompatTextViews under a ConstraintLayout root. Both inflate overloads
 * build the view tree and hand it to bind, which can also be called on a tree inflated elsewhere.
 * bind resolves every child by id before calling the private constructor, so any instance has all
 * seven fields set and none of them null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.myoliftqt.R;

public final class DialogCompleteTreatmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivRewards;

  @NonNull
  public final AppCompatTextView tvDialogSkip;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessageReward;

  /**
   * Private, so bind is its only caller, and bind passes only arguments it has already checked for
   * null.
   */
  private DialogCompleteTreatmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivNotification,
      @NonNull ImageView ivRewards, @NonNull AppCompatTextView tvDialogSkip,
      @NonNull AppCompatTextView tvDialogTitle, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvMessageReward) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNotification = ivNotification;
    this.ivRewards = ivRewards;
    this.tvDialogSkip = tvDialogSkip;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMessage = tvMessage;
    this.tvMessageReward = tvMessageReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteTreatmentNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, and the root is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteTreatmentNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so inflate returns the layout's own root instead of parent;
    // parent still supplies layout params, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_complete_treatment_notification, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteTreatmentNotificationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block straight to the throw, with id holding the
    // id that failed; the return inside is reached only when all seven lookups succeed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_rewards;
      ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.tv_dialog_skip;
      AppCompatTextView tvDialogSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSkip == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_reward;
      AppCompatTextView tvMessageReward = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageReward == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new DialogCompleteTreatmentNotificationBinding((ConstraintLayout) rootView, ivClose,
          ivNotification, ivRewards, tvDialogSkip, tvDialogTitle, tvMessage, tvMessageReward);
    }
    // Only the first missing view in lookup order is named: with iv_rewards and tv_message both
    // absent, the message names iv_rewards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
