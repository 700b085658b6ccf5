/*
 * Declares the view fields and static inflate and bind entry points for the skin-condition layout.
 * The views are a MotionLayout, a NestedScrollView, a bubble title, and six numbered sets of a
 * card, a LinearLayout, a name text and a description text. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.fragment_my_skin_condition. A
 * subclass supplies setViewModel and any binding logic.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.main.MainViewModel;

public abstract class FragmentMySkinConditionBinding extends ViewDataBinding {
    /**
     * The cvItem, ll, tvName and tvDesc fields run in parallel, numbered 1 to 6. Each group
     * arrives in the constructor in that order.
     */
    @NonNull
    public final MaterialCardView cvItem1;
    @NonNull
    public final MaterialCardView cvItem2;
    @NonNull
    public final MaterialCardView cvItem3;
    @NonNull
    public final MaterialCardView cvItem4;
    @NonNull
    public final MaterialCardView cvItem5;
    @NonNull
    public final MaterialCardView cvItem6;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @NonNull
    public final LinearLayout ll4;
    @NonNull
    public final LinearLayout ll5;
    @NonNull
    public final LinearLayout ll6;
    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayoutCondition;
    @NonNull
    public final NestedScrollView svMotion;
    @NonNull
    public final TextView tvBubbleTitle;
    @NonNull
    public final TextView tvDesc1;
    @NonNull
    public final TextView tvDesc2;
    @NonNull
    public final TextView tvDesc3;
    @NonNull
    public final TextView tvDesc4;
    @NonNull
    public final TextView tvDesc5;
    @NonNull
    public final TextView tvDesc6;
    @NonNull
    public final TextView tvName1;
    @NonNull
    public final TextView tvName2;
    @NonNull
    public final TextView tvName3;
    @NonNull
    public final TextView tvName4;
    @NonNull
    public final TextView tvName5;
    @NonNull
    public final TextView tvName6;
    /**
     * Changed only by the subclass's setViewModel; getViewModel returns null until a model is set.
     */
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * Each view reference is final and assigned once here. The subclass locates and casts the
     * views before calling this constructor, and _localFieldCount tells the base class how many
     * observed slots to reserve.
     */
    protected FragmentMySkinConditionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MaterialCardView cvItem1, MaterialCardView cvItem2,
        MaterialCardView cvItem3, MaterialCardView cvItem4, MaterialCardView cvItem5,
        MaterialCardView cvItem6, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3,
        LinearLayout ll4, LinearLayout ll5, LinearLayout ll6,
        androidx.constraintlayout.motion.widget.MotionLayout motionLayoutCondition,
        NestedScrollView svMotion, TextView tvBubbleTitle, TextView tvDesc1, TextView tvDesc2,
        TextView tvDesc3, TextView tvDesc4, TextView tvDesc5, TextView tvDesc6, TextView tvName1,
        TextView tvName2, TextView tvName3, TextView tvName4, TextView tvName5, TextView tvName6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvItem1 = cvItem1;
        this.cvItem2 = cvItem2;
        this.cvItem3 = cvItem3;
        this.cvItem4 = cvItem4;
        this.cvItem5 = cvItem5;
        this.cvItem6 = cvItem6;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.ll6 = ll6;
        this.motionLayoutCondition = motionLayoutCondition;
        this.svMotion = svMotion;
        this.tvBubbleTitle = tvBubbleTitle;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvDesc3 = tvDesc3;
        this.tvDesc4 = tvDesc4;
        this.tvDesc5 = tvDesc5;
        this.tvDesc6 = tvDesc6;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvName4 = tvName4;
        this.tvName5 = tvName5;
        this.tvName6 = tvName6;
    }

    /**
     * Left abstract so the subclass can mark its own dirty bits and schedule a rebind when the
     * model changes.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The three-argument form uses the default DataBindingComponent. With attachToRoot false, the
     * parent only supplies layout parameters.
     */
    @NonNull
    public static FragmentMySkinConditionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMySkinConditionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixed here is what ties this binding class to the skin-condition layout.
        return ViewDataBinding.<FragmentMySkinConditionBinding>inflateInternal(inflater, R.layout.fragment_my_skin_condition, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMySkinConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMySkinConditionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<FragmentMySkinConditionBinding>inflateInternal(inflater, R.layout.fragment_my_skin_condition, null, false, component);
    }

    @NonNull
    public static FragmentMySkinConditionBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMySkinConditionBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMySkinConditionBinding)bind(component, view, R.layout.fragment_my_skin_condition);
    }
}
