/*
 * Binds the water screen's layout to a MainViewModel. The title text follows
 * getPersonalWaterQuestion, a count text follows getUpdateWater, and two image buttons call
 * decreaseWater and increaseWater. Setting the view model, or a change in either observed
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes the bits
 * and refreshes only the views whose masks match. Clicks reach _internalCallbackOnClick with
 * source id 1 or 2 through the shared OnClickListener wrapper.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelredor.myoliftqt.R;

/**
 * The water question: the count of glasses from MainViewModel.updateWater and the buttons that
 * change it.
 */
public class FragmentWaterBindingImpl extends FragmentWaterBinding implements com.pelredor.myoliftqt.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no expressions, so mapBindings finds them by id; each number is
        // the view's slot in the bindings array. For example, iv_glass lands in slot 3 and is
        // passed to super as the second ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_water_bg, 2);
        sViewsWithIds.put(R.id.iv_glass, 3);
        sViewsWithIds.put(R.id.tv_water_desc, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public FragmentWaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, for slots 0 to 7: the root, the bound views and the id-only views
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local fields, the two LiveData registered as 0 and 1 in
        // executeBindings; the slots follow the parameter order of the super constructor.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.ivDecrease.setTag(null);
        this.ivIncrease.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvWaterTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pelredor.myoliftqt.generated.callback.OnClickListener(this, 2);
        // Forces a first full pass: bit 3 (0x8) matches every mask in executeBindings, so both
        // texts are set and the listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 alone is part of 0xd, 0xe
                // and 0x8.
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
        // Only variable id 29 is taken, as the view model; any other id leaves the binding
        // unchanged and returns false.
        if (29 == variableId) {
            setViewModel((com.pelredor.myoliftqt.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 sits in both 0xd and 0xe but not in 0x8, so a new view model re-reads both
            // LiveData and both texts without reattaching the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the LiveData registered as n in executeBindings, dirty flag 1 << n.
        if (fieldId == 0 && localFieldId < 2) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPersonalWaterQuestion = null;
        java.lang.String viewModelPersonalWaterQuestionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUpdateWater = null;
        java.lang.Integer viewModelUpdateWaterGetValue = null;

        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPersonalWaterQuestion()
                    viewModelPersonalWaterQuestion = viewModel.getPersonalWaterQuestion();
                }
                // With a null view model this registers null, which drops any earlier observer in
                // slot 0, and the title becomes null.
                updateLiveDataRegistration(0, viewModelPersonalWaterQuestion);
                if (viewModelPersonalWaterQuestion != null) {
                    viewModelPersonalWaterQuestionGetValue = viewModelPersonalWaterQuestion.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUpdateWater()
                    viewModelUpdateWater = viewModel.getUpdateWater();
                }
                updateLiveDataRegistration(1, viewModelUpdateWater);
                if (viewModelUpdateWater != null) {
                    viewModelUpdateWaterGetValue = viewModelUpdateWater.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaterTitle, viewModelPersonalWaterQuestionGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // safeUnbox turns a null Integer into 0, so the count shows "0" before a value or view
            // model exists.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdateWaterGetValue)));
        }
        // Only invalidateAll sets bit 3, so setViewModel and LiveData changes never rebind the
        // listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivDecrease.setOnClickListener(mCallback1);
            this.ivIncrease.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.decreaseWater();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.increaseWater();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelPersonalWaterQuestion
        flag 1 (0x2L): viewModelUpdateWater
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
