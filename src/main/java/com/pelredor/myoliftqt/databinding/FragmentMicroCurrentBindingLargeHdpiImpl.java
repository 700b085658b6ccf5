/*
 * Binds one fragment layout to the MainViewModel held in the inherited mViewModel field: a seek
 * bar, a title, a selected-option name and description, and three option labels. Setting the view
 * model sets a bit in mDirtyFlags and asks for a rebind, and so does a change in any of four
 * observed LiveData values. executeBindings later takes and clears those bits, re-reads only the
 * values whose bits are set, re-registers the LiveData observers and writes the results into the
 * views. Seek bar moves go the other way, through a cached OnProgressChangedImpl that forwards
 * them to the view model. Every write to mDirtyFlags holds the binding's own lock.
 */
package com.pelredor.myoliftqt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMicroCurrentBindingLargeHdpiImpl extends FragmentMicroCurrentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id lookup table, so mapBindings finds every bound
        // view through the binding tags set in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private com.pelredor.myoliftqt.databinding.FragmentMicroCurrentBindingLargeHdpiImpl.OnProgressChangedImpl mOnSeekBarChangedListener;
    /**
     * Bits: 0x1 selectedMicroCurrent, 0x2 skinMicroCurrentQuestion, 0x4
     * selectedMicroCurrentPosition, 0x8 name, 0x10 the view model itself, 0x20 full rebind. It
     * starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    public FragmentMicroCurrentBindingLargeHdpiImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array: slot 0 is the root ConstraintLayout, slots 1 to 3
        // are the title, selected-option and description texts, slot 4 is the seek bar, and slots
        // 5 to 7 are the three option labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMicroCurrentBindingLargeHdpiImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding observes (0 to 3 in onFieldChange).
        // The views are passed in the order the superclass constructor takes them, not in slot
        // order.
        super(bindingComponent, root, 4
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's binding tag is cleared once the view is held in a field, so the tag used for
        // mapping does not stay on the view.
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.tvMcAmateur.setTag(null);
        this.tvMcNew.setTag(null);
        this.tvMcPro.setTag(null);
        this.tvMicroDesc.setTag(null);
        this.tvMicroTitle.setTag(null);
        this.tvSelectedMicro.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to compute every view, even before any view model is
        // set.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x20 rather than OR-ing it in. Every mask in executeBindings
     * includes 0x20, so the next pass rereads and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any change until the next executeBindings clears the bits.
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
            // Any other variable id is left alone and reported back as not set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks bit 0x10 so every group of views is recomputed, notifies observers
     * of property 29, then schedules a rebind. A null model is accepted: the option texts become
     * null, progress becomes 1, no seek bar listener is set, and the title becomes "null null".
     */
    public void setViewModel(@Nullable com.pelredor.myoliftqt.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Slots
        // 0 to 3 are selectedMicroCurrent, skinMicroCurrentQuestion, selectedMicroCurrentPosition
        // and name; an unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedMicroCurrent((androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Option>) object, fieldId);
            case 1 :
                return onChangeViewModelSkinMicroCurrentQuestion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedMicroCurrentPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMicroCurrent(androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Option> ViewModelSelectedMicroCurrent, int fieldId) {
        // Field id 0 means the LiveData value changed as a whole; only then is bit 0x1 set and
        // true returned so a rebind is scheduled. The other three handlers follow the same rule
        // with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkinMicroCurrentQuestion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSkinMicroCurrentQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMicroCurrentPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedMicroCurrentPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step. A change that arrives while views are
        // being written then sets its bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progress = 0;
        androidx.lifecycle.MutableLiveData<com.pelredor.myoliftqt.data.api.responses.questionnaire.Option> viewModelSelectedMicroCurrent = null;
        java.lang.String mcAmateurProCharX1X71 = null;
        java.lang.String stringValueOfViewModelNameGetValueX201 = null;
        com.pelredor.myoliftqt.ui.main.MainViewModel viewModel = mViewModel;
        com.pelredor.myoliftqt.data.api.responses.questionnaire.Option viewModelSelectedMicroCurrentGetValue = null;
        java.lang.Integer viewModelSelectedMicroCurrentPositionGetValue = null;
        java.lang.String viewModelMicroCurrentName2 = null;
        java.lang.String viewModelSelectedMicroCurrentGetOption = null;
        java.lang.String viewModelMicroCurrentName1 = null;
        java.lang.String viewModelSelectedMicroCurrentGetDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSelectedMicroCurrentPosition = null;
        java.lang.String viewModelMicroCurrentName0 = null;
        androidx.lifecycle.MutableLiveData viewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSkinMicroCurrentQuestion = null;
        java.lang.String viewModelSkinMicroCurrentQuestionGetValue = null;
        com.pelredor.myoliftqt.databinding.FragmentMicroCurrentBindingLargeHdpiImpl.OnProgressChangedImpl viewModelOnSeekBarChangedListenerAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChangedNull = null;
        java.lang.String viewModelNameGetValue = null;

        // 0x3f covers every bit. Each inner block tests the full bit 0x20, the model bit 0x10 and
        // its own LiveData bits; for example 0x31 = 0x20 | 0x10 | 0x1 for the selected option.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedMicroCurrent
                        viewModelSelectedMicroCurrent = viewModel.getSelectedMicroCurrent();
                    }
                    // Moves observer slot 0 onto the model's current LiveData, or drops it when
                    // there is no model. Later value changes then come back through onFieldChange.
                    updateLiveDataRegistration(0, viewModelSelectedMicroCurrent);


                    if (viewModelSelectedMicroCurrent != null) {
                        // read viewModel.selectedMicroCurrent.getValue()
                        viewModelSelectedMicroCurrentGetValue = viewModelSelectedMicroCurrent.getValue();
                    }


                    // With no selected Option both texts stay null, which clears tvMicroDesc and
                    // tvSelectedMicro.
                    if (viewModelSelectedMicroCurrentGetValue != null) {
                        // read viewModel.selectedMicroCurrent.getValue().getOption()
                        viewModelSelectedMicroCurrentGetOption = viewModelSelectedMicroCurrentGetValue.getOption();
                        // read viewModel.selectedMicroCurrent.getValue().getDescription()
                        viewModelSelectedMicroCurrentGetDescription = viewModelSelectedMicroCurrentGetValue.getDescription();
                    }
            }
            // 0x3a = 0x20 | 0x10 | 0x8 | 0x2, because the title depends on both the name and the
            // question. The title is name + " " + question, so name "X" and question "Y" give "X
            // Y"; Java string concatenation writes a null part as "null".
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.skinMicroCurrentQuestion
                        viewModelSkinMicroCurrentQuestion = viewModel.getSkinMicroCurrentQuestion();
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(1, viewModelSkinMicroCurrentQuestion);
                    updateLiveDataRegistration(3, viewModelName);


                    if (viewModelSkinMicroCurrentQuestion != null) {
                        // read viewModel.skinMicroCurrentQuestion.getValue()
                        viewModelSkinMicroCurrentQuestionGetValue = viewModelSkinMicroCurrentQuestion.getValue();
                    }


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = (java.lang.String) viewModelName.getValue();
                    }


                    // read (viewModel.name.getValue()) + (" ")
                    stringValueOfViewModelNameGetValueX201 = (viewModelNameGetValue) + (" ");


                    // read ((viewModel.name.getValue()) + (" ")) + (viewModel.skinMicroCurrentQuestion.getValue())
                    mcAmateurProCharX1X71 = stringValueOfViewModelNameGetValueX201 + (viewModelSkinMicroCurrentQuestionGetValue);
            }
            // The three labels and the seek bar listener depend only on the view model, so only
            // bits 0x10 and 0x20 refresh them. A LiveData change never does.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMicroCurrentName(0)
                        viewModelMicroCurrentName0 = viewModel.getMicroCurrentName(0);
                        // read viewModel::onSeekBarChanged
                        if (mOnSeekBarChangedListener == null) {
                            // The listener object is created once and reused; each pass only swaps
                            // the view model it forwards to.
                            mOnSeekBarChangedListener = new com.pelredor.myoliftqt.databinding.FragmentMicroCurrentBindingLargeHdpiImpl.OnProgressChangedImpl();
                        }
                        viewModelOnSeekBarChangedListenerAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChangedNull = mOnSeekBarChangedListener.setValue(viewModel);
                        // read viewModel.getMicroCurrentName(2)
                        viewModelMicroCurrentName2 = viewModel.getMicroCurrentName(2);
                        // read viewModel.getMicroCurrentName(1)
                        viewModelMicroCurrentName1 = viewModel.getMicroCurrentName(1);
                    }
            }
            // 0x34 = 0x20 | 0x10 | 0x4. Progress is the stored position plus one: position 2 gives
            // progress 3, and safeUnbox turns a null Integer into 0, so a missing position gives
            // 1.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedMicroCurrentPosition
                        viewModelSelectedMicroCurrentPosition = viewModel.getSelectedMicroCurrentPosition();
                    }
                    updateLiveDataRegistration(2, viewModelSelectedMicroCurrentPosition);


                    if (viewModelSelectedMicroCurrentPosition != null) {
                        // read viewModel.selectedMicroCurrentPosition.getValue()
                        viewModelSelectedMicroCurrentPositionGetValue = viewModelSelectedMicroCurrentPosition.getValue();
                    }


                    // read (viewModel.selectedMicroCurrentPosition.getValue()) + (1)
                    progress = ViewDataBinding.safeUnbox(viewModelSelectedMicroCurrentPositionGetValue) + (1);
            }
        }

        // Views are written only after all reads, using the same masks as the read blocks, so each
        // view is touched only when something it depends on changed.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Only the progress-changed callback is given; the start, stop and inverse-binding
            // callbacks are null. The callback itself is null when there is no view model.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelOnSeekBarChangedListenerAndroidxDatabindingAdaptersSeekBarBindingAdapterOnProgressChangedNull, (androidx.databinding.InverseBindingListener)null);
            // Label indices: name 0 goes to tvMcNew, 1 to tvMcAmateur and 2 to tvMcPro.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMcAmateur, viewModelMicroCurrentName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMcNew, viewModelMicroCurrentName0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMcPro, viewModelMicroCurrentName2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMicroDesc, viewModelSelectedMicroCurrentGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedMicro, viewModelSelectedMicroCurrentGetOption);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMicroTitle, mcAmateurProCharX1X71);
        }
    }
    // Listener Stub Implementations
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        /**
         * The view model that seek bar callbacks go to, replaced by setValue on each pass that has
         * a model.
         */
        private com.pelredor.myoliftqt.ui.main.MainViewModel value;
        public OnProgressChangedImpl setValue(com.pelredor.myoliftqt.ui.main.MainViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener instead of one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            // Passes the seek bar, the new progress and the from-user flag straight through.
            this.value.onSeekBarChanged(arg0, arg1, arg2);
        }
    }
}
