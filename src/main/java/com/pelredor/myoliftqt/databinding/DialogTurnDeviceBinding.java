/*
 * Wraps the views of R.layout.dialog_turn_device so callers reach the bar, the cancel icon, the
 * inner layout and the title through typed fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up all four children and fails
 * fast, naming the first id it cannot find. getRoot returns the ConstraintLayout that bind
 * received.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.myoliftqt.R;

public final class DialogTurnDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout dlgTurnDeviceBar;

  @NonNull
  public final ImageView dlgTurnDeviceCancel;

  @NonNull
  public final RelativeLayout dlgTurnDeviceLayout;

  @NonNull
  public final TextView dlgTurnDeviceTitle;

  private DialogTurnDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dlgTurnDeviceBar, @NonNull ImageView dlgTurnDeviceCancel,
      @NonNull RelativeLayout dlgTurnDeviceLayout, @NonNull TextView dlgTurnDeviceTitle) {
    this.rootView = rootView;
    this.dlgTurnDeviceBar = dlgTurnDeviceBar;
    this.dlgTurnDeviceCancel = dlgTurnDeviceCancel;
    this.dlgTurnDeviceLayout = dlgTurnDeviceLayout;
    this.dlgTurnDeviceTitle = dlgTurnDeviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurnDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes get no parent-derived layout
    // params, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurnDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but the view is not attached there, so layout params can
    // come from the parent while this method decides on attaching; parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_turn_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurnDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the error below, and
    // id is left holding the resource that was not found.
    missingId: {
      id = R.id.dlg_turn_device_bar;
      RelativeLayout dlgTurnDeviceBar = ViewBindings.findChildViewById(rootView, id);
      if (dlgTurnDeviceBar == null) {
        break missingId;
      }

      id = R.id.dlg_turn_device_cancel;
      ImageView dlgTurnDeviceCancel = ViewBindings.findChildViewById(rootView, id);
      if (dlgTurnDeviceCancel == null) {
        break missingId;
      }

      id = R.id.dlg_turn_device_layout;
      RelativeLayout dlgTurnDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (dlgTurnDeviceLayout == null) {
        break missingId;
      }

      id = R.id.dlg_turn_device_title;
      TextView dlgTurnDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTurnDeviceTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogTurnDeviceBinding((ConstraintLayout) rootView, dlgTurnDeviceBar,
          dlgTurnDeviceCancel, dlgTurnDeviceLayout, dlgTurnDeviceTitle);
    }
    // getResourceName turns the int id into its package, type and entry name, so the message
    // points at a readable layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
