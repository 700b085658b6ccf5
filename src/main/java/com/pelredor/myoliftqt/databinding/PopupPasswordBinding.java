/*
 * Binds the popup_password layout, a LinearLayout root holding three checkboxes, without any
 * binding expressions. inflate always inflates detached and, when asked, adds the root to the
 * parent itself. bind looks up each checkbox by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.myoliftqt.R;

public final class PopupPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEightChar;

  @NonNull
  public final CheckBox cbOneCap;

  @NonNull
  public final CheckBox cbOneSp;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private PopupPasswordBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEightChar,
      @NonNull CheckBox cbOneCap, @NonNull CheckBox cbOneSp) {
    this.rootView = rootView;
    this.cbEightChar = cbEightChar;
    this.cbOneCap = cbOneCap;
    this.cbOneSp = cbOneSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view separately, so bind always receives the popup's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.popup_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.cb_eight_char;
      CheckBox cbEightChar = ViewBindings.findChildViewById(rootView, id);
      if (cbEightChar == null) {
        break missingId;
      }

      id = R.id.cb_one_cap;
      CheckBox cbOneCap = ViewBindings.findChildViewById(rootView, id);
      if (cbOneCap == null) {
        break missingId;
      }

      id = R.id.cb_one_sp;
      CheckBox cbOneSp = ViewBindings.findChildViewById(rootView, id);
      if (cbOneSp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PopupPasswordBinding((LinearLayout) rootView, cbEightChar, cbOneCap, cbOneSp);
    }
    // Reached only through a break, where id holds the first missing view's id; it is resolved to
    // a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
