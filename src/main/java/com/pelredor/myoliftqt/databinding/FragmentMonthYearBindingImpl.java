/*
 * Keeps two NumberPickers in step with the selected month and year LiveData of a MainViewModel.
 * setViewModel, or a change to either LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, re-registers the observers and writes the
 * unboxed values into the pickers. The other views are found and exposed as fields but get no
 * values here.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.R;

public class FragmentMonthYearBindingImpl extends FragmentMonthYearBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id and placed in slots 3 to 6. Slots 0 to 2 (the root and
        // the two pickers) are found by binding tags, which is why only those three have their
        // tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_time_title, 3);
        sViewsWithIds.put(R.id.cv_month_year, 4);
        sViewsWithIds.put(R.id.layout_month, 5);
        sViewsWithIds.put(R.id.rv_month, 6);
    }
    /**
     * Bits: 0x1 selectedMonth, 0x2 selectedYear, 0x4 the view model, 0x8 full rebind. The value -1
     * sets all bits until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentMonthYearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMonthYearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots: 0 is the month and 1 is the year.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.NumberPicker) bindings[1]
            , (android.widget.NumberPicker) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutMonthYear.setTag(null);
        this.pickerMonth.setTag(null);
        this.pickerYear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which both picker masks (0xd and 0xe) include.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29: id of the viewModel variable
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.main.MainViewModel) variable);
        }
        else {
            // Any id other than the view model's is reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both picker masks, so a new model, or null, refreshes both pickers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number comes from updateLiveDataRegistration; an unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedMonth((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedYear((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMonth(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedMonth, int fieldId) {
        // Only a whole-value change (field id 0) marks the month dirty and returns true; the year
        // handler does the same with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedYear(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a change made during this pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox gives 0 for a null Integer. So with no model, no LiveData or no value, the
        // picker is set to 0.
        int viewModelSelectedMonthGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedMonth = null;
        int viewModelSelectedYearGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedYear = null;
        com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1: the month is recomputed on a full rebind, a new model or a
            // month change. 0xe does the same for the year with 0x2.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedMonth
                        viewModelSelectedMonth = viewModel.getSelectedMonth();
                    }
                    // Keeps observer slot 0 on the model's current month LiveData, or drops it
                    // when there is no model.
                    updateLiveDataRegistration(0, viewModelSelectedMonth);


                    if (viewModelSelectedMonth != null) {
                        // read viewModel.selectedMonth.getValue()
                        viewModelSelectedMonthGetValue = ViewDataBinding.safeUnbox(viewModelSelectedMonth.getValue());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedYear
                        viewModelSelectedYear = viewModel.getSelectedYear();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedYear);


                    if (viewModelSelectedYear != null) {
                        // read viewModel.selectedYear.getValue()
                        viewModelSelectedYearGetValue = ViewDataBinding.safeUnbox(viewModelSelectedYear.getValue());
                    }
            }
        }
        // Each picker is written only when its own mask matched, so a year change leaves the month
        // picker untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.pickerMonth, viewModelSelectedMonthGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.pickerYear, viewModelSelectedYearGetValue);
        }
    }
}
