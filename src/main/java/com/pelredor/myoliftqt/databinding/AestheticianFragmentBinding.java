/*
 * Declares the typed binding for R.layout.aesthetician_fragment: 28 non-null view references, two
 * bindable variables (AestheticianClickHandlers and AestheticianViewModel), and static factories
 * that inflate the layout or wrap an existing view. A caller obtains an instance from inflate or
 * bind and then sets the handlers and the model. The abstract setters are left to a subclass,
 * which decides how each variable reaches the views; the getters only return what was last stored.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.aesthetician.AestheticianClickHandlers;
import com.pelredor.myoliftqt.ui.aesthetician.AestheticianViewModel;

@SuppressWarnings("unchecked")
public abstract class AestheticianFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnCreateZoom;

    @NonNull
    public final ImageButton btnFilter;

    @NonNull
    public final ImageButton btnFilterGreen;

    @NonNull
    public final ImageButton btnSortGreen;

    @NonNull
    public final MaterialCardView cvFeatured;

    @NonNull
    public final MaterialCardView cvSchedule;

    @NonNull
    public final AppCompatEditText edSearchAesthetician;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * those views can be shown or hidden together.
     */
    @NonNull
    public final Group groupFeatured;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivExpert;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final ConstraintLayout layoutAesthetician;

    @NonNull
    public final ConstraintLayout layoutFeatured;

    @NonNull
    public final ConstraintLayout layoutSchedule;

    @NonNull
    public final TextView noDataAvailable;

    @NonNull
    public final NestedScrollView nsvMain;

    /**
     * Both RecyclerViews are only referenced here; any adapter or layout manager must be set on
     * them elsewhere.
     */
    @NonNull
    public final RecyclerView rvExpert;

    @NonNull
    public final RecyclerView rvFeatured;

    @NonNull
    public final AppCompatTextView tvAestheticians;

    @NonNull
    public final AppCompatTextView tvAestheticiansCount;

    @NonNull
    public final AppCompatTextView tvFeatured;

    @NonNull
    public final AppCompatTextView tvMilesCount;

    @NonNull
    public final TextView tvPremium;

    @NonNull
    public final TextView tvPremiumStatus;

    @NonNull
    public final TextView tvSchedule;

    @NonNull
    public final TextView tvScheduleTitle;

    @NonNull
    public final AppCompatTextView tvSort;

    /**
     * Typed as a plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View viewDivider;

    @Bindable
    protected AestheticianClickHandlers mHandlers;

    /**
     * Stays null until setViewModel is called and is tracked the same way as mHandlers.
     */
    @Bindable
    protected AestheticianViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to the base class and tells it how many observable
     * fields the subclass watches. The 28 view arguments arrive already resolved and are stored
     * without checks.
     */
    protected AestheticianFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnCreateZoom, ImageButton btnFilter, ImageButton btnFilterGreen,
            ImageButton btnSortGreen, MaterialCardView cvFeatured, MaterialCardView cvSchedule,
            AppCompatEditText edSearchAesthetician, Group groupFeatured, ImageView ivBg, ImageView ivExpert,
            ImageView ivStar, ConstraintLayout layoutAesthetician, ConstraintLayout layoutFeatured,
            ConstraintLayout layoutSchedule, TextView noDataAvailable, NestedScrollView nsvMain,
            RecyclerView rvExpert, RecyclerView rvFeatured, AppCompatTextView tvAestheticians,
            AppCompatTextView tvAestheticiansCount, AppCompatTextView tvFeatured, AppCompatTextView tvMilesCount,
            TextView tvPremium, TextView tvPremiumStatus, TextView tvSchedule, TextView tvScheduleTitle,
            AppCompatTextView tvSort, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateZoom = btnCreateZoom;
        this.btnFilter = btnFilter;
        this.btnFilterGreen = btnFilterGreen;
        this.btnSortGreen = btnSortGreen;
        this.cvFeatured = cvFeatured;
        this.cvSchedule = cvSchedule;
        this.edSearchAesthetician = edSearchAesthetician;
        this.groupFeatured = groupFeatured;
        this.ivBg = ivBg;
        this.ivExpert = ivExpert;
        this.ivStar = ivStar;
        this.layoutAesthetician = layoutAesthetician;
        this.layoutFeatured = layoutFeatured;
        this.layoutSchedule = layoutSchedule;
        this.noDataAvailable = noDataAvailable;
        this.nsvMain = nsvMain;
        this.rvExpert = rvExpert;
        this.rvFeatured = rvFeatured;
        this.tvAestheticians = tvAestheticians;
        this.tvAestheticiansCount = tvAestheticiansCount;
        this.tvFeatured = tvFeatured;
        this.tvMilesCount = tvMilesCount;
        this.tvPremium = tvPremium;
        this.tvPremiumStatus = tvPremiumStatus;
        this.tvSchedule = tvSchedule;
        this.tvScheduleTitle = tvScheduleTitle;
        this.tvSort = tvSort;
        this.viewDivider = viewDivider;
    }

    /**
     * Left abstract; a subclass stores the handlers and schedules any view updates that depend on
     * them.
     */
    public abstract void setHandlers(@Nullable AestheticianClickHandlers handlers);

    @Nullable
    public AestheticianClickHandlers getHandlers() {
        // Returns null until setHandlers has run.
        return mHandlers;
    }

    /**
     * Left abstract like setHandlers; a subclass stores the model and schedules any view updates
     * that depend on it.
     */
    public abstract void setViewModel(@Nullable AestheticianViewModel viewModel);

    @Nullable
    public AestheticianViewModel getViewModel() {
        // Returns null until setViewModel has run.
        return mViewModel;
    }

    @NonNull
    public static AestheticianFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true the inflated tree is added to
        // root, so root must be non-null in that case.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AestheticianFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.aesthetician_fragment and returns its binding typed as
        // this class.
        return ViewDataBinding.<AestheticianFragmentBinding>inflateInternal(inflater, R.layout.aesthetician_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AestheticianFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AestheticianFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AestheticianFragmentBinding>inflateInternal(inflater, R.layout.aesthetician_fragment, null, false, component);
    }

    public static AestheticianFragmentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from R.layout.aesthetician_fragment instead of inflating a
        // new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AestheticianFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the ViewDataBinding returned by the base bind to this type.
        return (AestheticianFragmentBinding)bind(component, view, R.layout.aesthetician_fragment);
    }
}
