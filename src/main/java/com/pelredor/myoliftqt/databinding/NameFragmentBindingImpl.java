/*
 * Keeps edName and the String LiveData returned by the name view model's getName() in step in both
 * directions. A long of dirty flags records what changed: 0x1 when the observed LiveData reports a
 * change, 0x2 when a new view model is set, and 0x4 on full invalidation. executeBindings takes
 * and clears the flags under the object's lock, reads the LiveData value into the field, and on a
 * full pass installs a text watcher. Text typed into the field flows back through
 * edNameandroidTextAttrChanged, which writes it into that same LiveData.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.pelredor.myoliftqt.BR;
import com.pelredor.myoliftqt.R;

public class NameFragmentBindingImpl extends NameFragmentBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps views that have ids but no expressions to
     * their slots in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title gets slot 2 and the text input layout slot 3; slots 0 and 1, the root and
        // edName, are not listed in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_name, 2);
        sViewsWithIds.put(R.id.filledTextField, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, one slot for each view referenced below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the name LiveData, tracked as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the views that are now held directly in fields.
        this.edName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings both fills the text and attaches
        // the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone reaches every branch of executeBindings,
                // because 0x7 includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the name view model's, so the caller can tell the
        // variable was not used.
        boolean variableSet = true;
        // 19: binding id of nameViewModel
        if (19 == variableId) {
            setNameViewModel((com.pelredor.myoliftqt.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNameViewModel(@Nullable com.pelredor.myoliftqt.ui.main.MainViewModel NameViewModel) {
        this.mNameViewModel = NameViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings call getName() on the new model and re-register the
            // observer.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners with the same id that setVariable matches, then schedules a
        // rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the name LiveData registered in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeNameViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> NameViewModelName, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears the flags under the lock, so a change arriving during this
            // pass sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameViewModelNameGetValue = null;
        com.pelredor.myoliftqt.ui.main.MainViewModel nameViewModel = mNameViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> nameViewModelName = null;

        // 0x7 covers all three bits, so a new value, a new model or a full invalidation each
        // re-reads the name.
        if ((dirtyFlags & 0x7L) != 0) {



                if (nameViewModel != null) {
                    // read NameViewModel.name
                    nameViewModelName = nameViewModel.getName();
                }
                // Runs even when the LiveData is null, so the observer on a previous model's
                // LiveData is dropped once the model is cleared or replaced.
                updateLiveDataRegistration(0, nameViewModelName);


                if (nameViewModelName != null) {
                    // read NameViewModel.name.getValue()
                    nameViewModelNameGetValue = nameViewModelName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // If the model or its LiveData is null, nameViewModelNameGetValue stays null and the
            // adapter is handed null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edName, nameViewModelNameGetValue);
        }
        // The watcher is attached only on a full pass (bit 0x4), not on changes that touch only
        // the value or only the model.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edNameandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private InverseBindingListener edNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NameViewModel.name.getValue()
            String nameViewModelNameGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edName);
            com.pelredor.myoliftqt.ui.main.MainViewModel nameViewModel = mNameViewModel;
                boolean nameViewModelJavaLangObjectNull = false;
            boolean nameViewModelNameJavaLangObjectNull = false;
            // nameViewModel != null
            nameViewModelJavaLangObjectNull = (nameViewModel) != (null);
            // When the model or its LiveData is null, the typed text is dropped and nothing is
            // stored.
            if (nameViewModelJavaLangObjectNull) {


                // nameViewModel.name
                androidx.lifecycle.MutableLiveData<java.lang.String> nameViewModelName = nameViewModel.getName();
                nameViewModelNameJavaLangObjectNull = (nameViewModelName) != (null);
                if (nameViewModelNameJavaLangObjectNull) {




                    // MutableLiveData.setValue has to run on the main thread. That holds here
                    // because the listener is driven by the view's text watcher.
                    nameViewModelName.setValue(((java.lang.String) (nameViewModelNameGetValue)));
                }
            }
        }
    };
}
