/*
 * Binds the popup_unlock_session layout: a ConstraintLayout root holding an image and a text view.
 * The factories inflate detached, optionally add the root to the given parent, and then call bind.
 * bind finds the image and then the text by id, and throws a NullPointerException naming the first
 * one that is missing.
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

public final class PopupUnlockSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final AppCompatTextView tvUnlockText;

  /**
   * Private, so only bind creates instances, after it has checked both views.
   */
  private PopupUnlockSessionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUnlock,
      @NonNull AppCompatTextView tvUnlockText) {
    this.rootView = rootView;
    this.ivUnlock = ivUnlock;
    this.tvUnlockText = tvUnlockText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUnlockSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUnlockSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true; the addView below does the attaching,
    // so the returned root is the popup itself.
    View root = inflater.inflate(R.layout.popup_unlock_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUnlockSessionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.iv_unlock;
      // The image is checked before the text view, so when both are absent the error names
      // iv_unlock.
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.tv_unlock_text;
      AppCompatTextView tvUnlockText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockText == null) {
        break missingId;
      }

      // The cast holds only if the layout root is a ConstraintLayout.
      return new PopupUnlockSessionBinding((ConstraintLayout) rootView, ivUnlock, tvUnlockText);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
