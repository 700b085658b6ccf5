/*
 * Wraps the item_buy_now layout, whose root is itself the single TextView exposed as
 * btnSubscribeNow. Both fields therefore refer to the same view, and bind performs no child
 * lookup.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelredor.myoliftqt.R;

public final class ItemBuyNowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnSubscribeNow;

  private ItemBuyNowBinding(@NonNull TextView rootView, @NonNull TextView btnSubscribeNow) {
    this.rootView = rootView;
    this.btnSubscribeNow = btnSubscribeNow;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the TextView root, not the parent, is returned. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_buy_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyNowBinding bind(@NonNull View rootView) {
    // A null view raises a NullPointerException naming the argument. A root that is not a TextView
    // fails on the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView btnSubscribeNow = (TextView) rootView;

    return new ItemBuyNowBinding((TextView) rootView, btnSubscribeNow);
  }
}
