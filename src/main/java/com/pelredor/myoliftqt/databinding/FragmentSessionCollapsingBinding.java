/*
 * Holds direct references to the views of the fragment_session_collapsing layout, whose root is a
 * CoordinatorLayout. The static inflate methods inflate the layout and pass the root to bind. bind
 * looks up each child by id and builds the binding only if all seven are found; otherwise it
 * throws with the missing id's resource name. An instance keeps no state beyond these final
 * references.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelredor.myoliftqt.R;

/**
 * A view binding class for the layout R.layout.fragment_session_collapsing.
 */
public final class FragmentSessionCollapsingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Marked Nullable, yet bind never passes null here, because a missing view throws before
   * construction.
   */
  @Nullable
  public final AppBarLayout appbarLayout;

  @Nullable
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @Nullable
  public final AppCompatEditText edSearch;

  /**
   * The root layout itself.
   */
  @Nullable
  public final CoordinatorLayout frameLayout;

  @Nullable
  public final RecyclerView rvSession1;

  @Nullable
  public final TextView textDashboard;

  @Nullable
  public final Toolbar toolBar;

  @Nullable
  public final TextView tvCreateCustom;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentSessionCollapsingBinding(@NonNull CoordinatorLayout rootView,
      @Nullable AppBarLayout appbarLayout, @Nullable CollapsingToolbarLayout collapsingToolbarLayout,
      @Nullable AppCompatEditText edSearch, @Nullable CoordinatorLayout frameLayout,
      @Nullable RecyclerView rvSession1, @Nullable TextView textDashboard,
      @Nullable Toolbar toolBar, @Nullable TextView tvCreateCustom) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.edSearch = edSearch;
    this.frameLayout = frameLayout;
    this.rvSession1 = rvSession1;
    this.textDashboard = textDashboard;
    this.toolBar = toolBar;
    this.tvCreateCustom = tvCreateCustom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params and attaching
    // happens below. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_session_collapsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionCollapsingBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found ends up in the exception below.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ed_search;
      AppCompatEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so frameLayout and rootView are the same object. A
      // root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout frameLayout = (CoordinatorLayout) rootView;

      id = R.id.rv_session1;
      RecyclerView rvSession1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSession1 == null) {
        break missingId;
      }

      id = R.id.text_dashboard;
      TextView textDashboard = ViewBindings.findChildViewById(rootView, id);
      if (textDashboard == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_create_custom;
      TextView tvCreateCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCustom == null) {
        break missingId;
      }

      return new FragmentSessionCollapsingBinding((CoordinatorLayout) rootView, appbarLayout,
          collapsingToolbarLayout, edSearch, frameLayout, rvSession1, textDashboard, toolBar,
          tvCreateCustom);
    }
    // Reached only through break missingId, when id holds the last id looked up; it is turned into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
