/*
 * Declares the typed handle for the plan-info layout. It holds seven views, passed in once by a
 * subclass constructor, and three bindable variables: product details, whether the product is
 * selected, and the active plan. A subclass implements the setters, while the getters here only
 * return the stored fields. The static inflate and bind methods get the concrete binding for
 * fragment_plans_info through ViewDataBinding and DataBindingUtil and cast it to this type.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public abstract class FragmentPlansInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCompleted;
    @NonNull
    public final android.widget.ImageView ivCrown;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPlan;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSubPlanItem;
    @NonNull
    public final android.widget.TextView tvPlanInfo;
    @NonNull
    public final android.widget.TextView tvPlanName;
    @NonNull
    public final android.widget.TextView tvPlanPrice;
    // variables
    @Bindable
    protected com.android.billingclient.api.ProductDetails mProductDetails;
    /**
     * Boolean rather than boolean, so null means not set; the binding treats null as false when it
     * unboxes the value.
     */
    @Bindable
    protected Boolean mIsSelectedProduct;
    @Bindable
    protected com.pelredor.myoliftqt.data.api.responses.SubscriptionDetail mActivePlan;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers.
     * The views are stored as given and, being final, are never reassigned.
     */
    protected FragmentPlansInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCompleted, android.widget.ImageView ivCrown
        , androidx.constraintlayout.widget.ConstraintLayout layoutPlan
        , androidx.constraintlayout.widget.ConstraintLayout layoutSubPlanItem
        , android.widget.TextView tvPlanInfo, android.widget.TextView tvPlanName
        , android.widget.TextView tvPlanPrice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCompleted = ivCompleted;
        this.ivCrown = ivCrown;
        this.layoutPlan = layoutPlan;
        this.layoutSubPlanItem = layoutSubPlanItem;
        this.tvPlanInfo = tvPlanInfo;
        this.tvPlanName = tvPlanName;
        this.tvPlanPrice = tvPlanPrice;
    }
    /**
     * Abstract so the subclass can store the value, mark its dirty bit and request a rebind;
     * getProductDetails returns null until this runs.
     */
    public abstract void setProductDetails(@Nullable com.android.billingclient.api.ProductDetails ProductDetails);
    @Nullable
    public com.android.billingclient.api.ProductDetails getProductDetails() {
        return mProductDetails;
    }
    public abstract void setIsSelectedProduct(@Nullable Boolean IsSelectedProduct);
    @Nullable
    public Boolean getIsSelectedProduct() {
        return mIsSelectedProduct;
    }
    public abstract void setActivePlan(@Nullable com.pelredor.myoliftqt.data.api.responses.SubscriptionDetail ActivePlan);
    @Nullable
    public com.pelredor.myoliftqt.data.api.responses.SubscriptionDetail getActivePlan() {
        return mActivePlan;
    }

    /**
     * Uses the default DataBindingComponent; root and attachToRoot keep their usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static FragmentPlansInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPlansInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPlansInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding created for
        // fragment_plans_info.
        return (FragmentPlansInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plans_info, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentPlansInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FragmentPlansInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plans_info, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentPlansInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlansInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentPlansInfoBinding)bind(component, view, R.layout.fragment_plans_info);
    }
}
