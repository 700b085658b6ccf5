/*
 * Declares the typed binding for the activity_session layout: twelve non-null view references, the
 * bindable SessionViewModel slot, and static factories that either inflate
 * R.layout.activity_session or wrap a view that is already inflated. Callers get an instance from
 * inflate or bind and then call setViewModel. The concrete subclass ActivitySessionBindingImpl
 * turns that model's LiveData into view updates.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.session.SessionViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivitySessionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout framePhoto;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivUserPhoto;

    @NonNull
    public final LinearLayout layoutRating;

    @NonNull
    public final FrameLayout layoutSubscriptionStatus;

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final AppCompatTextView tvEditProfile;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvHeadingCenter;

    @NonNull
    public final TextView tvRating;

    @NonNull
    public final TextView tvSubscriptionStatus;

    @Bindable
    protected SessionViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches (five in
     * ActivitySessionBindingImpl). The view arguments arrive already resolved and are only stored.
     */
    protected ActivitySessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, FrameLayout framePhoto, ImageView ivBack, ImageView ivUserPhoto,
            LinearLayout layoutRating, FrameLayout layoutSubscriptionStatus, BottomNavigationView navView,
            AppCompatTextView tvEditProfile, TextView tvHeading, TextView tvHeadingCenter, TextView tvRating,
            TextView tvSubscriptionStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.framePhoto = framePhoto;
        this.ivBack = ivBack;
        this.ivUserPhoto = ivUserPhoto;
        this.layoutRating = layoutRating;
        this.layoutSubscriptionStatus = layoutSubscriptionStatus;
        this.navView = navView;
        this.tvEditProfile = tvEditProfile;
        this.tvHeading = tvHeading;
        this.tvHeadingCenter = tvHeadingCenter;
        this.tvRating = tvRating;
        this.tvSubscriptionStatus = tvSubscriptionStatus;
    }

    /**
     * The subclass implements this by storing the model, marking the bindings dirty and scheduling
     * a rebind.
     */
    public abstract void setViewModel(@Nullable SessionViewModel viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    @Nullable
    public SessionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true, root is the parent the
        // inflated tree is added to, so it must be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_session and returns its binding typed as this
        // class.
        return ViewDataBinding.<ActivitySessionBinding>inflateInternal(inflater, R.layout.activity_session, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySessionBinding>inflateInternal(inflater, R.layout.activity_session, null, false, component);
    }

    /**
     * Wraps a view already inflated from R.layout.activity_session instead of inflating a new
     * tree.
     */
    public static ActivitySessionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySessionBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, and the cast narrows it to this type.
        return (ActivitySessionBinding)bind(component, view, R.layout.activity_session);
    }
}
