/*
 * Declares the view fields and static entry points for the month and year layout. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_month_year. A concrete subclass supplies setViewModel and the binding logic.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelredor.myoliftqt.R;
import com.pelredor.myoliftqt.ui.main.MainViewModel;

public abstract class FragmentMonthYearBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvMonthYear;
    @NonNull
    public final LinearLayout layoutMonth;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMonthYear;
    @NonNull
    public final NumberPicker pickerMonth;
    @NonNull
    public final NumberPicker pickerYear;
    @NonNull
    public final RecyclerView rvMonth;
    @NonNull
    public final TextView tvTimeTitle;
    /**
     * Changed only through the subclass's setViewModel; getViewModel returns null until a model is
     * set.
     */
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes. The views arrive
     * already found and cast by the subclass.
     */
    protected FragmentMonthYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvMonthYear, LinearLayout layoutMonth, androidx.constraintlayout.widget.ConstraintLayout layoutMonthYear,
        NumberPicker pickerMonth, NumberPicker pickerYear, RecyclerView rvMonth,
        TextView tvTimeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMonthYear = cvMonthYear;
        this.layoutMonth = layoutMonth;
        this.layoutMonthYear = layoutMonthYear;
        this.pickerMonth = pickerMonth;
        this.pickerYear = pickerYear;
        this.rvMonth = rvMonth;
        this.tvTimeTitle = tvTimeTitle;
    }

    /**
     * The subclass implementation also marks its dirty bits and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentMonthYearBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMonthYearBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMonthYearBinding>inflateInternal(inflater, R.layout.fragment_month_year, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMonthYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMonthYearBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentMonthYearBinding>inflateInternal(inflater, R.layout.fragment_month_year, null, false, component);
    }

    @NonNull
    public static FragmentMonthYearBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMonthYearBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMonthYearBinding)bind(component, view, R.layout.fragment_month_year);
    }
}
